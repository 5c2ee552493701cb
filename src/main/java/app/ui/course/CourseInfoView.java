/*
 * Displays a course's title, teacher, description, tags, like count and favourite state, and sends
 * like and favourite toggles through an AnswerViewModel taken from the hosting activity.
 * setCourseInfo stores the course and fills the views; both click handlers read that stored
 * course, so once the login check passes, taps with no course set do nothing. Users who are not
 * logged in are sent to the login screen instead. Results reach the user only as toasts: a
 * favourite toggle reports its new state, and errors show their message.
 */
package app.ui.course;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base.ErrorCodes;
import app.binding2.CourseInfoBinding;
import app.callback.ActionCallback;
import app.course.AnswerViewModel;
import app.media3.ImageLoader;
import app.net.ApiCallback;
import app.viewmodel.ViewModelHelper;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.me.account.login.LoginActivity;

public class CourseInfoView extends LinearLayout {

    public TextView courseName;
    public AvatarImageView avatar;
    public TextView teacherName;
    public TextView description;
    public TextView tags;
    public TextView likeCount;
    public ImageView favButton;
    public Button likeButton;
    public ImageView icon;

    /**
     * Supplies the login check and both the like and favourite requests for this view.
     */
    public AnswerViewModel favorViewModel;

    public Course course;

    public CourseInfoView(Context context) {
        this(context, null, 0);
    }

    public CourseInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initPresenter();
    }

    public final void initPresenter() {
        // The cast requires a FragmentActivity context; any other context throws
        // ClassCastException while the view is being constructed.
        favorViewModel = ViewModelHelper.get((FragmentActivity) getContext(), AnswerViewModel.class);
    }

    public final void initViews() {
        // Inflated with attachToParent true, so the layout root is added to this LinearLayout and
        // the child views exist before the listeners are set below.
        CourseInfoBinding inflate = CourseInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        courseName = inflate.tvCourseTitle;
        avatar = inflate.ivTeachAvatar;
        teacherName = inflate.tvTeachName;
        description = inflate.tvCourseInfo;
        tags = inflate.tvCourseTag1;
        likeCount = inflate.tvLike;
        favButton = inflate.btnFaved;
        likeButton = inflate.btnCourseLike;
        icon = inflate.ivShare;

        likeButton.setOnClickListener(this::onLikeViewClick);
        favButton.setOnClickListener(this::onFavViewClick);
    }

    public void setCourseInfo(Course course) {
        // Stored before the null check, so a null course clears the reference the click handlers
        // use while the views keep whatever they last showed.
        this.course = course;
        if (course == null) {
            return;
        }
        setCourseName(course.getTitle());
        setAvatar(course.getAvatar());
        setVerified(course.isVerified());
        setTeacherName(course.getNickname());
        setDescription(course.getDes());
        // A null tags value leaves the tag view untouched, while an empty string is written as is.
        if (course.getTags() != null) {
            String tag = course.getTags();
            if (!TextUtils.isEmpty(tag)) {
                // Each comma-separated tag becomes a hash-prefixed entry followed by four spaces,
                // e.g. "java,android" gives "# java    # android    "; an empty piece between two
                // commas still yields a bare "# " entry.
                String[] split = tag.split(",");
                StringBuilder tags = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    tags.append("# ").append(split[i]).append("    ");
                }
                tag = tags.toString();
            }
            setTags(tag);
        }
        setLikeSelected(course.isLiked());
        setFaved(course.isFaved());
        setLikeCount(CountFormatter.format(course.getLikeCnt()));

    }

    public void setDescription(String info) {
        description.setText(info);
    }

    public void setCourseName(String courseName) {
        this.courseName.setText(courseName);
    }

    public void setTags(String tag) {
        tags.setText(tag);
    }

    public void setTeacherName(String teachName) {
        teacherName.setText(teachName);
    }

    public void setAvatar(String teachPath) {
        ImageLoader.displayFadeCenterCrop(avatar, teachPath, R.drawable.ic_avatar_normal);
    }

    public void setVerified(boolean verified) {
        avatar.setVerified(verified);
    }

    private void onLikeViewClick(View view) {
        onLikeClick();
    }

    private void onFavViewClick(View view) {
        onFavClick();
    }

    public void onLikeClick() {
        if (favorViewModel.isLoggedIn()) {
            if (course == null) {
                return;
            }
            // The current liked state is sent so the request can toggle it; the view's selection
            // and count are not updated here on success.
            favorViewModel.likeCourse(getContext(), course.getId(), course.isLiked(), new ApiCallback<CountBaseEntity>() {
                @Override
                public void onSuccess(CountBaseEntity response) {
                }


                @Override
                public void onError(Throwable t, int code, String message) {
                    // Errors whose code ErrorCodes.isHandledCode accepts show no toast; every
                    // other failure shows the server message.
                    if (!ErrorCodes.isHandledCode(code)) {
                        showToast(message);
                    }
                }
            });
        } else {
            goLogin();
        }
    }

    public void onFavClick() {
        if (favorViewModel.isLoggedIn()) {
            if (course == null) {
                return;
            }
            // Captured before the request so the success toast reports the change from this value:
            // false here means the course has just been favourited, true means it has just been
            // removed.
            boolean faved = course.isFaved();
            favorViewModel.toggleFavorite(getContext(), course.getId(), course.isFaved(), new ActionCallback() {
                @Override
                public void onSuccess() {
                    if (!faved) {
                        showToast(ResourceUtils.getString(CourseInfoView.this, R.string.school_faved_course));
                    } else {
                        showToast(ResourceUtils.getString(CourseInfoView.this, R.string.school_unfaved_course));
                    }
                }

                @Override
                public void onFailure(String message) {
                    showToast(message);
                }

                @Override
                public void onStatus(int code) {

                }
            });
        } else {
            goLogin();
        }
    }

    /**
     * The button and the count text both take the selected state so the two stay in step.
     */
    public void setLikeSelected(boolean liked) {
        likeButton.setSelected(liked);
        likeCount.setSelected(liked);
    }


    public boolean isLoggedIn() {
        return favorViewModel.isLoggedIn();
    }

    public void goLogin() {
        // The context is checked before the cast, so a view created with a non-Activity context
        // simply does not open the login screen.
        if (null != getContext() && getContext() instanceof Activity) {
            LoginActivity.startLogin(((Activity) getContext()));
        }
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    public void setFaved(boolean fav) {
        // Only the selection state changes; the favourite icon's look for each state comes from
        // the layout.
        favButton.setSelected(fav);
    }

    public void setLikeCount(String content) {
        likeCount.setText(content);
    }
}
