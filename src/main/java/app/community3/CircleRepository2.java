/*
 * Declares the circle operations that callers use to create, read, update and leave circles and to
 * handle applicants and members. Reads return LiveData of Resource-wrapped values, and the paged
 * lists take an isRefresh flag. Writes are asynchronous and report back through Callback2<String>,
 * except updateCircle. DefaultCircleRepository implements it over a network service and local data
 * sources.
 */
package app.community3;

import androidx.lifecycle.LiveData;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Circle;

import callback.ActionCallback;
import callback.Callback2;

import app.resource.Resource;

import java.util.List;

public interface CircleRepository2 {

    void createCircle(String cover, String name, String des, double lng, double lat
            , List<String> labels, Callback2<String> stringCallback);

    void rejectApplicant(int circleId, int memberId, Callback2<String> stringCallback);

    LiveData<Resource<Circle>> getCircle(int circleId);

    void deleteCircle(int circleId, Callback2<String> stringCallback);

    LiveData<Resource<List<Circle>>> getJoinedCircles(boolean isRefresh);

    LiveData<Resource<List<UserInfo>>> getApplicants(int circleId);

    void removeMember(int circleId, int userId, int memberId, Callback2<String> stringCallback);

    void removeJoinedCircle(int circleId, Callback2<String> stringCallback);

    void approveApplicant(int circleId, int memberId, int applicantId, Callback2<String> stringCallback);

    LiveData<Resource<List<Circle>>> getRecommendCircles(boolean isRefresh);

    LiveData<Resource<List<Circle>>> getFindRecommendCircles(boolean isRefresh);

    LiveData<Resource<List<UserInfo>>> getCircleMembers(int circleId, boolean isRefresh);

    /**
     * Reports through ActionCallback rather than Callback2<String>, so an implementation can
     * signal rejected content separately from other failures.
     */
    void updateCircle(int circleId, String image, String name, String des, double longitude, double latitude, ActionCallback callback);

    void leaveCircle(int circleId, Callback2<String> callback);
}
