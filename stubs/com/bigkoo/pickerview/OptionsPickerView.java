// Stand-in for the OptionsPickerView of the (app maker's build of the) bigkoo Android-PickerView library 2.x
// (not on Maven Central), written from the app's callers. Up to three linked WheelViews (ids options1..3) in a
// custom layout, shown in a bottom dialog or over the activity's content.
// The Builder keeps the short public field names that the callers assign; what each field does is worked
// out from those callers (see the comments on the fields).
package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomLayoutListener;

import java.util.List;

import ui.picker.listener.OnDismissListener;

public class OptionsPickerView<T> implements View.OnClickListener {

    /** Called with the three wheel positions when the user confirms (returnData). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        public final Context context;
        public final OnOptionsSelectListener optionsSelectListener;
        /** The custom layout (holding WheelViews options1..3, title_text, cancel, submit). */
        public int a;
        /** Called once with the inflated custom layout and the picker. */
        public CustomLayoutListener c;
        /** True: shown in a Dialog; false: added over the activity's content. */
        public boolean x;
        /** Whether the wheels wrap around. */
        public boolean q = true;
        /** How the wheels draw their dividers. */
        public WheelView.DividerType I = WheelView.DividerType.FILL;
        /** The screen rotation the dialog starts in; negative turns off rotation tracking. */
        public int J = -1;
        /** Whether the layout's decimal point (id decimal_point) shows between the wheels. */
        public boolean K;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    public final Builder builder;
    public final Context context;
    public final FrameLayout contentContainer;
    public Dialog dialog;
    public View customView;
    private OnDismissListener dismissListener;
    private boolean showing;
    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.context = builder.context;
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (builder.a != 0) {
            customView = LayoutInflater.from(builder.context).inflate(builder.a, contentContainer);
            wheel1 = wheel(R.id.options1);
            wheel2 = wheel(R.id.options2);
            wheel3 = wheel(R.id.options3);
            View point = customView.findViewById(R.id.decimal_point);
            if (point != null) {
                point.setVisibility(builder.K ? View.VISIBLE : View.GONE);
            }
            if (builder.c != null) {
                builder.c.customLayout(customView, this);
            }
        }
        if (isDialog()) {
            dialog = new Dialog(context, R.style.custom_dialog2);
            dialog.setCancelable(true);
            dialog.setContentView(contentContainer);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.pickerview_dialogAnim);
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setOnDismissListener(d -> onDismissed());
        }
    }

    private WheelView wheel(int id) {
        View v = customView.findViewById(id);
        if (!(v instanceof WheelView)) return null;
        WheelView wheel = (WheelView) v;
        wheel.setCyclic(builder.q);
        wheel.setDividerType(builder.I);
        return wheel;
    }

    public boolean isDialog() {
        return builder != null && builder.x;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
        if (wheel1 != null) wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        linkTo(0, 0);
    }

    /** Fills the linked wheels for the given first- and second-wheel positions. */
    private void linkTo(int option1, int option2) {
        if (wheel2 != null && items2 != null && option1 >= 0 && option1 < items2.size()) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(items2.get(option1)));
        }
        if (wheel3 != null && items3 != null && option1 >= 0 && option1 < items3.size()) {
            List<List<T>> level = items3.get(option1);
            if (level != null && option2 >= 0 && option2 < level.size()) {
                wheel3.setAdapter(new ArrayWheelAdapter<>(level.get(option2)));
            }
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        linkTo(option1, option2);
        if (wheel1 != null) wheel1.setCurrentItem(option1);
        if (wheel2 != null) wheel2.setCurrentItem(option2);
        if (wheel3 != null) wheel3.setCurrentItem(option3);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (showing || !(context instanceof Activity)) return;
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        if (root == null) return;
        showing = true;
        root.addView(contentContainer);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : showing;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        if (!showing) return;
        ViewGroup parent = (ViewGroup) contentContainer.getParent();
        if (parent != null) parent.removeView(contentContainer);
        onDismissed();
    }

    private void onDismissed() {
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    public OptionsPickerView<T> setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /** Reports the wheel positions to the select listener and closes the picker. */
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(
                    wheel1 != null ? wheel1.getCurrentItem() : 0,
                    wheel2 != null ? wheel2.getCurrentItem() : 0,
                    wheel3 != null ? wheel3.getCurrentItem() : 0,
                    customView);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            returnData();
        } else {
            dismiss();
        }
    }
}
