package api;

import com.dorratec.community.data.api.community.CommunityApi;
import com.dorratec.community.data.api.entity.IntegerEntity;

import retrofit2.Call;

/**
 * The appeal request of the community (against a punishment or a rejected approval), on the shared
 * {@link CommunityApi} service.
 */
public final class CommunityApi2 {

    private static final CommunityApi2 INSTANCE = new CommunityApi2();

    private CommunityApi2() {
    }

    public static CommunityApi2 getApi() {
        return INSTANCE;
    }

    /**
     * @param userId       the appealing user's id
     * @param classify     the kind of appeal (reply type)
     * @param appealReason the user's text
     * @param sourceUrls   the uploaded pictures' URLs, joined
     */
    public Call<IntegerEntity> submitAppeal(String userId, int classify, String appealReason, String sourceUrls,
                                            String punishId, String approvalId) {
        return CommunityApi.communityService.commitAppeal(userId, classify, appealReason, sourceUrls, punishId, approvalId);
    }
}
