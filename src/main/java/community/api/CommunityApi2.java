/*
 * Builds Retrofit calls for the community endpoints by forwarding to SocialApi.SERVICE. Most
 * methods add the session token from UserSession, and some also add the device id from
 * AccountInfoProvider. Each method only builds a Call, and the caller must execute or enqueue it.
 * The token and device id are read when the Call is built, so a later login change does not alter
 * that Call. Coordinates arrive as doubles and are narrowed to float before sending.
 */
package community.api;

import com.dorratec.community.data.api.SocialApi;
import com.dorratec.community.data.api.entity.ArticleCommentListEntity;
import com.dorratec.community.data.api.entity.CircleHotEntity;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.api.entity.TopicDetailEntity;
import com.dorratec.community.data.api.entity.UserCountryEntity;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import java.util.List;

import app.database.StringListConverter;

import session.UserSession;

import retrofit2.Call;

import appdata.AccountInfoProvider;

public class CommunityApi2 {

    /**
     * volatile makes sure a thread that sees a non-null instance in getInstance also sees it fully
     * constructed.
     */
    public static volatile CommunityApi2 instance;

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static CommunityApi2 getInstance() {
        if (instance == null) {
            synchronized (CommunityApi2.class) {
                if (instance == null) {
                    instance = new CommunityApi2(0);
                }
            }
        }
        return instance;
    }

    /**
     * The class keeps no state, so an instance built here works the same as the shared one.
     */
    public CommunityApi2() {
    }

    /**
     * The int argument is ignored.
     */
    public CommunityApi2(int i) {
    }

    public Call<BaseEntity> publishTopic(int circleId, String topicTitle, String topicDes) {
        return SocialApi.SERVICE.publishTopic(circleId, topicTitle, topicDes, getToken());
    }

    public Call<DataListEntity<Circle>> getJoinedCircleList(int page, int pageSize) {
        return SocialApi.SERVICE.joinCircleList(1, page, pageSize, getDeviceId(), getToken());
    }

    public Call<BaseEntity> likeArticle(int id, int type) {
        return SocialApi.SERVICE.likeArticle(id, type, getToken());
    }

    public Call<BaseEntity> publishVideo(String topicDes, String url, int circleId, String longitude, String latitude, int postId, String tags, String devices) {
        return SocialApi.SERVICE.publishVideo(getToken(), topicDes, url, circleId, longitude, latitude, postId, tags, devices);
    }

    public Call<BaseEntity> publishArticle(int circleId, String articleTitle, String articleCover, String content) {
        return SocialApi.SERVICE.publishArticle(circleId, articleTitle, articleCover, content, getToken());

    }

    public Call<DataListEntity<Circle>> getRecommendCircles(int page, int pageSize) {
        return SocialApi.SERVICE.recommendCircleList(2, page, pageSize, getDeviceId(), getToken());
    }

    public Call<BaseEntity> sendTopicReply(int topicId, String sendContent) {
        return SocialApi.SERVICE.sendTopicReply(topicId, sendContent, getToken());
    }

    /**
     * No token is sent here; recommend true is sent as 2 and false as 1.
     */
    public Call<BaseEntity> stickRecommend(String type, int id, int circleId, boolean recommend) {
        return SocialApi.SERVICE.stickRecommend(type, id, circleId, recommend ? 2 : 1);
    }

    public Call<TopicDetailEntity> getTopicDetail(int topicId, int page, int pageSize) {
        return SocialApi.SERVICE.topicDetail(topicId, getToken(), page, pageSize);
    }

    public Call<BaseEntity> upDownTopicReply(int id, int type) {
        return SocialApi.SERVICE.upDownTopicReply(id, type, getToken());
    }

    public Call<ShareContentList> getCircleWork(int circleId, int type) {
        // Sends a fixed string "1" and no token.
        return SocialApi.SERVICE.circleWork(circleId, type, "1");
    }

    public Call<BaseEntity> dissolveCircle(int circleId) {
        return SocialApi.SERVICE.dissolveCircle(circleId, getToken());
    }

    public Call<BaseEntity> quitCircle(int circleId) {
        return SocialApi.SERVICE.quitCircle(circleId, getToken());
    }

    public Call<UserCountryEntity> getUserCountry() {
        // Sends neither token nor device id.
        return SocialApi.SERVICE.getUserCountry();
    }

    public final String getDeviceId() {
        return AccountInfoProvider.getDeviceId();
    }

    /**
     * Read fresh from the current session on each call.
     */
    public final String getToken() {
        return UserSession.getInstance().getToken();
    }

    public final int getCurrentUserId() {
        return UserSession.getInstance().getUserInfo().getId();
    }

    public Call<IntegerEntity> addCircle(String avatar, String name, String des, double longitude, double latitude, List<String> tags) {
        // Casting to float keeps about seven significant digits, so a longitude of 116.397128 is
        // sent as about 116.39713; tags are joined into one string by StringListConverter.join.
        return SocialApi.SERVICE.circleAddCircle(avatar, name, des, (float) longitude, (float) latitude, StringListConverter.join(tags), getToken(), getDeviceId());
    }

    public Call<BaseEntity> modifyCircle(int circleId, String avatar, String name, String des, double longitude, double latitude) {
        return SocialApi.SERVICE.circleModifyCircle(circleId, avatar, name, des, (float) longitude, (float) latitude, getToken());
    }

    public Call<BaseEntity> addUserLocate(double longitude, double latitude) {
        return SocialApi.SERVICE.addUserLocate((float) longitude, (float) latitude, getToken());
    }

    public Call<BaseEntity> removeCircleMember(int memberId) {
        return SocialApi.SERVICE.beQuitedCircle(memberId, getToken());
    }

    public Call<BaseEntity> addArticleComment(int articleId, int parentId, String content) {
        return SocialApi.SERVICE.articleAddComment(articleId, parentId, content, getToken(), 1);
    }

    public Call<BaseEntity> addShareCount(String type, int id, int circleId) {
        // A circleId of zero or less is sent as null instead of a number; for example, 0 sends
        // null and 15 sends "15".
        return SocialApi.SERVICE.addShareCnt(type, id, circleId > 0 ? String.valueOf(circleId) : null, getToken());
    }

    public Call<ArticleCommentListEntity> getArticleReplyList(int commentId, int page, int pageSize) {
        return SocialApi.SERVICE.articleReplyList(commentId, getToken(), page, pageSize);
    }

    public Call<UserListEntity> getCircleJoinList(int circleId) {
        // Asks for page 1 with a page size of Integer.MAX_VALUE, so the whole join list comes back
        // in one page.
        return SocialApi.SERVICE.circleCircleJoinList(circleId, getToken(), 1, Integer.MAX_VALUE);
    }

    public Call<ArticleCommentListEntity> getArticleCommentList(int articleId, int page, int pageSize) {
        return SocialApi.SERVICE.articleCommentList(articleId, getToken(), 1, page, pageSize);
    }

    public Call<Article> getArticleDetail(int articleId) {
        return SocialApi.SERVICE.articleDetail(articleId, getToken());
    }

    public Call<DataListEntity<Article>> getArticleList(int userId, int page, int pageSize) {
        return SocialApi.SERVICE.articleList(userId, page, pageSize, getToken());
    }

    public Call<ShareContentList> getCircleDetail(int circleId, int page, int pageSize) {
        return SocialApi.SERVICE.circleQueryDetail(circleId, getToken(), page, pageSize);
    }

    public Call<Circle> getCircle(int circleId) {
        return SocialApi.SERVICE.circleCircleQuery(circleId, getToken());
    }


    public Call<DataListEntity<Circle>> searchCircle(String param, int page, int pageSize) {
        return SocialApi.SERVICE.searchCircle(param, page, pageSize, getDeviceId(), getToken());
    }

    public Call<CircleMapEntity> getMapCircles(Double longitude, Double latitude, Double radius) {
        // The boxed arguments are unboxed, so a null argument throws NullPointerException.
        return SocialApi.SERVICE.mapCircle(longitude.floatValue(), latitude.floatValue(), radius.floatValue());
    }

    public Call<UserListEntity> getCircleMembers(int circleId, int nextPage, int pageSize) {
        return SocialApi.SERVICE.circleMembers(circleId, getToken(), nextPage, pageSize);
    }

    public Call<BaseEntity> toggleCollectArticle(int id, int canCollect) {
        // Only 1 collects; any other value uncollects. Both requests use the type
        // "circle_article".
        if (canCollect == 1) {
            return SocialApi.SERVICE.collectArticle(id, "circle_article", getToken());
        } else {
            return SocialApi.SERVICE.unCollectArticle(id, "circle_article", getToken());
        }
    }

    public Call<DataListEntity<Collect>> getCollectList(int page, int pageSize) {
        return SocialApi.SERVICE.collectList(page, pageSize, getToken());
    }

    public Call<BaseEntity> deleteArticleComment(int commentId) {
        return SocialApi.SERVICE.articleDeleteComment(commentId, getToken());
    }

    public Call<BaseEntity> deleteBehaviour(String type, int id) {
        return SocialApi.SERVICE.deleteBehaviour(type, id, getToken());
    }

    public Call<BaseEntity> deleteTopicReply(int id) {
        return SocialApi.SERVICE.deleteTopicReply(id, getToken());
    }

    public Call<ArticleCommentListEntity.ArticleComment> getComment(int commentId) {
        // Sends no token.
        return SocialApi.SERVICE.getComment(commentId);
    }


    public Call<CircleHotEntity> getTagList() {
        // Sends only the device id, with no token.
        return SocialApi.SERVICE.getTagList(getDeviceId());
    }

    public Call<BaseEntity> joinCircle(String id) {
        // This method takes the circle id as a String, unlike the int ids used elsewhere.
        return SocialApi.SERVICE.circleJoinCircle(id, getToken());
    }

    public Call<BaseEntity> checkJoinCircle(int id, int type) {
        return SocialApi.SERVICE.circleJoinCheck(id, type, getToken());
    }
}
