/*
 * Static factory that wires repositories to their data sources: singletons such as AppDatabase,
 * AppExecutors and the API clients are fetched and passed in, and each method returns what the
 * repository's create or getInstance factory gives back.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.source.ProductDataSource;

import repository.AccountRepository;
import repository.AppSettings;
import repository.DeviceRepository;
import repository.UserRepository;

import datasource.AccountDataSource;
import app.camera.store.CameraRepository;
import datasource.DeviceDataSource;
import datasource.LocalStore;
import datasource.SettingsDataSource;

import io.DeviceSource;
import io.ProductApi;
import io.SettingsApi;
import io.UserApi;

import java.util.Objects;

public class RepositoryProvider {

    @NonNull
    public static UserRepository provideUserRepository() {
        AppDatabase database = AppDatabase.getInstance();
        return UserRepository.create(AppExecutors.getInstance(), UserApi.get(), CameraRepository.getInstance(database));
    }

    @NonNull
    public static ProductDataSource provideSourceRepository() {
        return ProductDataSource.getInstance(ProductApi.get());
    }

    @NonNull
    public static AccountRepository provideAccountRepository(@NonNull Context context) {
        // Throws NullPointerException on a null context before anything is built.
        Objects.requireNonNull(context);
        // The store is built on the application context, not on the context passed in.
        LocalStore store = LocalStore.create(context.getApplicationContext());
        return AccountRepository.create(AccountDataSource.create(AppExecutors.getInstance(), store));
    }

    @NonNull
    public static DeviceRepository provideDeviceRepository() {
        AppDatabase database = AppDatabase.getInstance();
        AppExecutors appExecutors = AppExecutors.getInstance();
        // The data source and the device source share the same database and executors.
        DeviceDataSource dataSource = DeviceDataSource.create(database, appExecutors);
        DeviceSource source = DeviceSource.create(database, appExecutors);
        return DeviceRepository.create(dataSource, source);
    }

    /**
     * Despite the name, this builds AppSettings from the settings data source and the settings
     * API.
     */
    public static AppSettings provideMediaRepository(){
        AppDatabase database = AppDatabase.getInstance();
        AppExecutors appExecutors = AppExecutors.getInstance();
        SettingsDataSource dataSource = SettingsDataSource.create(database, appExecutors);
        SettingsApi api = SettingsApi.get();
        return AppSettings.create(dataSource, api);
    }
}
