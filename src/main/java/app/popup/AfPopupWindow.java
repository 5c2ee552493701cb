/*
 * Slider popup that drives the camera's preview AF value in 0.1 steps, with progress 0 meaning
 * "auto". The slider range is maxValue times ten. Each change writes the value to
 * camera.getPreviewAf(), the label and the shared FloatValueViewModel.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.zyplay.R;

import viewmodel.ViewModelLocator;
import app.control.FloatValueViewModel;
import app.ui.binding.ProAfPopBinding;

public class AfPopupWindow extends ProPopupWindow {
    public FloatValueViewModel afViewModel;

    public AfPopupWindow(Context context, float minValue, float maxValue) {
        super(context, minValue, maxValue);
        // Progress counts tenths, so maxValue 5 gives 50 steps; this is set after super because
        // the base constructor inflates seekBar.
        seekBar.setMax((int) (maxValue * 10));
        afViewModel = ViewModelLocator.getViewModel(((FragmentActivity) context), FloatValueViewModel.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_pro_af;
    }

    @Override
    public int getCurrentProgress() {
        // Inverse of the mapping in onValueChanged: value 2.3 gives progress 23.
        return Math.round(camera.getPreviewAf().get() * 10);
    }

    @Override
    public int getGravity() {
        return Gravity.START | Gravity.CENTER_VERTICAL;
    }

    @Override
    public void inflateContent(Context context) {
        View view = View.inflate(context, R.layout.pop_pro_af, null);
        setContentView(view);
        ProAfPopBinding binding = ProAfPopBinding.bind(view);
        seekBar = binding.seekbar;
        valueText = binding.value;
    }

    @Override
    public void onValueChanged(boolean fromUser, int progress) {
        if (progress == 0) {
            valueText.setText("auto");
            afViewModel.getFloatValue().setValue(0.0f);
            camera.getPreviewAf().set(0f);
        } else {
            float value;
            // Rounded to two decimals: maxValue 5, progress 23 and max 50 give 5 * 23 / 50 = 2.3.
            value = Math.round((maxValue * progress) / seekBar.getMax() * 100) / 100.0f;
            camera.getPreviewAf().set(value);
            valueText.setText(String.valueOf(value));
            afViewModel.getFloatValue().setValue(value);
        }
    }
}
