/*
 * Exposes two circle lists, joined and recommended, as LiveData fed by CircleRepository. Each list
 * is reloaded by writing a Boolean to its trigger, and the Boolean is passed through to the
 * repository call. switchMap swaps in the repository's new LiveData on every trigger write, so
 * observers only see the latest request. Login state and joining a circle are delegated straight
 * to the repositories.
 */
package app.circle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.RequestCallback;
import app.circle.repository.CircleRepository;
import app.repository3.RepositoryFactory;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Circle;
import data.resource.Resource;
import kotlin.jvm.functions.Function1;

import java.util.List;

public class CircleViewModel extends ViewModel {
    public final MutableLiveData<Boolean> joinedTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> discoverTrigger = new MutableLiveData<>();
    public final LiveData<Resource<List<Circle>>> joinedCircles;
    public final LiveData<Resource<List<Circle>>> discoverCircles;
    public CommunityRepository userRepository;
    public CircleRepository circleRepository;

    public CircleViewModel() {
        userRepository = RepositoryFactory.createCommunityRepository();
        circleRepository = RepositoryFactory.createCircleRepository();
        // Every trigger write, TRUE or FALSE, starts a new getCircleList call and drops the
        // previous source.
        joinedCircles = Transformations.switchMap(joinedTrigger, (Function1<Boolean, LiveData<Resource<List<Circle>>>>) trigger -> circleRepository.getCircleList(trigger));
        discoverCircles = Transformations.switchMap(discoverTrigger, (Function1<Boolean, LiveData<Resource<List<Circle>>>>) trigger -> circleRepository.getRecommendedCircles(trigger));
    }

    public boolean isLoggedIn() {
        return userRepository.isLoggedIn();
    }

    public void resetJoinedTrigger() {
        // Writing FALSE still fires the switchMap, so this issues a getCircleList(false) request
        // rather than only clearing state. setValue must be called on the main thread.
        joinedTrigger.setValue(Boolean.FALSE);
    }

    public void triggerJoinedLoad() {
        joinedTrigger.setValue(Boolean.TRUE);
    }

    public LiveData<Resource<List<Circle>>> getJoinedCircles() {
        return joinedCircles;
    }

    public void triggerDiscoverLoad() {
        discoverTrigger.setValue(Boolean.TRUE);
    }

    public LiveData<Resource<List<Circle>>> getDiscoverCircles() {
        return discoverCircles;
    }

    /**
     * Delegates to joinCircle with the circle id; the result string arrives through the callback.
     */
    public void fetchCircleName(int circle, RequestCallback<String> callback) {
        circleRepository.joinCircle(circle, callback);
    }

}
