/*
 * Picks the camera preview size from the offered list. The current choice is kept when it is
 * offered and has a 4:3 or 16:9 shape; otherwise chooseSize picks a size from the expected size's
 * aspect ratio and the configured default id.
 */
package app.camera3;

import android.util.Size;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import preview.BasePreviewSizeSelector;

import camera.CameraHandler;

import debug.DebugLog;

public class PreviewSizeSelector extends BasePreviewSizeSelector {
    public PreviewSizeSelector(CameraPreview cameraPreview, CameraHandler cameraHandler) {
        super(cameraPreview, cameraHandler);
        setAutoSelect(true);
    }

    @Override
    public void selectPreviewSize(List<Size> options) {
        //获取当前选择的预览尺寸
        Size sizewrap = previewSizeOption().get();
        DebugLog.d("current select previewSize=" + sizewrap);
        //获取期望的预览尺寸
        Size size = expectedSizeOption().get();
        // This is the target aspect ratio for chooseSize; an expected size of 1920x1080 gives
        // about 1.7778.
        double ratio = size.getWidth() * 1.0 / size.getHeight();

        //default size
        int defId = getConfig().getDefaultSizeId();
        //如果预览尺寸列表不包含当前尺寸，则从列表中选择一个
        if (!options.contains(sizewrap)) {
            Size targetsize = chooseSize(options, ratio, defId);
            previewSizeOption().set(targetsize);
        } else {
            //当前尺寸比例为4:3或16:9时保留，否则重新选择
            String dr = new DecimalFormat(".0000", DecimalFormatSymbols.getInstance(Locale.US)).format(sizewrap.getWidth() * 1.0 / sizewrap.getHeight());
            // Locale.US keeps the decimal separator a dot so the string comparison works in every
            // locale. For example, 1440x1080 formats to "1.3333" and 1280x720 to "1.7778".
            if (dr.equals("1.3333") || dr.equals("1.7778")) {
                previewSizeOption().refresh();
            } else {
                sizewrap = chooseSize(options, ratio, defId);
                previewSizeOption().set(sizewrap);
            }
        }
    }
}
