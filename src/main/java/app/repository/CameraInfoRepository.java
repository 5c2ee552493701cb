/*
 * Serves camera brand, model, lens and support lists as LiveData of Resource, each built by a
 * NetworkBoundResource subclass. Each subclass reads a locally stored check result under a cache
 * key, turns its id list into entities, and supplies the remote call on CameraRepository. Remote
 * results are saved through CameraDataRepository under the same key that loadFromDb observes. The
 * brand, model and lens resources keep the check result's creation time and ask to refetch once it
 * is older than cacheDuration, while the support resource always asks. fetchModesForBrand and
 * fetchLensesForModel read local data only, and getInstance hands out one shared repository.
 */
package app.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.net.DataListEntity;
import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.CameraCheckResult;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import app.camera.data.CameraDataRepository;

import app.database.NullLiveData;

import app.repository2.CameraRepository;

import data.resource.NetworkBoundResource;
import data.resource.Resource;

import java.util.List;

import retrofit2.Call;

public class CameraInfoRepository {

    public AppExecutors appExecutors;
    public CameraRepository cameraCheckManager;
    public CameraDataRepository localDataSource;
    /**
     * In milliseconds: 5 * 24 * 3600 is 432,000 in int arithmetic, then times 1000L as a long
     * gives 432,000,000 ms. Every shouldFetch reads this field when it is called, so changing it
     * also affects resources that already exist.
     */
    public long cacheDuration = 5 * 24 * 3600 * 1000L;  // 5 days

    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check also sees a
     * fully constructed object.
     */
    public static volatile CameraInfoRepository INSTANCE;

    public CameraInfoRepository(final AppExecutors appExecutors,
                                final CameraRepository cameraCheckManager,
                                final CameraDataRepository cameraCheckLocalDataSource) {
        this.appExecutors = appExecutors;
        this.cameraCheckManager = cameraCheckManager;
        this.localDataSource = cameraCheckLocalDataSource;
    }

    /**
     * Double-checked locking: only the first call's arguments build the instance, and later calls
     * return it and ignore whatever they pass.
     */
    public static CameraInfoRepository getInstance(final AppExecutors appExecutors,
                                                   final CameraRepository cameraCheckMan,
                                                   final CameraDataRepository cameraCheckLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (CameraInfoRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CameraInfoRepository(appExecutors,
                            cameraCheckMan,
                            cameraCheckLocalDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The static accessors read the fields directly, so passing a null repository throws
     * NullPointerException.
     */
    public static CameraDataRepository getLocalDataSource(CameraInfoRepository repository) {
        return repository.localDataSource;
    }

    public static long getCacheDuration(CameraInfoRepository repository) {
        return repository.cacheDuration;
    }

    public static CameraRepository getCameraCheckManager(CameraInfoRepository repository) {
        return repository.cameraCheckManager;
    }

    /**
     * Each call builds a new resource and its own LiveData, but the fixed key means every brand
     * request shares one stored check result.
     */
    public LiveData<Resource<List<PelmeFen>>> getBrands() {
        final String cacheKey = "PelmeFen";
        return new PelmeFenResource(this, appExecutors, cacheKey).result;
    }

    public LiveData<Resource<List<CameraMode>>> getModesByBrand(final String pelmeFen) {
        // The key is the prefix followed by the brand, e.g. brand "X1" gives "CameraModeX1", and a
        // null brand gives "CameraModenull".
        final String cacheKey = (String.valueOf("CameraMode") + pelmeFen);
        return new CameraModeResource(this, appExecutors, cacheKey, pelmeFen).result;
    }

    public LiveData<Resource<List<CameraLense>>> getLensesByModel(final String cameraModel) {
        final String cacheKey = (String.valueOf("CameraLense") + cameraModel);
        return new CameraLenseResource(this, appExecutors, cacheKey, cameraModel).result;
    }

    public LiveData<Resource<List<CameraSupport>>> getSupports(final int productModel,
                                                               final String lense,
                                                               final String cameraModel) {
        // The parts are joined with no separator, e.g. productModel 12, lense "3A" and cameraModel
        // "B" give "CameraSupport123AB".
        final String cacheKey = "CameraSupport" + productModel + lense + cameraModel;
        return new CameraSupportResource(this, appExecutors, cacheKey, productModel, lense, cameraModel).result;
    }

    /**
     * Reads models by brand straight from CameraDataRepository rather than through a stored check
     * result; shouldFetch answers false for any data.
     */
    public LiveData<Resource<List<CameraMode>>> fetchModesForBrand(final String pelmeFen) {
        return new NetworkBoundResource<List<CameraMode>, DataListEntity<CameraMode>>(appExecutors) {

            @Override
            @NonNull
            public LiveData<List<CameraMode>> loadFromDb() {
                return localDataSource.getModesByBrand(pelmeFen);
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

    /**
     * Local-only lens read: it passes the camera model to localDataSource.getLensesByBrand, and
     * shouldFetch answers false for any data.
     */
    public LiveData<Resource<List<CameraLense>>> fetchLensesForModel(final String cameraModel) {
        return new NetworkBoundResource<List<CameraLense>, DataListEntity<CameraLense>>(appExecutors) {

            @Override
            @NonNull
            public LiveData<List<CameraLense>> loadFromDb() {
                return localDataSource.getLensesByBrand(cameraModel);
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
     * Brand list resource: the check result stored under cacheKey holds the ids of the cached
     * brands and the time they were stored.
     */
    public static class PelmeFenResource extends NetworkBoundResource<List<PelmeFen>, DataListEntity<PelmeFen>> {

        private final CameraInfoRepository repository;
        private final String cacheKey;
        /**
         * Stays 0 until a stored check result is resolved, so with nothing stored shouldFetch
         * compares the clock against 0 + 432,000,000 ms and returns true.
         */
        public long createdAt;

        public PelmeFenResource(CameraInfoRepository repository, AppExecutors appExecutors, String key) {
            super(appExecutors);
            this.repository = repository;
            cacheKey = key;
        }

        @NonNull
        @Override
        public Call<DataListEntity<PelmeFen>> createCall() {
            return repository.cameraCheckManager.getPelmeFenList();
        }

        @NonNull
        @Override
        public LiveData<List<PelmeFen>> loadFromDb() {
            // switchMap re-runs resolveBrands each time the stored check result for this key
            // changes and switches to the entity query for its new id list.
            return Transformations.switchMap(repository.localDataSource.getCheckResult(cacheKey), this::resolveBrands);
        }

        private LiveData<List<PelmeFen>> resolveBrands(CameraCheckResult checkResult) {
            // With no stored result it returns a NullLiveData and leaves createdAt unchanged.
            if(checkResult == null) {
                return new NullLiveData<>();
            } else {
                // shouldFetch reads this value, so freshness follows the most recently resolved
                // check result.
                createdAt = checkResult.getCreateAt();
            }
            return repository.localDataSource.loadBrandsByIds(checkResult.getIdList());
        }

        @Override
        public boolean shouldFetch(@Nullable List<PelmeFen> data) {
            // Example: a result stored at time T is refetched once the clock passes T +
            // 432,000,000 ms, five days; the data argument plays no part.
            return System.currentTimeMillis() > createdAt + repository.cacheDuration;
        }

        @Override
        public void saveCallResult(@NonNull DataListEntity<PelmeFen> item) {
            repository.localDataSource.saveBrands(cacheKey, item);
        }
    }

    /**
     * Same caching rule as brands, with the model list requested per pelmeFen.
     */
    public static class CameraModeResource extends NetworkBoundResource<List<CameraMode>, DataListEntity<CameraMode>> {

        private final CameraInfoRepository repository;
        private final String cacheKey;
        private final String pelmeFen;
        public long createdAt;

        public CameraModeResource(CameraInfoRepository repository, AppExecutors appExecutors, String key, String brand) {
            super(appExecutors);
            this.repository = repository;
            cacheKey = key;
            pelmeFen = brand;
        }

        @NonNull
        @Override
        public Call<DataListEntity<CameraMode>> createCall() {
            // The remote model list is requested for the brand held by this resource.
            return repository.cameraCheckManager.getCameraModelList(pelmeFen);
        }

        @NonNull
        @Override
        public LiveData<List<CameraMode>> loadFromDb() {
            return Transformations.switchMap(repository.localDataSource.getCheckResult(cacheKey), this::resolveModes);
        }

        private LiveData<List<CameraMode>> resolveModes(CameraCheckResult checkResult) {
            if(checkResult == null) {
                return new NullLiveData<>();
            } else {
                // Records the stored result's time for shouldFetch, as in the brand resource.
                createdAt = checkResult.getCreateAt();
            }
            return repository.localDataSource.loadModesByIds(checkResult.getIdList());
        }

        @Override
        public boolean shouldFetch(@Nullable List<CameraMode> data) {
            return System.currentTimeMillis() > createdAt + repository.cacheDuration;
        }

        @Override
        public void saveCallResult(@NonNull DataListEntity<CameraMode> item) {
            repository.localDataSource.saveModes(cacheKey, item);
        }
    }

    /**
     * Lens list resource keyed by camera model, using the same five-day creation-time rule as the
     * brand resource.
     */
    public static class CameraLenseResource extends NetworkBoundResource<List<CameraLense>, DataListEntity<CameraLense>> {

        private final CameraInfoRepository repository;
        private final String cacheKey;
        private final String cameraModel;
        public long createdAt;

        public CameraLenseResource(CameraInfoRepository repository, AppExecutors appExecutors,
                                   String key, String model) {
            super(appExecutors);
            this.repository = repository;
            cacheKey = key;
            cameraModel = model;
        }

        @NonNull
        @Override
        public Call<DataListEntity<CameraLense>> createCall() {
            // The remote lens list is requested for the camera model held by this resource.
            return repository.cameraCheckManager.getCameraLenseList(cameraModel);
        }

        @NonNull
        @Override
        public LiveData<List<CameraLense>> loadFromDb() {
            return Transformations.switchMap(repository.localDataSource.getCheckResult(cacheKey), this::resolveLenses);
        }

        private LiveData<List<CameraLense>> resolveLenses(CameraCheckResult checkResult) {
            if(checkResult == null) {
                return new NullLiveData<>();
            } else {
                createdAt = checkResult.getCreateAt();
            }
            return repository.localDataSource.loadLensesByIds(checkResult.getIdList());
        }

        @Override
        public boolean shouldFetch(@Nullable List<CameraLense> data) {
            return System.currentTimeMillis() > createdAt + repository.cacheDuration;
        }

        @Override
        public void saveCallResult(@NonNull DataListEntity<CameraLense> item) {
            repository.localDataSource.saveLenses(cacheKey, item);
        }
    }

    /**
     * Support list resource, requested by product model, lens and camera model; unlike the other
     * three it keeps no creation time.
     */
    public static class CameraSupportResource extends NetworkBoundResource<List<CameraSupport>, DataListEntity<CameraSupport>> {

        private final CameraInfoRepository repository;
        private final String cacheKey;
        private final int productModel;
        private final String lense;
        private final String cameraModel;

        public CameraSupportResource(CameraInfoRepository repository, AppExecutors appExecutors,
                                   String key, int model, String lense, String cameraModel) {
            super(appExecutors);
            this.repository = repository;
            cacheKey = key;
            productModel = model;
            this.lense = lense;
            this.cameraModel = cameraModel;
        }

        @NonNull
        @Override
        public Call<DataListEntity<CameraSupport>> createCall() {
            return repository.cameraCheckManager.getCameraSupport(productModel, lense, cameraModel);
        }

        @NonNull
        @Override
        public LiveData<List<CameraSupport>> loadFromDb() {
            return Transformations.switchMap(repository.localDataSource.getCheckResult(cacheKey), this::resolveSupports);
        }

        private LiveData<List<CameraSupport>> resolveSupports(CameraCheckResult checkResult) {
            // A missing stored result gives a NullLiveData, and no time is recorded here.
            if(checkResult == null) {
                return new NullLiveData<>();
            }
            return repository.localDataSource.loadSupportsByIds(checkResult.getIdList());
        }

        @Override
        public boolean shouldFetch(@Nullable List<CameraSupport> data) {
            // Always true, so stored supports never count as fresh, whatever their age.
            return true;
        }

        @Override
        public void saveCallResult(@NonNull DataListEntity<CameraSupport> item) {
            repository.localDataSource.saveSupports(cacheKey, item);
        }
    }
}
