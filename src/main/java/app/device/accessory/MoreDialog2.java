/*
 * Popup menu with three text entries: instructions, course and camera support. The constructor
 * inflates and binds the views first, because the visibility and click setup after it dereference
 * them. The instructions and support entries are shown or hidden by the constructor flags, while
 * the course entry is always visible. Each click dismisses the popup before acting: instructions
 * call the listener set by the caller, course opens SchoolActivity, and support opens
 * SupportCameraActivity with the stored device id and name.
 */
package app.device.accessory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorratec.community.school.SchoolActivity;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.support.SupportCameraActivity;

import app.ui.binding.MoreDialogFragmentBinding;

public class MoreDialog2 extends PopupWindow {
    public TextView instructionsView, schoolView, supportView;
    public View.OnClickListener clickListener;
    public Context context;
    public int devId;
    public String devName;

    public MoreDialog2(Context context, boolean isHasInstructions, boolean isSupport, int devId, String devName) {
        super(context);
        this.context = context;
        // Must run before updateVisibility and setupClickListeners, which would hit null views
        // otherwise.
        initPopup(context);
        // Assigned after inflation, which is enough because they are read only when the support
        // entry is clicked.
        this.devId = devId;
        this.devName = devName;
        updateVisibility(isHasInstructions, isSupport);
        setupClickListeners();
    }

    public final void updateVisibility(boolean isHasInstructions, boolean isSupport) {
        // 根据条件决定是否显示“说明书”文本
        if (isHasInstructions) {
            instructionsView.setVisibility(View.VISIBLE);
        } else {
            instructionsView.setVisibility(View.GONE);
        }

        // 根据条件决定是否显示“相机支持”文本
        if (isSupport) {
            supportView.setVisibility(View.VISIBLE);
        } else {
            supportView.setVisibility(View.GONE);
        }
    }

    public final void bindViews(MoreDialogFragmentBinding viewBinding) {
        // 使用ViewBinding绑定视图
        instructionsView = viewBinding.tvInstructions;
        schoolView = viewBinding.tvCourse;
        supportView = viewBinding.tvCameraSupport;
    }

    public final void setupClickListeners() {
        instructionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is read at click time, so setClickListener may be called after
                // construction; with none set the click only dismisses.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        schoolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The context must be an Activity, or this cast throws ClassCastException when
                // clicked.
                SchoolActivity.start((Activity) context);
            }
        });
        supportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Same Activity requirement as the course entry; the stored id and name are passed
                // to the support screen.
                SupportCameraActivity.start((Activity) context, devId, devName);
            }
        });
    }

    public final void initPopup(Context context) {
        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so any layout params on the root are ignored and the explicit
        // WRAP_CONTENT size below governs.
        View view = inflater.inflate(R.layout.fragment_more_dialog, null);
        setContentView(view);

        // 使用ViewBinding绑定视图
        MoreDialogFragmentBinding viewBinding = MoreDialogFragmentBinding.bind(view);
        bindViews(viewBinding);

        // 设置Popup的宽度和高度自适应内容
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置Popup背景为透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置动画
        setAnimationStyle(R.style.pop_add);

        // 设置Popup的焦点
        setFocusable(true);
        // 设置Popup可以响应触摸事件
        setTouchable(true);
        // 设置Popup可以在外部区域收到点击
        setOutsideTouchable(true);
    }

    /**
     * Replaces any earlier listener; only the instructions entry uses it.
     */
    public void setClickListener(View.OnClickListener mListener) {
        this.clickListener = mListener;
    }
}
