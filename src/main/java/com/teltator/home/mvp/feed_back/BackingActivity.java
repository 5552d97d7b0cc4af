/*
 * Feedback form: the user picks one content category and one feedback type from two single-choice
 * tag rows, writes text, and attaches one to three images that are uploaded as soon as they are
 * picked. Picking goes through a storage-permission check, then the picture selector, whose result
 * replaces the selection and starts uploads, first fetching an upload token through the presenter
 * when none is stored. Each successful upload adds a full image URL to imagePaths. Submitting
 * requires at least one URL and non-empty text, joins the URLs and sends them with both tag names
 * through the presenter.
 */
package com.teltator.home.mvp.feed_back;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltator.home.R;
import com.teltator.home.config.AppUtils;
import com.teltator.home.common.util.FileUploader;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.FeedbackBean;
import com.teltator.home.entity.FeedbackRequestParam;
import com.teltator.home.entity.TagBean;
import com.teltator.home.entity.TokenBean;
import com.teltator.home.ui.widget.GlideImageLoader;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.activity.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so the screen is opened by path rather than by class.
 */
@Route(path = "/android/backing")
public class BackingActivity extends BaseActivity<BackingPresenter> implements FileUploader.UploadCallback, BackingView {
    @BindView(R.id.feedback_content)
    EditText feedback_content;
    @BindView(R.id.feedback_recycleview)
    RecyclerView feedback_recycleview;
    @BindView(R.id.feedback_sumit)
    TextView feedback_sumit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tabLayout_content)
    TagFlowLayout tabLayoutContent;
    @BindView(R.id.tabLayout_type)
    TagFlowLayout tabLayoutType;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Grid of the selected images, built in initImageAdapter with the two listeners created in the
     * constructor and given selectedMedia as its list.
     */
    private GridImageAdapter imageAdapter;
    /**
     * selectedMedia holds the picker results shown in the grid. imagePaths gets one URL per
     * successful onUploadResult call, in call order, so the two lists fill at different times;
     * uploadedMedia holds the image of each URL, at the URL's index.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private List<LocalMedia> uploadedMedia = new ArrayList<>();
    /**
     * Backing data for the two tag rows; each holds exactly one checked entry, set in initView and
     * kept that way by the click listeners in initListeners.
     */
    private List<TagBean> contentTags;
    private List<TagBean> typeTags;
    private GridImageAdapter.OnItemDeleteListener removeListener;

    /**
     * A tag click calls notifyDataChanged on these adapters so that getView redraws the checked
     * styles.
     */
    private TagAdapter contentTagAdapter;
    private TagAdapter typeTagAdapter;
    /**
     * Sent as the feedback title; the default equals the first content tag, which initView marks
     * checked.
     */
    private String contentType = "软件系统";
    /**
     * Sent as the feedback type; the default equals the first type tag, which initView marks
     * checked.
     */
    private String feedbackType = "新功能建议";
    private List<String> imagePaths = new ArrayList<>();
    private GridImageAdapter.OnAddPhotoClickListener addPicListener;

    public BackingActivity() {
        removeListener = new GridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Removes the URL of the deleted item's image, if its upload has returned one.
                int uploaded = uploadedMedia.indexOf(selectedMedia.get(position));
                // selectedMedia must still hold the deleted item at position when this runs. An
                // image whose upload has not returned yet is not in uploadedMedia, so indexOf
                // gives -1 and nothing is removed. If the item has left selectedMedia by the time
                // its result arrives, the contains check in uploadImages drops that result.
                if (uploaded >= 0) {
                    // Removing the same index from both lists keeps each URL beside its image.
                    // With URLs for images A and B at 0 and 1, deleting A removes index 0 from
                    // both, and B's pair moves to 0.
                    uploadedMedia.remove(uploaded);
                    imagePaths.remove(uploaded);
                }
            }
        };
        addPicListener = new GridImageAdapter.OnAddPhotoClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onAddPhotoClick() {
                // 需要存储权限才能打开相册
                if (ContextCompat.checkSelfPermission(BackingActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // onRequestPermissionsResult does not check request code 1; it opens the
                    // picker whenever no result is denied.
                    ActivityCompat.requestPermissions(
                            BackingActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }else{
                    // 调用打开相册的方法
                    openPicker();
                }
            }
        };
    }

    /**
     * Images are checked before text, so with neither present only the image message shows. Only
     * URLs already returned count, so images still uploading do not yet satisfy the check.
     */
    private boolean checkInput() {
        String content = feedback_content.getText().toString().trim();
        if (imagePaths.size() == 0) {
            ToastUtils.show("请上传图片!");
            return false;
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入反馈内容!");
            return false;
        }
        return true;
    }
    @Override
    public void showToken(TokenBean tokenBean) {
        // A null token ends the loading view started in onActivityResult and stops here, before
        // any upload starts.
        if (tokenBean == null) {
            hideLoading();
            ToastUtils.show("上传失败");
            return;
        }
        // Token and base URL are stored first because uploadImages and onUploadResult read them
        // back from UserUtils, apart from the login token.
        UserUtils.saveToken(tokenBean.getToken());
        UserUtils.saveUrl(tokenBean.getUrl());
        uploadImages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 188 is the request code openPicker passes to forResult; other codes and cancelled picks
        // change nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 重新选择新图
            selectedMedia.clear();
            // The URL lists are emptied too, because every image in the new selection is uploaded
            // again below; keeping the old URLs would submit them beside the new ones.
            imagePaths.clear();
            uploadedMedia.clear();

            List<LocalMedia> selectResults = PictureSelector.obtainMultipleResult(intent);
            selectedMedia.addAll(selectResults);
            imageAdapter.setMediaList(selectedMedia);
            imageAdapter.notifyDataSetChanged();
            // 上传新图
            // 无token时重新获取
            String token = UserUtils.getUploadToken();
            // Loading shows before either branch. It is hidden by showToken on a null token, or by
            // the first upload callback that returns.
            showLoading();
            if (TextUtils.isEmpty(token)) {
                getPresenter().requestToken();
            } else {
                uploadImages();
            }
        }
    }

    private void uploadImages() {
        // Reads the stored upload token once and uploads the compressed copy of each image, since
        // openPicker turns compression on.
        String token = UserUtils.getUploadToken();
        for (int i = 0; i < selectedMedia.size(); i++) {
            LocalMedia media = selectedMedia.get(i);
            File file = new File(media.getCompressPath() + "");
            // Starts one upload per selected file, all with the same token. Each one reports
            // separately through onUploadResult; one whose image was deleted or replaced by a new
            // selection meanwhile only hides the loading view.
            FileUploader.getInstance().upload(file, token, "feed_back", url -> {
                if (!selectedMedia.contains(media)) {
                    hideLoading();
                    return;
                }
                // onUploadResult runs before the media is recorded, so imagePaths gains the URL
                // first and uploadedMedia then gets the image at the same index; a null url adds
                // to neither.
                onUploadResult(url);
                if (url != null) {
                    uploadedMedia.add(media);
                }
            });
        }
    }

    @Override
    public BackingPresenter createPresenter() {
        return new BackingPresenter(new BackingModel(), this);
    }

    @Override
    public void showFeedback(FeedbackBean feedbackBean) {
        // Closes the screen after a successful submit; the result object is not read.
        ToastUtils.show("反馈已成功提交");
        finish();
    }

    @Override
    public void onUploadResult(String url) {
        // Hidden on every result, so with three images the first result back hides the loading
        // view while two uploads are still running.
        hideLoading();
        if (url == null) {
            // On failure the saved base URL and token are both emptied and nothing is added to
            // imagePaths, so that image is not submitted.
            UserUtils.saveUrl("");
            UserUtils.saveToken("");
            AppUtils.toastOnUiThread("上传失败");
            return;
        }
        // The full URL is the stored base URL, a slash and the returned path: base u and path
        // a.jpg give u/a.jpg.
        String imgpath = UserUtils.getUrl() + "/" + url;
        imagePaths.add(imgpath);
    }

    // 调用打开相册的方法
    private void openPicker() {
        PictureSelectionModel selector = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        selector.theme(2131952389);
        // 设置图片加载引擎
        selector.imageEngine(GlideImageLoader.getInstance());
        // One to three images, matching the grid limit of three set in initImageAdapter. Each
        // image is cropped to a square, saved at quality 90 and compressed.
        selector.maxSelectNum(3);
        selector.minSelectNum(1);
        selector.imageSpanCount(4);
        selector.selectionMode(2);
        selector.isPreviewImage(true);
        selector.isCompress(true);
        selector.isEnableCrop(true);
        selector.withAspectRatio(1, 1);
        // The current selection is preselected in the picker, and onActivityResult replaces it as
        // a whole with the returned list.
        selector.selectionData(selectedMedia);
        selector.cutOutQuality(90);
        selector.forResult(188);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Refresh and load-more are both off, so the refresh layout only wraps the form.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        // In each list the first tag is checked and the rest are not, matching the default
        // contentType and feedbackType.
        contentTags = new ArrayList<>();
        TagBean tagBean = new TagBean();
        tagBean.setName("软件系统");
        tagBean.setIschecked(true);
        contentTags.add(tagBean);

        TagBean tagBean1 = new TagBean();
        tagBean1.setName("课程内容");
        tagBean1.setIschecked(false);
        contentTags.add(tagBean1);

        TagBean tagBean2 = new TagBean();
        tagBean2.setName("文章内容");
        tagBean2.setIschecked(false);
        contentTags.add(tagBean2);

        TagBean tagBean3 = new TagBean();
        tagBean3.setName("其它");
        tagBean3.setIschecked(false);
        contentTags.add(tagBean3);

        typeTags = new ArrayList<>();
        TagBean tag = new TagBean();
        tag.setName("新功能建议");
        tag.setIschecked(true);
        typeTags.add(tag);

        TagBean tag1 = new TagBean();
        tag1.setName("体验优化");
        tag1.setIschecked(false);
        typeTags.add(tag1);

        TagBean tag2 = new TagBean();
        tag2.setName("内容建议");
        tag2.setIschecked(false);
        typeTags.add(tag2);

        TagBean tag3 = new TagBean();
        tag3.setName("闪退");
        tag3.setIschecked(false);
        typeTags.add(tag3);

        TagBean tag4 = new TagBean();
        tag4.setName("其它");
        tag4.setIschecked(false);
        typeTags.add(tag4);

        // The lists are filled before initContentTags and initTypeTags, which build their adapters
        // from them. initListeners comes last, once the adapters its tag handlers notify exist.
        initContentTags();
        initTypeTags();
        initImageAdapter();
        initListeners();
    }

    @Override
    public void initEvent() {

    }

    private void initImageAdapter() {
        imageAdapter = new GridImageAdapter(this, addPicListener, removeListener);
        imageAdapter.setMediaList(selectedMedia);// 为照片适配器设置数据
        imageAdapter.setMaxSelectNum(3);// 最大照片数量
        feedback_recycleview.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against clicks when nothing is selected; position is used directly as an
                // index into selectedMedia, and results outside the three cases below are ignored.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    int mediaType = PictureMimeType.isPictureType(media.getMimeType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(BackingActivity.this).externalPicturePreview(position, selectedMedia, 0);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(BackingActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(BackingActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void initListeners() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tabLayoutContent.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                // Checks the clicked tag, records its name, then unchecks every other tag, so
                // exactly one stays checked; clicking the tag that is already checked leaves the
                // state unchanged.
                contentTags.get(i).setIschecked(true);
                contentType = contentTags.get(i).getName();
                for (int j = 0; j < contentTags.size(); j++) {
                    if (j != i) {
                        contentTags.get(j).setIschecked(false);
                    }
                }
                //刷新
                contentTagAdapter.notifyDataChanged();
                return false;
            }
        });
        tabLayoutType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                // Same single-choice handling as the content row, applied to typeTags and
                // feedbackType.
                typeTags.get(i).setIschecked(true);
                feedbackType = typeTags.get(i).getName();
                for (int j = 0; j < typeTags.size(); j++) {
                    if (j != i) {
                        typeTags.get(j).setIschecked(false);
                    }
                }
                //刷新
                typeTagAdapter.notifyDataChanged();
                return false;
            }
        });
        feedback_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500; for example, 37 characters give 37/500.
                // The counter does not itself stop longer input.
                tvNum.setText(s.toString().length() + "/500");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.feedback_sumit})
    public void onClick() {
        // Submission runs only after checkInput passes, which guarantees imagePaths is not empty
        // when submitFeedback reads it.
        if (checkInput()) {
            submitFeedback();
        }
    }

    private void submitFeedback() {
        FeedbackRequestParam param = new FeedbackRequestParam();
        param.setType(feedbackType);
        param.setTitle(contentType);
        param.setContent(feedback_content.getText().toString().trim());
        // 多张图片以分号拼接
        if (imagePaths.size() > 1) {
            // Every URL is followed by a semicolon, including the last, so paths a and b give
            // a;b;. A single path is sent as is, without one.
            StringBuffer stringBuffer = new StringBuffer("");
            for (int k = 0; k < imagePaths.size(); k++) {
                stringBuffer.append(imagePaths.get(k));
                stringBuffer.append(";");
            }
            param.setImgsUrl(stringBuffer.toString());
        } else {
            param.setImgsUrl(imagePaths.get(0));
        }
        getPresenter().submitFeedback(param);
    }

    private void initContentTags() {
        // Each tag view is inflated fresh in getView. The checked flag picks the filled style and
        // other tags get the bordered style. Names over nine characters are cut to nine plus an
        // ellipsis, so a twelve-character name shows its first nine and ...
        contentTagAdapter = new TagAdapter<TagBean>(contentTags) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean s) {
                LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_tag_backing, null);
                TextView tv = ll.findViewById(R.id.tv);
                if (s.isIschecked()) {
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_solid_yellow_round));
                    tv.setTextColor(getResources().getColor(R.color.yellow_zss));
                } else {
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_trans_green_border));
                    tv.setTextColor(getResources().getColor(R.color.isdarktheme4));
                }
                if (s.getName().length() > 9) {
                    tv.setText(s.getName().substring(0, 9) + "...");
                } else {
                    tv.setText(s.getName());
                }
                return ll;
            }
        };
        tabLayoutContent.setAdapter(contentTagAdapter);
    }

    private void initTypeTags() {
        typeTagAdapter = new TagAdapter<TagBean>(typeTags) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean s) {
                LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_tag_backing, null);
                TextView tv = ll.findViewById(R.id.tv);
                if (s.isIschecked()) {
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_solid_yellow_round));
                    tv.setTextColor(getResources().getColor(R.color.yellow_zss));
                } else {
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_trans_green_border));
                    tv.setTextColor(getResources().getColor(R.color.isdarktheme4));
                }
                if (s.getName().length() > 9) {
                    tv.setText(s.getName().substring(0, 9) + "...");
                } else {
                    tv.setText(s.getName());
                }
                return ll;
            }
        };
        tabLayoutType.setAdapter(typeTagAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields and the OnClick handler to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_backing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only if no entry is denied; an empty grantResults array has no denied
        // entry, so it also leaves this true.
        Boolean storageAccepted = true;
        for (int grantResult : grantResults) {
            if(grantResult == PackageManager.PERMISSION_DENIED){
                storageAccepted = false;
                break;
            }
        }
        if (storageAccepted) {
            // 调用打开相册的方法
            openPicker();
        }
    }
}
