/*
 * Holds circle screen state. Setting a circle id makes circleLiveData switch to the repository's
 * live result for that id. Create, update and avatar upload calls go straight to the repository or
 * the object storage uploader. The id must be set before the circle stream yields anything, and
 * the stream loads only while something observes circleLiveData.
 */
package app.community.circle;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import com.dorratec.community.data.database.model.Circle;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import data.resource.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import app.circle.repository.CircleRepository;

import session.UserSession;

import kotlin.jvm.functions.Function1;

import app.repository3.RepositoryFactory;

public class CircleViewModel extends ViewModel {
    public CircleRepository circleRepository;
    public final MutableLiveData<Integer> circleIdLiveData;
    public final LiveData<Resource<Circle>> circleLiveData;

    public CircleViewModel() {
        circleRepository = RepositoryFactory.createCircleRepository();
        circleIdLiveData = new MutableLiveData<>();
        circleLiveData = Transformations.switchMap(
                circleIdLiveData,
                (Function1<Integer, LiveData<Resource<Circle>>>) input -> {
                    // Reads the id back through getCircleId instead of using input; both hold the
                    // same value, because switchMap runs right after the id changes.
                    return circleRepository.getCircle(getCircleId());
                }
        );
    }

    public LiveData<Resource<Circle>> getCircle() {
        return circleLiveData;
    }

    /**
     * Returns -1 before any id is set: getValue gives null, and unboxing it to int throws
     * NullPointerException, which the catch swallows. After setCircleId(7) it returns 7.
     */
    public int getCircleId() {
        try {
            return circleIdLiveData.getValue();
        } catch (Exception ignored) {}

        return -1;
    }

    public void createCircle(String avatar, String name, String desc, double lng, double lat, List<String> tag, RequestCallback<String> callback) {
        circleRepository.updateCircleInfo(avatar, name, desc, lng, lat, tag, callback);
    }

    public void updateCircle(int circleId, String avatar, String name, String desc, double lng, double lat, MessageCallback callback) {
        circleRepository.createCircle(circleId, avatar, name, desc, lng, lat, callback);
    }

    public void setCircleId(int circleId) {
        this.circleIdLiveData.setValue(circleId);
    }

    /**
     * Uploads the file at path under a fresh name ending in .jpg, using the session user's id and
     * token. Results arrive on the main thread, and disposing callback cancels the upload.
     */
    public void uploadAvatar(String path, DisposableObserver<Pair<Float, String>> callback) {
        String file = OssUtil.generateOssFileName(".jpg");
        Disposable disposable = OssManager.upload(UserSession.getInstance().getUser().getId(), UserSession.getInstance().getToken(), Scene.CIRCLE, file, path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }
}
