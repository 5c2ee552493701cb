/*
 * A RadioGroup of buttons for the parameters whose isEvParam is true. Each button is tagged with a
 * parameter type and drives a horizontal picker and an icon, both supplied through setHoriPicker
 * and setAdvanceImg. Checking a button loads that parameter's item names into the picker and
 * scrolls to the current value. Choosing an item in the picker writes that value back to the
 * parameter. Three LiveData observers on the shared view model reset the group when the mode
 * changes and enable or disable single buttons. Both setters must run before the first mode is
 * delivered, because the mode observer uses the picker and the icon.
 */
package com.dorratec.zyplay.app.sport.widget;

import viewmodel.ViewModelLocator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.callback2.ValueCallback2;
import databinding.AdvancedSetupLayoutBinding;
import app.common.Logger;
import app.muxer.NumberRangeUtils;
import app.viewmodel2.GoproViewModel;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;
import com.dorratec.zyplay.app.sport.param.SpcParam;

import java.util.List;

import app.capture.mode.SpcMode;

public class AdvancedSetupLayout extends RadioGroup {

    /**
     * Their check and click listeners come from bindViews. The observers and the picker listener
     * also change the enabled state of the shutter and aperture buttons.
     */
    public RadioButton shutterButton, apertureButton, exposureButton;

    public ImageView advanceImg;

    public HoriPicker horiPicker;

    /**
     * The parameter of the currently checked button. The picker's selection listener writes to it,
     * so a button must be checked before the picker reports a selection.
     */
    public SpcParam mParam;
    public SpcMode spcMode;

    /**
     * Set by updateChildrenEnabled when it hides the strip because no button is usable, so it can
     * reopen the strip once a later mode offers usable buttons. Every hide done through
     * toggleVisibility clears it.
     */
    public boolean expanded = false;

    public AdvancedSetupLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The binding inflates into this group and the observers start at once. Because the
        // context is cast to FragmentActivity and LifecycleOwner, the view must be inflated with
        // an activity context.
        bindViews(AdvancedSetupLayoutBinding.inflate(LayoutInflater.from(context), this));
        observeViewModel();
    }

    public final void observeViewModel() {
        GoproViewModel goproViewModel = ViewModelLocator.get((FragmentActivity) getContext(), GoproViewModel.class);
        // A new mode clears the checked button and hides the picker. updateChildrenEnabled then
        // works out which buttons the mode supports.
        goproViewModel.getModeLiveData().observe((LifecycleOwner) getContext(), new Observer<SpcMode>() {
            @Override
            public void onChanged(@Nullable SpcMode spcMode) {
                AdvancedSetupLayout.this.spcMode = spcMode;
                AdvancedSetupLayout.this.clearCheck();
                horiPicker.setVisibility(GONE);
                updateChildrenEnabled();
            }
        });
        // Pairs adjust single buttons according to the mode type, and spcMode must already be set.
        // In type 8, pairs (30, 0) and (30, 1) disable the aperture button and (30, 2) enables it.
        // In types 6 and 9, the shutter button is enabled only when the second value is 0, for
        // first values 19 and 31 respectively. Other types and other first values change nothing.
        goproViewModel.getPairLiveData().observe((LifecycleOwner) getContext(), new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(@Nullable Pair<Integer, Integer> p) {
                int p1 = p.first;
                int p2 = p.second;
                switch (spcMode.getType()) {
                    case 0:
                        break;
                    case 6:
                        if (p1 == 19) {
                            if (p2 == 0) {
                                shutterButton.setEnabled(true);
                            } else {
                                shutterButton.setEnabled(false);
                            }
                        }
                        break;
                    case 8:
                        if (p1 == 30) {
                            if (p2 == 0 || p2 == 1) {
                                apertureButton.setEnabled(false);
                            } else {
                                apertureButton.setEnabled(true);
                            }
                        }
                        break;
                    case 9:
                        if (p1 == 31) {
                            if (p2 == 0) {
                                shutterButton.setEnabled(true);
                            } else {
                                shutterButton.setEnabled(false);
                            }
                        }
                        break;
                }
            }
        });
        // Null items are ignored, and this observer only ever disables buttons. Buttons become
        // usable again through the pair observer, a mode change, or the picker listener in mode
        // type 0.
        goproViewModel.getParamItemLiveData().observe((LifecycleOwner) getContext(), new Observer<ParamSubItem>() {
            @Override
            public void onChanged(@Nullable ParamSubItem paramSubItem) {
                if (paramSubItem != null) {
                    switch (spcMode.getType()) {
                        case 8:
                            if (paramSubItem == ParamSubItem.INTERVAL_0_5S_TLP
                                    || paramSubItem == ParamSubItem.INTERVAL_1S_TLP) {
                                apertureButton.setEnabled(false);
                            }
                            break;
                        case 9:
                        case 6:
                        case 0:
                            if (paramSubItem.getIntValue() != Integer.MAX_VALUE) {
                                shutterButton.setEnabled(false);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * 如果子条目都无法使用，则整个view设置为隐藏
     */
    public final void updateChildrenEnabled() {
        //首先全部禁用，后面有参数可选择的地方再重新设置为true
        boolean disableAll = true;
        // Example: a child tagged 3 is enabled only if the mode has a parameter with isEvParam
        // true, type 3 and a non-empty item list. Otherwise it stays disabled from the line above.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(false);
            int idId = NumberRangeUtils.toInt(child.getTag());
            for (SpcParam param : spcMode.getParams()) {
                if (param.isEvParam() && param.getType() == idId) {
                    if (!param.getItemNames().isEmpty()) {
                        child.setEnabled(true);
                        disableAll = false;
                        break;
                    }
                }
            }
        }
        // With nothing usable, the icon is hidden and a visible strip slides away. expanded is set
        // to true after toggleVisibility has cleared it, so the branch below reopens the strip
        // when a later mode has usable buttons.
        if (disableAll) {
            advanceImg.setVisibility(View.GONE);
            if (getVisibility() == VISIBLE) {
                toggleVisibility();
                expanded = true;
            }
        } else {
            advanceImg.setVisibility(View.VISIBLE);
            if (getVisibility() == GONE && expanded) {
                toggleVisibility();
                expanded = true;
            }
        }


    }

    /**
     * Each button gets both a click listener and a checked-change listener. The two middle buttons
     * are wired only here and have no fields of their own.
     */
    public final void bindViews(AdvancedSetupLayoutBinding binding) {
        shutterButton = binding.advanceShutter;
        apertureButton = binding.advanceAperture;
        exposureButton = binding.advanceExposure;

        RadioButton middleLeft = binding.advanceMiddleLeft;
        RadioButton middleRight = binding.advanceMiddleRight;

        shutterButton.setOnClickListener(this::onOptionClick);
        apertureButton.setOnClickListener(this::onOptionClick);
        exposureButton.setOnClickListener(this::onOptionClick);
        middleLeft.setOnClickListener(this::onOptionClick);
        middleRight.setOnClickListener(this::onOptionClick);

        shutterButton.setOnCheckedChangeListener(this::onOptionChecked);
        apertureButton.setOnCheckedChangeListener(this::onOptionChecked);
        exposureButton.setOnCheckedChangeListener(this::onOptionChecked);
        middleLeft.setOnCheckedChangeListener(this::onOptionChecked);
        middleRight.setOnCheckedChangeListener(this::onOptionChecked);
    }

    public final void onRecreate(Context context) {
        observeViewModel();
    }

    /**
     * 选中单选按钮时触发
     */
    public void onOptionChecked(CompoundButton button, boolean isChecked) {

        // Unchecking also calls this with false, which is ignored; only the newly checked button
        // loads the picker.
        if (isChecked) {
            //选择某个参数后，利用tag的值取到相应的参数，并且取到参数数组，更新滚轮。
            int param_id = NumberRangeUtils.toInt(button.getTag());
            for (SpcParam param : spcMode.getParams()) {
                if (param.getType() == param_id) {
                    mParam = param;
                    List<String> values;
                    // A final copy is needed so the anonymous callback can look up the current
                    // name in the item list.
                    final List<String> valuesTemp = values = param.getItemNames();

                    CharSequence[] valArray = values.toArray(new CharSequence[values.size()]);
                    horiPicker.setValues(valArray);
                    // A current name that is not in the list, or a failed query, only logs an
                    // error and leaves the picker where it was.
                    param.queryCurrentName(new ValueCallback2<String>() {
                        @Override
                        public void call(String currentName) {
                            int idx = valuesTemp.indexOf(currentName);
                            if (idx != -1) {
                                horiPicker.setSelectedItem(idx);
                            } else {
                                Logger.error("Cannot scroll to picker , because the value can not find => " + currentName);
                            }
                        }

                        @Override
                        public void onError2(Throwable error) {
                            Logger.error("Failed to query current value of param " + param_id + " => " + error);

                        }
                    });
                    break;
                }
            }
            // The picker is hidden here even after being filled. On the same tap, onOptionClick
            // runs after this listener, and that is what shows the picker.
            horiPicker.setVisibility(GONE);
        }
    }

    /**
     * 点击单选按钮时触发
     */
    public void onOptionClick(View view) {
        RadioButton radioButton = (RadioButton) view;
        // Tapping an unchecked button checks it first, so this branch sees it checked with the
        // picker hidden and shows the picker. Tapping the checked button again does not uncheck a
        // RadioButton, so this branch sees the picker visible, hides it and clears the group.
        if (radioButton.isChecked()) {
            if (horiPicker.getVisibility() == VISIBLE) {
                horiPicker.setVisibility(GONE);
                clearCheck();
            } else {
                horiPicker.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Opening places the strip one width to the right and slides it back to zero. Closing slides
     * it out by one width, and only when that animation ends does it set the strip GONE and clear
     * the check. Passing null on open removes the closing listener, which the view's animator
     * would otherwise keep and run at the end of the open animation.
     */
    public void toggleVisibility() {
        if (getVisibility() == GONE) {
            setTranslationX(getWidth());
            setVisibility(VISIBLE);
            animate()
                    .translationX(0)
                    .setListener(null);
            advanceImg.setImageTintList(ContextCompat.getColorStateList(AdvancedSetupLayout.this.getContext(), R.color.spc_checked_text));
        } else {
            animate()
                    .translationX(getWidth())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setVisibility(GONE);
                            clearCheck();
                        }
                    });
            // The picker and expanded are reset at once, before the slide-out finishes.
            advanceImg.setImageTintList(ContextCompat.getColorStateList(AdvancedSetupLayout.this.getContext(), R.color.com_color_white));
            horiPicker.setVisibility(GONE);
            expanded = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Every child is cast to RadioButton, so this group must hold only radio buttons. Each
        // compound drawable gets the checked-state tint so its colour changes with the checked
        // state.
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton rb = (RadioButton) getChildAt(i);
            for (Drawable drawable : rb.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setTintList(ContextCompat.getColorStateList(AdvancedSetupLayout.this.getContext(), R.color.selector_spc_text_checked));
                }
            }
        }
    }

    /**
     * 设置进阶模式图标
     */
    public void setAdvanceImg(ImageView advanceImg) {
        this.advanceImg = advanceImg;
    }

    /**
     * Must be called before the first mode arrives, because the mode observer hides the picker.
     */
    public void setHoriPicker(HoriPicker horiPicker) {
        this.horiPicker = horiPicker;
        horiPicker.setOnItemSelectedListener(new HoriPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                CharSequence[] vals = horiPicker.getValues();
                // An empty picker has nothing to write, so the selection is dropped.
                if (vals == null || vals.length == 0) {
                    return;
                }
                AdvancedSetupLayout.this.mParam.setValue(AdvancedSetupLayout.this.horiPicker.getContext(), AdvancedSetupLayout.this.horiPicker.getSeletedValue());
                // In mode type 0 with the shutter button checked, picking the first item keeps
                // shutter enabled, and any other item disables it.
                if (spcMode.getType() == 0 && getCheckedRadioButtonId() == R.id.advance_shutter) {
                    if (AdvancedSetupLayout.this.horiPicker.getSelectedItem() == 0) {
                        AdvancedSetupLayout.this.shutterButton.setEnabled(true);
                    } else {
                        AdvancedSetupLayout.this.shutterButton.setEnabled(false);
                    }
                }
            }
        });
    }

}
