/*
 * Moves a camera preset between Preset objects and Q2CameraPreferences. applyPreset writes the
 * duration index, shutter index and save flag to the preferences, and captureCurrentPreset reads
 * those same three values back into a new Preset, so applying and then capturing returns equal
 * values. loadPreset picks one preset from the moving templates that PresetLoader reads.
 */
package app.camera.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import app.camera.Q2CameraPreferences;

import com.dorratec.zyplay.app.data.db.entities.Preset;

import java.util.List;

import yn.PresetLoader;

/**
 * 预设仓库实现类，用于管理相机预设配置
 */
public class PresetRepositoryImpl implements PresetRepository {
    public static PresetRepositoryImpl instance;

    /**
     * 获取预设仓库实例
     *
     * @return 预设仓库实例
     */
    public static PresetRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (PresetRepositoryImpl.class) {
                if (instance == null) {
                    instance = new PresetRepositoryImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void applyPreset(Preset preset) {
        // preset must be non-null, since all three reads dereference it.
        Q2CameraPreferences.InstanceHolder.getInstance().setPresetDurationIndex(preset.getDurationIndex());
        Q2CameraPreferences.InstanceHolder.getInstance().setPresetShutterIndex(preset.getShutterIndex());
        Q2CameraPreferences.InstanceHolder.getInstance().setPresetSaveConfig(preset.isSave());
    }

    @Override
    public Preset loadPreset(@NonNull Context context, int presetType) {
        List<Preset> presets = PresetLoader.loadMovingTemplatePresets(context);
        // presetType is used directly as a list index, so a value outside 0 to size minus 1 throws
        // IndexOutOfBoundsException; with three templates, type 3 fails.
        Preset preset = presets.get(presetType);
        return preset;
    }

    @Override
    public Preset captureCurrentPreset() {
        Preset preset = new Preset();
        preset.setDurationIndex(Q2CameraPreferences.InstanceHolder.getInstance().getPresetDurationIndex());
        preset.setShutterIndex(Q2CameraPreferences.InstanceHolder.getInstance().getPresetShutterIndex());
        preset.setSave(Q2CameraPreferences.InstanceHolder.getInstance().isPresetSaveConfig());
        return preset;
    }
}
