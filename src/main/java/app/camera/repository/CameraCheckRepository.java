/*
 * Serves camera-check lists (brands, lenses, modes, supports) through NetworkBoundResource, using
 * one CameraCheckResult cache record per string key. Each cached query first loads that record,
 * then switches to the entities whose ids it lists; a network refresh is saved back under the same
 * key. Brands, lenses and modes are refetched once their record is older than cacheValidityMillis,
 * and supports are refetched on every request. The getLocal variants only read rows by brand from
 * the database. The singleton is built from the arguments of the first getInstance call.
 */
package app.camera.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.camera.CameraRepository;
import app.community.converter.AbsentLiveData;
import app.repository2.CameraCheckManager;
import app.resource.NetworkBoundResource;
import app.resource.Resource;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.net.DataListEntity;
import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.CameraCheckResult;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import java.util.List;

import retrofit2.Call;

public class CameraCheckRepository {
    public volatile static CameraCheckRepository INSTANCE;
    public AppExecutors appExecutors;
    public CameraCheckManager cameraCheckManager;
    /**
     * 5 × 24 × 3600 × 1000 = 432,000,000 ms; the 1000L literal makes the product a long.
     */
    public long cacheValidityMillis = 5 * 24 * 3600 * 1000L;// 5天有效期
    public CameraRepository localDataSource;

    public CameraCheckRepository(AppExecutors appExecutors, CameraCheckManager cameraCheckManager,
                                 CameraRepository cameraCheckLocalDataSource) {
        this.appExecutors = appExecutors;
        this.cameraCheckManager = cameraCheckManager;
        this.localDataSource = cameraCheckLocalDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE yields one instance; arguments passed after
     * the first call are ignored.
     */
    public static CameraCheckRepository getInstance(AppExecutors appExecutors,
                                                    CameraCheckManager cameraCheckManage,
                                                    CameraRepository cameraCheckLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (CameraCheckRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CameraCheckRepository(appExecutors, cameraCheckManage, cameraCheckLocalDataSource);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Brands are cached under the key "PelmeFen" and loaded in the stored id-list order.
     */
    public LiveData<Resource<List<PelmeFen>>> getBrands() {
        // Brands use the fixed key "PelmeFen" with no device or id folded in, so one cache record
        // serves every caller.
        return new NetworkBoundResource<List<PelmeFen>, DataListEntity<PelmeFen>>(appExecutors) {
            // createAt starts at 0 and is set only when a cached record loads, so with no record
            // shouldFetch is true. A record created at 1,000,000,000 ms is refetched once the
            // clock passes 1,432,000,000.
            public long createAt;

            @Override
            @NonNull
            public LiveData<List<PelmeFen>> loadFromDb() {
                // switchMap re-runs loadBrands each time the cache record's LiveData emits,
                // replacing the list source with one for the new id list.
                return Transformations.switchMap(localDataSource.getCheckResult("PelmeFen"),
                        result -> loadBrands(result));
            }

            private LiveData loadBrands(CameraCheckResult result) {
                // With no record yet, an absent LiveData stands in for the list.
                if (result == null) {
                    return AbsentLiveData.absent();
                }
                createAt = result.getCreateAt();
                return localDataSource.getSortedBrands(result.getIdList());
            }

            @Override
            public boolean shouldFetch(@Nullable List<PelmeFen> data) {
                return System.currentTimeMillis() > createAt + cacheValidityMillis;
            }

            @Override
            @NonNull
            public Call<DataListEntity<PelmeFen>> createCall() {
                // getCameraBrands takes no argument, matching the single fixed cache key.
                return cameraCheckManager.getCameraBrands();
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<PelmeFen> item) {
                localDataSource.saveCameraBrands("PelmeFen", item);
            }
        }.result;
    }

    public LiveData<Resource<List<CameraLense>>> getLenses(String device) {
        // The key joins the prefix and device with no separator, e.g. device "X1" gives
        // "CameraLenseX1", so each device keeps its own record and timestamp.
        String type = "CameraLense" + device;

        return new NetworkBoundResource<List<CameraLense>, DataListEntity<CameraLense>>(appExecutors) {
            public long createAt;

            @Override
            @NonNull
            public LiveData<List<CameraLense>> loadFromDb() {
                return Transformations.switchMap(localDataSource.getCheckResult(type),
                        result -> loadLenses(result));
            }

            private LiveData loadLenses(CameraCheckResult result) {
                if (result == null) {
                    return AbsentLiveData.absent();
                }
                createAt = result.getCreateAt();
                return localDataSource.getSortedLenses(result.getIdList());
            }

            @Override
            @NonNull
            public Call<DataListEntity<CameraLense>> createCall() {
                return cameraCheckManager.getCameraLenses(device);
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<CameraLense> item) {
                localDataSource.saveCameraLenses(type, item);
            }

            // Refetch when this device's record is older than cacheValidityMillis; with no record
            // createAt stays 0 and the check is true.
            @Override
            public boolean shouldFetch(@Nullable List<CameraLense> data) {
                return System.currentTimeMillis() > createAt + cacheValidityMillis;
            }
        }.result;
    }

    public LiveData<Resource<List<CameraMode>>> getModes(String device) {
        // Device "X1" gives key "CameraModeX1"; the network call is getCameraModels with the same
        // device.
        String type = "CameraMode" + device;

        return new NetworkBoundResource<List<CameraMode>, DataListEntity<CameraMode>>(appExecutors) {
            public long createAt;

            @Override
            @NonNull
            public LiveData<List<CameraMode>> loadFromDb() {
                return Transformations.switchMap(localDataSource.getCheckResult(type),
                        result -> loadModes(result));
            }

            private LiveData loadModes(CameraCheckResult result) {
                if (result == null) {
                    return AbsentLiveData.absent();
                }
                createAt = result.getCreateAt();
                return localDataSource.getSortedModes(result.getIdList());
            }

            @Override
            @NonNull
            public Call<DataListEntity<CameraMode>> createCall() {
                return cameraCheckManager.getCameraModels(device);
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<CameraMode> item) {
                localDataSource.saveCameraModes(type, item);
            }

            @Override
            public boolean shouldFetch(@Nullable List<CameraMode> data) {
                return System.currentTimeMillis() > createAt + cacheValidityMillis;
            }
        }.result;
    }

    public LiveData<Resource<List<CameraSupport>>> getSupports(int brandId, String model, String mode) {
        // The key joins brand id, model and mode with no separator: 3, "A7" and "S" give
        // "CameraSupport3A7S".
        String type = "CameraSupport" + brandId + model + mode;

        return new NetworkBoundResource<List<CameraSupport>, DataListEntity<CameraSupport>>(appExecutors) {
            @Override
            @NonNull
            public LiveData<List<CameraSupport>> loadFromDb() {
                return Transformations.switchMap(localDataSource.getCheckResult(type),
                        result -> loadSupports(result));
            }

            // No createAt is kept here because shouldFetch never consults the record's age.
            private LiveData loadSupports(CameraCheckResult result) {
                if (result == null) {
                    return AbsentLiveData.absent();
                }

                return localDataSource.getSortedSupports(result.getIdList());
            }

            @Override
            @NonNull
            public Call<DataListEntity<CameraSupport>> createCall() {
                return cameraCheckManager.getCameraSupport(brandId, model, mode);
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<CameraSupport> item) {
                localDataSource.saveCameraSupports(type, item);
            }

            @Override
            public boolean shouldFetch(@Nullable List<CameraSupport> data) {
                // Always true: every supports request asks the network, whatever the cache holds.
                return true;
            }
        }.result;
    }

    /**
     * Reads lenses for a brand straight from the database. shouldFetch answers false for any data,
     * declining a network refresh, so createCall and saveCallResult carry no work.
     */
    public LiveData<Resource<List<CameraLense>>> getLocalLenses(String brand) {
        return new NetworkBoundResource<List<CameraLense>, DataListEntity<CameraLense>>(appExecutors) {
            @Override
            @NonNull
            public LiveData<List<CameraLense>> loadFromDb() {
                return localDataSource.getLensesByBrand(brand);
            }

            @Override
            public boolean shouldFetch(@Nullable List<CameraLense> data) {
                return false;
            }

            @Override
            @NonNull
            public Call<DataListEntity<CameraLense>> createCall() {
                return null;
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<CameraLense> item) {
            }
        }.result;
    }

    /**
     * Same database-only pattern as getLocalLenses, here for modes by brand through
     * getModesByBrand.
     */
    public LiveData<Resource<List<CameraMode>>> getLocalModes(String brand) {
        return new NetworkBoundResource<List<CameraMode>, DataListEntity<CameraMode>>(appExecutors) {
            @Override
            @NonNull
            public LiveData<List<CameraMode>> loadFromDb() {
                return localDataSource.getModesByBrand(brand);
            }

            @Override
            public boolean shouldFetch(@Nullable List<CameraMode> data) {
                return false;
            }

            @Override
            @NonNull
            public Call<DataListEntity<CameraMode>> createCall() {
                return null;
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<CameraMode> item) {
            }
        }.result;
    }
}
