/*
 * Builds a manual-exposure panel of six parameter labels (AE, shutter, ISO, WB, AF, zoom) that
 * share one RulerView. Clicking a label highlights it and rebinds the ruler's range, position and
 * listener to that parameter of the attached CameraView. Moving the ruler then writes back to the
 * camera and refreshes the label. setCameraView must run before any label is clicked, because
 * every setup method reads cameraView. While the panel is VISIBLE, camera listeners keep the ISO,
 * shutter and WB labels current; setting it GONE removes them and cancels pendingActions.
 */
package com.dorratec.zyplay.app.camera;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.widget.view.RulerView;
import com.dorratec.zyplay.R;

import app.ui.binding.CameraManualBinding;

import app.parameter.BaseParameter;
import app.parameter.CameraParamObservable;

import camerasettings.DeviceData;
import camerasettings.ModelSubscriber;

import app.muxer.PollTimer;

import camera.options.CameraOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CameraManualView extends LinearLayout {
    /**
     * Index into optionViews of the option that selectNextOption clicks next. selectOption sets it
     * to one past the clicked view, and selectNextOption wraps it to 0 once it runs past the end.
     */
    public int selectedIndex;
    public CameraView cameraView;
    /**
     * Last ISO value known to the panel, fed by the ISO listener and by the ISO ruler;
     * setupIsoControl places the ruler from this field instead of reading the camera.
     */
    public long currentIso;
    /**
     * Set by setCameraView from isOppoOrVivoDevice; when true, the shutter ruler multiplies its
     * chosen value by 1000 before writing it to the camera.
     */
    public boolean isOppoOrVivo;

    public final CameraParamObservable.ValueListener<Integer> isoListener = new IsoChangeCallback(this);
    /**
     * Only values from 125000 to 500000000 inclusive reach the label; any other value is ignored.
     * setManualSecText shows 125000 as 1/8000.
     */
    public final CameraParamObservable.ValueListener<Long> secListener = (value, error) -> {
        if (value >= 125000 && value <= 500000000) { // 阀值
            setManualSecText(value);
        }
    };
    public final CameraParamObservable.ValueListener<Integer> wbListener = new WbChangeCallback(this);

    /**
     * Holds the ISO label updates that IsoChangeCallback schedules; setVisibility cancels it when
     * the panel goes GONE, alongside removing the listeners.
     */
    public PollTimer pendingActions = new PollTimer();
    public TextView aeText;
    public TextView secText;
    public TextView isoText;
    public TextView wbText;
    public TextView afText;
    public TextView zoomText;
    public RulerView ruler;
    /**
     * Enabled option labels, in the order setCameraView adds them (AE, shutter, ISO, WB, AF,
     * zoom). Disabled labels are left out, so selectNextOption skips them.
     */
    public List<TextView> optionViews = new ArrayList<>();

    public static class IsoChangeCallback implements CameraParamObservable.ValueListener<Integer> {
        private final CameraManualView owner;

        public IsoChangeCallback(CameraManualView owner) {
            this.owner = owner;
        }

        @Override
        public void onValueChanged(Integer iso, int error) {
            // The callback may arrive off the UI thread, so both the field update and the
            // scheduling are posted to the view's thread.
            owner.post(() -> {
                owner.currentIso = iso;
                owner.pendingActions.schedule(() -> owner.setManualIso(iso));
            });
        }
    }

    public static class WbChangeCallback implements CameraParamObservable.ValueListener<Integer> {
        private final CameraManualView owner;

        public WbChangeCallback(CameraManualView owner) {
            this.owner = owner;
        }

        @Override
        public void onValueChanged(Integer wbValue, int errCode) {
            // Shows the raw value with a K suffix; unlike the refresh in setVisibility, it does
            // not turn 5500 into "auto".
            owner.post(() -> owner.wbText.setText("WB\n" + wbValue + "K"));
        }
    }

    public CameraManualView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initLayout sets the vertical orientation and fixed width before bindViews inflates the
        // children into this layout.
        initLayout(context);
        bindViews(context);
    }

    private void setManualIso(final long iso) {
        isoText.setText("ISO\n" + iso);
    }

    /**
     * Treats the value as a fraction of 1000000000 per second. Below that, it rounds 1e9/value
     * into a 1/n string; for example, 4000000 gives 250, so the label reads "1/250". At or above
     * 1e9, it shows whole seconds, so 2000000000 reads "2s". The text is posted, so listener
     * threads can call this.
     */
    private void setManualSecText(final long value) {
        final String speedStr;
        if (value < 1000000000f) {//1/n
            long result = Math.round(1000000000f / value);
            speedStr = new Rational(1, (int) result).toString();
        } else {//1s以上
            speedStr = (value / 1000000000) + "s";
        }
        post(() -> secText.setText(String.format(Locale.getDefault(), "%s\nsec", speedStr)));
    }

    /**
     * Enabled views are appended to optionViews and made clickable; disabled ones are only greyed
     * out. setCameraView clears the list first, so repeated calls do not duplicate entries.
     */
    public final void setOptionEnabled(boolean enabled, TextView textView) {
        if (enabled) {
            optionViews.add(textView);
            textView.setEnabled(true);
        } else {
            textView.setEnabled(false);
        }
    }

    /* AE参数调节范围 */
    public final void setupAeControl() {
        BaseParameter<Integer> preAe = cameraView.getPreviewAe();
        int min = preAe.getMinValue();
        int max = preAe.getMaxValue();
        int aeValue = preAe.get();

        // The ruler works directly in AE units from min to max, so the ruler value is written to
        // the camera unchanged.
        ruler.setRange(min, max);
        ruler.setScaleValue(aeValue);
        ruler.setOnScaleListener(value -> {
            cameraView.getPreviewAe().set(value);
            aeText.setText("AE\n" + value);
        });
    }

    public final void setupSecControl() {
        DeviceData dd = cameraView.getPreviewSec();
        // The ruler position is an index into this list of shutter values, not a time. Each ruler
        // change looks up the value at that index.
        Map<?, Long> shutterMap = CameraOptions.buildShutterMap(dd.getMinValue(), dd.getMaxValue());
        final List<Long> shutterValues = new ArrayList<>(shutterMap.values());
        int secValue = shutterValues.indexOf(dd.get());

        // 当找不到快门值,将刻度调至默认位置
        if (secValue == -1) {
            // When the current shutter value is not in the list, indexOf returns -1 and the ruler
            // is placed at index 10 instead.
            secValue = 10;
        }

        ruler.setRange(0, shutterValues.size() - 1);
        ruler.setScale(secValue);
        ruler.setOnScaleListener(percent -> {
            long sec = shutterValues.get(percent);
            // The label shows the unscaled list value even when the value written to the camera is
            // multiplied by 1000.
            cameraView.getPreviewSec().setLongValue(isOppoOrVivo ? sec * 1000 : sec);
            setManualSecText(sec);
        });
    }

    public final void setupAfControl() {
        float maxValue = cameraView.getPreviewAf().getMaxValue();
        int afValue = (int) (cameraView.getPreviewAf().get() * 10);

        // AF is handled in tenths. A max of 10.0 gives a ruler from 0 to 100, and ruler position
        // 37 writes focus 3.7 and shows "3.7".
        ruler.setRange(0, (int) (maxValue * 10));
        ruler.setScale(afValue);
        ruler.setOnScaleListener(percent -> {
            final float focus = percent / 10f;
            cameraView.getPreviewAf().set(focus);
            afText.setText("AF\n" + String.format("%.1f", focus));
        });
    }

    public final void setupIsoControl() {
        BaseParameter<Integer> preIso = cameraView.getPreviewIso();
        int minIso = preIso.getMinValue();
        int maxIso = preIso.getMaxValue();
        // Maps currentIso onto 0–100. With min 100, max 3200 and currentIso 800, (700*100)/3100 =
        // 22.58, which truncates to 22.
        int isoValue = (int) ((float) ((currentIso - minIso) * 100) / (maxIso - minIso));

        ruler.setRange(0, 100);
        ruler.setScale(isoValue);
        ruler.setOnScaleListener(percent -> {
            // Maps the percentage back to ISO: 3100*22/100f+100 gives 782. Positions 0 and 100 are
            // pinned to the exact min and max, so float truncation cannot miss either end.
            int result = (int) ((maxIso - minIso) * percent / 100f + minIso);
            result = percent == 0 ? minIso : result;
            result = percent == 100 ? maxIso : result;
            cameraView.getPreviewIso().setIntValue(result);
            setManualIso(result);
            currentIso = result;
            // Each ISO change from the ruler may turn the flash off through the host activity.
            promptFlashIfNeeded();
        });
    }

    public final void setupWbControl() {
        ModelSubscriber wbSub = cameraView.getPreviewWb();
        final int minWb = wbSub.getMinValue();
        final int maxWb = wbSub.getMaxValue();
        // Same percentage mapping as ISO, but it reads the current WB from the camera. Inside the
        // listener, the reverse mapping uses integer arithmetic: with min 2000 and max 8000, 50
        // gives 6000*50/100+2000 = 5000.
        int wbValue = (int) ((float) ((wbSub.get() - minWb) * 100) / (maxWb - minWb));

        ruler.setRange(0, 100);
        ruler.setScaleValue(wbValue);
        ruler.setOnScaleListener(percent -> {
            int result = (maxWb - minWb) * percent / 100 + minWb;
            result = percent == 0 ? minWb : result;
            result = percent == 100 ? maxWb : result;
            cameraView.getPreviewWb().setIntValue(result);
            wbText.setText("WB\n" + result + "K");
        });
    }

    public final void setupZoomControl() {
        // Zoom is handled in tenths, with the ruler starting at 10 (1.0x). A max of 8.0 gives a
        // range of 10 to 80.
        int maxValue = (int) (cameraView.getPreviewZoom().getMaxValue() * 10);
        int zoomValue = (int) (cameraView.getPreviewZoom().get() * 10);

        ruler.setRange(10, maxValue);
        ruler.setScaleValue(zoomValue);
        ruler.setOnScaleListener(percent -> {
            final float focus = percent / 10f;
            cameraView.getPreviewZoom().set(focus);
            // The label reads the zoom back from the camera after setting it, so it shows the
            // value the camera accepted rather than the ruler value.
            zoomText.setText("WT\n" + cameraView.getPreviewZoom().get());
        });
    }

    public final void initLayout(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // The panel width is fixed at 300dp and its height follows the content.
        setLayoutParams(new LayoutParams(DensityUtil.dp2px(300f), LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.ic_maindowncolor_down);
    }

    public final void bindViews(Context context) {
        CameraManualBinding binding = CameraManualBinding.inflate(LayoutInflater.from(context), this);
        aeText = binding.manualAeText;
        secText = binding.manualSecText;
        isoText = binding.manualIsoText;
        wbText = binding.manualWbText;
        afText = binding.manualAfText;
        zoomText = binding.manualWtText;
        ruler = binding.manualRuler;

        // All six labels share onOptionClick, which picks the ruler setup by view id.
        aeText.setOnClickListener(this::onOptionClick);
        secText.setOnClickListener(this::onOptionClick);
        isoText.setOnClickListener(this::onOptionClick);
        wbText.setOnClickListener(this::onOptionClick);
        afText.setOnClickListener(this::onOptionClick);
        zoomText.setOnClickListener(this::onOptionClick);
    }

    /**
     * Rebuilds optionViews from scratch for the new camera, then decides the shutter scaling.
     */
    public void setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        optionViews.clear();
        setOptionEnabled(cameraView.getPreviewAe().isEnabled(), aeText);
        setOptionEnabled(cameraView.getPreviewSec().isEnabled(), secText);
        setOptionEnabled(cameraView.getPreviewIso().isEnabled(), isoText);
        setOptionEnabled(cameraView.getPreviewWb().isEnabled(), wbText);
        setOptionEnabled(cameraView.getPreviewAf().isEnabled(), afText);
        setOptionEnabled(cameraView.getPreviewZoom().isEnabled(), zoomText);
        isOppoOrVivo = isOppoOrVivoDevice();
    }

    public final boolean isOppoOrVivoDevice() {
        // The legacy camera API always returns false here, so shutter scaling only ever applies
        // with the newer API.
        if (cameraView.getCameraApi().isLegacyApi()) {
            return false;
        }
        String brand = Build.BRAND.toLowerCase();
        return brand.contains("oppo") || brand.contains("vivo");
    }

    @Override
    public void setVisibility(int visibility) {
        // The view visibility changes first. Without a camera, nothing else happens, so calls made
        // before setCameraView are harmless.
        super.setVisibility(visibility);
        if (cameraView == null) {
            return;
        }
        if (visibility == VISIBLE) {
            // Listeners are added on VISIBLE and removed only on GONE. INVISIBLE neither adds nor
            // removes them.
            cameraView.getPreviewIso().addListener(isoListener);
            cameraView.getPreviewSec().addListener(secListener);
            cameraView.getPreviewWb().addListener(wbListener);

            post(() -> {
                setManualSecText(cameraView.getPreviewSec().get());
                setManualIso(cameraView.getPreviewIso().get());
                // A WB of 5500 is shown as "auto"; any other value is shown in kelvin.
                String wb = cameraView.getPreviewWb().get() == 5500 ? "auto" : (cameraView.getPreviewWb().get() + "K");
                wbText.setText("WB\n" + wb);
                afText.setText("AF\n" + cameraView.getPreviewAf().get());
                zoomText.setText("WT\n" + cameraView.getPreviewZoom().get());
            });
        } else if (visibility == GONE) {
            cameraView.getPreviewIso().removeListener(isoListener);
            cameraView.getPreviewSec().removeListener(secListener);
            cameraView.getPreviewWb().removeListener(wbListener);
            pendingActions.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, selectNextOption does nothing until setCameraView repopulates the list.
        optionViews.clear();
    }

    /**
     * 切换到下一个可调参数
     */
    public void selectNextOption() {
        // Cycling needs at least two enabled options.
        if (optionViews.size() <= 1) {
            return;
        }

        if (selectedIndex > optionViews.size() - 1) {
            selectedIndex = 0;
        }
        // performClick goes through onOptionClick and selectOption, which advances selectedIndex,
        // so repeated calls walk the list. With three options and selectedIndex 3, it wraps to 0
        // and clicks the first one.
        optionViews.get(selectedIndex).performClick();
    }

    public void onOptionClick(View view) {
        // The selection highlight and next index are updated before the ruler is rebound to the
        // clicked parameter.
        selectOption((TextView) view);

        switch (view.getId()) {
            case R.id.manual_ae_text:
                setupAeControl();
                break;

            case R.id.manual_sec_text:
                setupSecControl();
                break;

            case R.id.manual_iso_text:
                setupIsoControl();
                break;

            case R.id.manual_wb_text:
                setupWbControl();
                break;

            case R.id.manual_af_text:
                setupAfControl();
                break;

            case R.id.manual_wt_text:
                setupZoomControl();
                break;
        }
    }

    public final void selectOption(TextView view) {
        aeText.setSelected(view == aeText);
        secText.setSelected(view == secText);
        isoText.setSelected(view == isoText);
        wbText.setSelected(view == wbText);
        afText.setSelected(view == afText);
        zoomText.setSelected(view == zoomText);

        int index = optionViews.indexOf(view);
        // Clicking optionViews[1] sets selectedIndex to 2. A label not in optionViews resets it to
        // 0.
        selectedIndex = (index != -1) ? (index + 1) : 0;
    }

    /**
     * 刻度减一
     */
    public void stepRulerDown() {
        // One ruler step is whatever the active control uses: one shutter-list entry, one percent
        // for ISO/WB, one AE unit, or 0.1 for AF and zoom.
        ruler.scrollToScale(ruler.getScale() - 1);
    }

    /**
     * 刻度加一
     */
    public void stepRulerUp() {
        ruler.scrollToScale(ruler.getScale() + 1);
    }

    public void clickAeDelayed() {
        // After 200 ms, clicks AE, which selects it and binds the ruler to AE.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                aeText.performClick();
            }
        }, 200);
    }

    public final void promptFlashIfNeeded() {
        // The flash is turned off only when it is not already off and the view's context is a
        // CameraActivity2.
        if (!cameraView.getPreviewFlash().isOff() && getContext() instanceof CameraActivity2) {
            ((CameraActivity2) getContext()).turnOffFlash();
        }
    }
}
