/*
 * Checks with a remote API whether a phone model is supported, and uploads a phone's camera
 * details as model feedback. Both methods enqueue asynchronous requests and report back only
 * through the caller's callback: a support flag plus a PhoneInfo built from the response, or a
 * bare error. The stored database and executors are checked for null on construction but are not
 * used by these two methods.
 */
package app.repository2;

import app.repository.PhoneInfoDataSource;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.api.ZyPlayApi;
import com.dorratec.zyplay.app.api.entity.PhoneInfoEntity;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import app.errors.BaseNetCallback;
import java.util.Objects;

public class PhoneInfoRepository implements PhoneInfoDataSource {

    /**
     * Created on the first getInstance call; the arguments of later calls are ignored once this is
     * set.
     */
    public static PhoneInfoRepository instance = null;

    public final AppExecutors executors;

    public final AppDatabase database;

    public PhoneInfoRepository(AppDatabase database, AppExecutors executors) {
        // Fails fast with NullPointerException, so a repository is never built without a database
        // or executors.
        Objects.requireNonNull(database);
        this.database = database;
        Objects.requireNonNull(executors);
        this.executors = executors;
    }

    public static PhoneInfoRepository getInstance(AppDatabase database, AppExecutors executors) {
        if (instance == null) {
            instance = new PhoneInfoRepository(database, executors);
        }
        return instance;
    }

    @Override
    public void checkMobileSupport(String brand, String model, PhoneInfoCallback callback) {
        // The request runs asynchronously; the callback is invoked later from BaseNetCallback, not
        // before this method returns.
        ZyPlayApi.INSTANCE.checkMobileSupport(brand, model).enqueue(new BaseNetCallback<PhoneInfoEntity>(0) {
            @Override
            public void onSuccess(PhoneInfoEntity response) {
                PhoneInfo phone = new PhoneInfo();
                phone.setBrand(response.getBrand());
                phone.setModel(response.getModel());
                phone.setMarketingName(response.getMarketingName());
                phone.setSupport(response.getSupport());
                // Only a support value of exactly 1 counts as supported; any other value yields
                // false, yet the filled PhoneInfo is still passed along.
                boolean hardwareSupport = phone.getSupport() == 1;
                callback.onResult(hardwareSupport, phone);
            }

            @Override
            public void onError(Throwable t, int httpCode, String errorMsg) {
                // The throwable, HTTP code and message are dropped; the caller only learns that
                // the request failed.
                callback.onError();
            }
        });
    }

    @Override
    public void uploadModelFeedback(PhoneInfo phone, PhoneInfoWriteCallback callback) {
        // Sends the device id, brand, model, marketing name and camera fields of the given
        // PhoneInfo.
        ZyPlayApi.INSTANCE.uploadModelFeedback(phone.getDeviceId(), phone.getBrand(), phone.getModel(),
                phone.getMarketingName(), phone.getCamera()).enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable t, int httpCode, String errorMsg) {
                callback.onError();
            }
        });
    }
}
