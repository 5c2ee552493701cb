/*
 * Lazily created singleton that hands out unexecuted Retrofit calls for camera catalogue data: the
 * lens list, camera model list and camera support lookup. It only builds the calls through the
 * camera API object, so the caller decides whether to execute or enqueue them and handles the
 * responses.
 */
package app.repository2;

import com.dorratec.net.DataListEntity;
import com.dorratec.zyplay.app.api.CameraApi;
import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import retrofit2.Call;

import appdata.AccountInfoProvider;

public class CameraRepository {
    public CameraRepository() {
    }

    public static CameraRepository getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from both
        // creating one.
        if (instance == null) {
            synchronized (CameraRepository.class) {
                if (instance == null) {
                    instance = new CameraRepository();
                }
            }
        }
        return instance;
    }

    public static volatile CameraRepository instance;

    public Call<DataListEntity<PelmeFen>> getPelmeFenList() {
        return CameraApi.INSTANCE.pelmeFenListFile();
    }

    public Call<DataListEntity<CameraLense>> getCameraLenseList(String key) {
        return CameraApi.INSTANCE.cameraLenseListFile(key);
    }

    public Call<DataListEntity<CameraMode>> getCameraModelList(String key) {
        return CameraApi.INSTANCE.cameraModelListFile(key);
    }

    public Call<DataListEntity<CameraSupport>> getCameraSupport(int productId, String cameraLenseId, String cameraId) {
        // Account info is read at call time and added to the caller's product, lens and camera
        // ids.
        return CameraApi.INSTANCE.cameraSupportQuery(AccountInfoProvider.getAccountInfo(), productId, cameraLenseId, cameraId);
    }
}
