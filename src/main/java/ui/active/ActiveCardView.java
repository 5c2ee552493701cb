/*
 * Shows an activity card with a cover image, title, time text, heat count, and a pile of
 * participant avatars. Each constructor runs initViews, which inflates the layout and stores its
 * child views. setActive then fills them from an Active model. setActive empties the avatar pile,
 * adds one avatar per listed user, and adds a count badge when the user count is over 4.
 */
package ui.active;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.image.Images;
import com.dorratec.playcommon.widget.viewgroup.PileLayout;

import community.databinding.ActiveCardBinding;

import app.muxer.ImageLoader;

/**
 * @Description 活动 卡片
 */
public class ActiveCardView extends FrameLayout{

    /**
     * These fields are null until initViews runs from the constructor; the setters depend on them.
     */
    public TextView title;
    public TextView time;
    public ImageView coverImage;
    public TextView hotCount;
    public PileLayout avatarPile;

    public ActiveCardView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ActiveCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so initViews runs once per instance.
     */
    public ActiveCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Adds a 20 dp circular badge showing count. setActive calls it after the avatars, so the
     * badge sits last in the pile.
     */
    public void addWorksCount(int count) {
        TextView textView = new TextView(getContext());
        int size = DensityUtil.dpToPx(20.0F);
        ViewGroup.MarginLayoutParams marginLayoutParams = new MarginLayoutParams(size, size);
        textView.setLayoutParams(marginLayoutParams);

        textView.setText(String.valueOf(count));
        textView.setTextColor(ResourceUtil.getColor(getContext(), R.color.com_color_white));
        textView.setBackground(ResourceUtil.getDrawable(getContext(), R.drawable.shape_oval_gray_bg));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(getContext(), R.dimen.com_text_small));
        textView.setSingleLine(true);
        addToPile(textView);
    }


    public void addToPile(View view) {
        avatarPile.addView(view);
    }

    /**
     * Adds one 20 dp avatar that loads the user's avatar image, showing ic_avatar_normal as the
     * fallback drawable, and sets its verified mark from userInfo.
     */
    public void addUserAvatar(UserInfo userInfo) {
        AvatarImageView avatarImageView = new AvatarImageView(getContext(), null);
        int size = DensityUtil.dpToPx(20.0F);
        ViewGroup.MarginLayoutParams marginLayoutParams = new MarginLayoutParams(size, size);
        avatarImageView.setLayoutParams(marginLayoutParams);

        ImageLoader.load(avatarImageView, userInfo.getAvatar(), R.drawable.ic_avatar_normal);

        addToPile(avatarImageView);
        avatarImageView.setVerified(userInfo.isVerified());
    }

    public final void initViews() {
        // Attaching to this FrameLayout makes the inflated card its child; the binding's views are
        // then stored in the fields.
        ActiveCardBinding binding = ActiveCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        coverImage = binding.ivCover;
        title = binding.tvTitle;
        time = binding.tvTime;
        hotCount = binding.tvHot;
        avatarPile = binding.pileAvatar;
    }

    public void setActive(Active active) {
        setTitle(active.getTitle());
        setHotCount(NumberFormatUtils.formatCountUpperK(active.getHot()));

        // Three outcomes: not started shows the about-to-begin text. Started with a non-empty
        // formatted end date shows the deadline text. Started with an empty formatted date shows
        // the ended text.
        if (TimeUtil.hasStarted(active.getStartAt())) {
            String formatDate = TimeUtil.formatDate(getContext(), active.getEndAt());
            if(!TextUtils.isEmpty(formatDate)) {
                setTime(ResourceUtil.getString(getContext(), R.string.active_deadline, new Object[]{formatDate}));
            } else {
                setTime(ResourceUtil.getString(getContext(),R.string.active_end));
            }
        } else {
            setTime(ResourceUtil.getString(getContext(),R.string.active_about_to_begin));
        }
        setActiveImgPath(active.getAppimage());

        // Clearing the pile first stops avatars from piling up when the same card is bound again.
        avatarPile.removeAllViews();
        for (UserInfo userInfo : active.getUserList()) {
            addUserAvatar(userInfo);
        }

        // The badge appears only for more than 4 users. A count of 7 adds a badge reading 7 after
        // the listed avatars; a count of 4 adds none.
        if (active.getUserCnt() > 4) {
            addWorksCount(active.getUserCnt());
        }
    }

    public void setActiveImgPath(String path) {
        Images.load(coverImage, path, R.drawable.shape_rectangle_white_4_corner);
    }

    /**
     * 设置活动名称
     */
    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    /**
     * 设置活动时间文案
     */
    public void setTime(String timeText) {
        time.setText(timeText);
    }


    /**
     * 设置活动热度
     */
    public void setHotCount(String count) {
        hotCount.setText(count);
    }

}
