/*
 * Fills each withdrawal row from one bean: the bank label, application time, amount and audit
 * status go into four text views of the row layout given to the constructor.
 */
package com.teltator.home.mvp.with_drawal_record;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.WithDrawalRecordBean;

import java.util.List;

public class WithDrawalRecordAdapter extends BaseQuickAdapter<WithDrawalRecordBean, BaseViewHolder> {
    public WithDrawalRecordAdapter(int layoutResId, @Nullable List<WithDrawalRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawalRecordBean item) {
        // The card number goes inside the fixed label's parentheses, e.g. card number 1234 ends
        // the label with (1234); a null number shows as (null).
        helper.setText(R.id.tv_bank, "提现到银行卡账户(" + item.getBankCardNum() + ")");
        helper.setText(R.id.tv_date, item.getApplyTime());
        helper.setText(R.id.tv_amount, item.getApplyAmount());
        helper.setText(R.id.tv_state, item.getAuditStatus());
    }
}
