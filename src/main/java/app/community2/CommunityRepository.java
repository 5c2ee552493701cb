/*
 * Caches community content fetched from the server in the local database and hands it back as
 * ordered LiveData lists. Writers store each item (articles, topics and replies, behaviours,
 * collects, courses, and videos through PublishWorksDao). They also store a paged result row
 * holding ordered ids, a parallel type list, the server total and the next page. Page 1 starts the
 * list afresh, later pages append, and a page of fewer than 30 items ends paging with nextPage -1.
 * Readers map requested ids to positions, filter each emission of a whole table to those ids,
 * attach related rows and sort by position. Content from users that UserRepository reports as
 * blocked is kept out of the stored lists.
 */
package app.community2;

import app.database.CommunityDatabase;

import android.text.TextUtils;
import android.util.SparseIntArray;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.dao.ArticleDao;
import app.community.dao.WorksDao;
import app.community.dao.CommentDao;
import app.community.dao.CourseDao;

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
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.community4.PublishWorksDao;
import app.community4.UserRepository;

public class CommunityRepository {
    /**
     * Single shared instance, created on the first getInstance call; volatile so the
     * double-checked locking there publishes a fully built object.
     */
    public static volatile CommunityRepository instance;
    public ArticleDao articleDao;
    public CommentDao commentDao;
    public CourseDao courseDao;
    public AppDatabaseComm database;
    public WorksDao worksDao;

    public CommunityRepository() {
        AppDatabaseComm appDatabase = CommunityDatabase.getInstance().getDatabase();
        this.database = appDatabase;
        this.articleDao = appDatabase.approvalDao();
        this.worksDao = this.database.searchKeyDao();
        this.commentDao = this.database.courseDao();
        this.courseDao = this.database.letterDao();
    }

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

    public void saveArticle(Article article) {
        this.articleDao.saveArticle(article);
    }

    public void cacheArticleList(final String pageType, final int userId, final DataListEntity<Article> item, final int page) {
        // Runs in one transaction so the merged articles and the updated result row are written
        // together. The result row is keyed by pageType and the user id as text.
        this.database.runInTransaction(() -> {
            int count;
            int received;
            int nextPage;
            ArticleResult loadArticleResult = this.articleDao.loadArticleResult(pageType, String.valueOf(userId));
            List idList = new ArrayList();
            // Page 1, or no stored result, starts from an empty id list and count 0; any later
            // page appends to the stored ids.
            if (loadArticleResult == null || page == 1) {
                count = 0;
            } else {
                idList = loadArticleResult.getArticleIdList();
                count = loadArticleResult.getCount();
            }
            List articleIds = new ArrayList(idList);
            // An empty or missing page stores no articles and keeps the previous count. It then
            // ends paging, because 0 is below 30.
            if (item == null || item.list == null || item.list.size() <= 0) {
                received = 0;
            } else {
                int size = item.list.size();
                for (Article fetched : item.list) {
                    Article article = this.articleDao.loadArticle(fetched.getId());
                    if (article == null) {
                        article = fetched;
                    } else {
                        article.setTitle(fetched.getTitle());
                        article.setCover(fetched.getCover());
                        article.setPublisher(fetched.getPublisher());
                        article.setUserNickname(fetched.getUserNickname());
                        article.setUserAvatar(fetched.getUserAvatar());
                        article.setVerified(fetched.getVerified());
                        article.setStatus(fetched.getStatus());
                    }
                    this.articleDao.saveArticle(article);
                    // Ids are appended in server order without a check for repeats, so an article
                    // returned on two pages is listed twice.
                    articleIds.add(Integer.valueOf(fetched.getId()));
                }
                // The count becomes the server total, not the number of ids stored so far. A page
                // 2 holding 30 articles stores nextPage 3.
                count = item.count;
                received = size;
            }
            // A page holds 30 items; a shorter page means there is no next one.
            if (received < 30) {
                nextPage = -1;
            } else {
                nextPage = page + 1;
            }
            this.articleDao.insertArticleResult(new ArticleResult(pageType, String.valueOf(userId), nextPage, count, articleIds));
        });
    }

    /**
     * Stores one page of a circle's shared contents and the circle's BehaviourResult, whose
     * parallel id and type lists getBehaviours resolves. With recommend set, articles and topics
     * already cached only have their recommend flag updated.
     */
    public void cacheCircleShareContents(int circleId, ShareContentList item, int page, boolean recommend) {
        int count;
        int nextPage;
        try {
            BehaviourResult loadCircleBehaviourResult = this.articleDao.loadCircleBehaviourResult(circleId);
            List idList = new ArrayList();
            List typeList = new ArrayList();
            if (loadCircleBehaviourResult == null || page == 1) {
                count = 0;
            } else {
                idList = loadCircleBehaviourResult.getIdList();
                typeList = loadCircleBehaviourResult.getTypeList();
                count = loadCircleBehaviourResult.getCount();
            }
            List ids = new ArrayList();
            ids.addAll(idList);
            List types = new ArrayList();
            types.addAll(typeList);
            this.database.beginTransaction();
            // size counts the raw page before blocked items are removed. A full page of 30 with 2
            // blocked still sets nextPage to page + 1, while only 28 ids are appended.
            int size = (item == null || item.list == null || item.list.size() <= 0) ? 0 : item.list.size();
            if (!(item == null || item.list == null || item.list.size() <= 0)) {
                for (ShareContentList.Content content : item.list) {
                    boolean changed = false;
                    if (recommend) {
                        updateRecommend(circleId, content);
                    } else {
                        cacheShareContent(circleId, content);
                    }
                    int id = content.id;
                    // Behaviour rows are keyed by id followed by type, e.g. id 12 and type
                    // "topics" give "12topics".
                    Behaviour loadBehaviour = this.articleDao.loadBehaviour(id + content.type);
                    if (loadBehaviour != null) {
                        changed = loadBehaviour.isChange();
                    }
                    // Content from a blocked author or publisher was already cached above but is
                    // not listed. The caller's item.count is lowered so the stored total matches.
                    if (isUserBlocked(content.userId) || isUserBlocked(content.publisher)) {
                        item.count--;
                    } else {
                        // Passes the inverse of the previous row's isChange value, so a first
                        // sighting passes true.
                        Behaviour behaviour = new Behaviour(id, content.type, id + content.type, circleId, content.isRecommend, !changed);
                        this.articleDao.saveBehaviour(behaviour);
                        ids.add(Integer.valueOf(id));
                        types.add(content.type);
                    }
                }
                count = item.count;
            }
            if (size < 30) {
                nextPage = -1;
            } else {
                nextPage = page + 1;
            }
            BehaviourResult behaviourResult = new BehaviourResult(circleId, nextPage, count, ids, types);
            this.articleDao.saveBehaviourResult(behaviourResult);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The article must already be cached. canCollect 0 counts as faved, and the article's collect
     * row is flipped or created in the same transaction.
     */
    public void setArticleCanCollect(int articleId, int canCollect) {
        try {
            this.database.beginTransaction();
            Article loadArticle = this.articleDao.loadArticle(articleId);
            loadArticle.setCanCollect(canCollect);
            this.articleDao.saveArticle(loadArticle);
            boolean faved = false;
            if (canCollect == 0) {
                faved = true;
            }
            toggleCollectChange("circle_article", loadArticle.getId(), faved);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Maintains the single collect list for the collects page. Unlike cacheCircleShareContents,
     * collects from blocked publishers are neither cached nor listed, and the server total is
     * stored unchanged.
     */
    public void cacheCollects(DataListEntity<Collect> item, int page) {
        int count;
        int nextPage;
        try {
            CollectResult loadCollectResult = this.articleDao.loadCollectResult();
            List cachedIds = new ArrayList();
            List cachedTypes = new ArrayList();
            if (loadCollectResult == null || page == 1) {
                count = 0;
            } else {
                cachedIds = loadCollectResult.getIdList();
                cachedTypes = loadCollectResult.getTypeList();
                count = loadCollectResult.getCount();
            }
            List ids = new ArrayList(cachedIds);
            List types = new ArrayList(cachedTypes);
            this.database.beginTransaction();
            int size = (item == null || item.list == null || item.list.size() <= 0) ? 0 : item.list.size();
            if (!(item == null || item.list == null || item.list.size() <= 0)) {
                for (Collect collect : item.list) {
                    if (!isUserBlocked(collect.publisher)) {
                        cacheCollectContent(collect);
                        int id = collect.getId();
                        // Same key shape as behaviours, e.g. id 7 and type "school" give
                        // "7school"; the stored change flag is inverted as in
                        // cacheCircleShareContents.
                        Collect loadCollect = this.articleDao.loadCollect(id + collect.getType());
                        boolean changed = false;
                        if (loadCollect != null) {
                            changed = loadCollect.isChange();
                        }
                        Collect updatedCollect = new Collect(id, collect.getType(), id + collect.getType(), !changed);
                        this.articleDao.saveCollect(updatedCollect);
                        ids.add(Integer.valueOf(id));
                        types.add(collect.getType());
                    }
                }
                count = item.count;
            }
            if (size < 30) {
                nextPage = -1;
            } else {
                nextPage = page + 1;
            }
            this.articleDao.saveCollectResult(new CollectResult("collect", nextPage, count, ids, types));
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Only "circle_article" and "school" types are stored; any other type is ignored. Articles are
     * built fresh from the collect fields, while courses are merged into any cached row.
     */
    public final void cacheCollectContent(Collect collect) {
        if (collect.getType().equals("circle_article")) {
            this.articleDao.saveArticle(new Article(collect.getId(), collect.title, collect.cover, collect.content, collect.nickname, collect.avatar, collect.verified, 0));
        } else if (collect.getType().equals("school")) {
            Course loadCourse = this.courseDao.loadCourse(collect.getId());
            if (loadCourse == null) {
                loadCourse = new Course(collect.getId());
            }
            loadCourse.setPublishAt(collect.publishAt);
            loadCourse.setTitle(collect.title);
            loadCourse.setBandage(collect.bandage);
            loadCourse.setNickname(collect.nickname);
            loadCourse.setPv(collect.pv);
            // sourceUrls holds "imageUrl,worksUrl"
            if (!TextUtils.isEmpty(collect.sourceUrls)) {
                // Example: "a.jpg,b.mp4" sets imageUrl a.jpg and worksUrl b.mp4. A value with no
                // comma sets neither, and parts after the second are ignored.
                String[] split = collect.sourceUrls.split(",");
                if (split.length > 1) {
                    String imageUrl = split[0];
                    String worksUrl = split[1];
                    loadCourse.setWorksUrl(worksUrl);
                    loadCourse.setImageUrl(imageUrl);
                }
            }
            loadCourse.setFaved(1);
            loadCourse.setFaved(true);
            this.courseDao.saveCourse(loadCourse);
        }
    }

    /**
     * The article must be cached. canFave 1 lowers favCnt by one and any other value raises it, so
     * favCnt 5 becomes 4 for canFave 1 and 6 for 0.
     */
    public void updateArticleFav(int articleId, int canFave) {
        try {
            this.database.beginTransaction();
            Article loadArticle = this.articleDao.loadArticle(articleId);
            loadArticle.setCanFav(canFave);
            if (canFave == 1) {
                loadArticle.setFavCnt(loadArticle.getFavCnt() - 1);
            } else {
                loadArticle.setFavCnt(loadArticle.getFavCnt() + 1);
            }
            this.articleDao.saveArticle(loadArticle);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes one share item under its circle according to its type. Articles are merged into the
     * cached row or a new one, topics are rebuilt from the content, videos go to PublishWorksDao,
     * and other types are skipped.
     */
    public final void cacheShareContent(int circleId, ShareContentList.Content content) {
        if (content.type.equals("articles")) {
            Article loadArticle = this.articleDao.loadArticle(content.id);
            if (loadArticle == null) {
                loadArticle = new Article(content.id);
            }
            loadArticle.setTitle(content.title);
            loadArticle.setCover(content.cover);
            loadArticle.setContent(content.content);
            loadArticle.setPublisher(content.publisher);
            loadArticle.setCreateAt(content.createAt);
            loadArticle.setUpdateAt(content.updateAt);
            loadArticle.setCircleId(circleId);
            loadArticle.setIsRecommend(content.isRecommend);
            loadArticle.setUserNickname(content.nickname);
            loadArticle.setUserAvatar(content.avatar);
            loadArticle.setVerified(content.verified);
            this.articleDao.saveArticle(loadArticle);
        } else if (content.type.equals("topics")) {
            // A rebuilt topic does not carry over a cached topic's next page. Its reply ids come
            // only from this content's replies, minus those from blocked publishers.
            Topic topic = new Topic(content.id, content.title, content.des, content.publisher, content.createAt, content.updateAt, circleId, content.isRecommend, content.replyCnt);
            if (!(content.reply == null || content.reply.isEmpty())) {
                List<Integer> replyIds = new ArrayList<>();
                for (TopicReply topicReply : content.reply) {
                    if (!isUserBlocked(topicReply.getPublisher())) {
                        this.articleDao.saveTopicReply(topicReply);
                        replyIds.add(Integer.valueOf(topicReply.getId()));
                    }
                }
                topic.setReplyIds(replyIds);
            }
            this.articleDao.saveTopic(topic);
        } else if (content.type.equals("videos")) {
            PublishWorksDao.getInstance().cacheVideoContent(circleId, content);
        }
    }

    /**
     * Only the recommend flag changes for cached articles and topics; one not cached yet is cached
     * in full. Videos go through the full video cache.
     */
    public final void updateRecommend(int circleId, ShareContentList.Content content) {
        if (content.type.equals("articles")) {
            Article loadArticle = this.articleDao.loadArticle(content.id);
            if (loadArticle == null) {
                cacheShareContent(circleId, content);
                return;
            }
            loadArticle.setIsRecommend(content.isRecommend);
            this.articleDao.saveArticle(loadArticle);
        } else if (content.type.equals("topics")) {
            Topic loadTopic = this.articleDao.loadTopic(content.id);
            if (loadTopic == null) {
                cacheShareContent(circleId, content);
                return;
            }
            loadTopic.setIsRecommend(content.isRecommend);
            this.articleDao.saveTopic(loadTopic);
        } else if (content.type.equals("videos")) {
            PublishWorksDao.getInstance().cacheVideoContent(circleId, content);
        }
    }

    /**
     * Saves the server's basic info as the topic, keeping the cached nextPage and reply ids so
     * paged replies survive a detail refresh. replyInfo must be present because its count is read.
     * Does nothing without basic info.
     */
    public void mergeTopicDetail(TopicDetailEntity topicDetailEntity) {
        Topic topic = topicDetailEntity.basicInfo;
        if (topic != null) {
            Topic loadTopic = this.articleDao.loadTopic(topic.getId());
            if (loadTopic != null) {
                topic.setNextPage(loadTopic.getNextPage());
                topic.setReplyIds(loadTopic.getReplyIds());
            }
            topic.setReplyCnt(topicDetailEntity.replyInfo.count);
            this.articleDao.saveTopic(topic);
        }
    }

    public void cacheTopicReplies(TopicDetailEntity topicDetailEntity, int page) {
        int nextPage;
        try {
            Topic loadTopic = this.articleDao.loadTopic(topicDetailEntity.basicInfo.getId());
            List<Integer> replyIds = new ArrayList<>();
            // Page 1 starts from the server's topic with no reply ids. Later pages need the topic
            // already cached and append to its reply ids.
            if (page == 1) {
                loadTopic = topicDetailEntity.basicInfo;
            } else {
                replyIds = loadTopic.getReplyIds();
            }
            List allReplyIds = new ArrayList();
            allReplyIds.addAll(replyIds);
            this.database.beginTransaction();
            if (!(topicDetailEntity.replyInfo == null || topicDetailEntity.replyInfo.list == null || topicDetailEntity.replyInfo.list.size() <= 0)) {
                int size = topicDetailEntity.replyInfo.list.size();
                for (TopicReply topicReply : topicDetailEntity.replyInfo.list) {
                    if (!isUserBlocked(topicReply.getPublisher())) {
                        this.articleDao.saveTopicReply(topicReply);
                        allReplyIds.add(Integer.valueOf(topicReply.getId()));
                    }
                }
                // nextPage counts every reply received, blocked ones included. An empty reply list
                // leaves the topic's nextPage as it was.
                if (size < 30) {
                    nextPage = -1;
                } else {
                    nextPage = page + 1;
                }
                loadTopic.setNextPage(nextPage);
            }
            if (topicDetailEntity.replyInfo != null) {
                loadTopic.setReplyCnt(topicDetailEntity.replyInfo.count);
            }
            loadTopic.setReplyIds(allReplyIds);
            this.articleDao.saveTopic(loadTopic);
            // Flips the topic's behaviour change flag in the same transaction, after the topic is
            // saved.
            toggleBehaviourChange("topics", topicDetailEntity.basicInfo.getId());
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Keyed as id followed by type; when no behaviour row exists, nothing is written.
     */
    public void toggleBehaviourChange(String type, int id) {
        Behaviour loadBehaviour = this.articleDao.loadBehaviour(id + type);
        if (loadBehaviour != null) {
            loadBehaviour.setChange(!loadBehaviour.isChange());
            this.articleDao.saveBehaviour(loadBehaviour);
        }
    }

    /**
     * String.valueOf(id) + type yields the same key as id + type. A missing row is created with
     * the flag false; an existing row has its flag inverted.
     */
    public void toggleCollectChange(String type, int id, boolean faved) {
        Collect loadCollect = this.articleDao.loadCollect(id + type);
        if (loadCollect != null) {
            loadCollect.setChange(!loadCollect.isChange());
        } else {
            loadCollect = new Collect(id, type, (String.valueOf(id) + type), false);
        }
        this.articleDao.saveCollect(loadCollect);
    }

    /**
     * Removes the first entry whose type and id both match from the circle's parallel lists and
     * lowers the count by one. No match, or no stored result, leaves everything as is. Not run in
     * a transaction.
     */
    public void removeShareItem(int circleId, String type, int id) {
        int index;
        BehaviourResult loadCircleBehaviourResult = this.articleDao.loadCircleBehaviourResult(circleId);
        if (loadCircleBehaviourResult != null) {
            List<String> typeList = loadCircleBehaviourResult.getTypeList();
            List<Integer> idList = loadCircleBehaviourResult.getIdList();
            int i = 0;
            while (true) {
                if (i >= typeList.size()) {
                    index = -1;
                    break;
                } else if (typeList.get(i).equals(type) && idList.get(i).intValue() == id) {
                    index = i;
                    break;
                } else {
                    i++;
                }
            }
            if (index != -1) {
                List types = new ArrayList(typeList);
                List ids = new ArrayList(idList);
                types.remove(index);
                // index is an int, so these remove by position and keep the two lists aligned. For
                // types [articles, topics], ids [5, 5] and type topics, index is 1.
                ids.remove(index);
                loadCircleBehaviourResult.setTypeList(types);
                loadCircleBehaviourResult.setIdList(ids);
                loadCircleBehaviourResult.setCount(loadCircleBehaviourResult.getCount() - 1);
                this.articleDao.saveBehaviourResult(loadCircleBehaviourResult);
            }
        }
    }

    public final boolean isUserBlocked(int userId) {
        return UserRepository.getInstance().isBlocked(userId);
    }

    /**
     * Each emission of the article table is filtered to the requested ids and sorted by their
     * position in articleIdList. Ids with no cached article are simply absent, and a repeated id
     * keeps its last position.
     */
    public LiveData<List<Article>> getArticlesByIds(final List<Integer> articleIdList) {
        // Maps each article id to its position in the requested order
        final SparseIntArray sparseIntArray = new SparseIntArray();
        int i = 0;
        for (Integer articleId : articleIdList) {
            sparseIntArray.append(articleId.intValue(), i);
            i++;
        }
        return Transformations.map(this.articleDao.observeAllArticles(), new Function1<List<Article>, List<Article>>() {

            public final List<Article> invoke(List<Article> articles) {
                List<Article> matched = new ArrayList<>();
                for (Article article : articles) {
                    if (articleIdList.contains(Integer.valueOf(article.getId()))) {
                        matched.add(article);
                    }
                }
                Collections.sort(matched, new Comparator<Article>() {

                    public int compare(Article first, Article second) {
                        // Positions are small non-negative ints, so the subtraction cannot
                        // overflow.
                        return sparseIntArray.get(first.getId()) - sparseIntArray.get(second.getId());
                    }
                });
                return matched;
            }
        });
    }

    public Article getArticle(int approvalId) {
        return this.articleDao.loadArticleByApprovalId(approvalId);
    }

    public LiveData<Article> observeArticle(int articleId) {
        return this.articleDao.observeArticle(articleId);
    }

    /**
     * idList and typeList are read in parallel, and typeList must be at least as long as idList.
     * Each emission resolves the matching behaviours' content: articles are loaded as stored and
     * may be null, topics get their first three replies, and videos get their first three
     * comments. A missing topic or works becomes a placeholder carrying only its id.
     */
    public LiveData<List<Behaviour>> getBehaviours(List<Integer> idList, List<String> typeList) {
        // Keys are the id followed by the type, mapped to their requested position
        final Map indexMap = new TreeMap();
        final List idTypes = new ArrayList();
        for (int i = 0; i < idList.size(); i++) {
            String key = "" + ((Object) idList.get(i)) + typeList.get(i);
            indexMap.put(key, Integer.valueOf(i));
            idTypes.add(key);
        }
        return Transformations.map(this.articleDao.observeAllBehaviours(), new Function1<List<Behaviour>, List<Behaviour>>() {

            public final List<Behaviour> invoke(List<Behaviour> behaviours) {
                List result = new ArrayList();
                Iterator it = behaviours.iterator();
                while (it.hasNext()) {
                    Behaviour behaviour = (Behaviour) it.next();
                    if (idTypes.contains(behaviour.getIdType())) {
                        if (behaviour.getType().equals("articles")) {
                            behaviour.setArticle(CommunityRepository.this.articleDao.loadArticle(behaviour.getId()));
                        } else if (behaviour.getType().equals("topics")) {
                            Topic loadTopic = CommunityRepository.this.articleDao.loadTopic(behaviour.getId());
                            if (loadTopic == null) {
                                loadTopic = new Topic(behaviour.getId());
                            }
                            List<Integer> replyIds = loadTopic.getReplyIds();
                            if (replyIds != null) {
                                // Only the first three replies are shown
                                int size = replyIds.size();
                                if (replyIds.size() > 3) {
                                    size = 3;
                                }
                                // Replies loaded by id have no guaranteed order, so they are
                                // sorted by their place in the topic's full reply id list. Replies
                                // absent from the database are left out.
                                List loadTopicRepliesByIds = CommunityRepository.this.articleDao.loadTopicRepliesByIds(replyIds.subList(0, size));
                                final SparseIntArray sparseIntArray = new SparseIntArray();
                                int i = 0;
                                for (Integer replyId : replyIds) {
                                    sparseIntArray.append(replyId.intValue(), i);
                                    i++;
                                }
                                Collections.sort(loadTopicRepliesByIds, new Comparator<TopicReply>() {

                                    public int compare(TopicReply first, TopicReply second) {
                                        return sparseIntArray.get(first.getId()) - sparseIntArray.get(second.getId());
                                    }
                                });
                                loadTopic.setReplyList(loadTopicRepliesByIds);
                            }
                            behaviour.setTopic(loadTopic);
                        } else if (behaviour.getType().equals("videos")) {
                            Works loadWorksById = CommunityRepository.this.worksDao.loadWorksById(behaviour.getId());
                            if (loadWorksById != null) {
                                List<Integer> commentIdList = loadWorksById.getCommentIdList();
                                Map commentIndex = new TreeMap();
                                List commentKeys = new ArrayList();
                                int limit = commentIdList.size();
                                if (commentIdList.size() > 3) {
                                    limit = 3;
                                }
                                for (int index = 0; index < limit; index++) {
                                    // Comment keys add "works" to the id: comment ids [40, 41, 42,
                                    // 43] give "40works", "41works" and "42works" at positions 0
                                    // to 2.
                                    String key = "" + ((Object) commentIdList.get(index)) + "works";
                                    commentIndex.put(key, Integer.valueOf(index));
                                    commentKeys.add(key);
                                }
                                List loadCommentsByIdTypes = CommunityRepository.this.commentDao.loadCommentsByIdTypes(commentKeys);
                                Collections.sort(loadCommentsByIdTypes, new CommentOrderComparator(commentIndex, "works"));
                                loadWorksById.setCommentList(loadCommentsByIdTypes);
                            } else {
                                loadWorksById = new Works(behaviour.getId());
                            }
                            behaviour.setWorks(loadWorksById);
                        }
                        result.add(behaviour);
                    }
                }
                Collections.sort(result, new Comparator<Behaviour>() {

                    public int compare(Behaviour first, Behaviour second) {
                        // Every behaviour in result passed the idTypes filter, and its id plus
                        // type forms the same key, so each lookup finds a position.
                        return ((Integer) indexMap.get(first.getId() + first.getType())).intValue() - ((Integer) indexMap.get(second.getId() + second.getType())).intValue();
                    }
                });
                return result;
            }
        });
    }

    public LiveData<BehaviourResult> observeCircleBehaviours(int circleId) {
        return this.articleDao.observeCircleBehaviourResult(circleId);
    }

    /**
     * Pairs ids with types only up to the shorter list. Only article and course collects whose
     * content is still cached are emitted; the rest are dropped.
     */
    public LiveData<List<Collect>> getCollects(List<Integer> idList, List<String> typeList) {
        final Map indexMap = new TreeMap();
        final List idTypes = new ArrayList();
        int size = idList.size();
        if (idList.size() > typeList.size()) {
            size = typeList.size();
        }
        for (int i = 0; i < size; i++) {
            String key = "" + ((Object) idList.get(i)) + typeList.get(i);
            indexMap.put(key, Integer.valueOf(i));
            idTypes.add(key);
        }
        return Transformations.map(this.articleDao.observeAllCollects(), new Function1<List<Collect>, List<Collect>>() {

            public final List<Collect> invoke(List<Collect> collects) {
                List result = new ArrayList();
                Iterator it = collects.iterator();
                while (it.hasNext()) {
                    Collect collect = (Collect) it.next();
                    if (idTypes.contains(collect.getIdType())) {
                        if (collect.getType().equals("circle_article")) {
                            Article loadArticle = CommunityRepository.this.articleDao.loadArticle(collect.getId());
                            if (loadArticle != null) {
                                collect.setArticle(loadArticle);
                                result.add(collect);
                            }
                        } else if (collect.getType().equals("school")) {
                            Course loadCourse = CommunityRepository.this.courseDao.loadCourse(collect.getId());
                            if (loadCourse != null) {
                                collect.setCourse(loadCourse);
                                result.add(collect);
                            }
                        }
                    }
                }
                Collections.sort(result, new Comparator<Collect>() {

                    public int compare(Collect first, Collect second) {
                        return ((Integer) indexMap.get(first.getId() + first.getType())).intValue() - ((Integer) indexMap.get(second.getId() + second.getType())).intValue();
                    }
                });
                return result;
            }
        });
    }

    public LiveData<CollectResult> observeCollectResult() {
        return this.articleDao.observeAllCollectResults();
    }

    public LiveData<Topic> observeTopic(int topicId) {
        return this.articleDao.observeTopic(topicId);
    }

    /**
     * Same filter-and-sort scheme as getArticlesByIds, applied to the reply table.
     */
    public LiveData<List<TopicReply>> getTopicReplies(final List<Integer> replyIds) {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        int i = 0;
        for (Integer replyId : replyIds) {
            sparseIntArray.append(replyId.intValue(), i);
            i++;
        }
        return Transformations.map(this.articleDao.observeAllTopicReplies(), new Function1<List<TopicReply>, List<TopicReply>>() {

            public final List<TopicReply> invoke(List<TopicReply> replies) {
                List<TopicReply> matched = new ArrayList<>();
                for (TopicReply topicReply : replies) {
                    if (replyIds.contains(Integer.valueOf(topicReply.getId()))) {
                        matched.add(topicReply);
                    }
                }
                Collections.sort(matched, new Comparator<TopicReply>() {

                    public int compare(TopicReply first, TopicReply second) {
                        return sparseIntArray.get(first.getId()) - sparseIntArray.get(second.getId());
                    }
                });
                return matched;
            }
        });
    }

    /**
     * Both comments need id-plus-suffix keys in the map. The result is the difference of their
     * positions, negative when first comes earlier.
     */
    public static int compareByIndex(Map map, String suffix, Comment first, Comment second) {
        return ((Integer) map.get(first.getId() + suffix)).intValue() - ((Integer) map.get(second.getId() + suffix)).intValue();
    }

    public LiveData<ArticleResult> observeArticleResult(String pageType, String param) {
        return this.articleDao.observeArticleResult(pageType, param);
    }
}
