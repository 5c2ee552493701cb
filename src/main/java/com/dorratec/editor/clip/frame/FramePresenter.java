/*
 * Feeds the frame screen's five colour sliders and its time readout from a VideoEditManager.
 * Slider values come either from one clip's own filter map or from the manager's map returned by
 * getVolumeValue(). When the playing clip changes, the view's checked state picks which of the two
 * is shown. Each strength is shown as strength times 5, truncated to int. onApplyAll passes one
 * clip's values to setFilterStrength, while onApplySingle passes the getVolumeValue() values to
 * applyFilter for one clip and then sets every setFilterStrength key to 0.
 */
package com.dorratec.editor.clip.frame;

import java.util.Map;

import app.util.TimeFormatter;

import app.videoeditor.VideoEditManager;
import app.videoeditor.VideoClip;

import app.util.Logger;

public class FramePresenter implements FrameCallbacks.PlaybackListener {
    public static final String TAG = "FramePresenter";
    /**
     * Receives slider values, seeks and time text; every method dereferences it without a null
     * check.
     */
    public FrameCallbacks.FrameControl view;
    /**
     * Source of the clip list, the getVolumeValue() map and the total duration, and the target of
     * every effects flag and filter write.
     */
    public VideoEditManager videoEditManager;

    public FramePresenter(FrameCallbacks.FrameControl mView, VideoEditManager videoEditManager) {
        view = mView;
        this.videoEditManager = videoEditManager;
    }

    /**
     * Both the position and the total duration are narrowed from long to int for onTimeChanged,
     * while the label text is built from the full long position.
     */
    @Override
    public void onSeek(long currentTime) {
        long totalDuration = videoEditManager.getTotalDuration();
        view.onTimeChanged((int)currentTime, (int)totalDuration);
        view.setTimeText(TimeFormatter.format(currentTime, 1) + "s");
    }

    /**
     * Shows clip i's own strengths. i must be a valid index into getClips(), and the clip's map
     * must hold all five keys, because a missing key yields null and unboxing it into float throws
     * NullPointerException.
     */
    @Override
    public void loadFrameValues(int i) {
        VideoClip videoClip = videoEditManager.getClips().get(i);
        Map<String, Float> filterValues = videoClip.getFilterValues();
        //读取每个滤镜强度的能量值
        float Exposure = filterValues.get("Exposure");
        float Contrast = filterValues.get("Contrast");
        float Saturation = filterValues.get("Saturation");
        float ColorTemp = filterValues.get("ColorTemp");
        float Hue = filterValues.get("Hue");
        // Per-clip display pairs effects visible with rendering off; the paths that read
        // getVolumeValue() use the opposite pair.
        videoEditManager.setEffectsVisible(true);
        videoEditManager.setEffectsRendering(false);
        // Slider scale: 1.3 * 5 = 6.5 becomes 6, and -1.3 * 5 = -6.5 becomes -6, since the int
        // cast truncates toward zero.
        view.setExposure((int)(Exposure * 5));
        view.setContrast((int)(Contrast * 5));
        view.setSaturation((int)(Saturation * 5));
        view.setColorTemp((int)(ColorTemp * 5));
        view.setHue((int)(Hue * 5));

    }

    /**
     * Runs when playback reaches clip i. It selects the clip, turns preview off, seeks to offset 0
     * of that clip and shows its start time. It then loads the sliders from getVolumeValue() when
     * the view is checked, or from clip i otherwise, and calls syncSelection last.
     */
    @Override
    public void onPlayFrameChanged(int i) {
        view.selectIndex(i);
        view.setPreview(false);
        view.seekTo(i, 0, true);
        view.setCurrentIndex(i);
        updateTimeAt(i);

        //判断用户是用的哪个模式
        if (view.isCheckedState()) {
            //整体模式下
            //整体上颜色的能量值
            float SelectVideoExposure = videoEditManager.getVolumeValue().get("Exposure");
            // Checked mode takes all five values from the manager's getVolumeValue() map, not from
            // clip i.
            float SelectVideoContrast = videoEditManager.getVolumeValue().get("Contrast");
            float SelectVideoSaturation = videoEditManager.getVolumeValue().get("Saturation");
            float SelectVideoColorTemp = videoEditManager.getVolumeValue().get("ColorTemp");
            float SelectVideoHue = videoEditManager.getVolumeValue().get("Hue");
            //选中视频应该显示的颜色
            videoEditManager.setEffectsVisible(false);
            videoEditManager.setEffectsRendering(true);
            view.setExposure((int)(SelectVideoExposure * 5));
            view.setContrast((int)(SelectVideoContrast * 5));
            view.setSaturation((int)(SelectVideoSaturation * 5));
            view.setColorTemp((int)(SelectVideoColorTemp * 5));
            view.setHue((int)(SelectVideoHue * 5));
            // isCheckedState() is true here and false in the other branch, so continuous playback
            // follows the mode.
            view.setContinuous(view.isCheckedState());
        } else {
            //单独模式
            VideoClip videoClip = videoEditManager.getClips().get(i);
            // Unchecked mode repeats loadFrameValues(i) step by step, with the same index and key
            // preconditions.
            Map<String, Float> filterValues = videoClip.getFilterValues();
            //读取每个滤镜强度的能量值
            float Exposure = filterValues.get("Exposure");
            float Contrast = filterValues.get("Contrast");
            float Saturation = filterValues.get("Saturation");
            float ColorTemp = filterValues.get("ColorTemp");
            float Hue = filterValues.get("Hue");
            videoEditManager.setEffectsVisible(true);
            videoEditManager.setEffectsRendering(false);
            view.setExposure((int)(Exposure * 5));
            view.setContrast((int)(Contrast * 5));
            view.setSaturation((int)(Saturation * 5));
            view.setColorTemp((int)(ColorTemp * 5));
            view.setHue((int)(Hue * 5));
            view.setContinuous(view.isCheckedState());
        }
        view.syncSelection();
    }

    /**
     * Reads each of clip i's strengths and passes it to setFilterStrength, then switches rendering
     * on and shows the same values on the sliders. The effects-visible flag is left as it was.
     */
    @Override
    public void onApplyAll(int i) {
        //读取当前视频的能量值并写入整体滤镜强度
        float exposureEnergy = videoEditManager.getClips().get(i).getFilterValues().get("Exposure");
        float contrastEnergy = videoEditManager.getClips().get(i).getFilterValues().get("Contrast");
        float saturationEnergy = videoEditManager.getClips().get(i).getFilterValues().get("Saturation");
        float colorTempEnergy = videoEditManager.getClips().get(i).getFilterValues().get("ColorTemp");
        float hueEnergy = videoEditManager.getClips().get(i).getFilterValues().get("Hue");
        videoEditManager.setFilterStrength("Exposure", exposureEnergy);
        videoEditManager.setFilterStrength("Contrast", contrastEnergy);
        videoEditManager.setFilterStrength("Saturation", saturationEnergy);
        videoEditManager.setFilterStrength("ColorTemp", colorTempEnergy);
        videoEditManager.setFilterStrength("Hue", hueEnergy);
        videoEditManager.setEffectsRendering(true);
        view.setExposure((int)(exposureEnergy * 5));
        view.setContrast((int)(contrastEnergy * 5));
        view.setSaturation((int)(saturationEnergy * 5));
        view.setColorTemp((int)(colorTempEnergy * 5));
        view.setHue((int)(hueEnergy * 5));
    }

    /**
     * Shows the getVolumeValue() strengths with effects hidden and rendering on, the same pair as
     * the checked branch of onPlayFrameChanged.
     */
    @Override
    public void loadGlobalValues(int i) {
        //显示整体滤镜的能量值
        float exposureEnergy = videoEditManager.getVolumeValue().get("Exposure");
        float contrastEnergy = videoEditManager.getVolumeValue().get("Contrast");
        float saturationEnergy = videoEditManager.getVolumeValue().get("Saturation");
        float colorTempEnergy = videoEditManager.getVolumeValue().get("ColorTemp");
        float hueEnergy = videoEditManager.getVolumeValue().get("Hue");
        videoEditManager.setEffectsVisible(false);
        videoEditManager.setEffectsRendering(true);
        view.setExposure((int)(exposureEnergy * 5));
        view.setContrast((int)(contrastEnergy * 5));
        view.setSaturation((int)(saturationEnergy * 5));
        view.setColorTemp((int)(colorTempEnergy * 5));
        view.setHue((int)(hueEnergy * 5));


        Logger.debug(TAG, view.isCheckedState()+"setSlectVideo: "+exposureEnergy);

    }

    /**
     * Applies each getVolumeValue() strength to clip i, switches rendering off and resets every
     * setFilterStrength key to 0. The sliders keep showing the values that were applied to the
     * clip.
     */
    @Override
    public void onApplySingle(int i) {
        //应用
        float exposureEnergy = videoEditManager.getVolumeValue().get("Exposure");
        float contrastEnergy = videoEditManager.getVolumeValue().get("Contrast");
        float saturationEnergy = videoEditManager.getVolumeValue().get("Saturation");
        float colorTempEnergy = videoEditManager.getVolumeValue().get("ColorTemp");
        float hueEnergy = videoEditManager.getVolumeValue().get("Hue");

        videoEditManager.applyFilter(i, "Exposure", exposureEnergy);
        videoEditManager.applyFilter(i, "Contrast", contrastEnergy);
        videoEditManager.applyFilter(i, "Saturation", saturationEnergy);
        videoEditManager.applyFilter(i, "ColorTemp", colorTempEnergy);
        videoEditManager.applyFilter(i, "Hue", hueEnergy);
        videoEditManager.setEffectsRendering(false);

        // The values were copied into locals and applied before this point, so zeroing here cannot
        // change what clip i received or what the sliders show.
        videoEditManager.setFilterStrength("Exposure", 0);
        videoEditManager.setFilterStrength("Contrast", 0);
        videoEditManager.setFilterStrength("Saturation", 0);
        videoEditManager.setFilterStrength("ColorTemp", 0);
        videoEditManager.setFilterStrength("Hue", 0);
        view.setExposure((int)(exposureEnergy * 5));
        view.setContrast((int)(contrastEnergy * 5));
        view.setSaturation((int)(saturationEnergy * 5));
        view.setColorTemp((int)(colorTempEnergy * 5));
        view.setHue((int)(hueEnergy * 5));
    }

    /**
     * Shows the start time the view reports for clip index against the total duration, with the
     * same int narrowing and label format as onSeek.
     */
    public void updateTimeAt(int index) {
        long startTime = view.getFrameTime(index);
        long totalDuration = videoEditManager.getTotalDuration();
        view.onTimeChanged((int)startTime, (int)totalDuration);
        view.setTimeText(TimeFormatter.format(startTime, 1) + "s");
    }
}
