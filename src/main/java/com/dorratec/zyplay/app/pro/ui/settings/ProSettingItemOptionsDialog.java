/*
 * Lets the user pick one value for a named setting from an ordered map of labels to values, shown
 * as a single-choice list with the current row checked. The name, the selected index and the map
 * travel in the arguments; initViews loads them, fills the list, then scrolls to and focuses the
 * selected row. Moving focus onto a row previews it through onOptionChosen. Clicking a row reports
 * both onOptionChosen and onOptionValueChanged, and command 0 confirms the focused row with
 * onOptionValueChanged only. Command 7 reports onOptionReset, and every path except the focus
 * preview dismisses the dialog.
 */
package com.dorratec.zyplay.app.pro.ui.settings;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.KeyEventSender;

import databinding.ProSettingItemOptionsBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;

import renvidex.ProOptionListener;

import java.util.LinkedHashMap;

public class ProSettingItemOptionsDialog extends ProBaseDialogFragment {
    public InputConnection inputConnection;
    public TextView titleView;
    public RecyclerView list;
    public OptionsAdapter adapter;
    public String name;
    /**
     * Index into the map's insertion order; the row at this position is drawn checked and gets
     * focus when the list opens.
     */
    public int selectedIndex;
    /**
     * Keys are the row labels and also the lookup keys for the value passed to the listener;
     * insertion order fixes the row order.
     */
    public LinkedHashMap<CharSequence, ?> options;
    public ProOptionListener listener;

    /**
     * The map goes in as a Serializable, so its keys and values need to be serializable when the
     * fragment's arguments are saved.
     */
    public static ProSettingItemOptionsDialog newInstance(String name, int selectedIndex,
                                                          LinkedHashMap options) {
        ProSettingItemOptionsDialog dialog = new ProSettingItemOptionsDialog();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("selectedIndex", selectedIndex);
        args.putSerializable("hashMap", options);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void handleCommand(int command) {
        // The base handling is never called here, so any command not listed in this switch does
        // nothing.
        switch (command) {
            case 0:
                confirmFocusedSelection();
                break;
            case 1:
            case 2:
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            case 5:
                KeyEventSender.sendCommand(inputConnection, 2);
                break;
            case 6:
                KeyEventSender.sendCommand(inputConnection, 1);
                break;
            case 7:
                if (listener != null) {
                    // The listener learns which setting this is from the title's current text,
                    // which showOptions set from name; every listener call in this class does the
                    // same.
                    listener.onOptionReset(titleView.getText().toString());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * These setters only store fields and do not refresh the list; when arguments exist, initViews
     * overwrites name, selectedIndex and options from them.
     */
    public ProSettingItemOptionsDialog setOptions(LinkedHashMap<CharSequence, ?> options) {
        this.options = options;
        return this;
    }

    public ProSettingItemOptionsDialog setName(String name) {
        this.name = name;
        return this;
    }

    public ProSettingItemOptionsDialog setListener(ProOptionListener listener) {
        this.listener = listener;
        return this;
    }

    public ProSettingItemOptionsDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_setting_item_options;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ProSettingItemOptionsBinding binding = ProSettingItemOptionsBinding.bind(view);
        inputConnection = new BaseInputConnection(view, true);
        titleView = binding.titleView;
        list = binding.list;
        return view;
    }

    @Override
    public void initViews() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setHasFixedSize(true);
        adapter = new OptionsAdapter();
        list.setAdapter(adapter);

        // Without arguments, showOptions is not called here, so the list stays empty.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            selectedIndex = args.getInt("selectedIndex");
            options = (LinkedHashMap<CharSequence, ?>) args.getSerializable("hashMap");
            showOptions();
        }
        // Clicking a row sends both callbacks and then closes the dialog; the row's label is the
        // map key used to fetch its value.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String key = (String) adapter.getItem(position);
            Object value = options.get(key);
            if (listener != null) {
                listener.onOptionChosen(titleView.getText().toString(), key, value);
                listener.onOptionValueChanged(titleView.getText().toString(), key, value);
            }
            dismiss();
        });
    }

    /**
     * Confirms whichever row holds focus, not selectedIndex. If no row has focus, the dialog
     * closes without notifying the listener. The cast holds because the row layout's root is a
     * CheckedTextView.
     */
    public final void confirmFocusedSelection() {
        View itemView = list.getFocusedChild();
        if (itemView == null) {
            dismiss();
            return;
        }

        String key = ((CheckedTextView) itemView).getText().toString();
        Object value = options.get(key);
        if (listener != null) {
            listener.onOptionValueChanged(titleView.getText().toString(), key, value);
        }
        dismiss();
    }

    /**
     * getViewByPosition returns null while the row at selectedIndex has no bound view, so a call
     * made before that row is laid out does nothing.
     */
    public final void focusSelectedItem() {
        View v = adapter.getViewByPosition(selectedIndex, android.R.id.text1);
        if (v != null) {
            v.requestFocus();
        }
    }

    /**
     * Needs the adapter from initViews and the bound views. Rows are the map keys in insertion
     * order, so with keys A, B and C and selectedIndex 2, the list scrolls to C, and C is checked
     * and focused.
     */
    public void showOptions() {
        titleView.setText(name);
        // Clearing first stops a second call from appending duplicate rows.
        adapter.getData().clear();
        adapter.addData(options.keySet());
        list.smoothScrollToPosition(selectedIndex);

        // Focus the selected item once scrolling has settled.
        RecyclerView.OnScrollListener settleListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    list.removeOnScrollListener(this);
                    focusSelectedItem();
                }
            }
        };
        list.addOnScrollListener(settleListener);
        // If the row is already visible the scroll may never start, so this posted attempt covers
        // that case and removes the scroll listener.
        list.post(() -> {
            if (adapter.getViewByPosition(selectedIndex, android.R.id.text1) != null) {
                list.removeOnScrollListener(settleListener);
            }
            focusSelectedItem();
        });
    }

    public class OptionsAdapter extends BaseQuickAdapter<CharSequence, BaseViewHolder> {

        /**
         * Uses Android's single-choice row layout, whose root is a CheckedTextView with id text1;
         * createBaseViewHolder and convert both rely on that.
         */
        public OptionsAdapter() {
            super(android.R.layout.simple_list_item_single_choice);
        }

        @Override
        public BaseViewHolder createBaseViewHolder(View view) {
            // Makes each row focusable so key navigation can land on it, and gives it white text,
            // the item animator, a tinted check mark and the settings background.
            if (view instanceof CheckedTextView) {
                CheckedTextView ctv = (CheckedTextView) view;
                ctv.setFocusable(true);
                ctv.setTextColor(Color.WHITE);
                ctv.setStateListAnimator(AnimatorInflater.loadStateListAnimator(view.getContext(),
                        R.animator.pro_item));
                ColorStateList stateList = view.getContext().getResources().getColorStateList(R.color.selector_pro_text);
                ctv.setCheckMarkTintList(stateList);
                ctv.setBackground(ResourceUtil.getDrawable(view, R.drawable.selector_pro_settings_item));
            }
            return super.createBaseViewHolder(view);
        }

        @Override
        public void convert(BaseViewHolder helper, CharSequence item) {
            // Binding also runs for recycled rows, so the checked state is set both ways and the
            // focus listener is replaced each time.
            helper.setText(android.R.id.text1, item);
            View view = helper.getView(android.R.id.text1);
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(helper.getLayoutPosition() == selectedIndex);
            }
            // Focus only previews: onOptionChosen is sent without dismissing, so moving through
            // the rows reports each one in turn.
            view.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    if (listener != null) {
                        String key = String.valueOf(item);
                        Object value = options.get(key);
                        listener.onOptionChosen(titleView.getText().toString(), key, value);
                    }
                }
            });
        }
    }
}
