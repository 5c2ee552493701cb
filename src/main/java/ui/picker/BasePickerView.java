/*
 * Hosts a picker either as an overlay added to the activity's content view or inside a Dialog, as
 * chosen by isDialog(). initView must run first to build the views; overlay mode also needs
 * initAnimation before showing or dismissing. Showing goes through toggle or showAt, which either
 * calls showDialog or adds the overlay with an in-animation. Dismissing goes through
 * dismissWithAnimation, which either dismisses the dialog or plays the out-animation and then
 * removeView. Both paths end in the dismiss callback. In dialog mode an orientation listener
 * rotates the picker inside a resized window.
 */
package ui.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.R;

import ui.picker.listener.OnDismissListener;
import app.logging.OrientationListener;
import ui.picker.util.AnimationUtil;
import ui.picker.util.WindowUtil;

public class BasePickerView {


    /**
     * Activity content frame that the overlay is added to and removed from; only set in overlay
     * mode.
     */
    public ViewGroup rootContent;
    public ViewGroup outerContainer;
    /**
     * Dialog content, only created in dialog mode; the rotation code moves and resizes it.
     */
    public ViewGroup pickerLayout;
    /**
     * Shared by the content container in both modes. Dialog mode adds 30-pixel side margins to it.
     */
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    public Animation inAnimation;
    public Animation outAnimation;
    public Context context;
    /**
     * showing and dismissing guard against adding the overlay twice or starting the out-animation
     * twice; removeView resets both.
     */
    public boolean showing;
    public boolean dismissing;
    public boolean cancelable;
    public int gravity = Gravity.BOTTOM;

    public int titleBgColor = 0xff057dff;
    public int cancelTextColor = 0xffc2daf5;
    public int backgroundColor = 0xfff5f5f5;
    public int textColor = 0xff000000;
    public int titleTextColor = 0xffffffff;

    public ViewGroup contentContainer;
    public OnDismissListener dismissCallback;
    public View anchorView;

    public Dialog dialog;

    public OrientationListener orientationListener;
    /**
     * Defaults to 0, so initDialog creates an orientation listener unless a negative value is set
     * before initView.
     */
    public int orientation;


    public BasePickerView(Context context) {
        this.context = context;
    }


    /**
     * Filled from pickerLayout's laid-out size each time the dialog is shown; layoutDialog swaps
     * them for the turned orientations.
     */
    public int dialogWidth;
    public int dialogHeight;

    /**
     * Returns early until the dialog window is attached. The angle is -90*o+270, so o=0 gives 270,
     * 1 gives 180, 2 gives 90 and 3 gives 0. The translation offsets the size swap made in
     * layoutDialog, and a duration of 0 applies it at once.
     */
    private void rotateDialog(int orientation) {
        final Window window = dialog.getWindow ();
        if (window == null) return;
        if (!window.getDecorView ().isAttachedToWindow ()) return;
        int translateX = layoutDialog ();
        pickerLayout.animate ().rotation (-90 * orientation + 270)
                .translationX (-translateX).translationY (translateX).setDuration (0);
    }

    /**
     * Only has an effect in overlay mode after initView; otherwise outerContainer is null and
     * nothing happens.
     */
    public BasePickerView setCanceledOnTouchOutside(boolean b) {
        if (outerContainer != null) {
            final View outmostContainer = outerContainer.findViewById (R.id.outmost_container);
            if (b) {
                outmostContainer.setOnTouchListener (touchListener);
            } else {
                outmostContainer.setOnTouchListener (null);
            }
        }
        return this;
    }

    /**
     * For orientation 0 or 2 the window gets swapped dimensions while the picker keeps its size.
     * With dialogWidth 1000 and dialogHeight 600 the window is 600x1000, the picker stays
     * 1000x600, and translateX is (1000-600)/2=200. Other orientations keep the original size with
     * translateX 0.
     */
    public final int layoutDialog() {
        int translateX = 0;
        int width;
        int height;
        if (orientation == 0 || orientation == 2) {
            width = dialogHeight;
            height = dialogWidth;
        } else {
            width = dialogWidth;
            height = dialogHeight;
        }

        dialog.getWindow ().setLayout (width, height);
        if (orientation == 0 || orientation == 2) {
            final int diff = height - width;
            translateX = diff / 2;
            pickerLayout.getLayoutParams ().width = height;
            pickerLayout.getLayoutParams ().height = width;
        } else {
            pickerLayout.getLayoutParams ().width = width;
            pickerLayout.getLayoutParams ().height = height;
        }
        pickerLayout.setLayoutParams (pickerLayout.getLayoutParams ());
        return translateX;
    }

    public void toggle() {
        if (isDialog ()) {
            showDialog ();
            return;
        }

        // showing is set before the view is added. Focus is requested so that keyListener receives
        // the back key.
        if (isShowing ()) return;
        showing = true;
        addViewWithAnimation (outerContainer);
        this.outerContainer.requestFocus ();
    }

    /**
     * 记录锚点并显示
     *
     * @param anchorView 锚点
     */
    public void showAt(@NonNull View anchorView) {
        // Stores the anchor, then shows exactly as toggle does.
        this.anchorView = anchorView;
        toggle ();
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // Does nothing when no dialog exists, which is the case in overlay mode or before
        // initView.
        if (dialog != null) {
            dialog.show ();
            // 显示后恢复可获取焦点
            dialog.getWindow ().clearFlags (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowUtil.adjustWindow (dialog.getWindow ());
        }
    }


    public void initDialog() {
        if (pickerLayout != null) {
            dialog = new Dialog (context, R.style.custom_dialog2);
            dialog.setCancelable (cancelable);
            dialog.setContentView (pickerLayout);
            dialog.getWindow ().setWindowAnimations (R.style.pickerview_dialogAnim);
            // 先设为不可获取焦点，显示时再清除
            dialog.getWindow ().setFlags (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            // The listener is only created here; the dialog listeners enable it while shown and
            // disable it on dismiss.
            if (orientation >= 0) {
                initOrientationListener ();
            }
            setDialogListeners ();
        }
    }


    public void dismissWithAnimation() {

        if (isDialog ()) {
            dismissDialog ();
            return;
        }

        // The listener is replaced on each dismiss. Removal is posted to rootContent, so it runs
        // in a later UI-thread message rather than inside the animation callback. outAnimation
        // must come from initAnimation first.
        if (dismissing) return;
        dismissing = true;

        outAnimation.setAnimationListener (new Animation.AnimationListener () {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootContent.post (new Runnable () {
                    @Override
                    public void run() {
                        removeView ();

                    }
                });
            }
        });
        contentContainer.startAnimation (outAnimation);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss ();
        }
    }

    /**
     * Clears both flags so the overlay can be shown again, then notifies the dismiss callback.
     */
    public void removeView() {
        rootContent.removeView (outerContainer);
        showing = false;
        dismissing = false;
        if (dismissCallback != null) {
            dismissCallback.onDismiss (this);
        }
    }


    /**
     * The resource depends on gravity, so gravity must be set before initAnimation.
     */
    public Animation createInAnimation() {
        int res = AnimationUtil.getAnimationResource (gravity, true);
        return AnimationUtils.loadAnimation (context, res);
    }

    public Animation createOutAnimation() {
        int res = AnimationUtil.getAnimationResource (gravity, false);
        return AnimationUtils.loadAnimation (context, res);
    }

    public void initAnimation() {
        inAnimation = createInAnimation ();
        outAnimation = createOutAnimation ();
    }


    public final void setDialogListeners() {
        dialog.setOnShowListener (new DialogInterface.OnShowListener () {
            @Override
            public void onShow(DialogInterface dialog) {
                // The size is captured here, after layout, so layoutDialog and rotateDialog work
                // from real measurements rather than zero.
                final int width = pickerLayout.getWidth ();
                dialogWidth = width;
                final int height = pickerLayout.getHeight ();
                dialogHeight = height;
                OrientationEventListener listener = orientationListener;
                if (listener != null) {
                    listener.enable ();
                }
                rotateDialog (orientation);
            }
        });
        dialog.setOnDismissListener (new DialogInterface.OnDismissListener () {
            @Override
            public void onDismiss(DialogInterface dialog) {
                OrientationEventListener listener = orientationListener;
                if (listener != null) {
                    listener.disable ();
                }
                if (dismissCallback != null) {
                    dismissCallback.onDismiss (BasePickerView.this);
                }
            }
        });
    }


    public void onInit() {
    }

    /**
     * Overlay mode casts context to Activity, so it needs an Activity context. setKeyEnabled runs
     * last because it needs the container that this method just created.
     */
    public void initView() {
        final LayoutInflater inflater = LayoutInflater.from (context);

        //根据具体类型判断是使用 dialog 或 直接显示
        if (isDialog ()) {
            pickerLayout = (ViewGroup) inflater.inflate (R.layout.layout_basepickerview, null, false);
            pickerLayout.setBackgroundColor (0);
            contentContainer = pickerLayout.findViewById (R.id.content_container);
            layoutParams.leftMargin = 30;
            layoutParams.rightMargin = 30;
            contentContainer.setLayoutParams (layoutParams);
            initDialog ();

        } else {
            rootContent = ((Activity) context).getWindow ().getDecorView ().findViewById (android.R.id.content);
            this.outerContainer = (ViewGroup) inflater.inflate (R.layout.layout_basepickerview, rootContent, false);
            this.outerContainer.setLayoutParams (new FrameLayout.LayoutParams (-1, -1));
            contentContainer = outerContainer.findViewById (R.id.content_container);
            contentContainer.setLayoutParams (layoutParams);
        }

        setKeyEnabled (true);
    }


    public final View.OnTouchListener touchListener = new View.OnTouchListener () {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction () == MotionEvent.ACTION_DOWN) {
                dismissWithAnimation ();
            }
            // Returns false so the touch still reaches the views underneath.
            return false;
        }
    };

    /**
     * Always false in dialog mode, so keyListener never consumes the back key there. In overlay
     * mode it counts as showing while attached or while flagged.
     */
    public boolean isShowing() {
        if (isDialog ()) {
            return false;
        }

        return outerContainer.getParent () != null || showing;
    }

    public final void addViewWithAnimation(View view) {
        rootContent.addView (view);
        contentContainer.startAnimation (inAnimation);
    }


    /**
     * Returns false in this class, which selects overlay mode; subclasses return true to get the
     * dialog path.
     */
    public boolean isDialog() {
        return false;
    }


    /**
     * Read only by initDialog, so it must be called before initView to affect the dialog.
     */
    public void setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
    }


    /**
     * Consumes only the back key's down event, and only while the overlay is showing.
     */
    public View.OnKeyListener keyListener = new View.OnKeyListener () {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction () == KeyEvent.ACTION_DOWN
                    && isShowing ()) {
                dismissWithAnimation ();
                return true;
            }
            return false;
        }
    };

    public BasePickerView setKeyEnabled(boolean key) {
        final View target = isDialog () ? pickerLayout : outerContainer;
        target.setFocusable (key);
        target.setFocusableInTouchMode (key);
        if (key) {
            target.setOnKeyListener (keyListener);
        } else {
            target.setOnKeyListener (null);
        }
        return this;
    }

    private void initOrientationListener() {
        // Each rotation change saves the new value and rotates the dialog again.
        orientationListener = new OrientationListener (context) {
            @Override
            public void onRotationChanged(int o) {
                orientation = o;
                rotateDialog (orientation);
            }
        };

    }

    /**
     * Must precede initView to control whether an orientation listener is created; it is also
     * applied on each show.
     */
    public void setOrientation(int o) {
        this.orientation = o;
    }

    /**
     * Searches only inside contentContainer, so it cannot find views that sit outside the content
     * area.
     */
    @Nullable
    public View findViewById2(@IdRes int id) {
        return contentContainer.findViewById (id);
    }

    public BasePickerView setOnDismissListener(@Nullable OnDismissListener listener) {
        this.dismissCallback = listener;
        return this;
    }


}
