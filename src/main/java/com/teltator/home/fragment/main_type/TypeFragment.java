package com.teltator.home.fragment.main_type;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.R;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.entity.AllCourseBean;
import com.teltator.home.entity.CourseTopicsBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.fragment.BaseFragment;
import com.zss.ui.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

public class TypeFragment extends BaseFragment <IPresenter>{


    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recycle_classify)
    RecyclerView recycleClassify;
    @BindView(R.id.recycle_course)
    RecyclerView recycleCourse;
    private AllCourseChildAdapter courseAdapter;
    private AllCourseClassifyAdapter classifyAdapter;
    private List<AllCourseBean> classifyList;
    private List<CourseTopicsBean> courseList;


    @Override
    public int getLayoutId() {
        BaseActivity.setStatusBarColor(getActivity(), getResources().getColor(R.color.colorPrimary));
        StatusBarUtil.setStatusBarLight(true,getActivity());
        return R.layout.fragment_all_courses;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        setListeners();
    }

    @Override
    public void initData(){
        LinearLayoutManager classifyManager=new LinearLayoutManager(getActivity());
        recycleClassify.setLayoutManager(classifyManager);
        classifyAdapter=new AllCourseClassifyAdapter(R.layout.item_course_classify,null);
        recycleClassify.setAdapter(classifyAdapter);
        LinearLayoutManager courseManager=new LinearLayoutManager(getActivity());
        recycleCourse.setLayoutManager(courseManager);
        courseAdapter=new AllCourseChildAdapter(R.layout.item_course_child,null);
        recycleCourse.setAdapter(courseAdapter);

        classifyList=new ArrayList<>();
        AllCourseBean  classify1=new AllCourseBean();
        classify1.setChecked(true);
        classify1.setModuleName("课程分类1");
        classifyList.add(classify1);
        AllCourseBean  classify2=new AllCourseBean();
        classify2.setChecked(false);
        classify2.setModuleName("课程分类2");
        classifyList.add(classify2);
        AllCourseBean  classify3=new AllCourseBean();
        classify3.setChecked(false);
        classify3.setModuleName("课程分类3");
        classifyList.add(classify3);
        AllCourseBean  classify4=new AllCourseBean();
        classify4.setChecked(false);
        classify4.setModuleName("课程分类4");
        classifyList.add(classify4);
        AllCourseBean  classify5=new AllCourseBean();
        classify5.setChecked(false);
        classify5.setModuleName("课程分类5");
        classifyList.add(classify5);
        classifyAdapter.setNewData(classifyList);
        classifyAdapter.notifyDataSetChanged();
        courseList=new ArrayList<>();
        courseList.add(null);
        courseList.add(null);
        courseList.add(null);
        courseList.add(null);
        courseList.add(null);
        courseAdapter.setNewData(courseList);
        courseAdapter.notifyDataSetChanged();



    }

    private void setListeners() {
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!classifyList.get(position).isChecked()){//防止重复刷新
                    classifyList.get(position).setChecked(true);
                    for (int i = 0; i < classifyList.size(); i++) {
                        if(i!=position){
                            classifyList.get(i).setChecked(false);
                        }
                    }
                    classifyAdapter.notifyDataSetChanged();
                    courseList.clear();

                    if (position==0){
                        courseList.add(null);
                        courseList.add(null);
                        courseList.add(null);
                        courseList.add(null);
                        courseList.add(null);
                    }else if(position==1){
                        courseList.add(null);
                        courseList.add(null);
                        courseList.add(null);
                        courseList.add(null);

                    }else if(position==2){
                        courseList.add(null);
                        courseList.add(null);
                        courseList.add(null);

                    }
                    else if(position==3){
                        courseList.add(null);
                        courseList.add(null);
                    }
                    else if(position==4){
                        courseList.add(null);
                    }
                    courseAdapter.setNewData(courseList);
                    courseAdapter.notifyDataSetChanged();
                }
            }
        });
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }


}
