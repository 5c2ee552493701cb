/*
 * Dialog fragment anchored at the bottom of the screen that lists selectable rows above a cancel
 * button. Callers create it with newInstance, which puts dark mode in the arguments, and configure
 * it with the chained setters before it is shown. onCreateView inflates and binds the layout and
 * reads dark mode. onActivityCreated runs afterwards; it styles the cancel button, positions the
 * window and builds one row per item. Row clicks and the cancel click both go through
 * ItemClickHandler, which notifies the matching callback and then dismisses the dialog.
 */
package com.dorratec.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.component.dialogfragment.BaseCommonDialogFragment;

import java.util.List;

import bottomlist.BottomListItem;
import databinding.BottomListDialogBinding;
import databinding.BottomListItemBinding;

/**
 * 底部弹窗
 */
public class BottomListDialog extends BaseCommonDialogFragment {

    public static final String TAG = "BottomListDialog";

    public static final String KEY_DARK_MODE = "dark_mode";

    /**
     * Defaults to true; onCreateView replaces it with the argument value whenever arguments exist,
     * and a missing key also gives true.
     */
    public boolean darkMode = true;

    public BottomListDialogBinding binding;

    public List<BottomListItem> items;

    public OnItemSelectedCallback itemSelectedCallback;

    public ItemClickHandler clickHandler;

    public OnCancelCallback cancelCallback;

    public Drawable topBackground = null;

    public Drawable dividerDrawable = null;

    /**
     * -1 means no override, so the cancel text falls back to the dark or light color. -1 is also
     * the ARGB value of opaque white, so passing Color.WHITE is treated as no override.
     */
    public int textColor = -1;

    /**
     * -1 equals WindowManager.LayoutParams.MATCH_PARENT, so by default the window spans the full
     * width.
     */
    public int width = -1;

    /**
     * The default is DensityUtil.dp2px(32.0F), computed when the object is constructed;
     * setBottomPadding's value replaces it and is used unchanged as the decor view's bottom
     * padding.
     */
    public int bottomPadding = DensityUtil.dp2px(32.0F);


    public interface OnItemSelectedCallback {
        void onItemSelected(int pos);
    }

    public interface OnCancelCallback {
        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zyui_frag_bottom_list_dialog, container, false);


        Bundle bundle = getArguments();
        if (bundle != null) {
            darkMode = bundle.getBoolean(KEY_DARK_MODE, true);
        }

        binding = BottomListDialogBinding.bind(view);
        binding.setLifecycleOwner(this);

        binding.setDarkMode(darkMode);

        clickHandler = new ItemClickHandler();
        binding.setHandler(clickHandler);
        // Bound now, so the styles that onActivityCreated puts on the views are not overwritten.
        binding.executePendingBindings();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so binding already exists; values set through the setters
        // before the dialog was shown take effect here.
        super.onActivityCreated(savedInstanceState);


        applyButtonStyles();
        Dialog dialog = getDialog();
        configureWindow(dialog);

        populateItems();
    }


    /**
     * topBackground is applied to both the item container and the cancel text.
     */
    private void applyButtonStyles() {
        if (topBackground != null) {
            binding.itemContainer.setBackground(topBackground);
            binding.cancelText.setBackground(topBackground);
        }

        if (dividerDrawable != null) {
            binding.itemContainer.setDividerDrawable(dividerDrawable);
        }

        // The color is chosen in this order: an explicit textColor, then the dark selector list in
        // dark mode, then the plain light color.
        if (textColor != -1) {
            binding.cancelText.setTextColor(textColor);
        } else {
            if (darkMode) {
                binding.cancelText.setTextColor(
                        AppCompatResources.getColorStateList(requireContext(), R.color.selector_btn_text_dark_color));
            } else {
                binding.cancelText.setTextColor(ResourceUtil.getColor(requireContext(), R.color.zyui_colour_6));
            }
        }
    }

    private void configureWindow(Dialog dialog) {
        // getDialog() is null when the fragment is not shown as a dialog; in that case no window
        // settings are made.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }

        Window window = dialog.getWindow();
        // Changes the attributes object in place; the setAttributes call below applies this change
        // together with the others.
        window.getAttributes().windowAnimations = R.style.dialogBottomAnim;

        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.BOTTOM;
        attrs.width = width;
        attrs.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(attrs);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View decorView = window.getDecorView();
        // 20 dp on each side and bottomPadding at the bottom keep the content away from the screen
        // edges.
        decorView.setPadding(DensityUtil.dp2px(20.0F), 0, DensityUtil.dp2px(20.0F), bottomPadding);
        decorView.requestLayout();
    }

    /**
     * Needs binding, so it works only after onCreateView. Clearing the container first lets
     * callers rebuild the rows after changing items without duplicating them.
     */
    public final void populateItems() {
        if (items == null) {
            return;
        }

        binding.itemContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            BottomListItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.zyui_item_bottom_list, binding.itemContainer, false);

            BottomListItem item = items.get(i);
            itemBinding.setLifecycleOwner(this);
            itemBinding.setItem(item);
            itemBinding.setHandler(clickHandler);
            // This index is what ItemClickHandler.onItemSelected passes on, so callbacks receive a
            // position in items.
            itemBinding.setPosition(i);
            itemBinding.setDarkMode(this.darkMode);
            // A ColorStateList from the item takes precedence over its single text color.
            if (item.getTextColors() != null) {
                itemBinding.itemText.setTextColor(item.getTextColors());
            } else {
                itemBinding.itemText.setTextColor(item.getTextColor());
            }

            if (darkMode) {
                itemBinding.itemText.setBackground(ResourceUtil.getDrawable(requireContext(), R.drawable.selector_bottom_list_item_dark_bg));
            } else {
                itemBinding.itemText.setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.zyui_color_transparent));
            }

            binding.itemContainer.addView(itemBinding.getRoot());
        }
    }


    /**
     * Inner class that reads the callback fields at click time, so callbacks set after the dialog
     * is shown still apply; each path calls the callback before dismissing.
     */
    public class ItemClickHandler {
        public void onItemSelected(int position) {
            if (itemSelectedCallback != null) {
                itemSelectedCallback.onItemSelected(position);
            }
            dismiss();
        }

        public void onCancel() {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
            dismiss();
        }
    }

    public static BottomListDialog newDarkInstance() {
        return newInstance(true);
    }

    /**
     * Dark mode is the only setting stored in the arguments Bundle; everything else is kept in
     * fields set through the setters.
     */
    public static BottomListDialog newInstance(boolean darkMode) {
        BottomListDialog dialog = new BottomListDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_DARK_MODE, darkMode);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The setters return this for chaining. The style, width and padding values are read in
     * onActivityCreated, so they must be set before the dialog is shown to take effect.
     */
    public BottomListDialog setTopBackground(Drawable topBackground) {
        this.topBackground = topBackground;
        return this;
    }

    public BottomListDialog setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        return this;
    }

    public BottomListDialog setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public BottomListDialog setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
        return this;
    }

    public BottomListDialog setItems(List<BottomListItem> items) {
        this.items = items;
        return this;
    }

    public BottomListDialog setCancelCallback(OnCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    public BottomListDialog setItemSelectedCallback(OnItemSelectedCallback itemSelectedCallback) {
        this.itemSelectedCallback = itemSelectedCallback;
        return this;
    }

    public BottomListDialog setWidth(int width) {
        this.width = width;
        return this;
    }
}
