/*
 * Holds map search state for a screen: a center, a radius and two triggers that drive repository
 * lookups through switchMap. updateLocation stores the coordinates and fires refreshTrigger, which
 * makes loadMapCircles query with the stored values. setCircleId fires circleIdTrigger to load one
 * circle. Loads run only while the exposed LiveData has an active observer, and both triggers must
 * be set on the main thread.
 */
package app.circle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.MapCircleData;

import app.user.UserManager;

import app.community3.CircleRepository;
import app.community3.CircleRepository2;
import app.community3.MapCircleRepository;

import app.community.support.CommunityFactory;

import app.callback.Callback2;

import app.resource.Resource;

public class CircleMapViewModel extends ViewModel {

    /**
     * Read by loadMapCircles each time refreshTrigger fires, so they must hold the wanted values
     * before the trigger is set.
     */
    public Double longitude = 0.0;
    public Double latitude = 0.0;
    public Double radius = 0.0;

    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    public final MutableLiveData<Integer> circleIdTrigger = new MutableLiveData<>();
    public final LiveData<Resource<Circle>> circle;
    public final LiveData<Resource<MapCircleData>> mapCircleData;

    public MapCircleRepository mapDataSource;
    public CircleRepository2 circleDataSource;

    public CircleMapViewModel() {
        mapDataSource = CircleRepository.getInstance();
        circleDataSource = CommunityFactory.createCircleRepository();

        circle = Transformations.switchMap(circleIdTrigger, this::loadCircle);
        mapCircleData = Transformations.switchMap(refreshTrigger,
                this::loadMapCircles);
    }

    /**
     * x is stored as longitude, y as latitude and z as radius. The fields are written before
     * setValue because an observed switchMap calls loadMapCircles synchronously during setValue,
     * and it reads them then.
     */
    public void updateLocation(Double x, Double y, Double z) {
        this.longitude = x;
        this.latitude = y;
        this.radius = z;

        refreshTrigger.setValue(true);
    }

    /**
     * Each setCircleId, even with the same id, asks the repository for a new LiveData, which
     * replaces the previous source behind circle.
     */
    private LiveData<Resource<Circle>> loadCircle(Integer integer) {
        return circleDataSource.getCircle(integer);
    }

    private LiveData<Resource<MapCircleData>> loadMapCircles(Boolean trigger) {
        return mapDataSource.getMapCircleData(longitude, latitude, radius, trigger);
    }

    /**
     * Passes the callback straight to the circle repository, which reports the outcome; the circle
     * LiveData is not re-triggered here.
     */
    public void deleteCircle(int id, Callback2<String> callback) {
        circleDataSource.deleteCircle(id, callback);
    }

    public LiveData<Resource<MapCircleData>> getMapCircleData() {
        return mapCircleData;
    }

    public UserInfo getCurrentUser() {
        return UserManager.getInstance().getUser();
    }

    public void fetchLocation(Callback2<String> callback) {
        mapDataSource.fetchLocation(callback);
    }

    public LiveData<Resource<Circle>> getCircle() {
        return circle;
    }

    public boolean isCacheOnly() {
        return mapDataSource.isCacheEmpty();
    }

    public void setCircleId(int id) {
        circleIdTrigger.setValue(id);
    }
}
