/*
 * Combines a remote and a local PhoneSupportDataSource. checkPhone goes only to the remote source.
 * queryPhoneSupport asks the remote source first, and only if that reports onFailure does it
 * repeat the same query against the local source.
 */
package app.camera.repository;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

/**
 * 支持的手机数据仓库，用于管理用户手机型号数据和支持的手机列表
 */
public class PhoneSupportRepository implements PhoneSupportDataSource {

    public final PhoneSupportDataSource localSource;
    public final PhoneSupportDataSource remoteSource;
    public static volatile PhoneSupportRepository instance;

    public PhoneSupportRepository(PhoneSupportDataSource local, PhoneSupportDataSource remote) {
        localSource = local;
        remoteSource = remote;
    }

    /**
     * Only the sources passed on the first call are used; once the instance exists, later
     * arguments are ignored.
     */
    public static PhoneSupportRepository getInstance(PhoneSupportDataSource local,
                                                     PhoneSupportDataSource remote) {
        if (instance == null) {
            synchronized (PhoneSupportRepository.class) {
                if (instance == null) {
                    instance = new PhoneSupportRepository(local, remote);
                }
            }
        }
        return instance;
    }

    @Override
    public void checkPhone(PhoneInfo qPhone, PhoneCheckCallback callback) {
        remoteSource.checkPhone(qPhone, callback);
    }

    @Override
    public void queryPhoneSupport(String appVersion, String firmwareVersion, PhoneSupportCallback callback) {
        remoteSource.queryPhoneSupport(appVersion, firmwareVersion, new PhoneSupportCallback() {
            @Override
            public void onResult(boolean success, PhoneInfo phone) {
                callback.onResult(success, phone);
            }

            @Override
            public void onFailure() {
                // The caller's own callback goes to the local source without a wrapper, so a local
                // failure reaches the caller's onFailure directly with no further retry.
                localSource.queryPhoneSupport(appVersion, firmwareVersion, callback);
            }
        });
    }
}
