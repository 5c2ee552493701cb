package app.camera.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.app.data.db.entities.Preset;

/**
 * 预设仓库接口，用于管理相机或其他设备的预设配置
 */
public interface PresetRepository {
    /**
     * 应用指定的预设配置
     * @param preset 要应用的预设配置
     */
    void applyPreset(Preset preset);

    /**
     * 加载预设模板
     * @param context 上下文
     * @param presetType 预设类型
     * @return 预设对象
     */
    Preset loadPreset(@NonNull Context context, int presetType);

    /**
     * 捕获当前预设配置
     * @return 当前预设对象
     */
    Preset captureCurrentPreset();
}
