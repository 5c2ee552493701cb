/*
 * Header view for a course that shows its title, teacher avatar and name, description, tags and
 * like count, and handles like and favorite taps. setCourseInfo stores the course and fills the
 * views; toggleLike and toggleFaved read that stored course and call the WorksViewModel of the
 * hosting activity, or open LoginActivity when the user is not logged in. Results come back as
 * toasts, except a successful like, which this view does not act on.
 */
package community.view;

import viewmodel.ViewModelLocator;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.callback.MessageCallback;

import app.errors.BaseNetCallback;

import app.muxer.ImageLoader;

import app.ui2.PunishHandler;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.me.account.login.LoginActivity;

import app.works.WorksViewModel;

import ui.binding.CourseInfoBinding;

public class CourseInfoView extends LinearLayout {
    public TextView teacherView;

    public TextView nameView;

    public TextView descView;

    public TextView tagsView;

    public AvatarImageView avatarView;

    public TextView likeCountView;

    public Button likeButton;

    public ImageView favedIcon;

    public ImageView iconView;
    public WorksViewModel viewModel;
    /**
     * Set by setCourseInfo, possibly to null; both toggles read its id and flags, so a course must
     * be set before they are tapped.
     */
    public Course course;

    public CourseInfoView(Context context) {
        this(context, null);
    }

    public CourseInfoView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        // initViewModel casts the context to FragmentActivity, so this view must be created inside
        // one.
        initViewModel();
    }

    public final void initViewModel() {
        viewModel = ViewModelLocator.get(((FragmentActivity) getContext()), WorksViewModel.class);
    }

    public final void initViews() {
        CourseInfoBinding infoBinding = CourseInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        nameView = infoBinding.nameView;
        avatarView = infoBinding.avatarView;
        teacherView = infoBinding.teacherView;
        descView = infoBinding.descView;
        tagsView = infoBinding.tagsView;
        likeCountView = infoBinding.likeCountView;
        favedIcon = infoBinding.favedIcon;
        likeButton = infoBinding.likeButton;
        iconView = infoBinding.iconView;
        // Listeners are set once; they act on whatever course is stored when tapped.
        likeButton.setOnClickListener(v -> toggleLike());
        favedIcon.setOnClickListener(v -> toggleFaved());
    }

    public void toggleFaved() {
        if (viewModel.isLoggedIn()) {
            // The old faved flag is captured before the request so the success toast reports the
            // new state: false shows school_faved_course, true shows school_unfaved_course.
            boolean faved = course.isFaved();
            viewModel.favoriteWork(getContext(), course.getId(), course.isFaved(), new MessageCallback() {
                @Override
                public void showText(String message) {
                    // Text messages from the request are shown as toasts.
                    showToast(message);
                }

                @Override
                public void showTextRes(int res) {
                }

                @Override
                public void onSuccess() {
                    if (!faved) {
                        showToast(ResourceUtil.getString(CourseInfoView.this, R.string.school_faved_course));
                    } else {
                        showToast(ResourceUtil.getString(CourseInfoView.this, R.string.school_unfaved_course));
                    }
                }
            });
        } else {
            gotoLogin();
        }
    }

    public void toggleLike() {
        if (viewModel.isLoggedIn()) {
            viewModel.likeWork(getContext(), course.getId(), course.isLiked(), new BaseNetCallback<CountBaseEntity>() {
                @Override
                public void onSuccess(CountBaseEntity countBaseEntity) {

                }

                @Override
                public void onError(Throwable throwable, int code, String message) {
                    // Errors are toasted unless PunishHandler.isPunishCode accepts the code, in
                    // which case this view shows nothing.
                    if (!PunishHandler.isPunishCode(code)) {
                        showToast(message);
                    }
                }
            });
        } else {
            gotoLogin();
        }
    }

    public boolean isLoggedIn() {
        return viewModel.isLoggedIn();
    }

    public void gotoLogin() {
        // Unlike initViewModel, this checks the context type first and does nothing when it is not
        // an Activity.
        if (getContext() == null || !(getContext() instanceof Activity)) {
            return;
        }
        LoginActivity.start(((Activity) getContext()));
    }

    public void setVerified(boolean verified) {
        avatarView.setVerified(verified);
    }

    public void setDescription(String desc) {
        descView.setText(desc);
    }

    public void setCourseName(String name) {
        nameView.setText(name);
    }

    public void setTags(String tags) {
        tagsView.setText(tags);
    }

    public void setTeacherName(String name) {
        teacherView.setText(name);
    }

    public void loadAvatar(String avatar) {
        ImageLoader.load(avatarView, avatar,R.drawable.ic_avatar_normal);
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    public void setCourseInfo(Course course) {
        this.course = course;
        // With a null course the field is cleared but the views keep what they showed before.
        if (course != null) {
            setCourseName(course.getTitle());
            loadAvatar(course.getAvatar());
            setVerified(course.isVerified());
            setTeacherName(course.getNickname());
            setDescription(course.getDes());
            // A null tags value leaves tagsView untouched; an empty string is set as is.
            if (course.getTags() != null) {
                String tags = course.getTags();
                if (!TextUtils.isEmpty(tags)) {
                    String[] tagAr = tags.split(",");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < tagAr.length; i++) {
                        // Each comma-separated tag gets a leading "# " and four trailing spaces,
                        // e.g. "art,music" becomes "# art    # music    ".
                        stringBuilder.append("# ").append(tagAr[i]).append("    ");
                    }
                    tags = stringBuilder.toString();
                }
                setTags(tags);
            }
            setLikeSelected(course.isLiked());
            setFaved(course.isFaved());
            // formatCountUpperK shortens the like count before it is shown.
            setLikeCount(NumberFormatUtils.formatCountUpperK(course.getLikeCnt()));
        }
    }

    public void setFaved(boolean faved) {
        favedIcon.setSelected(faved);
    }

    public void setLikeCount(String amount) {
        likeCountView.setText(amount);
    }

    public void setLikeSelected(boolean liked) {
        // Both the button and the count text take the liked state, so they can be styled together.
        likeButton.setSelected(liked);
        likeCountView.setSelected(liked);
    }
}
