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
    protected void m(BaseViewHolder helper, AllCourseBean item) {

        helper.n(R.id.tv_classify,item.getModuleName());
        if (item.isChecked()){
            helper.p(R.id.view_line,true);
            helper.j(2131362252,w.getResources().getColor(R.color.colorPrimary));

        }else{
            helper.j(2131362252,w.getResources().getColor(R.color.color1a1c6c));
            helper.p(R.id.view_line,false);

        }

    }
}
