/*
 * Holds circle screen state. Two trigger LiveData drive switchMap chains: one loads a circle by
 * id, the other loads map circle data for the current location filter. selectCircle sets the id
 * trigger. updateLocationFilter stores longitude, latitude and radius before setting the refresh
 * trigger, so the map request reads the new values. Other calls go straight to the community
 * repository, the circle data source or the user session.
 */
package social.circle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.MapCircleData;

import app.callback.RequestCallback;

import app.circle.repository.CircleRepository;
import app.circle.repository.CommunityRepository;
import app.circle.repository.CommunityRepositoryImpl2;

import app.repository3.RepositoryFactory;

import data.resource.Resource;

import session.UserSession;

import kotlin.jvm.functions.Function1;

public class CircleViewModel extends ViewModel {

    /**
     * Each emission starts a map load, and the Boolean value is passed on as isRefresh.
     */
    public final MutableLiveData<Boolean> refreshTrigger=new MutableLiveData<>();
    public final MutableLiveData<Integer> circleIdTrigger=new MutableLiveData<>() ;
    public final LiveData<Resource<Circle>> circleLiveData;
    public final LiveData<Resource<MapCircleData>> mapCircleLiveData;
    /**
     * The map switchMap reads these only when refreshTrigger emits, so they must be set before the
     * trigger fires. All three start at 0.0.
     */
    public Double longitude=0.0;
    public Double latitude=0.0;
    public Double radius=0.0;
    public CommunityRepository repository;
    public CircleRepository dataSource;
    public CircleViewModel() {
        repository = CommunityRepositoryImpl2.getInstance();
        dataSource = RepositoryFactory.createCircleRepository();
        circleLiveData=Transformations.switchMap(circleIdTrigger,(Function1<Integer, LiveData<Resource<Circle>>>) circleId-> dataSource.getCircle(circleId));
        // Each new trigger value replaces the previous map request's LiveData, so only results for
        // the latest filter reach observers.
        mapCircleLiveData=Transformations.switchMap(refreshTrigger, (Function1<Boolean, LiveData<Resource<MapCircleData>>>) isRefresh->repository.getMapData(longitude,latitude,radius,isRefresh));
    }

    /**
     * Asks to join the circle (the nearby card's join button) through the data source.
     */
    public void requestCircleInfo(int circleId,RequestCallback<String> callback){
        dataSource.joinCircle(circleId,callback);
    }

    public LiveData<Resource<MapCircleData>> getMapCircleLiveData() {
        return mapCircleLiveData;
    }

    public UserInfo getUserInfo(){
        return UserSession.getInstance().getUserInfo();
    }

    public void requestSessionKey(RequestCallback<String> callback) {
        // The result arrives only through the callback passed to getCountry2.
        repository.getCountry2(callback);
    }


    public LiveData<Resource<Circle>> getCircleLiveData() {
        return circleLiveData;
    }

    public boolean isMapReady() {
        return repository.isLoggedIn();
    }

    public void updateLocationFilter(Double longitude, Double latitude, Double radius) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        // setValue must be called on the main thread. Setting the trigger after the three fields
        // lets the switchMap see the new filter.
        refreshTrigger.setValue(true);
    }


    public void selectCircle(int circleId) {
        // setValue emits on every call, so selecting the same id again starts a fresh getCircle
        // load.
        circleIdTrigger.setValue(circleId);
    }
}
