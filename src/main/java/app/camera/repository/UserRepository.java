package app.camera.repository;

import com.dorratec.accountcore.data.database.model.UserInfo;

import app.repository2.UpdateManager;

import app.net.ApiCallback;

/**
 * 用户仓库接口，用于管理用户信息和更新检查
 */
public interface UserRepository {
    /**
     * 获取用户信息
     * @param callback 回调接口，返回用户信息数据
     */
    void fetchUserInfo(ApiCallback<UserInfo> callback);

    /**
     * 注册更新检查回调
     * @param callback 更新回调接口
     */
    void registerCaptureCallback(UpdateManager.UpdateCallback callback);

    /**
     * 上报统计信息
     * @param info 统计信息字符串
     */
    void reportStatistics(String info);

    /**
     * 检查设备指南是否已播放
     * @return 如果设备指南已播放返回true，否则返回false
     */
    boolean isPlayed();

    /**
     * 清除更新回调
     */
    void clearCaptureCallback();

    /**
     * 设置设备指南是否已播放
     * @param played 是否已播放
     */
    void setPlayed(boolean played);
}
