/*
 * Repository for phone support records stored in the app database. Each query and each save runs
 * on the disk executor, and its result is sent back on the main thread. A query looks up a record
 * by brand and model and reports whether that phone is supported, together with the record itself.
 * A single instance is kept in a static field.
 */
package app.camera.data;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;
import app.repository.PhoneInfoDataSource;

import java.util.Objects;

public class PhoneInfoRepository implements PhoneInfoDataSource {
    public static PhoneInfoRepository instance;
    public final AppDatabase database;
    public final AppExecutors executors;

    public PhoneInfoRepository(AppDatabase database, AppExecutors executors) {
        Objects.requireNonNull(database);
        this.database = database;
        Objects.requireNonNull(executors);
        this.executors = executors;
    }

    /**
     * Creates the instance on first use; later calls return it and ignore their arguments.
     */
    public static PhoneInfoRepository getInstance(AppDatabase database, AppExecutors executors) {
        if (instance == null) {
            instance = new PhoneInfoRepository(database, executors);
        }
        return instance;
    }

    @Override // app.repository.PhoneInfoDataSource
    public void queryPhoneInfo(final String manufacturer, final String model, final PhoneInfoCallback callback) {
        this.executors.diskIO().execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The lookup runs on the disk thread; only the result is passed to the main
                // thread.
                final PhoneInfo phoneInfo = PhoneInfoRepository.this.database.getPhoneInfoDao().findByBrandAndModel(manufacturer, model);
                PhoneInfoRepository.this.executors.mainThread().execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        // Supported only when a record exists and its support value is exactly 1;
                        // a missing record gives false with a null record.
                        boolean match = phoneInfo != null && phoneInfo.getSupport() == 1;
                        callback.onResult(match, phoneInfo);
                    }
                });
            }
        });
    }

    @Override // app.repository.PhoneInfoDataSource
    public void savePhoneInfo(PhoneInfo phoneInfo, PhoneInfoWriteCallback callback) {
        // Kept as the phone's record on the disk executor; the caller hears of it on the main thread.
        this.executors.diskIO().execute(() -> {
            // The record is wrapped in a one-element list because the DAO inserts only lists.
            this.database.getPhoneInfoDao().insertAll(java.util.Collections.singletonList(phoneInfo));
            // The callback is optional; when it is null, the record is still written.
            if (callback != null) {
                this.executors.mainThread().execute(callback::onSuccess);
            }
        });
    }
}
