/*
 * Guide page backed solely by its layout resource; nothing is bound in initView or loaded in
 * initData, and the null presenter means it keeps no presentation logic.
 */
package com.teltator.home.fragment.guide_index;

import android.os.Bundle;

import com.zss.ui.fragment.BaseFragment;
import com.zss.ui.mvp.IPresenter;

public class GuideTwoFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return 2131558539;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

}
