/*
 * A compound view that inflates a two-TextView layout into itself and shows a name and a value,
 * filled first from XML attributes and later through setters. The constructor must call bindViews
 * before applyAttributes, because applyAttributes writes into the nameView and valueView fields
 * that bindViews assigns. Callers read both texts as plain strings and can replace the value text
 * or hint by string or by resource id.
 */
package com.dorratec.zyplay.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratec.zyplay.R;

import databinding.PtzInfoItemBinding;

public class PtzInfoItem extends ConstraintLayout {
    public TextView nameView;
    public TextView valueView;

    public PtzInfoItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PtzInfoItem);
        // Index 0 of the PtzInfoItem styleable feeds the name and index 1 the value; getString
        // yields null when the attribute is absent.
        String nameText = a.getString(0);
        String valueText = a.getString(1);
        // Both strings are already copied out, so the TypedArray can be recycled before the views
        // are touched.
        a.recycle();
        nameView.setText(nameText);
        valueView.setText(valueText);
    }

    public void bindViews(Context context) {
        // Passing this as the parent attaches the inflated children straight to this
        // ConstraintLayout.
        PtzInfoItemBinding binding = PtzInfoItemBinding.inflate(LayoutInflater.from(context), this);
        nameView = binding.nameView;
        valueView = binding.valueView;
    }

    public String getName() {
        return nameView.getText().toString();
    }

    public String getValueText() {
        return valueView.getText().toString();
    }

    public void setValueHint(@StringRes int textRes) {
        valueView.setHint(textRes);
    }

    public void setValueText(String valueText) {
        valueView.setText(valueText);
    }

    public void setValueText(@StringRes int textRes) {
        valueView.setText(textRes);
    }
}
