/*
 * Reads the gimbal's pitch and roll calibration, lets the user pick new values in a two-wheel
 * picker, and saves them. Scrolling the wheels sends angles to the device live, while confirming a
 * pick only updates pitch or roll. Cancel resends the confirmed pair, and dismissing the dialog
 * with unsaved changes sends the saved pair back. Save asks the device to store its settings and
 * then shows the done state.
 */
package com.dorratec.zyplay.common.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;

import app.callback2.ValueCallback2;

import databinding.WidgetMotorCalibrationSportBinding;

import com.bigkoo.pickerview.listener.CustomLayoutListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.muxer.Logger;

/**
 * 运动版 电机校准
 */
public class MotorCalibrationDialog extends BaseCamDialogFragment {

    public TextView pitchText;
    public TextView rollText;
    /**
     * Last confirmed picks; they start as the values read from the device.
     */
    public float pitch;
    public float roll;
    /**
     * Values last read from or confirmed as saved by the device, used to revert on dismiss.
     */
    public float savedPitch;
    public float savedRoll;
    /**
     * Set to null by the picker's dismiss listener, so it is only non-null while a picker is open.
     */
    public OptionsPickerView pickerView;

    public static MotorCalibrationDialog newInstance() {
        return new MotorCalibrationDialog();
    }

    @Override
    public void setWindowSize(Window window) {
        window.setLayout(DensityUtil.dpToPx(380), DensityUtil.dpToPx(296));
    }

    /**
     * The null callback means the result of this send is not handled.
     */
    public final void sendAngles(float pitch, float roll) {
        Logger.debug("pitch set = " + pitch + ",roll set = " + roll);
        DeviceManager.Provider.get().setMotorCalibration(pitch, roll, null);
    }

    /**
     * 填充picker的数值表
     * @param optionA 整数部分 -5~5, 另有 -0
     * @param optionB 小数部分 0~9, -5和5只有0
     */
    public final void fillWheelOptions(List<String> optionA, List<List<String>> optionB) {
        for (int i = -5; i <= 5; i++) {
            optionA.add("" + i);
            List<String> optionB2 = new ArrayList<>();

            int deno = 9;
            if (i==-5 || i==5) {
                deno = 0;
            }
            for (int j = 0; j <= deno; j++) {
                optionB2.add("" + j);
            }

            optionB.add(optionB2);
        }
        // Inserting "-0" gives 12 entries: indices 0 to 4 are -5 to -1, 5 is "-0", and 6 to 11 are
        // 0 to 5.
        optionA.add(5, "-0");
        // "-0" reuses the tenths list of -1, which is 0 to 9.
        optionB.add(5, optionB.get(4));
    }

    /**
     * Maps the shown angle to a wheel index: the integer wheel when isLeft is true, and the tenths
     * wheel otherwise.
     */
    public final int wheelIndexOf(TextView tv, boolean isLeft) {
        float v = 0;
        try {
            // The comma is replaced because showAngleText formats with the default locale, which
            // may use a decimal comma.
            v = Float.parseFloat(tv.getText().toString().replace("°", "").replace(",", "."));
        } catch (NumberFormatException ignored) {
        }

        // An out-of-range value, such as 7.2, puts the wheel at index 0.
        if (Math.abs(v) > 5) {
            return 0;
        }

        // -2.4 truncates to -2 and then adds 5 to give 3; -0.3 gives 5 ("-0"); 2.5 gives 8;
        // unparsable text stays 0 and gives 6.
        if (isLeft) {
            int a = (int) v;
            if (v >= 0) {
                a += 6;
            } else {
                a += 5;
            }
            return a;
        } else {
            v = Math.abs(v);
            // 2.4 gives 4; rounding absorbs float error such as 0.4000001.
            return Math.round((v - (int) v) * 10);
        }
    }

    public final void loadCalibration() {
        //读取云台当前的校准值
        DeviceManager.Provider.get().queryMotorCalibration(pair -> {
            // The saved and current values start equal, so hasChanges is false until a pick is
            // confirmed.
            savedPitch = pair.first;
            pitch = pair.first;
            savedRoll = pair.second;
            roll = pair.second;
            showAngleText(pitchText, pitch);
            showAngleText(rollText, roll);
        });
    }

    public final boolean hasChanges() {
        // Exact float comparison, so any confirmed pick that differs from the saved one counts as
        // a change.
        return pitch != savedPitch || roll != savedRoll;
    }

    /** picker关闭时回调 */
    public void onPickerDismissed() {
    }

    public void onPickerOpened(TextView tv) {
    }

    /**
     * Sends the saved values, not the current ones, so the device returns to its stored
     * calibration after unsaved edits.
     */
    public final void sendIfChanged() {
        if (hasChanges()) {
            sendAngles(savedPitch, savedRoll);
        }
    }

    public final void saveCalibration() {
        if (!hasChanges()) {
            showDoneState();
            return;
        }
        // The saved values are updated once the device confirms. On error the result is only
        // logged and the done state is not shown.
        final float newPitch = pitch;
        final float newRoll = roll;
        DeviceManager.Provider.get().saveMotorSettings(new ValueCallback2<Boolean>() {
            @Override
            public void onError2(Throwable e) {
                Logger.error("saveMotorSettings failed. ", e);
            }

            @Override
            public void call(Boolean result) {
                savedPitch = newPitch;
                savedRoll = newRoll;
                showDoneState();
            }
        });
    }

    /**
     * Shows one decimal and a degree sign, for example "-2.4°", which wheelIndexOf parses back.
     */
    public final void showAngleText(TextView tv, float v) {
        tv.setText(String.format(Locale.getDefault(), "%.1f°", v));
    }

    public final void showDoneState() {
        // The device callback can arrive after the fragment is removed, when there is no view to
        // change.
        if (!isAdded()) {
            return;
        }
        getView().findViewById(R.id.indicator_img).setVisibility(View.GONE);
        getView().findViewById(R.id.pitch_text).setVisibility(View.GONE);
        getView().findViewById(R.id.roll_text).setVisibility(View.GONE);
        getView().findViewById(R.id.done_text).setVisibility(View.VISIBLE);
    }

    public final void showAnglePicker(final TextView angleText) {
        angleText.setTextColor(ResourceUtil.getColor(angleText, R.color.com_color_yellow));
        OptionsPickerView.Builder p = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                float angle = 0;
                // options1 = 3 and options2 = 4 give -2.4. options1 = 8 and options2 = 5 give 2.5.
                // Only a confirmed selection changes pitch or roll.
                if (options1 < 6) {
                    //0~5 -5° ~ -0°: -5~0
                    int i = (options1 - 5);
                    angle = i - options2 / 10f;
                } else {
                    //6~11 0° ~ 5°: 0~5
                    int i = (options1 - 6);
                    angle = i + options2/10f;
                }

                showAngleText(angleText, angle);

                if (angleText.getId() == R.id.pitch_text) {
                    pitch = angle;
                } else if (angleText.getId() == R.id.roll_text) {
                    roll = angle;
                }
            }
        });
        // The title joins the trimming text with the tapped view's tag.
        CustomLayoutListener listener = (v, pv) -> {
            //标题
            ((TextView) v.findViewById(R.id.title_text)).setText(ResourceUtil.getString(requireContext(), R.string.ptz_trimming)+angleText.getTag().toString());
            //取消和确认
            v.findViewById(R.id.cancel).setOnClickListener(view -> {
                pv.dismiss();
                //点取消则重新发送一次, 以前保存的值
                sendAngles(pitch, roll);
            });
            v.findViewById(R.id.submit).setOnClickListener(view -> pv.returnData());
            //滚动时实时发送给云台
            WheelView options1 = v.findViewById(R.id.options1);
            WheelView options2 = v.findViewById(R.id.options2);
            options1.setOnIndexScrolled(new AngleScrollListener(this, options2, options1 ,angleText));
            options2.setOnItemSelectedListener(new DecimalSelectListener(this, options1 ,angleText));
        };
        p.a = R.layout.view_spc_picker_ptz_2;
        p.c = listener;
        p.x = true;
        //设置Divider样式
        p.I = WheelView.DividerType.STROKE;
        p.q = false;
        p.J = -1;
        p.K = true;

        pickerView = new OptionsPickerView(p);
        List<String> optionA = new ArrayList<>();
        List<List<String>> optionB = new ArrayList<>();
        fillWheelOptions(optionA, optionB);
        pickerView.setPicker(optionA, optionB);
        //先显示, 再选中设定值
        pickerView.show();
        // This runs after the yellow text color is set, so a subclass can replace that color.
        onPickerOpened(angleText);
        // Clearing the field here keeps onDismiss from dismissing a picker that is already closed.
        pickerView.setOnDismissListener(pickerViewDialog -> {
            onPickerDismissed();
            pickerView = null;
        });
        // Selects the wheels from the shown text: "-2.4°" selects indices 3 and 4.
        pickerView.setSelectOptions(wheelIndexOf(angleText, true), wheelIndexOf(angleText, false));
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.pitch_text:
            case R.id.roll_text:
                showAnglePicker((TextView) v);
                break;
            case R.id.save:
                saveCalibration();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reverts unsaved changes on the device before the dialog goes away, then closes any
        // picker still open.
        sendIfChanged();
        super.onDismiss(dialog);

        if (pickerView != null) {
            pickerView.dismiss();
            pickerView = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_motor_calibration_sport;
    }

    @Override
    public void initView() {
        setCancelable(false);
        // The texts stay empty until the device answers the calibration query.
        loadCalibration();
    }

    @Override
    public void onContentViewCreated(View view) {
        WidgetMotorCalibrationSportBinding bind = WidgetMotorCalibrationSportBinding.bind(view);
        pitchText = bind.pitchText;
        rollText = bind.rollText;

        bind.close.setOnClickListener(this::onClick);
        bind.save.setOnClickListener(this::onClick);
        pitchText.setOnClickListener(this::onClick);
        rollText.setOnClickListener(this::onClick);
    }
}
