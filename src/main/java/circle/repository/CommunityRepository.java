/*
 * Caches community content (articles, topics with replies, video works, comments, courses) in the
 * app database and exposes it as LiveData lists ordered to match caller-supplied id lists. Save
 * methods take one server page, merge each item into its own table, and append its id (and its
 * type, for mixed feeds) to a per-feed result row. That row also stores the total count and the
 * next page, which is -1 once a page returns fewer than 30 items; page 1 restarts the list.
 * Observe methods map a whole-table LiveData through a filter-and-sort step keyed by those ids,
 * and the behaviour and collect sorters also join in the related article, topic, works or course
 * rows. Several writes toggle a change flag on feed rows after related content changes.
 */
package circle.repository;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.ContentDao;
import app.community.dao.WorksDao;
import app.community.dao.CommentDao;
import app.community.dao.CourseDao2;

import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.api.entity.TopicDetailEntity;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.ArticleResult;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.BehaviourResult;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.CollectResult;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.community.message.WorksRepository;
import app.community.message.UserRepository;

/**
 * Holds one database and four DAOs taken from it; obtain it through getInstance so every caller
 * shares the same objects.
 */
public class CommunityRepository {

    /**
     * volatile so a thread that sees a non-null reference in the unlocked check of getInstance
     * also sees the fully constructed repository.
     */
    public static volatile CommunityRepository instance;

    public AppDatabaseComm database;

    public ContentDao articleDao;

    public WorksDao worksDao;

    public CommentDao commentDao;

    public CourseDao2 courseDao;

    public CommunityRepository() {
        // All four DAOs come from the one database held by the shared holder, which is also the
        // database whose transaction calls are used below.
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        articleDao = database.getApprovalDao();
        worksDao = database.getMessageSystemDao();
        commentDao = database.getBannerResultDao();
        courseDao = database.getCommentDao();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner one stops two threads that both passed the first check from each building an
     * instance.
     */
    public static CommunityRepository getInstance() {
        if (instance == null) {
            synchronized (CommunityRepository.class) {
                if (instance == null) {
                    instance = new CommunityRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Builds an id-to-index map from articleIdList, e.g. [7, 3, 9] gives 7→0, 3→1, 9→2. It then
     * re-filters and re-sorts on every emission of the whole article table, so the list follows
     * the caller's order and omits ids not yet stored. A repeated id keeps its later index.
     */
    public LiveData<List<Article>> observeArticles(List<Integer> articleIdList) {
        SparseIntArray positionMap = new SparseIntArray();
        int i = 0;
        for (int id : articleIdList) {
            positionMap.append(id, i++);
        }
        return Transformations.map(articleDao.getArticlesLiveData(),
                articles -> filterSortArticles(articleIdList, positionMap, articles));
    }

    public Article getArticle(int articleId) {
        return articleDao.getArticleByApprovalId(articleId);
    }

    public LiveData<Article> observeArticle(int articleId) {
        return articleDao.getArticleLiveData(articleId);
    }

    public LiveData<BehaviourResult> observeCircleBehaviours(int circleId) {
        return articleDao.getBehaviourResultLiveData(circleId);
    }

    public LiveData<CollectResult> observeCollectResult() {
        return articleDao.getCollectResultLiveData();
    }

    public LiveData<Topic> observeTopic(int topicId) {
        return articleDao.getTopicLiveData(topicId);
    }

    /**
     * Keys are the id concatenated with the type string, e.g. 12 and "topics" give "12topics",
     * which is compared against each Behaviour's idType. typeList must be at least as long as
     * idList, since it is read at every index of idList.
     */
    public LiveData<List<Behaviour>> observeBehaviours(List<Integer> idList, List<String> typeList) {
        Map<String, Integer> positionMap = new TreeMap<>();
        List<String> primaryKeyList = new ArrayList<>();
        for (int i = 0; i < idList.size(); i++) {
            String key = idList.get(i) + typeList.get(i);
            positionMap.put(key, i);
            primaryKeyList.add(key);
        }
        return Transformations.map(articleDao.getBehavioursLiveData(), behaviours -> sortBehaviours(primaryKeyList, positionMap, behaviours));
    }

    /**
     * Same keying as observeBehaviours, but only the first min(idList.size, typeList.size) pairs
     * are used, so extra entries in the longer list are ignored.
     */
    public LiveData<List<Collect>> observeCollects(List<Integer> idList, List<String> typeList) {
        Map<String, Integer> positionMap = new TreeMap<>();
        List<String> primaryKeyList = new ArrayList<>();
        int size = idList.size() > typeList.size() ? typeList.size() : idList.size();
        for (int i = 0; i < size; i++) {
            String key = idList.get(i) + typeList.get(i);
            positionMap.put(key, i);
            primaryKeyList.add(key);
        }
        return Transformations.map(articleDao.getCollectsLiveData(), collects -> sortCollects(primaryKeyList, positionMap, collects));
    }

    public LiveData<ArticleResult> observeArticleResult(final String paramKey, final String extraKey) {
        return articleDao.getArticleResultLiveData(paramKey, extraKey);
    }

    /**
     * Same positional scheme as observeArticles, applied to the topic reply table.
     */
    public LiveData<List<TopicReply>> observeTopicReplies(List<Integer> replyIdList) {
        SparseIntArray positionMap = new SparseIntArray();
        int i = 0;
        for (int id : replyIdList) {
            positionMap.append(id, i++);
        }
        return Transformations.map(articleDao.getTopicRepliesLiveData(),
                topicReplies -> filterSortReplies(replyIdList, positionMap, topicReplies));
    }


    public void saveArticle(Article article) {
        articleDao.insertArticles(article);
    }

    /**
     * Runs the whole page merge in one database transaction, so the article rows and the updated
     * ArticleResult are written together or not at all.
     */
    public void saveArticleList(String paramKey, final int extraKey, final DataListEntity<Article> data, final int index) {
        database.runInTransaction(() -> cacheArticleList(paramKey, extraKey, index, data));
    }

    private void cacheArticleList(String paramKey, final int extraKey, final int index, final DataListEntity<Article> data) {
        // 获取从数据库拿到的 ArticleResult
        ArticleResult articleResult = articleDao.getArticleResult(paramKey, String.valueOf(extraKey));
        // ArticleResult 里保存的文章id的集合
        List<Integer> articleIdList = new ArrayList<>();
        int totalCount = 0;
        // On page 1, or when no result row exists, the id list and count start empty, so a refresh
        // replaces the cached list instead of appending to it.
        if (articleResult != null && index != 1) {  // 当前不是第1页
            articleIdList = articleResult.getArticleIdList();
            totalCount = articleResult.getCount();
        }
        // Copied so appending does not act on the list object returned by the stored result row.
        List<Integer> temp = new ArrayList<>(articleIdList);
        int listSize = 0;

        if (data != null && data.list != null && data.list.size() > 0) {
            listSize = data.list.size();    // 这次获取到的列表大小
            Article oldRawMaterialUsed;
            for (Article article : data.list) {
                // An article already in the table keeps its other fields and only has these
                // list-visible fields overwritten from the server item; an unseen article is
                // inserted as received.
                oldRawMaterialUsed = articleDao.getArticle(article.getId());
                if (oldRawMaterialUsed == null) {
                    oldRawMaterialUsed = article;
                } else {
                    oldRawMaterialUsed.setTitle(article.getTitle());
                    oldRawMaterialUsed.setCover(article.getCover());
                    oldRawMaterialUsed.setPublisher(article.getPublisher());
                    oldRawMaterialUsed.setUserNickname(article.getUserNickname());
                    oldRawMaterialUsed.setUserAvatar(article.getUserAvatar());
                    oldRawMaterialUsed.setVerified(article.getVerified());
                    oldRawMaterialUsed.setStatus(article.getStatus());
                }
                articleDao.insertArticles(oldRawMaterialUsed);
                // Ids are appended without a duplicate check, so an article that appears on two
                // pages is listed twice.
                temp.add(article.getId());
            }
            // The server count replaces the stored one only when this page has items; an empty
            // page keeps the previous count, or 0 on page 1.
            totalCount = data.count;
        }

        // Example: page 2 returning 30 items stores 3 as the next page, while returning 12 stores
        // -1. Any page with at least 30 items is treated as full.
        int position = listSize < 30 ? -1 // 这次获取到的列表大小小于 30，则说明没有更多数据了，position 置为 -1
                : index + 1;  // 否则 position +1，表示下一页
        ArticleResult result = new ArticleResult(paramKey, String.valueOf(extraKey), position, totalCount, temp);
        articleDao.insertArticleResult(result);
    }

    /**
     * Ascending by each article's index in positionMap; SparseIntArray.get returns 0 for an absent
     * id, so callers pass only articles whose ids are in the map.
     */
    public static int compareArticles(SparseIntArray positionMap, Article article1, Article article2) {
        return positionMap.get(article1.getId()) - positionMap.get(article2.getId());
    }


    /**
     * Keeps articles whose id is in idList, then orders them by requested position; requested ids
     * with no stored article are simply absent. idList.contains is a linear scan, so the filter
     * costs unsorted.size times idList.size.
     */
    public static List<Article> filterSortArticles(List<Integer> idList, SparseIntArray positionMap, List<Article> unsorted) {
        List<Article> result = new ArrayList<>();
        for (Article p : unsorted) {
            if (idList.contains(p.getId())) {
                result.add(p);
            }
        }
        Collections.sort(result, (a1, a2) -> compareArticles(positionMap, a1, a2));
        return result;
    }

    /**
     * Same ordering rule as compareArticles for topic replies; filterSortReplies below is the
     * reply counterpart of filterSortArticles.
     */
    public static int compareReplies(SparseIntArray positionMap, TopicReply reply1, TopicReply reply2) {
        return positionMap.get(reply1.getId()) - positionMap.get(reply2.getId());
    }

    public static List<TopicReply> filterSortReplies(List<Integer> idList, SparseIntArray positionMap, List<TopicReply> unsorted) {
        List<TopicReply> result = new ArrayList<>();
        for (TopicReply r : unsorted) {
            if (idList.contains(r.getId())) {
                result.add(r);
            }
        }
        Collections.sort(result, (a, b) -> compareReplies(positionMap, a, b));
        return result;
    }

    /**
     * Rebuilds each behaviour's id+type key and compares the caller positions; both keys must be
     * present in positionMap, since the Integer lookup is unboxed into an int.
     */
    public static int compareBehaviours(final Map<String, Integer> positionMap, final Behaviour data1, final Behaviour data2) {
        int id1 = data1.getId();
        String key1 = data1.getType();
        int id2 = data2.getId();
        String key2 = data2.getType();
        int position1 = positionMap.get(id1 + key1);
        int position2 = positionMap.get(id2 + key2);
        return position1 - position2;
    }

    /**
     * Comments are keyed by id plus the caller-supplied idType, e.g. 5 with "works" gives
     * "5works", matching the keys built in sortBehaviours.
     */
    public static int compareComments(final Map<String, Integer> positionMap, String idType, final Comment data1, final Comment data2) {
        int id1 = data1.getId();
        int id2 = data2.getId();
        int position1 = positionMap.get(id1 + idType);
        int position2 = positionMap.get(id2 + idType);
        return position1 - position2;
    }

    /**
     * Keeps behaviours whose idType is among the requested keys and attaches content read from the
     * DAOs: the article, the topic with up to its first three replies, or the works with up to its
     * first three comments. Behaviours of any other type are kept with nothing attached. The
     * result is then ordered by the caller's position map.
     */
    private List<Behaviour> sortBehaviours(List<String> idList, final Map<String, Integer> positionMap, final List<Behaviour> unsorted) {
        List<Behaviour> result = new ArrayList<>();
        for (Behaviour data : unsorted) {
            if (idList.contains(data.getIdType())) {
                if (data.getType().equals("articles")) {
                    // 如果是文章类型
                    Article article = articleDao.getArticle(data.getId());
                    data.setArticle(article);
                } else if (data.getType().equals("topics")) {
                    // 如果是话题类型
                    Topic topic = articleDao.getTopic(data.getId());
                    if (topic == null) {
                        // A missing topic is replaced by a placeholder holding only the id, so the
                        // behaviour still carries a topic object.
                        topic = new Topic(data.getId());
                    }
                    List<Integer> replyIdList = topic.getReplyIds();
                    if (replyIdList != null) {
                        int size = replyIdList.size();
                        // Example: reply ids [9, 4, 7, 2] load only 9, 4 and 7; the position map
                        // covers the full list, so the fetched replies are sorted into 9, 4, 7
                        // order however the DAO returned them.
                        int endIndex = replyIdList.size() > 3 ? 3 : size;
                        List<TopicReply> replies = articleDao.getTopicRepliesByIds(replyIdList.subList(0, endIndex));
                        SparseIntArray idPositionMap = new SparseIntArray();
                        int j = 0;
                        for (int id : replyIdList) {
                            idPositionMap.append(id, j++);
                        }
                        Collections.sort(replies, ((o1, o2) -> compareReplies(idPositionMap, o1, o2)));
                        topic.setReplyList(replies);
                    }
                    data.setTopic(topic);
                } else if (data.getType().equals("videos")) {
                    // 作品视频
                    Works works = worksDao.loadWorksById(data.getId());
                    if (works != null) {
                        List<Integer> commentIdList = works.getCommentIdList();
                        Map<String, Integer> position = new TreeMap<>();
                        List<String> primaryKeyList = new ArrayList<>();
                        // idType keys with the "works" suffix are built only for the first three
                        // comment ids and read back in one DAO call.
                        int length = commentIdList.size();
                        int endIndex = commentIdList.size() > 3 ? 3 : length;
                        for (int i = 0; i < endIndex; i++) {
                            String key = commentIdList.get(i) + "works";
                            position.put(key, i);
                            primaryKeyList.add(key);
                        }
                        // 取前三条评论，根据id从数据库读评论详情
                        List<Comment> comments = commentDao.loadCommentsByIdTypes(primaryKeyList);
                        // 对评论进行排序
                        Collections.sort(comments,
                                (o1, o2) -> compareComments(position, "works", o1, o2));
                        works.setCommentList(comments);
                    } else {
                        // With no stored works, a placeholder holding only the id is attached
                        // instead.
                        works = new Works(data.getId());
                    }
                    data.setWorks(works);
                }
                // Added for every matching behaviour, including types with no branch above.
                result.add(data);
            }
        }
        Collections.sort(result, (d1, d2) -> compareBehaviours(positionMap, d1, d2));
        return result;
    }

    /**
     * Same key-and-position comparison as compareBehaviours, applied to collects.
     */
    public static int compareCollects(Map<String, Integer> positionMap, Collect data1, Collect data2) {
        int position1 = positionMap.get(data1.getId() + data1.getType());
        int position2 = positionMap.get(data2.getId() + data2.getType());
        return position1 - position2;
    }

    /**
     * Unlike sortBehaviours, a collect is kept only when it is of type "circle_article" or
     * "school" and its article or course row exists; any other type, or a missing row, drops it
     * from the list.
     */
    private List<Collect> sortCollects(List<String> idList, final Map<String, Integer> positionMap, final List<Collect> unsorted) {
        List<Collect> result = new ArrayList<>();
        for (Collect data : unsorted) {
            if (idList.contains(data.getIdType())) {
                if (data.getType().equals("circle_article")) {
                    // 如果是文章类型
                    Article article = articleDao.getArticle(data.getId());
                    if (article != null) {
                        data.setArticle(article);
                        result.add(data);
                    }
                } else if (data.getType().equals("school")) {
                    Course course = courseDao.getCourseById(data.getId());
                    if (course != null) {
                        data.setCourse(course);
                        result.add(data);
                    }
                }
            }
        }
        Collections.sort(result, (d1, d2) -> compareCollects(positionMap, d1, d2));
        return result;
    }

    /**
     * Merges one page of a circle feed: each item's content is stored (only its recommend flag is
     * updated when isRecommend and the item exists), a Behaviour row is written, and its id and
     * type are appended to the circle's BehaviourResult. Items from blocked users are skipped and
     * each lowers the server count by one. The next-page rule still uses the raw page size, so a
     * page of 30 that contains blocked items still advances.
     */
    public void saveCircleContent(final int circleId, final ShareContentList data, final int index, boolean isRecommend) {
        try {
            // 当前已拿到的圈子动态
            BehaviourResult behaviourResult;
            behaviourResult = articleDao.getBehaviourResult(circleId);
            List<Integer> idList = new ArrayList<>();
            List<String> typeList = new ArrayList<>();
            int totalCount = 0;
            if (behaviourResult != null && index != 1) {  // 当前不是第1页
                idList = behaviourResult.getIdList();
                typeList = behaviourResult.getTypeList();
                totalCount = behaviourResult.getCount();
            }

            List<Integer> temp = new ArrayList<>(idList);
            List<String> oldTypes = new ArrayList<>(typeList);
            int listSize = 0;
            // Writes from here to setTransactionSuccessful commit together; if anything throws,
            // endTransaction in finally ends the transaction without success and they are rolled
            // back.
            database.beginTransaction();
            if (data != null && data.list != null && data.list.size() > 0) {
                listSize = data.list.size();    // 这次获取到的列表大小
                for (final ShareContentList.Content content : data.list) {
                    if (isRecommend) {
                        updateRecommendContent(circleId, content);
                    } else {
                        saveContent(circleId, content);
                    }
                    int id = content.id;
                    Behaviour oldBehaviour = articleDao.getBehaviour(id + content.type);
                    // The new row's change flag is the opposite of the stored one, so re-saving an
                    // existing item writes a row that differs from its previous value; a new item
                    // starts with true.
                    boolean lastChange = false;
                    if (oldBehaviour != null) {
                        lastChange = oldBehaviour.isChange();
                    }
                    // This check runs after the content was already stored, so a blocked user's
                    // article or topic stays in its table but gets no new Behaviour row and is not
                    // appended to the feed.
                    if (isUserBlocked(content.userId) || isUserBlocked(content.publisher)) {
                        // 被屏蔽
                        data.count--;
                        continue;
                    }
                    Behaviour behaviour = new Behaviour(id, content.type, id + content.type, circleId, content.isRecommend, !lastChange);
                    articleDao.insertBehaviours(behaviour);
                    temp.add(content.id);
                    oldTypes.add(content.type);
                }
                // Read after the loop so it includes the decrements for blocked items, e.g. a
                // count of 50 with two blocked items stores 48.
                totalCount = data.count;
            }

            int position = listSize < 30 ? -1 // 这次获取到的列表大小小于 30，则说明没有更多数据了，position 置为 -1
                    : index + 1;  // 否则 position +1，表示下一页
            BehaviourResult result = new BehaviourResult(circleId, position, totalCount, temp, oldTypes);
            articleDao.insertBehaviourResults(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Delegates to the user repository's block list for the given user id.
     */
    public final boolean isUserBlocked(int userId) {
        return UserRepository.getInstance().isBlocked(userId);
    }

    /**
     * Sets the article's collect status and toggles its collect flag in one transaction; the
     * article must already be stored, and status 0 is what gets passed as faved.
     */
    public void setArticleCanCollect(final int idx, final int status) {
        try {
            database.beginTransaction();
            Article article = articleDao.getArticle(idx);
            article.setCanCollect(status);
            articleDao.insertArticles(article);
            updateCollectFlag("circle_article", article.getId(), status == 0);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 保存收藏列表
     */
    public void saveCollects(DataListEntity<Collect> data, int index) {
        // Same paging scheme as saveCircleContent with one result row keyed "collect"; items from
        // blocked publishers are skipped, but unlike the circle feed the server count is kept
        // unchanged.
        try {
            CollectResult collectResult = articleDao.getCollectResult();
            List<Integer> idList = new ArrayList<>();
            List<String> typeList = new ArrayList<>();
            int totalCount = 0;
            if (collectResult != null && index != 1) {
                idList = collectResult.getIdList();
                typeList = collectResult.getTypeList();
                totalCount = collectResult.getCount();
            }

            List<Integer> temp = new ArrayList<>(idList);
            List<String> oldTypes = new ArrayList<>(typeList);
            int listSize = 0;
            database.beginTransaction();
            if (data != null && data.list != null && data.list.size() > 0) {
                listSize = data.list.size();    // 这次获取到的列表大小
                for (final Collect d : data.list) {
                    if (isUserBlocked(d.publisher)) {
                        continue;
                    }
                    // Content is stored only for items that pass the block check.
                    saveCollectContent(d);
                    int id = d.getId();
                    Collect oldCollect = articleDao.getCollect(id + d.getType());
                    boolean lastChange = false;
                    if (oldCollect != null) {
                        lastChange = oldCollect.isChange();
                    }
                    // Flipped change flag, with the same effect as in saveCircleContent.
                    Collect collect = new Collect(id, d.getType(), id + d.getType(), !lastChange);
                    articleDao.insertCollect(collect);
                    temp.add(d.getId());
                    oldTypes.add(d.getType());
                }
                totalCount = data.count;
            }

            int position = listSize < 30 ? -1 // 这次获取到的列表大小小于 30，则说明没有更多数据了，position 置为 -1
                    : index + 1;  // 否则 position +1，表示下一页
            CollectResult result = new CollectResult("collect", position, totalCount, temp, oldTypes);
            articleDao.insertCollectResult(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores a collected item's own content: a "circle_article" becomes a fresh Article row built
     * from the collect fields with 0 as its last argument, replacing any stored one, while a
     * "school" item updates or creates its Course row and marks it faved. Other types store
     * nothing.
     */
    public final void saveCollectContent(final Collect data) {
        if (data.getType().equals("circle_article")) {
            Article article = new Article(data.getId(), data.title, data.cover, data.content, data.nickname, data.avatar, data.verified, 0);
            articleDao.insertArticles(article);
        } else if (data.getType().equals("school")) {
            // TODO 这种情况把数据都存到Course表里了  需要再建个表存Collect
            Course course = courseDao.getCourseById(data.getId());
            if (course == null) {
                course = new Course(data.getId());
            }
            course.setPublishAt(data.publishAt);
            course.setTitle(data.title);
            course.setBandage(data.bandage);
            course.setNickname(data.nickname);
            course.setPv(data.pv);
            // sourceUrls is a comma list whose first part is the image URL and second the works
            // URL, e.g. "a.jpg,b.mp4"; with fewer than two parts neither URL is changed.
            if (!TextUtils.isEmpty(data.sourceUrls)) {
                String[] strings = data.sourceUrls.split(",");
                if (strings.length > 1) {
                    String imageUrl = strings[0];
                    String worksUrl = strings[1];
                    course.setWorksUrl(worksUrl);
                    course.setImageUrl(imageUrl);
                }
            }
            course.setFaved(1);
            course.setFaved(true);
            courseDao.insertCourse(course);
        }
    }

    /**
     * Status 1 lowers the favourite count by one and any other status raises it by one, in the
     * same transaction as the status change; the article must already be stored.
     */
    public void setArticleCanFav(final int idx, final int status) {
        try {
            database.beginTransaction();
            Article article = articleDao.getArticle(idx);
            article.setCanFav(status);
            if (status == 1) {
                article.setFavCnt(article.getFavCnt() - 1);
            } else {
                article.setFavCnt(article.getFavCnt() + 1);
            }
            articleDao.insertArticles(article);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one feed item into its content table by type: an article merges into any stored row,
     * a topic is rebuilt from the item and replaces the stored one, and a video is handed to the
     * works repository. Other types are ignored.
     */
    public final void saveContent(final int circleId, final ShareContentList.Content content) {
        if (content.type.equals("articles")) {
            Article article = articleDao.getArticle(content.id);
            if (article == null) {
                article = new Article(content.id);
            }
            article.setTitle(content.title);
            article.setCover(content.cover);
            article.setContent(content.content);
            article.setPublisher(content.publisher);
            article.setCreateAt(content.createAt);
            article.setUpdateAt(content.updateAt);
            article.setCircleId(circleId);
            article.setIsRecommend(content.isRecommend);
            article.setUserNickname(content.nickname);
            article.setUserAvatar(content.avatar);
            article.setVerified(content.verified);
            articleDao.insertArticles(article);
        } else if (content.type.equals("topics")) {
            Topic topic = new Topic(content.id, content.title, content.des, content.publisher, content.createAt, content.updateAt, circleId, content.isRecommend, content.replyCnt);
            List<TopicReply> replyList = content.reply;
            // Replies from blocked publishers are neither stored nor listed; when the item has no
            // replies, setReplyIds is not called on the new topic.
            if (replyList != null && !replyList.isEmpty()) {
                List<Integer> replyIdList = new ArrayList<>();
                for (TopicReply reply : content.reply) {
                    if (!isUserBlocked(reply.getPublisher())) {
                        articleDao.insertTopicReplies(reply);
                        replyIdList.add(reply.getId());
                    }
                }
                topic.setReplyIds(replyIdList);
            }
            articleDao.insertTopic(topic);
        } else if (content.type.equals("videos")) {
            WorksRepository.getInstance().saveWithCircle(circleId, content);
        }
    }

    /**
     * 更新已保存的文章、话题的推荐标识，作品视频交给作品仓库保存
     */
    public final void updateRecommendContent(final int circleId, final ShareContentList.Content content) {
        // Falls back to a full saveContent when the article or topic is not stored yet, so the
        // item is still cached; videos always go through the works repository.
        if (content.type.equals("articles")) {
            Article article = articleDao.getArticle(content.id);
            if (article == null) {
                saveContent(circleId, content);
                return;
            }
            article.setIsRecommend(content.isRecommend);
            articleDao.insertArticles(article);
        } else if (content.type.equals("topics")) {
            Topic topic = articleDao.getTopic(content.id);
            if (topic == null) {
                saveContent(circleId, content);
                return;
            }
            topic.setIsRecommend(content.isRecommend);
            articleDao.insertTopic(topic);
        } else if (content.type.equals("videos")) {
            WorksRepository.getInstance().saveWithCircle(circleId, content);
        }
    }

    /**
     * Refreshes the topic header while keeping the next page and reply ids of any stored copy;
     * replyInfo must be non-null because its count is always read.
     */
    public void saveTopicDetail(TopicDetailEntity data) {
        Topic topic = data.basicInfo;
        if (topic != null) {
            Topic oldData = articleDao.getTopic(topic.getId());
            if (oldData != null) {
                topic.setNextPage(oldData.getNextPage());
                topic.setReplyIds(oldData.getReplyIds());
            }
            topic.setReplyCnt(data.replyInfo.count);
            articleDao.insertTopic(topic);
        }
    }


    // 保存话题详情页 topic
    public void saveTopicReplies(final TopicDetailEntity data, final int index) {
        // Page 1 takes the server topic and starts an empty reply list; later pages need the topic
        // already stored and append to its reply ids.
        try {
            Topic topic = articleDao.getTopic(data.basicInfo.getId());
            List<Integer> replyIdList = new ArrayList<>();
            if (index == 1) {
                topic = data.basicInfo;
            } else {
                // 当前不是第1页
                replyIdList = topic.getReplyIds();
            }
            List<Integer> temp = new ArrayList<>(replyIdList);
            database.beginTransaction();
            // The next page is only updated when this page has replies; an empty page leaves it as
            // stored, or as basicInfo provides on page 1.
            if (data.replyInfo != null && data.replyInfo.list != null && data.replyInfo.list.size() > 0) {
                int listSize = data.replyInfo.list.size();    // 这次获取到的列表大小
                for (final TopicReply reply : data.replyInfo.list) {
                    if (isUserBlocked(reply.getPublisher())) {
                        continue;
                    }
                    articleDao.insertTopicReplies(reply);
                    temp.add(reply.getId());
                }
                int position = listSize < 30 ? -1 // 这次获取到的列表大小小于 30，则说明没有更多数据了，position 置为 -1
                        : index + 1;  // 否则 position +1，表示下一页
                topic.setNextPage(position);
            }

            if (data.replyInfo != null) {
                topic.setReplyCnt(data.replyInfo.count);
            }
            topic.setReplyIds(temp);
            articleDao.insertTopic(topic);
            // Toggles the topic's feed Behaviour so observers of the circle feed see a changed row
            // after its replies change.
            updateBehaviourFlag("topics", data.basicInfo.getId());
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Flips the stored behaviour's change flag and rewrites it; does nothing when no behaviour
     * exists for the id+type key.
     */
    public void updateBehaviourFlag(String type, int id) {
        Behaviour data = articleDao.getBehaviour(id + type);
        if (data != null) {
            data.setChange(!data.isChange());
            articleDao.insertBehaviours(data);
        }
    }

    /**
     * 更改收藏标识位
     */
    public void updateCollectFlag(String type, int id, boolean faved) {
        // Unlike updateBehaviourFlag, a missing collect row is created with the flag false rather
        // than skipped, so a row exists afterwards.
        Collect data = articleDao.getCollect(id + type);
        if (data != null) {
            data.setChange(!data.isChange());
        } else {
            data = new Collect(id, type, (String.valueOf(id) + type), false);
        }
        articleDao.insertCollect(data);
    }

    /**
     * Removes the first entry whose id and type both match from the circle's stored feed and
     * lowers its count by one; no result row or no match leaves storage unchanged.
     */
    public void removeCircleBehaviour(int circleId, String type, int id) {
        // 当前已拿到的圈子动态
        BehaviourResult behaviourResult = articleDao.getBehaviourResult(circleId);
        if (behaviourResult == null) {
            return;
        }
        List<String> typeList = behaviourResult.getTypeList();
        List<Integer> idList = behaviourResult.getIdList();
        int foundIndex = -1;
        for (int i = 0; i < typeList.size(); i++) {
            String oldType = typeList.get(i);
            int oldId = idList.get(i);
            if (oldType.equals(type) && oldId == id) {
                foundIndex = i;
                break;
            }
        }
        if (foundIndex != -1) {
            // Copied before removal so the lists returned by the result row are not changed in
            // place.
            typeList = new ArrayList<>(typeList);
            idList = new ArrayList<>(idList);
            // foundIndex is an int, so remove(int) deletes by position rather than by Integer
            // value, and using the same index on both lists keeps the parallel id and type lists
            // aligned.
            typeList.remove(foundIndex);
            idList.remove(foundIndex);
            behaviourResult.setTypeList(typeList);
            behaviourResult.setIdList(idList);
            behaviourResult.setCount(behaviourResult.getCount() - 1);
            articleDao.insertBehaviourResults(behaviourResult);
        }
    }
}
