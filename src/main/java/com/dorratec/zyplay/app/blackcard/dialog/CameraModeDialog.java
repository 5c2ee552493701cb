/*
 * Shows a bottom sheet with three mode options that report through ModeListener after the sheet
 * closes, and it also closes on taps on the top view or outside. Touches on the content layout go
 * to onDragTouch, which moves the content with the finger, allows it to move only downward, and
 * closes the sheet on release once it has been dragged far enough down. setupDragListener reads
 * contentLayout, so onContentViewCreated must run before initView.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.PopupCameraModeBinding;

public class CameraModeDialog extends SpcBaseDialogFragment {

    public View topView;
    public ConstraintLayout contentLayout;

    public Context context;
    public ModeListener modeListener;

    public float touchStartY; // 拖拽起始点
    public float dragDeltaY = 0; // 拖拽距离

    @Override
    public int getLayoutId() {
        return R.layout.popup_camera_mode;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {
        setupDragListener();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        PopupCameraModeBinding binding = PopupCameraModeBinding.bind(contentView);
        topView = binding.viewTop;
        contentLayout = binding.layoutContent; // 内容布局
        topView.setOnClickListener(v -> dismissDialog());

        // The mapping is crossed: modeItem1 calls option 2 and modeItem2 calls option 1, while
        // modeItem3 calls option 3.
        binding.modeItem1.setOnClickListener(v -> selectOption2());
        binding.modeItem2.setOnClickListener(v -> selectOption1());
        binding.modeItem3.setOnClickListener(v -> selectOption3());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDragListener() {
        contentLayout.setOnTouchListener((v, event) -> onDragTouch(this, v, event));
    }

    @Override
    public void setWindowSize(Window window) {
        // Sets full width and a height of 130 dp; onDragTouch bases its close threshold on the
        // same 130 dp.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(130F));
        window.getAttributes().windowAnimations = R.style.MyPopupWindowStyle; // 设置窗口动画样式
        // Setting the attributes again applies the animation style that was set on them.
        window.setAttributes(window.getAttributes());
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().setCanceledOnTouchOutside(true);
    }

    /** 设置弹窗的监听器 */
    public void setModeListener(ModeListener listener) {
        this.modeListener = listener;
    }

    /**
     * Closes first and then notifies; with no listener set, it only closes.
     */
    public void selectOption1() {
        dismiss();
        if (modeListener != null) {
            modeListener.onOption1Selected();
        }
    }

    public void selectOption2() {
        dismiss();
        if (modeListener != null) {
            modeListener.onOption2Selected();
        }
    }

    public void selectOption3() {
        dismiss();
        if (modeListener != null) {
            modeListener.onOption3Selected();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    /** 定义回调接口 */
    public interface ModeListener {
        void onOption1Selected();

        void onOption2Selected();

        void onOption3Selected();
    }

    /**
     * Returns true for every event, so the rest of the gesture keeps coming to this listener after
     * ACTION_DOWN.
     */
    public static boolean onDragTouch(CameraModeDialog m, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录起始点坐标
                m.touchStartY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // 计算拖拽距离
                float dragY = event.getY() - m.touchStartY;
                m.dragDeltaY = dragY;
                m.contentLayout.scrollBy(0, -(int) dragY); // 应用拖拽
                // 更新起始点
                m.touchStartY = event.getY();
                // 如果拖拽超过 0，确保内容回到原位
                if(m.contentLayout.getScrollY() > 0 ){
                    // A positive scrollY means the content was pulled upward, so it is put back in
                    // place.
                    m.contentLayout.scrollTo(0, 0);
                }
                break;

            case MotionEvent.ACTION_UP:
                // 判断是否关闭 Popup 窗口
                if (m.contentLayout.getScrollY() < -DensityUtil.dpToPx(130F)/4  && m.dragDeltaY > 0) {
                    m.dismiss(); // 根据阈值关闭弹窗
                }
                // 恢复到初始位置
                m.contentLayout.scrollTo(0, 0);
                break;
        }
        return true;
    }
}
