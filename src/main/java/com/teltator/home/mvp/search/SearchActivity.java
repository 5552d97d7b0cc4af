/*
 * Runs the search screen: loadData asks the presenter for hot words and history, which come back
 * through showHotWords and showHistory as tags. Pressing the keyboard's search action or tapping
 * any tag goes through search, which trims the keyword, mirrors it into the box and asks the
 * presenter for results. showSearchResults then hides the word section and lists the result
 * groups. A lesson in a group opens the player route, and a group's child view opens
 * SearchAllAlbumActivity.
 */
package com.teltator.home.mvp.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.teltator.home.R;
import com.teltator.home.entity.SearchBean;
import com.teltator.home.entity.SearchHotWordBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: hot words and the user's history as tags; a keyword (typed, or a tapped tag) shows the
 * server's results in groups in place of the tags.
 */
@Route(path = "/android/search")
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tabLayout)
    TagFlowLayout tabLayout;
    @BindView(R.id.ll_words)
    LinearLayout llWords;
    @BindView(R.id.recycle_parent)
    RecyclerView recycleParent;
    @BindView(R.id.tabLayout_history)
    TagFlowLayout tabLayoutHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(new SearchModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recycleParent.setLayoutManager(new LinearLayoutManager(this));
        // Only the keyboard's search action is handled; returning false for any other action
        // leaves it to the default behaviour.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(etSearch.getText().toString());
            return true;
        });
        // One listener serves both tag layouts and reads the word back from the tag's tv_name
        // view, which showTags fills, so every tag must be inflated from R.layout.tv.
        TagFlowLayout.OnTagClickListener onTag = (view, position, parent) -> {
            search(((TextView) view.findViewById(R.id.tv_name)).getText().toString());
            return true;
        };
        tabLayout.setOnTagClickListener(onTag);
        tabLayoutHistory.setOnTagClickListener(onTag);
    }

    @Override
    public void loadData() {
        getPresenter().loadHotWords();
        getPresenter().loadHistory();
    }

    /** An empty keyword searches nothing. */
    private void search(String keyword) {
        String q = keyword.trim();
        if (q.isEmpty()) return;
        // A tapped tag puts its word into the box, and the text is only rewritten when it differs:
        // typing " cake " searches "cake" and sets the box to "cake".
        if (!q.equals(etSearch.getText().toString())) etSearch.setText(q);
        getPresenter().searchResults(q);
    }

    /**
     * Handles the cancel and clear-history views by id; the presenter answers a clear through
     * showClearSuccess.
     */
    void onClick(View view) {
        if (view.getId() == R.id.tv_cancle) {
            finish();
        } else if (view.getId() == R.id.tv_clear_history) {
            getPresenter().deleteHistory();
        }
    }

    private void showTags(TagFlowLayout layout, List<String> words) {
        // A new adapter per call replaces every tag in the layout.
        layout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                View tag = getLayoutInflater().inflate(R.layout.tv, null);
                ((TextView) tag.findViewById(R.id.tv_name)).setText(word);
                return tag;
            }
        });
    }

    @Override
    public void showHotWords(List<SearchHotWordBean> hotWordBeanList) {
        List<String> words = new ArrayList<>();
        // A null list gives an empty hot-word layout.
        if (hotWordBeanList != null) {
            for (SearchHotWordBean bean : hotWordBeanList) words.add(bean.getWord());
        }
        showTags(tabLayout, words);
    }

    @Override
    public void showHistory(List<String> dataList) {
        List<String> words = dataList == null ? new ArrayList<>() : dataList;
        showTags(tabLayoutHistory, words);
        // The whole history section hides while there is no history word.
        llHistory.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSearchResults(List<SearchBean> searchBeans) {
        List<SearchBean> groups = searchBeans == null ? new ArrayList<>() : searchBeans;
        SearchParentAdapter adapter = new SearchParentAdapter(R.layout.item_search_parent, groups);
        // The child listener looks up the lesson in the same groups list the adapter shows, so
        // parentPosition and childPosition index into both; the player gets the result's type and
        // id.
        adapter.setOnChildClickListener((parentPosition, childPosition) -> {
            SearchBean.SearchResultsBean result = groups.get(parentPosition).getSearchResults().get(childPosition);
            ARouter.getInstance().build("/android/video")
                    .withString("type", result.getType())
                    .withString("id", result.getId())
                    .navigation();
        });
        // A click on a child view of a group row opens all results of that group.
        adapter.setOnItemChildClickListener((a, view, position) ->
                SearchAllAlbumActivity.start(this, groups.get(position)));
        recycleParent.setAdapter(adapter);
        llWords.setVisibility(View.GONE);
        recycleParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showClearSuccess() {
        // Passing null empties the history tags and hides the section.
        showHistory(null);
    }
}
