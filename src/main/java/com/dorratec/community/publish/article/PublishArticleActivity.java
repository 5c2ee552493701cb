/*
 * Drives the screen where a user writes an article for a circle, made of a cover image, a title
 * with a live "n/30" counter, and rich-text content. Clicks and image-picker results fill the view
 * fields. The submit tap goes to the presenter, which reads the title, cover and content back
 * through this class's getters and, if they pass, calls publishArticle; that hands the data to the
 * view model and closes the page. The view model's publish record is observed and passed to the
 * presenter, which answers by opening or closing the publishing and failed dialogs or by refilling
 * the fields.
 */
package com.dorratec.community.publish.article;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.publish.PublishFailedDialog;
import com.dorratec.community.publish.PublishingDialog;
import com.dorratec.image.Images;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import binding.PublishArticleBinding;
import publish.PublishArticleIdTask;
import publish.PublishArticleTask;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import permission.PermissionRequest;
import rx.SchedulerTransformer;
import ui.BaseActivity;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import publish.PublishTopicViewModel;

/**
 * 圈子- 发布文章页面
 */
public class PublishArticleActivity extends BaseActivity implements PublishArticleContract.View2 {

    /**
     * Used only to build the counter text, so 12 typed characters show as "12/30".
     */
    public static final int MAX_TITLE_LENGTH = 30;
    /**
     * 选择封面的请求码
     */
    public static final int REQUEST_PICK_COVER = 10001;
    /**
     * 富文本编辑器选中图片的请求码
     */
    public static final int REQUEST_PICK_CONTENT_IMAGE = 10002;

    public PublishArticleBinding binding;
    public PublishArticleContract.Presenter presenter;
    public PublishTopicViewModel viewModel;
    /**
     * URI string of the chosen cover, set only in onActivityResult. It stays null until a cover is
     * picked, and submit then counts the cover as missing.
     */
    public String coverPath;
    /**
     * Read from the launch intent; it is -1 when the "circle_id" extra is absent.
     */
    public int circleId;

    public ImageButton backButton;
    public TextView titleView;
    public Button commitButton;
    public FrameLayout toolbarLayout;
    public Button addCoverButton;
    public ImageView coverImage;
    public EditText titleInput;
    public RichTextEditor contentEditor;
    public LinearLayout bottomBar;
    public Button hideKeyboardButton;
    public Button insertImageButton;
    public TextView titleCounter;

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = PublishArticleBinding.inflate(getLayoutInflater(), null, false);

        // The steps below run in this order because bindViews fills the view fields that
        // setupToolbar, setupCoverSize and bindListeners all use.
        setContentViewNoStatus(binding.rootView, true);
        bindViews();
        setupToolbar();

        initViewModel();
        setupCoverSize();
        bindListeners();
    }

    private void initViewModel() {
        circleId = getIntent().getIntExtra("circle_id", -1);
        // The presenter's constructor calls setPresenter with itself, so this field ends up
        // holding the same object twice over.
        presenter = new PublishArticlePresenter(this);
        viewModel = new ViewModelProvider(this).get(PublishTopicViewModel.class);
        // Each change of the stored publish record is handed to the presenter, which maps its
        // state to dialogs and field refills.
        viewModel.getPublishWorks().observe(this, works -> presenter.onWorksChanged(works));
    }

    private void setupCoverSize() {
        // 动态调整封面图片的大小为固定的16:9
        coverImage.post(() -> {
            final float ratio = 9f / 16f;
            // Example: a width of 1080 px gives (int)(1080 × 0.5625) = 607 px of height.
            int newHeight = (int) (coverImage.getWidth() * 1.f * ratio);
            ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
            layoutParams.height = newHeight;
            coverImage.setLayoutParams(layoutParams);
        });
        // Sets the initial counter text and button visibility to match the title's current focus.
        updateFocusState(titleInput.hasFocus());
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        // Passes the content request code, so the picked image is inserted into the editor instead
        // of becoming the cover.
        insertImageButton.setOnClickListener(v -> openImagePicker(REQUEST_PICK_CONTENT_IMAGE));

        titleInput.setOnFocusChangeListener((v, hasFocus) -> updateFocusState(hasFocus));
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit; typing a fourth character into "abc" shows "4/30".
                titleCounter.setText(s.length() + "/" + MAX_TITLE_LENGTH);
            }
        });
    }

    public void setupToolbar() {
        StatusBarUtil.setStatusBarStyle(this, false);
        titleView.setText(R.string.circle_publish_article);
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        commitButton.setTextColor(Color.WHITE);
        commitButton.setBackground(getResources().getDrawable(R.drawable.selector_rectangle_gray2red_publish_btn, null));
        commitButton.setText(R.string.comm_publish_works);
        commitButton.setTextSize(14);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) commitButton.getLayoutParams();
        layoutParams.height= DensityUtil.dp2px(32);
        commitButton.setPadding(DensityUtil.dp2px(10),0, DensityUtil.dp2px(10),0);
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(16), 0);
        commitButton.setLayoutParams(layoutParams);
        // Submit starts enabled. The presenter disables it only once a submission passes
        // validation.
        setSubmitEnabled(true);
    }

    private void bindViews() {
        backButton = binding.toolbar.leftButton;
        titleView = binding.toolbar.titleText;
        commitButton = binding.toolbar.rightButton;
        toolbarLayout = binding.toolbar.toolbarLayout;
        addCoverButton = binding.addCoverButton;
        coverImage = binding.coverImage;
        titleInput = binding.titleInput;
        contentEditor = binding.contentEditor;
        bottomBar = binding.bottomBar;
        hideKeyboardButton = binding.hideKeyboardButton;
        insertImageButton = binding.insertImageButton;
        titleCounter = binding.titleCounter;


        // The back button finishes the page without keeping the draft.
        backButton.setOnClickListener(this::clickLeftBtn);
        commitButton.setOnClickListener(this::clickCommit);
        hideKeyboardButton.setOnClickListener(this::clickHideSoftWare);
        addCoverButton.setOnClickListener(this::clickAddFirstImg);
    }

    /**
     * While the title has focus, the counter is shown and the insert-image and hide-keyboard
     * buttons are hidden; losing focus reverses this.
     */
    public final void updateFocusState(boolean hasFocus) {
        titleCounter.setText(titleInput.getText().length() + "/" + MAX_TITLE_LENGTH);
        titleCounter.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        insertImageButton.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        hideKeyboardButton.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(@NonNull PublishArticleContract.Presenter presenter) {
        // Called from the PublishArticlePresenter constructor.
        this.presenter = presenter;

    }

    @Override
    public void setTitle(String title) {
        titleInput.setText(title);
    }

    @Override
    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public List<RichTextEditor.EditData> getArticleContent() {
        return contentEditor.getEditData();
    }

    @Override
    public String getArticleTitle() {
        return titleInput.getText().toString();
    }

    @Override
    public void showCover(String filePath) {
        Images.loadRoundedCorner(coverImage, filePath, DensityUtil.dp2px(4), R.drawable.shape_rectangle_gray_bg);
    }

    @Override
    public void enqueuePublish(PublishWorks publishWorks) {
        // Hands an existing record back to the view model and then closes the page at once, so
        // this screen does not wait for the upload result.
        viewModel.republish(publishWorks);
        showMessage(ResourceUtil.getString(getResources(),R.string.comm_upload_ing));
        finishPage();
    }


    @Override
    public void publishArticle(int circleId, String articleTitle, String articleCover, List<RichTextEditor.EditData> articleData) {
        // The page closes straight after handing over the data, so the upload's later states reach
        // this page only if it is still observing.
        viewModel.publishArticle(circleId, articleTitle, articleCover, articleData);
        showMessage(ResourceUtil.getString(getResources(),R.string.comm_upload_ing));
        finishPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks return without any message.
        if (resultCode == RESULT_OK) {
            final Uri selectedImageUri = data.getData();
            // Unrelated request codes and results without a data URI are ignored.
            if (selectedImageUri != null && (requestCode == REQUEST_PICK_COVER || requestCode == REQUEST_PICK_CONTENT_IMAGE)) {
                // AutoDispose ties the subscription to the activity lifecycle, so a late result is
                // dropped instead of touching a finished page.
                prepareImageUri(selectedImageUri).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle())))
                        .subscribe(new SingleObserver<Uri>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(@NonNull Uri uri) {
                                // The request code captured from onActivityResult decides whether
                                // the image becomes the cover or goes into the content.
                                switch (requestCode) {
                                    case REQUEST_PICK_COVER:
                                        coverPath = uri.toString();
                                        showCover(coverPath);
                                        break;
                                    case REQUEST_PICK_CONTENT_IMAGE:
                                        contentEditor.insertImage(uri.toString());
                                        break;
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Any failure while resolving or copying shows a generic toast and
                                // leaves the cover and content unchanged.
                                showMessage(R.string.unable_load_resource);
                            }
                        });
            }
        }

    }

    /**
     * 打开图片选择器
     */
    public final void openImagePicker(int code) {
        // Hides the keyboard and prepares the editor before asking for storage permission. The
        // request code travels inside the PublishArticleIdTask.
        KeyboardUtil.hideSoftInput(this, titleInput);
        contentEditor.prepareInsertImage();

        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                .request(getSupportFragmentManager(), new PublishArticleIdTask(this,code));
    }


    public void clickLeftBtn(View v) {
        finishPage();
    }

    public void clickCommit(View v) {
        presenter.submit();
    }

    public void clickHideSoftWare(View view) {
        KeyboardUtil.hideSoftInput(this, titleInput);
    }

    public void clickAddFirstImg(View view) {
        // The cover path uses PublishArticleTask, which carries no request code.
        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                .request(getSupportFragmentManager(), new PublishArticleTask(this));
    }

    /**
     * 调用系统的图片选择器
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // If no app can handle the pick intent, nothing opens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 权限通过后选择封面
     */
    public static void startCoverPick(PublishArticleActivity activity) {
        // Static entry points let callers that hold the activity reach the private pickImage.
        activity.pickImage(REQUEST_PICK_COVER);
    }

    /**
     * 权限通过后按请求码选择图片
     */
    public static void startImagePick(PublishArticleActivity activity, int requestCode) {
        activity.pickImage(requestCode);
    }

    /**
     * 将图片的Uri转换为可用的Uri,必要时复制到App的私有路径
     */
    public final Single<Uri> prepareImageUri(Uri sourceUri) {
        // Emits exactly one Uri, either the resolved original or a copy in app storage.
        return Single.create((SingleOnSubscribe<Uri>) emitter -> {
            // The source URI is turned into a file path and then back into a URI, and that URI is
            // the one that gets tested.
            String sourcePath = FileUtils2.getPath(this, sourceUri);
            Uri destUri = FileUtils2.getUri(this, sourcePath);

            // The stream is opened only to prove the URI is readable; try-with-resources closes it
            // at once.
            try (InputStream stream = getContentResolver().openInputStream(destUri)) {
                // 如果能够打开成功，说明原始的File就有效，那么直接使用原始的File
                emitter.onSuccess(destUri);
            } catch (Exception e) {
                // 无法打开时，把图片复制到App的私有目录再使用
                File targetFile = new File(FileUtil.getDirectory("circleArticlePic"), FileUtils2.getFileName(sourcePath));
                FileUtils2.copy(sourceUri.toString(), targetFile.getAbsolutePath());
                emitter.onSuccess(FileUtils2.getUri(PublishArticleActivity.this, targetFile.getAbsolutePath()));
            }
        }).compose(new SchedulerTransformer(0));
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        commitButton.setEnabled(enable);
    }

    @Override
    public void setArticleContent(List<RichTextEditor.EditData> articleContent) {
        contentEditor.setEditData(articleContent);
    }

    @Override
    public void showPublishingDialog() {
        PublishingDialog.show(this);
    }

    @Override
    public void hideLoadingDialog() {
        PublishingDialog.dismissInstance();
    }

    @Override
    public void showPublishFailed(PublishWorks publishWorks) {
        PublishFailedDialog.show(this);
        // The listener is bound after the dialog is shown. Discard clears the view model's record
        // and closes the page; retry sends the same record through the presenter back to
        // enqueuePublish.
        PublishFailedDialog.bindListener(new PublishFailedDialog.OnFailedActionListener() {
            @Override
            public void onDiscard() {
                hideFailedDialog();

                viewModel.clearPublishWorks();
                finishPage();
            }

            @Override
            public void onRetry() {
                hideFailedDialog();
                presenter.enqueuePublish(publishWorks);
            }
        });
    }

    @Override
    public void hideFailedDialog() {
        PublishFailedDialog.dismissDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showMessage(@StringRes int resId) {
        ToastUtil.show(ResourceUtil.getString(getResources(),resId));
    }

    @Override
    public void finishPage() {
        // Runs the exit transition if one is set, otherwise finishes normally.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public int getCircleId() {
        return circleId;
    }

    public static void launch(Activity act, int circleId) {
        Intent intent = new Intent(act, PublishArticleActivity.class);
        // Sets the extra that initViewModel reads back as circleId.
        intent.putExtra("circle_id", circleId);
        act.startActivity(intent);
    }



}
