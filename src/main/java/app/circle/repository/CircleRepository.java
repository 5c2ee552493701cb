/*
 * Declares circle queries, each returned as LiveData of a Resource, and circle actions that report
 * through callbacks instead of returning a value. Most list queries take an isRefresh flag, while
 * getCircle and getCircleMembers take only an id.
 */
package app.circle.repository;

import androidx.lifecycle.LiveData;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Circle;

import data.resource.Resource;

import java.util.List;

public interface CircleRepository {

    LiveData<Resource<List<Circle>>> getCircleList(boolean isRefresh);

    LiveData<Resource<List<Circle>>> getRecommendedCircles(boolean isRefresh);

    LiveData<Resource<List<Circle>>> getFollowedCircles(boolean isRefresh);

    LiveData<Resource<Circle>> getCircle(int id);

    LiveData<Resource<List<UserInfo>>> getCircleMembers(int id);

    LiveData<Resource<List<UserInfo>>> getCircleUsers(int id, boolean isRefresh);

    /**
     * Reports through a MessageCallback, unlike the other actions here, which use
     * RequestCallback<String>.
     */
    void createCircle(int circleId, String avatar, String name, String des, double longitude, double latitude, MessageCallback callback);

    void setMemberRole(int circleId, int userId, int memberId, RequestCallback<String> callback);

    void joinCircle(int circleId, RequestCallback<String> callback);

    void leaveCircle(int circleId, RequestCallback<String> callback);

    void dismissCircle(int circleId, RequestCallback<String> callback);

    void blockMember(int userId, int applicantId, RequestCallback<String> callback);

    void updateCircleSetting(int circleId, int userId, int applicantId, RequestCallback<String> callback);

    /**
     * The only action here that takes no circle or user id; tags are passed as a list of strings.
     */
    void updateCircleInfo(String avatar, String name, String des, double longitude, double latitude, List<String> tags, RequestCallback<String> callback);

}
