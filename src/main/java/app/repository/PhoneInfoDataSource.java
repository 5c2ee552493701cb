package app.repository;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

/**
 * Where the phone's support record comes from: the local table (app.camera.data.PhoneInfoRepository:
 * queryPhoneInfo, savePhoneInfo) and the server (app.repository2.PhoneInfoRepository:
 * checkMobileSupport, uploadModelFeedback). getInstance joins the two into the source that
 * ServiceProviders hands out; a source answers only the calls it serves and leaves the others
 * unanswered.
 */
public interface PhoneInfoDataSource {

    default void queryPhoneInfo(String manufacturer, String model, PhoneInfoCallback callback) {
    }

    default void savePhoneInfo(PhoneInfo phoneInfo, PhoneInfoWriteCallback callback) {
    }

    default void checkMobileSupport(String brand, String model, PhoneInfoCallback callback) {
    }

    default void uploadModelFeedback(PhoneInfo phone, PhoneInfoWriteCallback callback) {
    }

    /** Sends the phone's record to the server; once it is taken, it is kept locally too. */
    default void uploadPhoneInfo(PhoneInfo phone, PhoneInfoWriteCallback callback) {
    }

    static PhoneInfoDataSource getInstance(PhoneInfoDataSource local, PhoneInfoDataSource remote) {
        return new Repository(local, remote);
    }

    /**
     * The answer to a support look-up. The sources report onResult/onError; the screens implement
     * onPhoneInfoLoaded/onFailure.
     */
    interface PhoneInfoCallback {
        void onPhoneInfoLoaded(boolean exist, PhoneInfo info);

        void onFailure();

        default void onResult(boolean exist, PhoneInfo info) {
            onPhoneInfoLoaded(exist, info);
        }

        default void onError() {
            onFailure();
        }
    }

    interface PhoneInfoWriteCallback {
        void onSuccess();

        void onFailure();

        default void onError() {
            onFailure();
        }
    }

    /** Local look-ups go to the local source, server calls to the remote one. */
    final class Repository implements PhoneInfoDataSource {
        public final PhoneInfoDataSource local;
        public final PhoneInfoDataSource remote;

        public Repository(PhoneInfoDataSource local, PhoneInfoDataSource remote) {
            this.local = local;
            this.remote = remote;
        }

        @Override
        public void queryPhoneInfo(String manufacturer, String model, PhoneInfoCallback callback) {
            local.queryPhoneInfo(manufacturer, model, callback);
        }

        @Override
        public void savePhoneInfo(PhoneInfo phoneInfo, PhoneInfoWriteCallback callback) {
            local.savePhoneInfo(phoneInfo, callback);
        }

        @Override
        public void checkMobileSupport(String brand, String model, PhoneInfoCallback callback) {
            remote.checkMobileSupport(brand, model, callback);
        }

        @Override
        public void uploadModelFeedback(PhoneInfo phone, PhoneInfoWriteCallback callback) {
            remote.uploadModelFeedback(phone, callback);
        }

        @Override
        public void uploadPhoneInfo(PhoneInfo phone, PhoneInfoWriteCallback callback) {
            remote.uploadModelFeedback(phone, new PhoneInfoWriteCallback() {
                @Override
                public void onSuccess() {
                    local.savePhoneInfo(phone, null);
                    callback.onSuccess();
                }

                @Override
                public void onFailure() {
                    callback.onFailure();
                }
            });
        }
    }
}
