/*
 * Wraps the social and circle endpoints of SocialApi.socialApi. Each method turns its arguments
 * into a Retrofit Call and adds the session token from UserManager; some lists and searches also
 * add the string returned by getDeviceId. Nothing is sent until the caller executes or enqueues
 * the returned Call. The token is read when the method is called, so a Call built before a login
 * or logout keeps the old token. One shared instance is created lazily through getInstance.
 */
package app.social;

import app.community.converter.StringListConverter;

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

import user.UserManager;

import app.context.LanguageHelper;

import retrofit2.Call;

public class SocialRepository {

    /**
     * volatile makes the fully constructed instance visible to other threads before they skip the
     * lock in getInstance.
     */
    public static volatile SocialRepository INSTANCE;

    public static SocialRepository getInstance() {
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (SocialRepository.class) {
                if (INSTANCE == null) {
                    // Created without arguments and holding no instance fields, so all state lives
                    // in UserManager, LanguageHelper and SocialApi.
                    INSTANCE = new SocialRepository();
                }
            }
        }

        return INSTANCE;
    }

    public Call<CircleHotEntity> getTagList() {
        // Sends only the getDeviceId value, with no token.
        return SocialApi.socialApi.getTagList(getDeviceId());
    }

    public Call<BaseEntity> publishArticle(int circleId, String articleTitle, String articleCover, String content) {
        return SocialApi.socialApi.publishArticle(circleId, articleTitle, articleCover, content, getToken());
    }


    public Call<BaseEntity> joinCircle(String id) {
        return SocialApi.socialApi.circleJoinCircle(id, getToken());
    }

    public Call<BaseEntity> checkJoinCircle(int id, int type) {
        // id and type are passed through unchanged.
        return SocialApi.socialApi.circleJoinCheck(id, type, getToken());
    }

    public Call<BaseEntity> dissolveCircle(int circleId) {
        return SocialApi.socialApi.dissolveCircle(circleId, getToken());
    }

    public Call<BaseEntity> quitCircle(int circleId) {
        return SocialApi.socialApi.quitCircle(circleId, getToken());
    }

    public Call<BaseEntity> deleteTopicReply(int id) {
        return SocialApi.socialApi.deleteTopicReply(id, getToken());
    }

    public Call<BaseEntity> publishVideo(String coverpath,
                                  String videoTitle,
                                  int circleId,
                                  String prefecture, String city,
                                  int viewRight,
                                  String tags, String forbiddenGroups) {

        // Here the token goes first, while the other calls put it after their data arguments, so
        // the argument order must match this SocialApi method.
        return SocialApi.socialApi.publishVideo(getToken(), coverpath,
                videoTitle, circleId, prefecture, city, viewRight, tags, forbiddenGroups);
    }


    public Call<BaseEntity> deleteBehaviour(String target, int objectId) {
        return SocialApi.socialApi.deleteBehaviour(target, objectId, getToken());
    }

    public Call<BaseEntity> likeArticle(int articleId, int status) {
        return SocialApi.socialApi.likeArticle(articleId, status, getToken());
    }

    public Call<BaseEntity> setArticleCollected(int articleId, int status) {
        // Only status 1 collects; any other value, such as 0 or 2, removes the collection. Both
        // paths use the target type "circle_article".
        if (status == 1) {
            return SocialApi.socialApi.collectArticle(articleId, "circle_article", getToken());
        } else {
            return SocialApi.socialApi.unCollectArticle(articleId, "circle_article", getToken());
        }
    }

    public Call<BaseEntity> likeTopicReply(int commentId, int drop) {
        return SocialApi.socialApi.upDownTopicReply(commentId, drop, getToken());
    }

    public Call<BaseEntity> sendTopicReply(int topicId, String comment) {
        return SocialApi.socialApi.sendTopicReply(topicId, comment, getToken());
    }

    public Call<BaseEntity> publishTopic(int circleId, String topicTitle, String content) {
        return SocialApi.socialApi.publishTopic(circleId, topicTitle, content, getToken());
    }

    public Call<BaseEntity> addShareCount(String pageType, int contentId, int circleId) {
        // A circle id that is zero or negative is sent as null rather than a number, e.g. 0 gives
        // null and 15 gives "15".
        return SocialApi.socialApi.addShareCnt(pageType, contentId, circleId > 0 ? String.valueOf(circleId) : null, getToken());
    }

    public Call<UserCountryEntity> getUserCountry() {
        // Sent without token or device value, as are stickRecommend, getCircleWorks, getMapCircles
        // and getComment.
        return SocialApi.socialApi.getUserCountry();
    }


    // The server expects 2 to stick/recommend and 1 to undo it.
    public Call<BaseEntity> stickRecommend(String type, int articleId, int circleId, boolean stick) {
        return SocialApi.socialApi.stickRecommend(type, articleId, circleId, stick ? 2 : 1);
    }


    public Call<IntegerEntity> createCircle(String avatar, String name,
                                  String des, double lng, double lat, List<String> tags) {
        // Coordinates are narrowed to float, which keeps about seven significant digits, so
        // 121.4737021 reaches the API as roughly 121.4737. The tags list is joined into one string
        // by StringListConverter.
        return SocialApi.socialApi.circleAddCircle(avatar, name, des, (float) lng, (float) lat,
                StringListConverter.listToString(tags), getToken(), getDeviceId());
    }


    public Call<BaseEntity> modifyCircle(int circleId, String avatar, String name, String des, double lng, double lat) {
        // Uses the same float narrowing as createCircle, and this call sends no tags.
        return SocialApi.socialApi.circleModifyCircle(circleId, avatar, name, des, (float) lng, (float) lat, getToken());
    }

    public Call<BaseEntity> removeCircleMember(int userId) {
        // Identifies the member by user id alone; no circle id is sent.
        return SocialApi.socialApi.beQuitedCircle(userId, getToken());
    }

    public Call<BaseEntity> addUserLocation(double lng, double lat) {
        return SocialApi.socialApi.addUserLocate((float) lng, (float) lat, getToken());
    }

    public Call<BaseEntity> addArticleComment(int articleId, int parentId, String comment) {
        return SocialApi.socialApi.articleAddComment(articleId, parentId, comment, getToken(), 1);
    }

    public Call<ArticleCommentListEntity> getArticleReplies(int commentId, int page, int pageSize) {
        // page and pageSize are forwarded unchanged. This class does not check them, so zero or
        // negative values reach the server as given.
        return SocialApi.socialApi.articleReplyList(commentId, getToken(), page, pageSize);
    }

    public Call<BaseEntity> deleteArticleComment(int commentId) {
        return SocialApi.socialApi.articleDeleteComment(commentId, getToken());
    }

    public Call<UserListEntity> getCircleJoinList(int circleId) {
        // Requests page 1 with a page size of Integer.MAX_VALUE, so every joined user is asked for
        // in a single page.
        return SocialApi.socialApi.circleCircleJoinList(circleId, getToken(), 1, Integer.MAX_VALUE);
    }

    public Call<ShareContentList> getCircleWorks(int id, int more) {
        return SocialApi.socialApi.circleWork(id, more, "1");
    }

    public Call<Circle> getCircle(int circleId) {
        return SocialApi.socialApi.circleCircleQuery(circleId, getToken());
    }

    public Call<ArticleCommentListEntity> getArticleComments(int articleId, int page, int pageSize) {
        return SocialApi.socialApi.articleCommentList(articleId, getToken(), 1, page, pageSize);
    }

    public Call<TopicDetailEntity> getTopicDetail(int topicId, int page, int pageSize) {
        return SocialApi.socialApi.topicDetail(topicId, getToken(), page, pageSize);

    }

    public Call<Article> getArticleDetail(int articleId) {
        return SocialApi.socialApi.articleDetail(articleId, getToken());
    }

    public Call<DataListEntity<Article>> getArticleList(int userId, int page, int pageSize) {
        // userId chooses whose articles are listed, and it is separate from getUserId, which reads
        // the logged-in user.
        return SocialApi.socialApi.articleList(userId, page, pageSize, getToken());
    }

    public Call<ShareContentList> getCircleDetail(int circleId, int page, int pageSize) {
        return SocialApi.socialApi.circleQueryDetail(circleId, getToken(), page, pageSize);
    }

    public Call<DataListEntity<Circle>> getRecommendCircles(int page, int pageCount) {
        return SocialApi.socialApi.recommendCircleList(2, page, pageCount, getDeviceId(), getToken());
    }

    public Call<DataListEntity<Circle>> searchCircles(String param, int page, int pageCount) {
        return SocialApi.socialApi.searchCircle(param, page, pageCount, getDeviceId(), getToken());
    }

    public Call<CircleMapEntity> getMapCircles(Double lng, Double lat, Double distance) {
        // Each boxed Double is unboxed and narrowed to float, so a null argument throws
        // NullPointerException before any Call is built.
        return SocialApi.socialApi.mapCircle(lng.floatValue(), lat.floatValue(), distance.floatValue());
    }

    public Call<UserListEntity> getCircleMembers(int circlId, int page, int pg) {
        return SocialApi.socialApi.circleMembers(circlId, getToken(), page, pg);
    }

    public Call<DataListEntity<Circle>> getJoinedCircles(int page, int pg) {
        return SocialApi.socialApi.joinCircleList(1, page, pg, getDeviceId(), getToken());
    }


    public Call<DataListEntity<Collect>> getCollectList(int page, int pg) {
        return SocialApi.socialApi.collectList(page, pg, getToken());
    }

    public Call<ArticleCommentListEntity.ArticleComment> getComment(int commentId) {
        return SocialApi.socialApi.getComment(commentId);
    }

    public final String getDeviceId() {
        // Returns the language from LanguageHelper, and that string is what every getDeviceId()
        // argument above carries.
        return LanguageHelper.getLanguage();
    }

    public final String getToken() {
        return UserManager.getInstance().getToken();
    }

    public final int getUserId() {
        return UserManager.getInstance().getUser().getId();
    }
}
