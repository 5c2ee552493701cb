/*
 * Contract for checking a phone and querying whether it is supported, with results sent through
 * two callback types. PhoneSupportRepository falls back from remote to local when onFailure is
 * reported.
 */
package app.camera.repository;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

/**
 * 支持的手机数据仓库，用于管理用户手机型号数据和支持的手机列表
 */
public interface PhoneSupportDataSource {

    /**
     * 检查手机型号
     *
     * @param qPhone   用户手机数据
     * @param callback 检查结果回调
     */
    void checkPhone(PhoneInfo qPhone, PhoneCheckCallback callback);

    void queryPhoneSupport(String code, String phone, PhoneSupportCallback callback);

    public interface PhoneSupportCallback {
        void onResult(boolean flag, PhoneInfo phoneInfo);

        void onFailure();
    }

    interface PhoneCheckCallback {
        void onFallback();

        void onFailure();
    }
}
