/*
 * Drives the pro resolution menu: it lists the record sizes the camera view reports, stores the
 * chosen frame height in settings and applies the matching record size to the camera. buildItems
 * and buildValues each fill an inherited list once and reuse it; selectAt reads the value list by
 * index, persists it and maps it back to a camera config.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem.IconTextItem;

import app.camera.data.SettingsPreferences;
import config.CameraConfigs;
import config.CameraConfigs.CameraConfig;

import java.util.List;

public class ResolutionMenu extends BaseMenu {

    public ResolutionMenu(CameraView cameraView) {
        super(cameraView);
    }

    @Override
    public int getCurrentValue() {
        return getCurrentMode();
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(cameraView,R.string.pro_resolution);
    }

    @Override
    public List<IconTextItem<Integer, String>> buildItems() {
        // Filled only while empty, so items are built once per menu; the two fixed entries come
        // first, then one 4k entry per reported 4k config, labelled with that config's fps.
        if (items.isEmpty()) {
            items.add(new IconTextItem<>(R.drawable.ic_pro_resolution_720p_30f, "720p\n30fps"));
            items.add(new IconTextItem<>(R.drawable.ic_pro_resolution_1080p_30f, "1080p\n30fps"));
            for (CameraConfig cfg : cameraView.getRecordSize().getAll()) {
                if (CameraConfigs.is4k(cfg.size)) {
                    items.add(new IconTextItem<>(R.drawable.ic_pro_resolution_4k_30f,
                            "4k\n" + cfg.getFps() + "fps"));
                }
            }
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        // One height per reported config in getAll order, built once; selectAt indexes this list.
        if (values.isEmpty()) {
            for (CameraConfig cfg : cameraView.getRecordSize().getAll()) {
                values.add(cfg.size.getHeight());
            }
        }
        return values;
    }

    @Override
    public void selectAt(int index) {
        // Out-of-range indices are ignored, leaving the stored resolution and the camera
        // untouched.
        if (index < 0 || index >= buildValues().size()) {
            return;
        }
        SettingsPreferences.Holder.INSTANCE.getVideoQuality();
        int mode = buildValues().get(index);
        setMode(mode);
        cameraView.getRecordSize().set(resolveRecordSize(mode));
    }

    public final CameraConfig resolveRecordSize(int height) {
        // Maps a stored height back to a config: 720 gives 720p, 2160 gives 4K, and anything else,
        // such as 1080 or an unlisted height, falls back to 1080p.
        switch (height) {
            case 720:
                return CameraConfigs.RESOLUTION_720P;
            case 2160:
                return CameraConfigs.RESOLUTION_4K;
            default:
                return CameraConfigs.RESOLUTION_1080P;
        }
    }

    public final int getCurrentMode() {
        return SettingsPreferences.Holder.INSTANCE.getProResolution();
    }

    public final void setMode(int mode) {
        SettingsPreferences.Holder.INSTANCE.setProResolution(mode);
    }

    public ResolutionMenu(CameraView view, int i) {
        super(view);
    }
}
