package com.teltator.home.fragment.main_type;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.AllCourseBean;

import java.util.List;

public class AllCourseClassifyAdapter extends BaseQuickAdapter<AllCourseBean, BaseViewHolder> {
    public AllCourseClassifyAdapter(int layoutResId, @Nullable List<AllCourseBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AllCourseBean item) {

        helper.setText(R.id.tv_classify,item.getModuleName());
        if (item.isChecked()){
            helper.setVisible(R.id.view_line,true);
            helper.setTextColor(2131362252,mContext.getResources().getColor(R.color.colorPrimary));

        }else{
            helper.setTextColor(2131362252,mContext.getResources().getColor(R.color.color1a1c6c));
            helper.setVisible(R.id.view_line,false);

        }

    }
}
