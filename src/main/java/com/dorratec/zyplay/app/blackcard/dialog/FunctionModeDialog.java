/*
 * Shows a bottom-anchored popup with six working modes in a horizontal list. Tapping one
 * highlights it, stores the matching WorkingMode, reports it to the listener and closes the popup.
 * Modes map to rows in a fixed order (PF 0, F 1, L 2, GO 3, POV 4, THREE_DIMENSION 5), which
 * selectCurrentMode and setModeByPosition both rely on and setupModes must follow when adding
 * items. The mode given through setWorkingMode is read when setupModes runs, so that mode is
 * highlighted on open. The popup closes through the close view, a tap outside, or a downward drag
 * of the container.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.R;

import app.camera.ui.FunctionModeAdapter;
import app.camera.ui.FunctionModeItem;
import app.databinding.PopupModeBinding;
import listeners.FunctionModeCloseClickListener;
import app.blackcard.listeners2.FunctionModeTouchListener;

import java.util.ArrayList;

public class FunctionModeDialog extends SpcBaseDialogFragment {
    public OnModeSelectedListener modeListener;
    public FunctionModeAdapter adapter;
    /**
     * Y of the last touch event; it is updated on every move so each scroll covers only the
     * distance since the previous event.
     */
    public float touchStartY;
    /**
     * Vertical distance of the last move event, positive when the finger moved down; it is read on
     * release to decide whether to dismiss.
     */
    public float deltaX = 0.0F;
    public ConstraintLayout container;
    public RecyclerView recyclerView;
    public WorkingMode workingMode;

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        // 0 is LinearLayoutManager.HORIZONTAL, so the modes scroll sideways.
        manager.setOrientation(0);
        this.recyclerView.setLayoutManager(manager);
    }

    public final void selectCurrentMode() {
        // A missing mode falls back to PF, which is also written back to the field and selects row
        // 0.
        if (this.workingMode == null) {
            this.workingMode = WorkingMode.PF;
        }

        // These row indexes must match the order items are added in setupModes and the mapping in
        // setModeByPosition.
        switch(this.workingMode) {
            case PF:
                this.adapter.setSelectedPosition(0);
                break;
            case F:
                this.adapter.setSelectedPosition(1);
                break;
            case L:
                this.adapter.setSelectedPosition(2);
                break;
            case GO:
                this.adapter.setSelectedPosition(3);
                break;
            case POV:
                this.adapter.setSelectedPosition(4);
                break;
            case THREE_DIMENSION:
                this.adapter.setSelectedPosition(5);
        }

    }

    public final void setModeByPosition(int position) {
        WorkingMode mode;
        // The inverse of selectCurrentMode: row 4 gives POV. Any index outside 0 to 5 gives null,
        // which is stored and still sent to the listener.
        switch(position) {
            case 0:
                mode = WorkingMode.PF;
                break;
            case 1:
                mode = WorkingMode.F;
                break;
            case 2:
                mode = WorkingMode.L;
                break;
            case 3:
                mode = WorkingMode.GO;
                break;
            case 4:
                mode = WorkingMode.POV;
                break;
            case 5:
                mode = WorkingMode.THREE_DIMENSION;
                break;
            default:
                mode = null;
        }

        this.workingMode = mode;
        OnModeSelectedListener listener = this.modeListener;
        if (listener != null) {
            listener.onModeSelected(mode);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupModes() {
        Drawable allFollow = this.getResources().getDrawable(R.drawable.selector_all_follow_mode, null);
        Drawable courseFollow = this.getResources().getDrawable(R.drawable.selector_course_follow_mode, null);
        Drawable lock = this.getResources().getDrawable(R.drawable.selector_lock_mode, null);
        Drawable go = this.getResources().getDrawable(R.drawable.selector_dog_mode, null);
        Drawable pov = this.getResources().getDrawable(R.drawable.selector_pov_mode, null);
        Drawable vortex = this.getResources().getDrawable(R.drawable.selector_follow_v_mode, null);
        ArrayList<FunctionModeItem> items = new ArrayList<>();
        // The add order fixes each row: course follow at 0 for PF, fully follow at 1 for F, lock
        // at 2 for L, go at 3 for GO, POV at 4, and vortex at 5 for THREE_DIMENSION.
        items.add(new FunctionModeItem(courseFollow, ResourceUtil.getResourceString(this.getResources(), R.string.course_follow)));
        items.add(new FunctionModeItem(allFollow, ResourceUtil.getResourceString(this.getResources(), R.string.ptz_fully_follow)));
        items.add(new FunctionModeItem(lock, ResourceUtil.getResourceString(this.getResources(), R.string.ptz_lock)));
        items.add(new FunctionModeItem(go, ResourceUtil.getResourceString(this.getResources(), R.string.phone_go)));
        items.add(new FunctionModeItem(pov, ResourceUtil.getResourceString(this.getResources(), R.string.pov)));
        items.add(new FunctionModeItem(vortex, ResourceUtil.getResourceString(this.getResources(), R.string.cam_ptz_mode_vortex)));
        this.adapter = new FunctionModeAdapter(items);
        this.recyclerView.setAdapter(this.adapter);
        // A tap highlights the row, redraws, stores and reports the mode, then closes the popup.
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            this.adapter.setSelectedPosition(position);
            this.adapter.notifyDataSetChanged();
            this.setModeByPosition(position);
            this.dismiss();
        });
        // Needs the adapter created just above, since it sets that adapter's selection.
        this.selectCurrentMode();
        this.container.setOnTouchListener(new FunctionModeTouchListener(this));
    }

    public static void onCancelClick(FunctionModeDialog dialog, View view) {
        dialog.dismissDialog();
    }

    // Drag the popup down to dismiss it; upward drags are clamped at the top
    public static boolean onDragTouch(FunctionModeDialog dialog, View view, MotionEvent event) {
        // Actions 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float delta = dialog.deltaX = event.getY() - dialog.touchStartY;
                    // A 20 px downward move scrolls by -20, which shifts the content down; any
                    // scroll above the top (scrollY > 0) is reset to 0 just below.
                    dialog.container.scrollBy(0, -(int) delta);
                    dialog.touchStartY = event.getY();
                    if (dialog.container.getScrollY() > 0) {
                        dialog.container.scrollTo(0, 0);
                    }
                }
            } else {
                // Dismisses only when the popup is pulled down more than a quarter of its height
                // and the last move was downward. For example, if dp2px(130) is 390, integer
                // division gives 97, so scrollY must be below -97.
                if (dialog.container.getScrollY() < -DensityUtil.dp2px(130.0F) / 4 && dialog.deltaX > 0.0F) {
                    dialog.dismiss();
                }

                // Always snaps back, so a short drag, or one ending upward, leaves the popup in
                // place.
                dialog.container.scrollTo(0, 0);
            }
        } else {
            dialog.touchStartY = event.getY();
        }

        // Returns true for all events so the container keeps receiving the whole gesture.
        return true;
    }

    @Override
    public int getGravity() {
        // 80 is Gravity.BOTTOM.
        return 80;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_function_mode;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Touches outside the popup also close it.
        this.getDialog().setCanceledOnTouchOutside(true);
    }

    public void setOnModeSelectedListener(OnModeSelectedListener onModeSelectedListener) {
        this.modeListener = onModeSelectedListener;
    }

    @Override
    public void setWindowSize(Window window) {
        // -1 is MATCH_PARENT; the 130 dp height is also the base of the drag-dismiss threshold.
        window.setLayout(-1, DensityUtil.dp2px(130.0F));
        window.getAttributes().windowAnimations = R.style.MyPopupWindowStyle;
        // Writes the modified attributes back so the animation style is applied.
        window.setAttributes(window.getAttributes());
    }

    public void setWorkingMode(WorkingMode mode) {
        this.workingMode = mode;
    }

    public void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void initView() {
        this.setupRecyclerView();
        this.setupModes();
    }

    @Override
    public void onContentViewCreated(View view) {
        PopupModeBinding binding = PopupModeBinding.bind(view);
        this.recyclerView = binding.rvMode;
        this.container = binding.clContainer;
        binding.viewClose.setOnClickListener(new FunctionModeCloseClickListener(this));
    }

    public interface OnModeSelectedListener {
        void onModeSelected(WorkingMode mode);
    }
}
