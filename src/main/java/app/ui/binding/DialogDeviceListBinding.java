/*
 * Gives typed access to the views of the device list dialog layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id. It throws at the first one
 * that is absent; otherwise it passes every view to the constructor. The instance only holds final
 * references, so callers read its fields after inflate or bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Every field refers to a view inside the same root, so all of them share that tree's lifetime,
 * and holding the binding keeps the whole tree reachable.
 */
public final class DialogDeviceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ConstraintLayout clErrorTip;

    @NonNull
    public final ConstraintLayout clTip;

    @NonNull
    public final ListView deviceListRecycler;

    @NonNull
    public final LinearLayout deviceLlHint;

    @NonNull
    public final TextView enterCameraText;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivBindBack;

    @NonNull
    public final ImageView ivHintBg;

    @NonNull
    public final ImageView ivHintScroll;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final ImageView ivTipCancel;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ScrollView slView;

    @NonNull
    public final TextView tvHintFirst;

    @NonNull
    public final TextView tvHintSecond;

    @NonNull
    public final TextView tvTipFive;

    @NonNull
    public final TextView tvTipFour;

    @NonNull
    public final TextView tvTipOne;

    @NonNull
    public final TextView tvTipOneDescribe;

    @NonNull
    public final TextView tvTipSix;

    @NonNull
    public final TextView tvTipThree;

    @NonNull
    public final TextView tvTipTwo;

    @NonNull
    public final TextView tvTipTwoDescribe;

    @NonNull
    public final TextView tvTitle;

    public DialogDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
            @NonNull ConstraintLayout clErrorTip, @NonNull ConstraintLayout clTip,
            @NonNull ListView deviceListRecycler, @NonNull LinearLayout deviceLlHint,
            @NonNull TextView enterCameraText, @NonNull FrameLayout flContent,
            @NonNull FrameLayout flTitle, @NonNull ImageView ivBindBack,
            @NonNull ImageView ivHintBg, @NonNull ImageView ivHintScroll, @NonNull ImageView ivTip,
            @NonNull ImageView ivTipCancel, @NonNull LinearLayout layout,
            @NonNull ScrollView slView, @NonNull TextView tvHintFirst, @NonNull TextView tvHintSecond,
            @NonNull TextView tvTipFive, @NonNull TextView tvTipFour, @NonNull TextView tvTipOne,
            @NonNull TextView tvTipOneDescribe, @NonNull TextView tvTipSix,
            @NonNull TextView tvTipThree, @NonNull TextView tvTipTwo,
            @NonNull TextView tvTipTwoDescribe, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.clErrorTip = clErrorTip;
        this.clTip = clTip;
        this.deviceListRecycler = deviceListRecycler;
        this.deviceLlHint = deviceLlHint;
        this.enterCameraText = enterCameraText;
        this.flContent = flContent;
        this.flTitle = flTitle;
        this.ivBindBack = ivBindBack;
        this.ivHintBg = ivHintBg;
        this.ivHintScroll = ivHintScroll;
        this.ivTip = ivTip;
        this.ivTipCancel = ivTipCancel;
        this.layout = layout;
        this.slView = slView;
        this.tvHintFirst = tvHintFirst;
        this.tvHintSecond = tvHintSecond;
        this.tvTipFive = tvTipFive;
        this.tvTipFour = tvTipFour;
        this.tvTipOne = tvTipOne;
        this.tvTipOneDescribe = tvTipOneDescribe;
        this.tvTipSix = tvTipSix;
        this.tvTipThree = tvTipThree;
        this.tvTipTwo = tvTipTwo;
        this.tvTipTwoDescribe = tvTipTwoDescribe;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater builds no container layout params for the root, and the
        // view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root. With true it would return parent
        // instead, and bind would then search under the wrong node. parent is still given so the
        // root gets layout params that match it.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only below root, so other children already in parent can never satisfy a
        // lookup.
        return bind(root);
    }

    @NonNull
    public static DialogDeviceListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step sets id before its lookup, so whenever a break follows, id already holds
            // the id of the view that failed.
            id = R.id.cancel;
            // findChildViewById returns null rather than throwing when no view under rootView has
            // the id, which lets every check fall through to the shared error path.
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.cl_error_tip;
            ConstraintLayout clErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (clErrorTip == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.cl_tip;
            ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
            if (clTip == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.device_list_recycler;
            ListView deviceListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (deviceListRecycler == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.device_ll_hint;
            LinearLayout deviceLlHint = ViewBindings.findChildViewById(rootView, id);
            if (deviceLlHint == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.enter_camera_text;
            TextView enterCameraText = ViewBindings.findChildViewById(rootView, id);
            if (enterCameraText == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.iv_bind_back;
            ImageView ivBindBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBindBack == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.iv_hint_bg;
            ImageView ivHintBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHintBg == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.iv_hint_scroll;
            ImageView ivHintScroll = ViewBindings.findChildViewById(rootView, id);
            if (ivHintScroll == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.iv_tip_cancel;
            ImageView ivTipCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivTipCancel == null) {
                break missingId;
            }

            // The root fills this slot, so a root of any other type fails here with
            // ClassCastException.
            LinearLayout layout = (LinearLayout) rootView;

            id = com.dorratec.zyplay.R.id.sl_view;
            ScrollView slView = ViewBindings.findChildViewById(rootView, id);
            if (slView == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_hint_first;
            TextView tvHintFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvHintFirst == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_hint_second;
            TextView tvHintSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvHintSecond == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_tip_five;
            TextView tvTipFive = ViewBindings.findChildViewById(rootView, id);
            if (tvTipFive == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_tip_four;
            TextView tvTipFour = ViewBindings.findChildViewById(rootView, id);
            if (tvTipFour == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_tip_one;
            TextView tvTipOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTipOne == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_tip_one_describe;
            TextView tvTipOneDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvTipOneDescribe == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_tip_six;
            TextView tvTipSix = ViewBindings.findChildViewById(rootView, id);
            if (tvTipSix == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_tip_three;
            TextView tvTipThree = ViewBindings.findChildViewById(rootView, id);
            if (tvTipThree == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_tip_two;
            TextView tvTipTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTwo == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.tv_tip_two_describe;
            TextView tvTipTwoDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTwoDescribe == null) {
                break missingId;
            }

            id = com.dorratec.ui.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so each @NonNull field holds a
            // real view; rootView and layout receive the same object.
            return new DialogDeviceListBinding((LinearLayout) rootView, cancel, clErrorTip, clTip,
                    deviceListRecycler, deviceLlHint, enterCameraText, flContent, flTitle,
                    ivBindBack, ivHintBg, ivHintScroll, ivTip, ivTipCancel, layout, slView,
                    tvHintFirst, tvHintSecond, tvTipFive, tvTipFour, tvTipOne, tvTipOneDescribe,
                    tvTipSix, tvTipThree, tvTipTwo, tvTipTwoDescribe, tvTitle);
        }
        // getResourceName turns the integer id into its package:type/entry name; an id with no
        // resource behind it makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, for example ending in id/cl_tip when that view is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
