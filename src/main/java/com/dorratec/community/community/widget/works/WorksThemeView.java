/*
 * Small tile for one Works item in theme and hot lists, showing the cover, a video overlay, the
 * avatar and the nickname, backed by a WorksSimplePresenter that is created and started in the
 * constructor. The Type given at construction decides three things. It picks the layout: HOT gets
 * the hot layout, and every other value, including null, gets the normal one. It decides whether
 * the cover stretches and the root gets padding (L_THEME_INNER). It decides how the cover loads
 * (rounded for L_THEME and L_THEME_INNER).
 */
package com.dorratec.community.community.widget.works;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import app.muxer.ImageLoader;

import binding.WorksThemeHotBinding;
import binding.WorksThemeNormalBinding;

public class WorksThemeView extends RelativeLayout implements WorksContract.CardView2 {
    public AvatarImageView avatarView;
    public TextView nickNameView;

    public ImageView coverView;
    public ImageView overlayView;

    public Activity activity;

    public WorksContract.WorksPresenter presenter;
    public Type type;


    public WorksThemeView(Context context) {
        // null resolves to the (Context, Type) constructor, so type is null: normal layout, no
        // padding change and plain cover loading.
        this(context, null);
    }

    public WorksThemeView(Context context, Type type) {
        this(context,type,null);
    }
    public WorksThemeView(Context context, Type type, AttributeSet attrs) {
        this(context, type,attrs, 0);
    }

    public enum Type {
        HOT,
        THEME,
        L_THEME,
        L_THEME_INNER
        ;


        /**
         * Returns a new array with the four constants in declaration order on each call, so
         * callers may change it freely.
         */
        public static Type[] allTypes() {
            return new Type[]{HOT, THEME,L_THEME,L_THEME_INNER};
        }
    }

    public WorksThemeView(Context context,Type type, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // activity stays null for a non-Activity context, and getActivity then returns null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // initViews records type and binds the views before the presenter starts, so the
        // presenter's callbacks and setWorksImgPath find both set.
        initViews(type);

        initPresenter();
    }


    private void initPresenter(){
        presenter = new WorksSimplePresenter(this);
        presenter.start();
    }

    public final void initViews(Type type){
        this.type = type;
        View root;
        // Only HOT selects the hot binding; both bindings expose the same four views, so later
        // code does not care which one was used.
        if(type == Type.HOT){
            WorksThemeHotBinding binding = WorksThemeHotBinding.inflate(LayoutInflater.from(getContext()), this, true);

            root = binding.root;

            coverView   = binding.coverView;
            overlayView = binding.overlayView;
            avatarView  = binding.avatarView;
            nickNameView = binding.nickNameView;


        }else{
            WorksThemeNormalBinding binding = WorksThemeNormalBinding.inflate(LayoutInflater.from(getContext()), this, true);
            root = binding.root;
            coverView   = binding.coverView;
            overlayView = binding.overlayView;
            avatarView  = binding.avatarView;
            nickNameView = binding.nickNameView;
        }

        /*内嵌主题: 封面宽度铺满, 不要求固定宽高比*/
        if (this.type== Type.L_THEME_INNER){
            ((RelativeLayout.LayoutParams)coverView.getLayoutParams()).width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Setting the same params object again requests a layout, so the width change made on
            // the line above takes effect.
            coverView.setLayoutParams(coverView.getLayoutParams());

            // Sets 16dp left and 24dp top padding and sets right and bottom padding to 0,
            // replacing whatever padding the layout declared.
            root.setPadding( DensityUtil.dp2px(16), DensityUtil.dp2px(24),0,0);

        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setPresenter(@NonNull WorksContract.WorksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setWorks(Works works) {
        presenter.setWorks(works);
    }

    @Override
    public void showMessage(String msgId) {
        ToastUtil.show(msgId);
    }

    @Override
    public void showMessage(int msgId) {

    }

    @Override
    public void setNickName(String nickName) {
        nickNameView.setText(nickName);
    }

    @Override
    public void setAvatarPath(String avatarPath) {
        ImageLoader.loadAvatar(avatarView,avatarPath, R.drawable.ic_avatar_normal);
    }
    @Override
    public void setVerified(boolean isVerified) {
        avatarView.setVerified(isVerified);
    }

    @Override
    public void setOnClickUserListener(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
        nickNameView.setOnClickListener(listener);
    }

    @Override
    public void showVideoIcon(){
        // showVideoIcon and hideVideoIcon switch the overlay between VISIBLE and GONE.
        overlayView.setVisibility(VISIBLE);
    }

    @Override
    public void hideVideoIcon(){
        overlayView.setVisibility(GONE);
    }

    @Override
    public void setWorksImgPath(String path) {
        // The two L types get corners rounded by 6dp, and the other types load unrounded; both
        // branches use the same placeholder drawable.
        if(type==Type.L_THEME || type ==Type.L_THEME_INNER){
            Images.loadRounded(coverView, path, DensityUtil.dp2px(6), R.drawable.shape_rectangle_gray_bg);
        }
        else {
            Images.load(coverView,path, R.drawable.shape_rectangle_gray_bg);
        }
    }

    /**
     * This and the other like and scan callbacks below are empty, so the tile never shows counts
     * or reacts to like taps.
     */
    @Override
    public void setLikeCount(String likeCount) {

    }

    @Override
    public void setLikeSelected(boolean isSelected) {

    }

    @Override
    public void setScanCount(String scanCount) {

    }

    @Override
    public void setLikeEnable(boolean isEnable) {

    }

    @Override
    public void setOnClickLikeListener(OnClickListener listener) {

    }
}
