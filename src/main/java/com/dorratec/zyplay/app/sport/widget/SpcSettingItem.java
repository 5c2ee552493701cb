/*
 * A clickable settings row that shows a setting's title and its current value. It reads the title,
 * the value, a setting id and two parallel arrays from XML attributes: display labels in
 * subEntries and device values in queryValues. When the row is attached, or when refresh is
 * called, it asks the device for the setting, finds that value in queryValues and shows the label
 * at the same index. A click inside SpcSettingsActivity opens a detail fragment for the same
 * setting, and that fragment's listener writes the chosen label back into the row.
 */
package com.dorratec.zyplay.app.sport.widget;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.settings.SpcSettingsActivity;
import com.dorratec.zyplay.app.sport.settings.SpcSettingsItemFragment;

import app.callback2.ValueCallback2;

import databinding.SpcSettingItemBinding;

import app.capture.mode.SpcMode;

import app.viewmodel2.GoproViewModel;

public class SpcSettingItem extends ConstraintLayout implements View.OnClickListener {

    public TextView titleText;
    public TextView valueText;
    /**
     * Kept index-aligned with queryValues: the label at index i is shown when the device reports
     * the value at queryValues[i]. It is null when the attribute is absent.
     */
    public CharSequence[] subEntries;
    /**
     * Stays -1 when the attribute is absent, and loadCurrentValue then skips the device query
     * entirely.
     */
    public int settingId;
    public CharSequence[] queryValues;

    public SpcSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run before readAttributes, because readAttributes writes into titleText
        // and valueText, which only the binding fills in.
        initView(context);
        readAttributes(context, attrs);
        setOnClickListener(this);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated layout's views directly as children of this
        // ConstraintLayout.
        SpcSettingItemBinding binding = SpcSettingItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.titleText = binding.titleText;
        this.valueText = binding.valueText;

        setBackgroundResource(R.drawable.ripple_mask_white);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpcSettingItem);
        titleText.setText(a.getString(R.styleable.SpcSettingItem_ssi_title));
        valueText.setText(a.getString(R.styleable.SpcSettingItem_ssi_value));
        settingId = a.getInt(R.styleable.SpcSettingItem_ssi_settingId, -1);
        subEntries = a.getTextArray(R.styleable.SpcSettingItem_ssi_subEntries);
        queryValues = a.getTextArray(R.styleable.SpcSettingItem_ssi_queryValues);
        // Every read from the TypedArray has to happen before recycle hands it back.
        a.recycle();
    }


    /**
     * Does nothing unless the context is a FragmentActivity. It returns early while the mode
     * LiveData has no value yet or settingId is -1, so the value from XML stays on screen.
     */
    public final void loadCurrentValue(Context context) {
        if (context instanceof FragmentActivity) {
            GoproViewModel model = ViewModelLocator.get((FragmentActivity) context, GoproViewModel.class);
            LiveData<SpcMode> stateLiveData = model.getModeLiveData();
            if(stateLiveData==null || stateLiveData.getValue()==null || settingId==-1){
                return;
            }
            DeviceManager.DeviceHolder.getInstance().getSetting(settingId, new ValueCallback2<Integer>() {
                @Override
                public void call(Integer value) {
                    // The device value is matched in its String.valueOf form, so an Integer 2 is
                    // looked up as "2". A result of -1 leaves the current text unchanged.
                    int index = NumberFormatUtils.indexOfSequence(String.valueOf(value), queryValues);
                    if (index != -1) {
                        valueText.setText(subEntries[index]);
                    }
                }

                @Override
                public void onError2(Throwable e) {

                }
            });
        }
    }

    public void refresh() {
        loadCurrentValue(getContext());
    }

    /**
     * Returns this so setters can be chained; the new array only takes effect on the next load or
     * click.
     */
    public SpcSettingItem setQueryValues(CharSequence[] queryValues) {
        this.queryValues = queryValues;
        return this;
    }

    public SpcSettingItem setSubEntries(CharSequence[] entries) {
        subEntries = entries;
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloading on every attach refreshes the value whenever the row re-enters a window.
        loadCurrentValue(getContext());
    }

    @Override
    public void onClick(View v) {
        // open setting detail fragment
        Context context = getContext();
        // Outside SpcSettingsActivity a click has no effect.
        if (context instanceof SpcSettingsActivity) {
            SpcSettingsActivity activity = (SpcSettingsActivity) getContext();
            SpcSettingsItemFragment fragment = SpcSettingsItemFragment
                    .newInstance(subEntries, settingId, queryValues, valueText.getText().toString());
            // When the fragment calls this listener, the row's value text is updated without
            // another device query.
            fragment.listener = value -> valueText.setText(value);

            // The fragment is added over R.id.container rather than replacing it, and it is put on
            // the back stack under its simple class name so Back pops it. The enter animations
            // slide in from the right, and the pop animations reverse that.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.slide_in_right, android.R.anim.fade_out,
                            R.anim.fade_in, R.anim.slide_out_right)
                    .add(R.id.container, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getTag())
                    .commit();
            //update title
            activity.updateTitle(titleText.getText().toString());
        }
    }
}
