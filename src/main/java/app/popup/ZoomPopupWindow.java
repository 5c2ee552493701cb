/*
 * Zoom slider popup at the end edge that maps slider progress 0..100 linearly onto
 * minValue..maxValue. Slider changes animate the camera's preview zoom through animateTo with
 * duration argument 150. Zoom changes from any source are posted to the seekBar's thread, where
 * they update the label and both DualFloatViewModel values, skipping values equal to the secondary
 * one.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.zyplay.R;

import viewmodel.ViewModelLocator;
import app.control.DualFloatViewModel;
import app.ui.binding.PopProWtBinding;

import java.util.Locale;
import java.util.Objects;

public class ZoomPopupWindow extends ProPopupWindow {
    public static final String TAG = "ProWtPopWindow";
    public DualFloatViewModel zoomViewModel;

    public ZoomPopupWindow(Context context, float minValue, float maxValue) {
        super(context, minValue, maxValue);
        zoomViewModel = ViewModelLocator.getViewModel(((FragmentActivity) context), DualFloatViewModel.class);

        // The listener is added after zoomViewModel is assigned, so the posted block can always
        // read it.
        camera.getPreviewZoom().addListener((zoom, oldValue) -> seekBar.post(() -> {
            // Drops a zoom already published, so a repeated notification with the same value
            // leaves the label and view model untouched.
            if (!Objects.equals(zoom, zoomViewModel.getSecondaryValue().getValue())) {
                String value = String.format(Locale.getDefault(), "%.2f", zoom);
                valueText.setText(value);

                zoomViewModel.getPrimaryValue().setValue(zoom);
                zoomViewModel.getSecondaryValue().setValue(zoom);
            }
        }));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_pro_wt;
    }

    @Override
    public int getCurrentProgress() {
        // Maps zoom minValue..maxValue onto the default 0..100 slider. For example, minValue 1,
        // maxValue 5 and zoom 3 give (2 / 4) * 100 = 50.
        return (int) ((camera.getPreviewZoom().get() - minValue) / (maxValue - minValue) * 100);
    }

    @Override
    public int getGravity() {
        return Gravity.END | Gravity.CENTER_VERTICAL;
    }

    @Override
    public void inflateContent(Context context) {
        View view = View.inflate(context, R.layout.pop_pro_wt, null);
        setContentView(view);
        PopProWtBinding binding = PopProWtBinding.bind(view);
        seekBar = binding.seekBar;
        valueText = binding.valueText;
    }

    @Override
    public void onValueChanged(boolean fromUser, int progress) {
        // Inverse of getCurrentProgress, rounded to two decimals: progress 50 with range 1..5
        // gives 0.5 * 4 + 1 = 3.0.
        float value = progress / 100.0f * (maxValue - minValue) + minValue;
        value = Math.round(value * 100) / 100.0f;
        // Animates from the current zoom rather than the last target, so rapid changes start from
        // where the preview is.
        camera.getPreviewZoom().animateTo(camera.getPreviewZoom().get(), value, 150);
    }
}
