/*
 * A labelled setting row whose value steps through a list of display keys, each paired by index
 * with an entry in a values array. Stepping with D-pad left/right or selectNext/selectPrevious
 * moves the index, updates the shown text and reports the matching value and the view id to the
 * listener. setValueText works the other way: it shows a text and moves the index to the key that
 * matches it. Keys and values come from XML attributes, and the values fall back to the keys.
 */
package com.dorratec.zyplay.app.pro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ProSettingItemBinding;

import com.dorratec.common.util.ListUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import java.util.LinkedHashMap;

public class ProSettingItem extends ConstraintLayout {
    protected TextView nameText;
    protected TextView valueText;
    protected CharSequence[] keys;
    protected Object[] values;
    protected boolean readOnly;
    private int valueIndex;
    private OnValueChangedListener valueChangedListener;

    public ProSettingItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
        readAttributes(context, attrs);
    }

    protected void inflateViews(Context context) {
        ProSettingItemBinding binding = ProSettingItemBinding.inflate(LayoutInflater.from(context), this);
        nameText = binding.nameText;
        valueText = binding.valueText;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by their index in the ProSettingItem styleable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProSettingItem);
        String name = ta.getString(4);
        keys = ta.getTextArray(2);
        valueIndex = ta.getInt(0, 0);
        boolean hasLeftTriangle = ta.getBoolean(3, true);
        boolean hasRightTriangle = ta.getBoolean(6, true);
        readOnly = ta.getBoolean(1, false);
        boolean fixedSize = ta.getBoolean(5, true);
        values = ta.getTextArray(7);
        // If the values attribute does not give usable text, it is resolved as an array resource
        // id and converted to objects.
        if (values == null || values[0] == null) {
            int valuesId = ta.getResourceId(7, 0);
            if (valuesId != 0) {
                values = ListUtils.toObjectArray(ResourceUtil.getArray(getResources(), valuesId));
            }
        }
        ta.recycle();
        nameText.setText(name);
        if (keys != null) {
            // The initial index must be within keys, otherwise this lookup throws.
            valueText.setText(keys[valueIndex]);
        }
        Drawable leftTriangle = hasLeftTriangle ? getResources().getDrawable(R.drawable.ic_pro_left_triangle, null) : null;
        Drawable rightTriangle = hasRightTriangle ? getResources().getDrawable(R.drawable.ic_pro_right_triangle, null) : null;
        valueText.setCompoundDrawablesWithIntrinsicBounds(leftTriangle, null, rightTriangle, null);
        // With both arrows hidden and fixedSize set, the value text wraps its content instead of
        // using its layout width.
        if (!hasLeftTriangle && !hasRightTriangle && fixedSize) {
            ViewGroup.LayoutParams layoutParams = valueText.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            valueText.setLayoutParams(layoutParams);
        }
        // Without explicit values, each key serves as its own value.
        if (values == null) {
            values = keys;
        }
    }

    public synchronized void selectNext() {
        step(1);
    }

    public synchronized void selectPrevious() {
        step(-1);
    }

    /**
     * The index moves to the first key equal to the shown text; if no key matches, the index is
     * left unchanged.
     */
    private void syncIndexWithText() {
        if (keys != null) {
            String selectedText = valueText.getText().toString();
            for (int i = 0; i < keys.length; i++) {
                CharSequence k = keys[i];
                if (TextUtils.equals(selectedText, k)) {
                    valueIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Stepping stops at the ends of the list, so with 3 keys at index 2, step(1) does nothing.
     * Read-only rows and rows without keys never change. The reported value is values[valueIndex],
     * so values must be at least as long as keys.
     */
    private void step(int i) {
        if (readOnly) {
            return;
        }
        if (keys == null) return;
        boolean select = i > 0 ? valueIndex < keys.length - 1 : valueIndex > 0;
        if (select) {
            valueIndex += i;
            valueText.setText(keys[valueIndex]);
            if (valueChangedListener != null) {
                valueChangedListener.onValueChanged(getId(), values[valueIndex]);
            }
        }
    }

    public CharSequence[] getKeys() {
        return keys;
    }

    /**
     * Entries follow the order of the keys; if a key appears twice, the later value replaces the
     * earlier one.
     */
    public LinkedHashMap<CharSequence, Object> getLinkedHashMap() {
        LinkedHashMap<CharSequence, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }

    public String getName() {
        return nameText.getText().toString();
    }

    public int getValueIndex() {
        return valueIndex;
    }

    public String getValueText() {
        return valueText.getText().toString();
    }

    public Object[] getValues() {
        return values;
    }

    /**
     * D-pad left/right is consumed even when the step has no effect, such as at an end of the list
     * or on a read-only row.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                selectNext();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                selectPrevious();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        int color = enabled ? Color.WHITE : Color.DKGRAY;
        nameText.setTextColor(color);
        valueText.setTextColor(color);
    }

    /**
     * The shown text and the index are not updated here; they change on the next setValueText or
     * step.
     */
    public void setKeys(CharSequence[] keys) {
        this.keys = keys;
    }

    public void setOnValueChangedListener(OnValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    public void setValueHint(@StringRes int resId) {
        valueText.setHint(resId);
    }

    public void setValueText(String text) {
        valueText.setText(text);
        syncIndexWithText();
    }

    public void setValueText(@StringRes int resId) {
        valueText.setText(resId);
        syncIndexWithText();
    }

    public void setValues(Object[] values) {
        this.values = values;
    }

    public interface OnValueChangedListener {
        void onValueChanged(int id, Object value);
    }
}
