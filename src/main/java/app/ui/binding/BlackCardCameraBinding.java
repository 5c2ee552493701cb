/*
 * Wraps the inflated fragment_black_card_camera layout and keeps typed, final references to its
 * root and thirty child views, so callers never search the view tree themselves. Both inflate
 * overloads inflate the layout and pass the root to bind, and a view tree that is already inflated
 * can be passed to bind directly. bind looks each child up by id in a fixed order, and the first
 * one it cannot find aborts the bind with a NullPointerException naming that id. A binding object
 * therefore exists only when every required view was found, and its fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.widget.ArcProgress;
import com.dorratec.zyplay.app.blackcard.widget.RockerView;
import com.dorratec.zyplay.common.widget.PointProgressBar;

/**
 * 黑卡相机
 */
public final class BlackCardCameraBinding implements ViewBinding {
    /**
     * The layout's root; bind fills it with the same object as llCamera, and both getRoot and
     * getRootLayout return it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ArcProgress arcProgress;

    @NonNull
    public final View camScreenForeground;

    @NonNull
    public final Chronometer chronometerVideoTime;

    @NonNull
    public final FrameLayout flCameraFunction;

    @NonNull
    public final FrameLayout flSensor;

    @NonNull
    public final ImageButton ibControlT;

    @NonNull
    public final ImageButton ibControlW;

    @NonNull
    public final ImageButton ibtVideo;

    @NonNull
    public final ImageView ivBluetooth;

    @NonNull
    public final ImageView ivCameraMode;

    @NonNull
    public final ImageView ivMode;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final ImageView ivWifi;

    /**
     * Not a looked-up child: bind casts the root view itself into this field, so it is the very
     * same object as root.
     */
    @NonNull
    public final ConstraintLayout llCamera;

    @NonNull
    public final LinearLayout llPhotoState;

    @NonNull
    public final View llTitle;

    @NonNull
    public final View llWindow;

    @NonNull
    public final PointProgressBar pointBar;

    @NonNull
    public final RockerView rvRocker;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvDeviceBattery;

    @NonNull
    public final TextView tvPhoneBattery;

    @NonNull
    public final TextView tvPhotoCount;

    @NonNull
    public final TextView tvPhotoProgress;

    @NonNull
    public final TextView tvPhotoState;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View viewControlBg;

    @NonNull
    public final View viewLocation;

    /**
     * Only stores the given references; the NonNull marks are not checked at runtime, so a direct
     * caller passing null gets a null field, and only bind guarantees that every argument was
     * actually found.
     */
    public BlackCardCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull ArcProgress arcProgress, @NonNull View camScreenForeground,
            @NonNull Chronometer chronometerVideoTime, @NonNull FrameLayout flCameraFunction,
            @NonNull FrameLayout flSensor, @NonNull ImageButton ibControlT,
            @NonNull ImageButton ibControlW, @NonNull ImageButton ibtVideo,
            @NonNull ImageView ivBluetooth, @NonNull ImageView ivCameraMode,
            @NonNull ImageView ivMode, @NonNull ImageView ivMore, @NonNull ImageView ivPhoto,
            @NonNull ImageView ivReturn, @NonNull ImageView ivSet, @NonNull ImageView ivWifi,
            @NonNull ConstraintLayout llCamera, @NonNull LinearLayout llPhotoState,
            @NonNull View llTitle, @NonNull View llWindow, @NonNull PointProgressBar pointBar,
            @NonNull RockerView rvRocker, @NonNull TextView tvCountdown,
            @NonNull TextView tvDeviceBattery, @NonNull TextView tvPhoneBattery,
            @NonNull TextView tvPhotoCount, @NonNull TextView tvPhotoProgress,
            @NonNull TextView tvPhotoState, @NonNull TextView tvTip, @NonNull View viewControlBg,
            @NonNull View viewLocation) {
        // All fields are final and are assigned only here, so a binding keeps pointing at the
        // views it was built with for its whole life.
        this.root = rootView;
        this.arcProgress = arcProgress;
        this.camScreenForeground = camScreenForeground;
        this.chronometerVideoTime = chronometerVideoTime;
        this.flCameraFunction = flCameraFunction;
        this.flSensor = flSensor;
        this.ibControlT = ibControlT;
        this.ibControlW = ibControlW;
        this.ibtVideo = ibtVideo;
        this.ivBluetooth = ivBluetooth;
        this.ivCameraMode = ivCameraMode;
        this.ivMode = ivMode;
        this.ivMore = ivMore;
        this.ivPhoto = ivPhoto;
        this.ivReturn = ivReturn;
        this.ivSet = ivSet;
        this.ivWifi = ivWifi;
        this.llCamera = llCamera;
        this.llPhotoState = llPhotoState;
        this.llTitle = llTitle;
        this.llWindow = llWindow;
        this.pointBar = pointBar;
        this.rvRocker = rvRocker;
        this.tvCountdown = tvCountdown;
        this.tvDeviceBattery = tvDeviceBattery;
        this.tvPhoneBattery = tvPhoneBattery;
        this.tvPhotoCount = tvPhotoCount;
        this.tvPhotoProgress = tvPhotoProgress;
        this.tvPhotoState = tvPhotoState;
        this.tvTip = tvTip;
        this.viewControlBg = viewControlBg;
        this.viewLocation = viewLocation;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use layout
     * methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }
    @Override
    @NonNull
    public View getRoot() {
        // Returns the root as a plain View to meet the ViewBinding interface.
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes get no parent to
     * resolve against and the caller must add the view somewhere itself.
     */
    @NonNull
    public static BlackCardCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly and a null parent throws there.
     */
    @NonNull
    public static BlackCardCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params are built from it, but attachment is always left
        // false here and done by the addView below; that keeps the inflater's return value the
        // inflated root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_black_card_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: lookups run in a fixed order and the first null stops the whole bind. For
     * example, if tv_tip is absent, every lookup up to tv_photo_state succeeds, the block is left
     * at tv_tip, the message names tv_tip, and view_control_bg and view_location are never
     * checked.
     */
    @NonNull
    public static BlackCardCameraBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value can still be read after a break
        // leaves the block.
        int id;
        // Every failed check breaks out of this block, and the block ends in a return, so code
        // after it runs only when a lookup returned null.
        missingId: {
            // Each id is assigned before its lookup, so on a break id names the view that was
            // missing rather than the one before it.
            id = R.ViewIds.arc_progress;
            // findChildViewById searches below rootView and returns null when no view has this id;
            // its result is assigned to the declared type, so a view with this id but another
            // class throws ClassCastException here instead of taking the missing-view path.
            ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
            if (arcProgress == null) {
                break missingId;
            }

            id = R.ViewIds.cam_screen_foreground;
            View camScreenForeground = ViewBindings.findChildViewById(rootView, id);
            if (camScreenForeground == null) {
                break missingId;
            }

            id = R.ViewIds.chronometer_video_time;
            Chronometer chronometerVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (chronometerVideoTime == null) {
                break missingId;
            }

            id = R.ViewIds.fl_camera_function;
            FrameLayout flCameraFunction = ViewBindings.findChildViewById(rootView, id);
            if (flCameraFunction == null) {
                break missingId;
            }

            id = R.ViewIds.fl_sensor;
            FrameLayout flSensor = ViewBindings.findChildViewById(rootView, id);
            if (flSensor == null) {
                break missingId;
            }

            id = R.ViewIds.ib_control_t;
            ImageButton ibControlT = ViewBindings.findChildViewById(rootView, id);
            if (ibControlT == null) {
                break missingId;
            }

            id = R.ViewIds.ib_control_w;
            ImageButton ibControlW = ViewBindings.findChildViewById(rootView, id);
            if (ibControlW == null) {
                break missingId;
            }

            id = R.ViewIds.ibt_video;
            ImageButton ibtVideo = ViewBindings.findChildViewById(rootView, id);
            if (ibtVideo == null) {
                break missingId;
            }

            id = R.ViewIds.iv_bluetooth;
            ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (ivBluetooth == null) {
                break missingId;
            }

            id = R.ViewIds.iv_camera_mode;
            ImageView ivCameraMode = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraMode == null) {
                break missingId;
            }

            id = R.ViewIds.iv_mode;
            ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
            if (ivMode == null) {
                break missingId;
            }

            id = R.ViewIds.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.ViewIds.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.ViewIds.iv_return;
            ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.ViewIds.iv_set;
            ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.ViewIds.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            // The root is taken as is rather than searched for by id; if it is not a
            // ConstraintLayout, this cast throws ClassCastException instead of the missing-view
            // exception.
            ConstraintLayout llCamera = (ConstraintLayout) rootView;

            id = R.ViewIds.ll_photo_state;
            LinearLayout llPhotoState = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoState == null) {
                break missingId;
            }

            id = R.ViewIds.ll_title;
            View llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.ViewIds.ll_window;
            View llWindow = ViewBindings.findChildViewById(rootView, id);
            if (llWindow == null) {
                break missingId;
            }

            id = R.ViewIds.point_bar;
            PointProgressBar pointBar = ViewBindings.findChildViewById(rootView, id);
            if (pointBar == null) {
                break missingId;
            }

            id = R.ViewIds.rv_rocker;
            RockerView rvRocker = ViewBindings.findChildViewById(rootView, id);
            if (rvRocker == null) {
                break missingId;
            }

            id = R.ViewIds.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.ViewIds.tv_device_battery;
            TextView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceBattery == null) {
                break missingId;
            }

            id = R.ViewIds.tv_phone_battery;
            TextView tvPhoneBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneBattery == null) {
                break missingId;
            }

            id = R.ViewIds.tv_photo_count;
            TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoCount == null) {
                break missingId;
            }

            id = R.ViewIds.tv_photo_progress;
            TextView tvPhotoProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoProgress == null) {
                break missingId;
            }

            id = R.ViewIds.tv_photo_state;
            TextView tvPhotoState = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoState == null) {
                break missingId;
            }

            id = R.ViewIds.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.ViewIds.view_control_bg;
            View viewControlBg = ViewBindings.findChildViewById(rootView, id);
            if (viewControlBg == null) {
                break missingId;
            }

            id = R.ViewIds.view_location;
            View viewLocation = ViewBindings.findChildViewById(rootView, id);
            if (viewLocation == null) {
                break missingId;
            }

            // Reached only after all thirty lookups returned non-null; rootView is passed once as
            // the root and, through llCamera, a second time as a field.
            return new BlackCardCameraBinding((ConstraintLayout) rootView, arcProgress,
                    camScreenForeground, chronometerVideoTime, flCameraFunction, flSensor,
                    ibControlT, ibControlW, ibtVideo, ivBluetooth, ivCameraMode, ivMode, ivMore,
                    ivPhoto, ivReturn, ivSet, ivWifi, llCamera, llPhotoState, llTitle, llWindow,
                    pointBar, rvRocker, tvCountdown, tvDeviceBattery, tvPhoneBattery, tvPhotoCount,
                    tvPhotoProgress, tvPhotoState, tvTip, viewControlBg, viewLocation);
        }
        // Only reached through a break, so id holds the first id whose lookup returned null;
        // getResourceName turns that integer into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so no partly filled binding
        // ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
