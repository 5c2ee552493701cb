/*
 * Card view for an Active: it shows an image, title, hot count, a time label and a pile of
 * participant avatars. The constructors inflate the layout once and keep its children in fields.
 * setActive then fills those views from the model and builds the avatar pile.
 */
package app.ui.active;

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
import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.image.Images;
import com.dorratec.playcommon.widget.viewgroup.PileLayout;

import java.util.List;

import app.binding2.ActiveCardBinding;

import app.media3.ImageLoader;

public class ActiveItemView extends FrameLayout {
    public ImageView imageView;
    public TextView hotCountView;
    public TextView timeView;
    public TextView titleView;
    public PileLayout avatarPile;

    /**
     * All three constructors chain to the three-argument form, so initViews runs exactly once for
     * each instance.
     */
    public ActiveItemView(@NonNull Context context){
        this(context,null,0);
    }

    public ActiveItemView(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context, attrs,0);
    }

    public ActiveItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Adds a round 20dp badge to the end of the avatar pile that shows the whole user count as
     * text, for example "7".
     */
    public void addCountBadge(int usersSize){
        TextView countView = new TextView(getContext());
        int side = DensityUtil.dp2px(20f);
        countView.setLayoutParams(new ViewGroup.MarginLayoutParams(side,side));
        countView.setText(String.valueOf(usersSize));
        countView.setTextColor(ResourceUtils.getColor(this,R.color.com_color_white));
        countView.setBackground(ResourceUtils.getDrawable(this,R.drawable.shape_oval_gray_bg));
        countView.setGravity(Gravity.CENTER);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getDimension(this,R.dimen.com_text_small));
        countView.setSingleLine(true);
        addToPile(countView);

    }

    public final void initViews() {
        // Passing true attaches the inflated card to this FrameLayout, so the binding's views
        // become children of this view.
        ActiveCardBinding binding = ActiveCardBinding.inflate(LayoutInflater.from(getContext()),
                this,true);
        imageView = binding.activeImage;
        titleView = binding.titleText;
        timeView = binding.timeText;
        hotCountView = binding.hotCountText;
        avatarPile = binding.avatarPile;
    }

    public void addToPile(View v){
        avatarPile.addView(v);
    }

    public void setActiveImgPath(String filePath){
        Images.load(imageView,filePath,R.drawable.shape_rectangle_white_4_corner);
    }

    public void setHotCount(String hotCount){
        hotCountView.setText(hotCount);
    }

    public void setTime(String time){
        timeView.setText(time);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    /**
     * Avatars and the badge are appended to the pile and never cleared here, so calling this twice
     * on one view stacks a second set.
     */
    public void setActive(Active active){
        setTitle(active.getTitle());
        setHotCount(CountFormatter.format(active.getHot()));
        // When the start time is already past, the label shows the formatted deadline; if that
        // text is empty, it shows the "ended" string. When the start is still ahead, it shows
        // "about to begin".
        if (TimeFormatter.isBeforeNow(active.getStartAt())){
            String deadline = TimeFormatter.formatDeadline(getContext(),active.getEndAt());
            if (!TextUtils.isEmpty(deadline)){
                setTime(ResourceUtils.getFormattedString(this,R.string.active_deadline, deadline));
            }else {
                setTime(ResourceUtils.getString(this,R.string.active_end));
            }
        }else {
            setTime(ResourceUtils.getString(this,R.string.active_about_to_begin));
        }
        setActiveImgPath(active.getAppimage());
        List<UserInfo> userList = active.getUserList();
        // One avatar is added for each user in the list, whatever the list's size, and getUserList
        // must not return null.
        for (UserInfo userInfo : userList) {
            addAvatar(userInfo);
        }
        // The badge appears only above 4 users: a count of 5 gives the avatars and then a "5"
        // badge, while a count of 4 gives the avatars alone.
        if (active.getUserCnt() > 4){
            addCountBadge(active.getUserCnt());
        }
    }

    /**
     * The avatar is 20dp square like the badge. The image loads with a fade and center crop,
     * falling back to the default avatar drawable.
     */
    public void addAvatar(UserInfo userInfo) {
        AvatarImageView avatar = new AvatarImageView(getContext(), null);
        int side = DensityUtil.dp2px(20f);
        avatar.setLayoutParams(new ViewGroup.MarginLayoutParams(side,side));
        ImageLoader.displayFadeCenterCrop(avatar,userInfo.getAvatar(),R.drawable.ic_avatar_normal);
        addToPile(avatar);
        avatar.setVerified(userInfo.isVerified());
    }
}
