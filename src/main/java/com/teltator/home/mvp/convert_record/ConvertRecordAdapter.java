/*
 * Fills each row of the exchange record list with an entry's use type and use time, taken from the
 * list handed in at construction.
 */
package com.teltator.home.mvp.convert_record;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.ConvertRecordBean;

import java.util.List;

public class ConvertRecordAdapter extends BaseQuickAdapter<ConvertRecordBean, BaseViewHolder> {

    /**
     * The annotation allows a null list, which is passed on to the base adapter as given.
     */
    public ConvertRecordAdapter(int layoutResId, @Nullable List<ConvertRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertRecordBean item) {
        helper.setText(R.id.tv_use_type, item.getUseType());
        helper.setText(R.id.tv_use_time, item.getUseTime());
    }
}
