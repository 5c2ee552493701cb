/*
 * Holds the state of one circle screen: setting circleId makes circles switch to the repository's
 * LiveData for that id, so observers see each loaded Resource<Circle>. Avatar upload, creation and
 * update pass straight through to UploadManager and the repository, and report back through
 * callbacks.
 */
package circle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import callback.ActionCallback;
import callback.NetCallback;

import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.data.database.model.Circle;

import app.community.support.CommunityFactory;

import repository.CircleRepository;

import app.resource.Resource;

import upload.UploadManager;

import java.util.List;

public class CircleViewModel extends ViewModel {
    /**
     * Until this holds a value, switchMap emits nothing, so circles stays empty.
     */
    public final MutableLiveData<Integer> circleId = new MutableLiveData<>();
    public CircleRepository repository;
    public final LiveData<Resource<Circle>> circles;

    public CircleViewModel() {
        repository = CommunityFactory.createCircleRepository();
        circles = Transformations.switchMap(circleId, this::loadCircle);
    }

    public void uploadAvatar(String path, UploadManager.UploadCallback onAliyunCallback) {
        String name = TimeFormatter.format(System.currentTimeMillis()) + ".jpg";
        UploadManager.getInstance().uploadFile(name, path, onAliyunCallback);
    }

    private LiveData loadCircle(Integer circleId) {
        // Reads the id back through getCircleId, which returns the value just set on circleId.
        return repository.getCircle(getCircleId());
    }

    public LiveData<Resource<Circle>> getCircles() {
        return circles;
    }

    public int getCircleId() {
        try {
            // Before setCircleId is called the value is null, and unboxing it throws, so the catch
            // returns -1.
            return this.circleId.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    public void createCircle(String headPortrait,
                             String name,
                             String des,
                             double lon,
                             double lat,
                             List<String> tags,
                             NetCallback<String> ca) {
        repository.createCircle(headPortrait, name, des, lon, lat, tags, ca);
    }

    public void updateCircle(int id, String headPortrait, String name, String des, double lon, double lat,
                             ActionCallback callback) {
        repository.updateCircle(id, headPortrait, name, des, lon, lat, callback);
    }

    public void setCircleId(int id) {
        // Must run on the main thread; each call makes switchMap call loadCircle again.
        this.circleId.setValue(id);
    }
}
