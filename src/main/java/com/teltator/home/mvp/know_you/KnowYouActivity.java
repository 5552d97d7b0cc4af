/*
 * Shows three tag groups in flow layouts, each filled from a fixed in-code list of TagBean
 * entries, and keeps each tag's checked state on the bean itself. initData builds the lists and
 * then calls the three setup methods. Each setup wraps one list in a TagAdapter whose getView
 * styles and truncates a tag, and setupTypeTags also attaches the click listeners for all three
 * groups. A click changes isIschecked on the beans, then notifyDataChanged redraws that group. The
 * later button and the title bar's left area both close the screen.
 */
package com.teltator.home.mvp.know_you;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.home.R;
import com.teltator.home.entity.TagBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zss.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 了解你
 */
public class KnowYouActivity extends BaseActivity<KnowYouPresenter> implements KnowYouView {


    /**
     * ButterKnife.bind in onCreate fills the BindView fields, so they stay null until then.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.btn_later)
    Button btnLater;
    @BindView(R.id.tabLayout_self)
    TagFlowLayout tabLayoutSelf;
    @BindView(R.id.tabLayout_read)
    TagFlowLayout tabLayoutRead;
    @BindView(R.id.tabLayout_type)
    TagFlowLayout tabLayoutType;
    @BindView(R.id.tv_sumit)
    TextView tvSumit;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title_self)
    TextView tvTitleSelf;
    @BindView(R.id.tv_title_read)
    TextView tvTitleRead;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;

    /**
     * These are the same list objects the adapters are built on, so the click listeners change the
     * beans in place and the adapters read the new state when redrawing.
     */
    private List<TagBean> selfTags;
    private List<TagBean> typeTags;
    private List<TagBean> readTags;
    private TagAdapter selfAdapter;
    private TagAdapter readAdapter;
    private TagAdapter typeAdapter;
    /**
     * Only the self group reads this flag. False, as set here, makes that group multi-select,
     * while true would leave only the clicked tag checked; the read and type groups are
     * single-choice either way.
     */
    boolean singleChoice = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_know_you;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupTitleBar();
        // Turns off pull-up load-more on the refresh container.
        smartRefreshLayout.setEnableLoadMore(false);
        // In each list the first entry starts checked and the rest unchecked, so every group opens
        // with one selection.
        selfTags = new ArrayList<>();
        TagBean tagBean = new TagBean();
        tagBean.setName("内容1");
        tagBean.setIschecked(true);
        selfTags.add(tagBean);
        TagBean tagBean1 = new TagBean();
        tagBean1.setName("内容2");
        tagBean1.setIschecked(false);
        selfTags.add(tagBean1);
        TagBean tagBean2 = new TagBean();
        tagBean2.setName("内容3");
        tagBean2.setIschecked(false);
        selfTags.add(tagBean2);
        TagBean tagBean3 = new TagBean();
        tagBean3.setName("内容4");
        tagBean3.setIschecked(false);
        selfTags.add(tagBean3);

        // Three read tags share the name 在读; selection works by position, so these duplicates are
        // checked and cleared independently.
        readTags = new ArrayList<>();
        TagBean tagBean4 = new TagBean();
        tagBean4.setName("在读");
        tagBean4.setIschecked(true);
        readTags.add(tagBean4);
        TagBean tagBean5 = new TagBean();
        tagBean5.setName("在读");
        tagBean5.setIschecked(false);
        readTags.add(tagBean5);
        TagBean tagBean6 = new TagBean();
        tagBean6.setName("在读");
        tagBean6.setIschecked(false);
        readTags.add(tagBean6);
        TagBean tagBean7 = new TagBean();
        tagBean7.setName("在读1");
        tagBean7.setIschecked(false);
        readTags.add(tagBean7);

        typeTags = new ArrayList<>();
        TagBean tagBean8 = new TagBean();
        tagBean8.setName("类型1");
        tagBean8.setIschecked(true);
        typeTags.add(tagBean8);
        TagBean tagBean9 = new TagBean();
        // This name has 20 characters, more than getView's 9-character cutoff, so it shows as its
        // first nine characters followed by three dots.
        tagBean9.setName("类型1类型1类型1类型1类型1类型1类型2");
        tagBean9.setIschecked(false);
        typeTags.add(tagBean9);
        TagBean tagBean10 = new TagBean();
        tagBean10.setName("类型3");
        tagBean10.setIschecked(false);
        typeTags.add(tagBean10);
        TagBean tagBean11 = new TagBean();
        tagBean11.setName("类型4");
        tagBean11.setIschecked(false);
        typeTags.add(tagBean11);
        // The click listeners attached in setupTypeTags use selfAdapter and readAdapter, which the
        // two earlier calls have already set.
        setupSelfTags();
        setupReadTags();
        setupTypeTags();
    }

    private void setupTitleBar() {
        // The title bar's left area closes the screen, the same as the later button.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupSelfTags() {
        // getView builds one tag view per position. It inflates R.layout.tv with no parent, so
        // that layout's root layout_ attributes are not applied. It also expects a LinearLayout
        // root that contains tv_name; any other root makes the cast fail.
        selfAdapter = new TagAdapter<TagBean>(selfTags) {
            // Silences lint's API-level warning for calls such as setBackground in this method.
            @SuppressLint("NewApi")
            @Override
            public View getView(FlowLayout parent, int position, TagBean tag) {
                LinearLayout tv = (LinearLayout) getLayoutInflater().inflate(R.layout.tv,
                        null);
                TextView tvName= tv.findViewById(R.id.tv_name);
                // Checked tags get the gradient stroke background and color_B1 text, and unchecked
                // tags get the frame background and color_F1 text; this styling is the only
                // visible sign of isIschecked.
                if(tag.isIschecked()){
                    tvName.setBackground(getResources().getDrawable(R.drawable.bg_stroke_gradual_1_b1));
                    tvName.setTextColor(getResources().getColor(R.color.color_B1));
                }else {
                    tvName.setBackground(getResources().getDrawable(R.drawable.bg_frame));
                    tvName.setTextColor(getResources().getColor(R.color.color_F1));
                }
                // Names longer than 9 characters are cut to their first 9 plus "...", so a
                // 12-character name shows 9 characters and three dots; names of 9 or fewer
                // characters show whole. A null name throws here.
                if(tag.getName().length()>9){
                    tvName.setText(tag.getName().substring(0,9)+"...");
                }else {
                tvName.setText(tag.getName());}
                return tv;
            }
        };
        tabLayoutSelf.setAdapter(selfAdapter);
    }

    private void setupReadTags() {
        // Same rendering as the self group, applied to readTags.
        readAdapter = new TagAdapter<TagBean>(readTags) {
            @SuppressLint("NewApi")
            @Override
            public View getView(FlowLayout parent, int position, TagBean tag) {
                LinearLayout tv = (LinearLayout) getLayoutInflater().inflate(R.layout.tv,
                        null);
                TextView tvName= tv.findViewById(R.id.tv_name);
                if(tag.isIschecked()){
                    tvName.setBackground(getResources().getDrawable(R.drawable.bg_stroke_gradual_1_b1));
                    tvName.setTextColor(getResources().getColor(R.color.color_B1));
                }else {
                    tvName.setBackground(getResources().getDrawable(R.drawable.bg_frame));
                    tvName.setTextColor(getResources().getColor(R.color.color_F1));
                }
                if(tag.getName().length()>9){
                    tvName.setText(tag.getName().substring(0,9)+"...");
                }else {
                    tvName.setText(tag.getName());}
                return tv;
            }
        };
        tabLayoutRead.setAdapter(readAdapter);
    }

    private void setupTypeTags() {
        // Same rendering as the self group, applied to typeTags.
        typeAdapter = new TagAdapter<TagBean>(typeTags) {
            @SuppressLint("NewApi")
            @Override
            public View getView(FlowLayout parent, int position, TagBean tag) {
                LinearLayout tv = (LinearLayout) getLayoutInflater().inflate(R.layout.tv,
                        null);
                TextView tvName= tv.findViewById(R.id.tv_name);
                if(tag.isIschecked()){
                    tvName.setBackground(getResources().getDrawable(R.drawable.bg_stroke_gradual_1_b1));
                    tvName.setTextColor(getResources().getColor(R.color.color_B1));
                }else {
                    tvName.setBackground(getResources().getDrawable(R.drawable.bg_frame));
                    tvName.setTextColor(getResources().getColor(R.color.color_F1));
                }
                if(tag.getName().length()>9){
                    tvName.setText(tag.getName().substring(0,9)+"...");
                }else {
                    tvName.setText(tag.getName());}
                return tv;
            }
        };
        tabLayoutType.setAdapter(typeAdapter);
        // The listeners for all three groups are attached here rather than in their own setup
        // methods, so no group responds to clicks until setupTypeTags has run.
        tabLayoutSelf.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // In single-choice mode a click on a tag that is already checked leaves it
                // checked, and only the other tags are cleared.
                if (singleChoice) {//仅选其一
                    selfTags.get(position).setIschecked(true);
                    for (int i = 0; i < selfTags.size(); i++) {
                        if (i != position) {//不是点击位置的设置为false
                            if (selfTags.get(i).isIschecked()) {
                                selfTags.get(i).setIschecked(false);
                            }
                        }
                    }
                } else {//多选
                    // Multi-select flips only the clicked tag, e.g. checked becomes unchecked, and
                    // leaves the others alone, so anywhere from none to all tags can end up
                    // checked.
                    selfTags.get(position).setIschecked(!selfTags.get(position).isIschecked());
                }
                // Redraws the group, so getView restyles each tag from its updated bean.
                selfAdapter.notifyDataChanged();
                return false;
            }
        });
        tabLayoutRead.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The read group is always single-choice: after any click exactly the clicked
                // position is checked, and clicking that tag again cannot clear it.
                readTags.get(position).setIschecked(true);
                for (int i = 0; i < readTags.size(); i++) {
                    if (i != position) {//不是点击位置的设置为false
                            readTags.get(i).setIschecked(false);
                    }
                }
                readAdapter.notifyDataChanged();
                return false;
            }
        });
        // The type group follows the same single-choice rule as the read group.
        tabLayoutType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                typeTags.get(position).setIschecked(true);
                for (int i = 0; i < typeTags.size(); i++) {
                    if (i != position) {//不是点击位置的设置为false
                        typeTags.get(i).setIschecked(false);
                    }
                }
                typeAdapter.notifyDataChanged();
                return false;
            }
        });
    }

    @Override
    public KnowYouPresenter createPresenter() {
        // KnowYouModel and KnowYouPresenter declare no members beyond their base classes.
        return new KnowYouPresenter(new KnowYouModel(),this);
    }

    /**
     * Both the later button and tv_sumit are routed here, but only btn_later has a branch, so a
     * tv_sumit click changes nothing.
     */
    @OnClick({R.id.btn_later, R.id.tv_sumit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_later) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups search this activity's current content view, so they succeed only if
        // super.onCreate has already set a layout that contains these ids.
        ButterKnife.bind(this);
    }
}
