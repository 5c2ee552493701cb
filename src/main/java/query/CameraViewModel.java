package query;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import java.util.List;

import app.repository.CameraInfoRepository;
import app.stabilizer.connect.ServiceProviders;
import data.resource.Resource;

/**
 * The supported-camera screen's data (SupportCameraActivity): the camera model and lens lists,
 * loaded once when the screen opens so that its search lists can read them, and the support
 * answer for the chosen gimbal, camera and lens.
 */
public class CameraViewModel extends ViewModel {
    private LiveData<Resource<List<CameraMode>>> modes;
    private LiveData<Resource<List<CameraLense>>> lenses;

    public final CameraInfoRepository repository() {
        return ServiceProviders.provideFeedbackRepository();
    }

    /** All camera models (no brand given). */
    public LiveData<Resource<List<CameraMode>>> getModes() {
        if (modes == null) {
            modes = repository().getModesByBrand("");
        }
        return modes;
    }

    /** All lenses (no camera model given). */
    public LiveData<Resource<List<CameraLense>>> getLenses() {
        if (lenses == null) {
            lenses = repository().getLensesByModel("");
        }
        return lenses;
    }

    /**
     * Whether the gimbal (its model code) carries the camera with the lens; camera and lens are
     * "brand~name".
     */
    public LiveData<Resource<List<CameraSupport>>> fetchSupports(int devId, String camera, String lense) {
        return repository().getSupports(devId, lense, camera);
    }
}
