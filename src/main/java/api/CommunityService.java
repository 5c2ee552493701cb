package api;

import app.social.SocialRepository;

import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.net.BaseEntity;

import retrofit2.Call;

/**
 * The circle requests of the community under the names the circle repository uses; the work is
 * {@link SocialRepository}'s (the social service with the signed-in user's token).
 */
public class CommunityService extends SocialRepository {

    private static volatile CommunityService instance;

    public static CommunityService getInstance() {
        if (instance == null) {
            synchronized (CommunityService.class) {
                if (instance == null) {
                    instance = new CommunityService();
                }
            }
        }
        return instance;
    }

    public Call<BaseEntity> joinCircle(int circleId) {
        return joinCircle(String.valueOf(circleId));
    }

    /** Leaves the circle. */
    public Call<BaseEntity> exitCircle(String circleId) {
        return quitCircle(Integer.parseInt(circleId));
    }

    /** Dissolves the circle (its owner). */
    public Call<BaseEntity> deleteCircle(int circleId) {
        return dissolveCircle(circleId);
    }

    public Call<UserListEntity> getMembers(int circleId, int page, int pageSize) {
        return getCircleMembers(circleId, page, pageSize);
    }

    /** The users asking to join the circle, all in one page. */
    public Call<UserListEntity> getApplicants(int circleId) {
        return getCircleJoinList(circleId);
    }

    /** Accepts (1) or refuses (0) an application to join. */
    public Call<BaseEntity> handleApplication(int applicantId, int accept) {
        return checkJoinCircle(applicantId, accept);
    }

    public Call<BaseEntity> updateCircle(int circleId, String avatar, String name, String description,
                                         double longitude, double latitude) {
        return modifyCircle(circleId, avatar, name, description, longitude, latitude);
    }

    /** Removes a member from the circle. */
    public Call<BaseEntity> removeMember(int memberId) {
        return removeCircleMember(memberId);
    }
}
