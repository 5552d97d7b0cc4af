/*
 * Shows the comments of one course in a list and lets the user praise, delete or post comments.
 * showCourse stores the course and calls loadComments. ParisePresenter sends each request and
 * calls back into the CommentView methods here, which fill the adapter, update a praised row, or
 * reload the list after a reply or delete. A tap on a row's praise or delete icon first records
 * that row in currentComment, which the request methods then read. The send button only forwards
 * to an outside SendClickListener, and the comment text comes back in through replyComment.
 */
package com.teltator.home.fragment.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.CoursePlayerBean;
import com.teltator.home.entity.EmptyBean;
import com.teltator.home.entity.PariseBean;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.ui.widget.CircleImageView;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 评论
 */
public class EvaluateFragment extends BaseFragment<ParisePresenter> implements CommentView, View.OnClickListener {

    /**
     * Filled by EvaluateFragment_ViewBinding from the layout's views and set back to null when it
     * unbinds.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.send_praise)
    TextView sendPraise;
    /**
     * Page index sent with each request; 0 makes onCommentsLoaded replace the list instead of
     * appending. This class never assigns it, so it stays 0 and every load replaces the list.
     */
    private int pageNum;
    /**
     * Number of comments asked for per request.
     */
    private int pageSize = 10;
    private CommentAdapter commentAdapter;
    /**
     * Set only by showCourse; loadComments and replyComment read its topic id, so they need
     * showCourse to have run first.
     */
    private CoursePlayerBean coursePlayer;
    private CoursePlayerBean.CoursesBean currentCourse;
    /**
     * Holds the last clicked comment. togglePraise and deleteComment act on this field.
     */
    private PariseBean currentComment;
    /** The comment whose praise was sent; onPraiseToggled updates it when the response arrives. */
    private PariseBean praisedComment;

    /**
     * Changes the course used by later loads and replies without reloading the list or changing
     * coursePlayer.
     */
    public void setCurrentCourse(CoursePlayerBean.CoursesBean currentCourse) {
        this.currentCourse = currentCourse;
    }

    private SendClickListener listener;

    public void setListener(SendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ParisePresenter createPresenter() {
        // The presenter keeps this fragment as its view and calls the CommentView methods below on
        // it.
        return new ParisePresenter(new PariseModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCommentsLoaded(List<PariseBean> beans) {
        // On the first page, a null or empty result clears the list and shows the empty view with
        // its message. On a later page it leaves the list as it is.
        if (beans == null || beans.size() == 0) {
            if (pageNum == 0) {
                commentAdapter.setNewData(beans);
                View emptyView = getEmptyView(2131231009, "暂无评论");
                commentAdapter.setEmptyView(emptyView);
            }
        } else {
            // The first page replaces the adapter's data; later pages are appended to it.
            if (pageNum == 0) {
                commentAdapter.setNewData(beans);
            } else {
                commentAdapter.addData(beans);
            }

        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The adapter is created here, so no comment callback may arrive before the view has been
        // created.
        initViews();
    }

    /**
     * Asks for page pageNum of the current course's comments for the current user and topic; the
     * result arrives in onCommentsLoaded or onError.
     */
    public void loadComments() {
        getPresenter().fetchComments(UserUtils.getUserId(), coursePlayer.getTopicId(), currentCourse.getId(), "course", pageNum, pageSize);
    }

    public void showCourse(CoursePlayerBean coursePlayer, int index) {
        this.coursePlayer = coursePlayer;
        // index must be a valid position in getCourses(), or get throws IndexOutOfBoundsException
        // before any request is made.
        currentCourse = coursePlayer.getCourses().get(index);
        loadComments();
    }

    public void initViews() {
        sendPraise.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter();
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PariseBean item = (PariseBean) adapter.getItem(position);
                // Recorded before the switch, for any tapped child, so togglePraise and
                // deleteComment act on this row.
                currentComment = item;
                switch (view.getId()) {
                    case R.id.iv_praise:
                        // 点赞
                        if (AccountHelper.isLoggedIn()) {
                            // convert selects the icon when the row's status is 1, so the status
                            // sent is the opposite: a selected icon sends 0 and an unselected one
                            // sends 1.
                            togglePraise(!view.isSelected());
                        } else {
                            // A user who is not logged in is sent to the login screen, and no
                            // request is made.
                            Intent intent = new Intent(getActivity(), VerificationCodeLoginActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case R.id.iv_delete:
                        deleteComment();
                        break;
                }
            }
        });

    }

    public void deleteComment() {
        // The row is not removed locally; the list reloads in onDeleteSuccess.
        getPresenter().deleteComment(currentComment.getId());
    }

    public void togglePraise(boolean status) {
        // Kept apart from currentComment so that a tap on another row before the response arrives
        // does not change which comment onPraiseToggled updates.
        praisedComment = currentComment;
        getPresenter().updatePraise(UserUtils.getUserId(), currentComment.getId(), status ? 1 : 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_evaluate_view;
    }

    /**
     * The local state of the praised comment (not the row tapped since) flips from its own status,
     * not from the value that was sent.
     * For example, status 1 with goodNum 5 becomes status 0 with goodNum 4. The whole list is then
     * redrawn.
     */
    @Override
    public void onPraiseToggled(EmptyBean bean) {
        if (praisedComment.getStatus() == 1) {
            praisedComment.setGoodNum(praisedComment.getGoodNum() - 1);
            praisedComment.setStatus(0);
        } else {
            praisedComment.setGoodNum(praisedComment.getGoodNum() + 1);
            praisedComment.setStatus(1);
        }
        commentAdapter.notifyDataSetChanged();
    }

    public void replyComment(String content) {
        // Each id string is parsed to an int, and a non-numeric value throws NumberFormatException
        // before any request. The reply goes with an empty image URL and 0 as the commentId, which
        // the presenter sends under pId.
        int userId = Integer.valueOf(UserUtils.getUserId());
        int msgId = Integer.valueOf(coursePlayer.getTopicId());
        int courseId = Integer.valueOf(currentCourse.getId());
        getPresenter().sendReply(userId, msgId, "course", courseId, content, "", 0);
    }

    @Override
    public void onReplySuccess(EmptyBean bean) {
        // Reloads from the current pageNum so that the new comment appears.
        loadComments();
    }

    @Override
    public void onDeleteSuccess(EmptyBean bean) {
       loadComments();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_praise:
                // With no listener set, a tap on the send button does nothing.
                if (listener != null) {
                    listener.onSendClick();
                }
                break;
        }
    }

    /**
     * An inner class so it can use the fragment's getResources(). It starts with no data until
     * onCommentsLoaded supplies a list.
     */
    public class CommentAdapter extends BaseQuickAdapter<PariseBean, BaseViewHolder> {

        public CommentAdapter() {
            super(R.layout.item_use_evaluate_view, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PariseBean item) {
            CircleImageView iconView = helper.getView(R.id.user_icon_iv);
            TextView nickNameTV = helper.getView(R.id.user_name_tv);
            TextView dateTV = helper.getView(R.id.data_tv);
            TextView praiseNumTV = helper.getView(R.id.praise_number_tv);

            ImageView praiseIcon = helper.getView(R.id.iv_praise);
            // A status of 1 marks a praised row: the icon is selected and the count takes the
            // accent colour.
            if (item.getStatus() == 1) {
                praiseIcon.setSelected(true);
                praiseNumTV.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                praiseIcon.setSelected(false);
                praiseNumTV.setTextColor(getResources().getColor(R.color.color_666666));
            }
            TextView contentTV = helper.getView(R.id.content_tv);

            contentTV.setText(item.getContent());
            // 加载头像
            ImageUtils.loadImage(R.drawable.mine_login_icon, iconView, item.getAvatar());

            nickNameTV.setText(item.getNickName());

            dateTV.setText(item.getCreateTime());
            // INVISIBLE hides a count of zero or less but keeps its space in the row.
            if (item.getGoodNum() > 0) {
                praiseNumTV.setVisibility(View.VISIBLE);
                praiseNumTV.setText(String.valueOf(item.getGoodNum()));
            } else {
                praiseNumTV.setVisibility(View.INVISIBLE);
            }
            // The user's own comment shows its delete button.
            helper.setGone(R.id.iv_delete, UserUtils.getUserId().equals(item.getUserId()));
            // Sends taps on these two icons to the OnItemChildClickListener set in initViews.
            helper.addOnClickListener(R.id.iv_praise, R.id.iv_delete);
        }
    }

    public interface SendClickListener {
        void onSendClick();
    }

    /** Receives the text of a comment written in the comment box. */
    public interface PariseListener {
        void sendPariseFinished(String content);
    }

}
