/*
 * Keeps the local database's cached comments and replies for works and articles in step with
 * server pages and with the user's own posts and deletions. Comment and reply rows are keyed by
 * their id followed by a type string, such as "42works". A Works, Article or parent Comment row
 * holds the ordered list of child ids, a count and the next page to fetch. The save methods merge
 * a page into that list, the add methods put a new child first and the remove methods take one
 * out, each inside a database transaction; the get methods turn a stored id list back into
 * LiveData in that same order.
 */
package app.community4;

import app.community.dao.ArticleDao;
import app.community.dao.CommentDao;
import app.community.dao.WorksDao;
import app.community2.CommunityRepository;
import app.database.CommunityDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.entity.ArticleCommentListEntity;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import session.UserSession;

public class CommentRepository {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    public static volatile CommentRepository instance;
    public CommentDao commentDao;
    public WorksDao worksDao;
    public ArticleDao articleDao;
    public AppDatabaseComm database;

    public static CommentRepository getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (CommentRepository.class) {
                if (instance == null) {
                    instance = new CommentRepository();
                }
            }
        }
        return instance;
    }

    public CommentRepository() {
        // All three DAOs come from the one community database, so their writes can share the
        // transactions this class opens on database.
        CommunityDatabase communityDatabase = CommunityDatabase.getInstance();
        database = communityDatabase.getDatabase();
        commentDao = database.courseDao();
        worksDao = database.searchKeyDao();
        articleDao = database.approvalDao();
    }

    /**
     * Drops one comment id from a works row's cached list and lowers its count. When no works row
     * exists, a blank one is made, but its list is empty, so nothing is written; the behaviour
     * toggle still runs.
     */
    public void removeCommentFromWorks(int worksId, int commentId) {
        try {
            Works works = worksDao.loadWorksById(worksId);
            List<Integer> commentList = new ArrayList<>();
            if (works == null) {
                works = new Works(worksId);
            } else {
                commentList = works.getCommentIdList();
            }
            // The works row is read before the transaction starts; only the update below runs
            // inside it.
            database.beginTransaction();
            if (commentList != null && !commentList.isEmpty()) {
                // Integer.valueOf selects List.remove(Object), which removes the id by value; a
                // bare int would remove by index, so id 5 would drop the sixth entry.
                commentList.remove(Integer.valueOf(commentId));
                // The count drops by one whenever the list is non-empty, whether or not commentId
                // was in it.
                works.setCommentCnt(works.getCommentCnt() - 1);
                works.setCommentIdList(commentList);
                worksDao.insertWorks(works);
            }
            // Runs after every removal attempt, even when nothing changed, with the "videos" key
            // and the works id.
            CommunityRepository.getInstance().toggleBehaviourChange("videos", worksId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same steps as removeCommentFromWorks, for a reply under a parent comment: the parent is
     * found by commentId plus replyType (12 and "works" give "12works"), and its reply count drops
     * by one when its list is non-empty.
     */
    public void removeReplyFromComment(int commentId, int replyId, String replyType) {
        try {
            Comment comment = commentDao.loadCommentByIdType(commentId + replyType);
            List<Integer> replyList = new ArrayList<>();
            if (comment == null) {
                comment = new Comment(commentId + replyType);
            } else {
                replyList = comment.getReplyIdList();
            }
            database.beginTransaction();
            if (replyList != null && !replyList.isEmpty()) {
                replyList.remove(Integer.valueOf(replyId));
                comment.setReplyCount(comment.getReplyCount() - 1);
                comment.setReplyIdList(replyList);
                commentDao.insertComment(comment);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final boolean isBlocked(int userId) {
        return UserRepository.getInstance().isBlocked(userId);
    }

    /**
     * Returns the stored replies whose idType key is built from replyIdList, in that list's order.
     * sortOrder maps each key to its position; for a repeated id, put overwrites, so the last
     * position wins.
     */
    public LiveData<List<Reply>> getReplies(String replyType, List<Integer> replyIdList) {
        Map<String, Integer> sortOrder = new TreeMap<>();
        final List<String> keys = new ArrayList<>();
        for (int i = 0; i < replyIdList.size(); i++) {
            String key = replyIdList.get(i) + replyType;
            sortOrder.put(key, i);
            keys.add(key);
        }
        // The mapping runs again on every emission of observeAllReplies, so the result follows
        // later inserts and deletes; keys.contains is a linear scan for each reply.
        return Transformations.map(commentDao.observeAllReplies(), replies -> {
            List<Reply> filterList = new ArrayList<>();
            for (Reply item : replies) {
                if (keys.contains(item.getIdType())) {
                    filterList.add(item);
                }
            }
            // Example: ids [7, 3] with "works" give sortOrder {"7works":0, "3works":1}, so reply 7
            // sorts before reply 3 whatever the table order; positions are list indexes, so the
            // subtraction cannot overflow.
            Collections.sort(filterList, (i1, i2) -> sortOrder.get(i1.getId() + replyType) - sortOrder.get(i2.getId() + replyType));
            return filterList;
        });
    }

    /**
     * Live view of one comment row, looked up by its combined key, such as "12article".
     */
    public LiveData<Comment> getComment(int commentId, String type) {
        return commentDao.observeCommentByIdType(commentId + type);
    }

    /**
     * Comment counterpart of getReplies: filters observeAllComments to the keys built from
     * commentIdList plus type, and orders them by their position in that list.
     */
    public LiveData<List<Comment>> getComments(String type, List<Integer> commentIdList) {
        Map<String, Integer> sortOrder = new TreeMap<>();
        final List<String> keys = new ArrayList<>();
        for (int i = 0; i < commentIdList.size(); i++) {
            String key = commentIdList.get(i) + type;
            sortOrder.put(key, i);
            keys.add(key);
        }
        return Transformations.map(commentDao.observeAllComments(), comments -> {
            List<Comment> filterList = new ArrayList<>();
            for (Comment item : comments) {
                if (keys.contains(item.getIdType())) {
                    filterList.add(item);
                }
            }
            Collections.sort(filterList, (i1, i2) -> sortOrder.get(i1.getId() + type) - sortOrder.get(i2.getId() + type));
            return filterList;
        });
    }

    /**
     * Upserts one article comment under the key id + "article", reusing the stored row when
     * present, so fields not set here keep their values. justComment picks the source fields: true
     * takes country, city, avatar and replyCnt; false takes userAvatar and cCnt and leaves country
     * and city as stored.
     */
    public void saveArticleComment(ArticleCommentListEntity.ArticleComment comment, boolean justComment) {
        try {
            database.beginTransaction();
            Comment commentOfDb = commentDao.loadCommentByIdType(comment.id + "article");
            if (commentOfDb == null) {
                commentOfDb = new Comment(comment.id + "article");
            }
            commentOfDb.setId(comment.id);
            commentOfDb.setType("article");
            commentOfDb.setContent(comment.commentWords);
            commentOfDb.setCreateAt(comment.createAt);
            commentOfDb.setUserId(comment.commentor);
            // The server's verified flag is an int; only 1 counts as verified.
            commentOfDb.setVerified(comment.verified == 1);
            commentOfDb.setNickname(comment.nickname);
            if (justComment) {
                commentOfDb.setCountry(comment.country);
                commentOfDb.setCity(comment.city);
                commentOfDb.setAvatar(comment.avatar);
                commentOfDb.setReplyCount(comment.replyCnt);
            } else {
                commentOfDb.setAvatar(comment.userAvatar);
                commentOfDb.setReplyCount(comment.cCnt);
            }
            commentDao.insertComment(commentOfDb);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Merges one page of an article's comments into the article row. Page 1 starts from an empty
     * list and a zero count, replacing the cached list; any other page appends to the stored list
     * and count.
     */
    public void saveArticleComments(int articleId, ArticleCommentListEntity response, int pageNum) {
        try {
            Article dbArticle = articleDao.loadArticleById(articleId);
            int count = 0;
            List<Integer> commentList = new ArrayList<>();
            if (dbArticle == null) {
                dbArticle = new Article(articleId);
            } else {
                if (pageNum != 1) {
                    count = dbArticle.getCommentCnt();
                    commentList = dbArticle.getCommentIdList();
                }
            }
            // Holds the stored ids first, then new ids in response order.
            List<Integer> sumCommentList = new ArrayList<>();
            sumCommentList.addAll(commentList);
            database.beginTransaction();
            if (response != null && response.list != null && response.list.size() > 0) {
                int count1 = response.list.size();
                // Seeded with the ids already cached. Set.add returns false for a repeat, so an id
                // seen on an earlier page, or twice on this page, is saved and listed once.
                Set<Integer> serverSet = new HashSet<Integer>();
                serverSet.addAll(commentList);
                for (ArticleCommentListEntity.ArticleComment video : response.list) {
                    // Comments by blocked users are neither stored nor listed; isBlocked is
                    // checked first, so a blocked author's id never enters serverSet.
                    if (!isBlocked(video.commentor) && serverSet.add(video.id)) {
                        // saveArticleComment opens its own transaction nested in this one, so its
                        // writes commit together with the outer transaction.
                        saveArticleComment(video, false);
                        sumCommentList.add(video.id);
                    }
                }
                // A page shorter than 30 items is taken as the last one: nextPage -1 stops paging;
                // otherwise the next number is stored, e.g. a full page 2 gives 3.
                if (count1 < 30) {
                    dbArticle.setNextPage(-1);
                } else {
                    dbArticle.setNextPage(pageNum + 1);
                }
                // The server total replaces the local count. With an empty or null response, the
                // count stays 0 on page 1, or the stored count on later pages, and nextPage is
                // left unchanged.
                count = response.count;
            }
            dbArticle.setCommentCnt(count);
            dbArticle.setCommentIdList(sumCommentList);
            articleDao.insertArticle(dbArticle);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Merges a page of replies into the parent comment keyed commentId + type, with the same page
     * 1 reset, duplicate check and blocked-user rule as saveArticleComments.
     */
    public void saveArticleReplies(int commentId, String type, ArticleCommentListEntity response, int pageNum) {
        try {
            Comment commentOfDb = commentDao.loadCommentByIdType(commentId + type);
            int count = 0;
            int count1 = 0;
            List<Integer> replyList = new ArrayList<>();
            if (commentOfDb == null) {
                commentOfDb = new Comment(commentId + type);
            } else {
                if (pageNum != 1) {
                    count = commentOfDb.getReplyCount();
                    replyList = commentOfDb.getReplyIdList();
                }
            }
            List<Integer> sumReplyList = new ArrayList<>();
            sumReplyList.addAll(replyList);
            database.beginTransaction();
            if (response != null && response.list != null && response.list.size() > 0) {
                count1 = response.list.size();
                Set<Integer> serverSet = new HashSet<Integer>();
                serverSet.addAll(replyList);
                for (ArticleCommentListEntity.ArticleComment reply : response.list) {
                    if (!isBlocked(reply.commentor) && serverSet.add(reply.id)) {
                        // Each reply row is stored under id + "article" by saveArticleReply,
                        // whatever type holds.
                        saveArticleReply(commentId, reply);
                        sumReplyList.add(reply.id);
                    }
                }
                count = response.count;
            }
            // count1 stays 0 when the response is empty, so an empty reply page also sets nextPage
            // to -1, unlike the comment pages.
            commentOfDb.setNextPage(count1 < 30 ? -1 : pageNum + 1);
            commentOfDb.setReplyCount(count);
            commentOfDb.setReplyIdList(sumReplyList);
            commentDao.insertComment(commentOfDb);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one article reply row, keyed id + "article", with no country or city.
     */
    public final void saveArticleReply(int commentId, ArticleCommentListEntity.ArticleComment comment) {
        try {
            database.beginTransaction();
            // The parent nickname is kept only when the reply's parentId differs from commentId,
            // meaning it answers another reply; a direct reply to the comment gets null.
            Reply replyOfDb = new Reply(comment.id + "article", "article", comment.id, comment.commentWords, comment.createAt, comment.commentor, comment.userAvatar, comment.verified == 1, comment.cNickname, null, null, commentId == comment.parentId ? null : comment.pNickname);
            commentDao.insertReply(replyOfDb);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Upserts a works comment under id + "works". A new row starts with an empty reply id list; an
     * existing row keeps its list, since no setter here touches it.
     */
    public void saveWorksComment(Comment comment) {
        try {
            database.beginTransaction();
            Comment commentOfDb = commentDao.loadCommentByIdType(comment.getId() + "works");
            if (commentOfDb == null) {
                commentOfDb = new Comment(comment.getId() + "works");
                commentOfDb.setReplyIdList(new ArrayList<>());
            }
            commentOfDb.setId(comment.getId());
            commentOfDb.setType("works");
            commentOfDb.setContent(comment.getContent());
            commentOfDb.setCreateAt(comment.getCreateAt());
            commentOfDb.setUserId(comment.getUserId());
            commentOfDb.setAvatar(comment.getAvatar());
            commentOfDb.setVerified(comment.verified == 1);
            commentOfDb.setNickname(comment.getNickname());
            commentOfDb.setCountry(comment.getCountry());
            commentOfDb.setCity(comment.getCity());
            commentOfDb.setReplyCount(comment.replyCnt);
            commentDao.insertComment(commentOfDb);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Works version of saveArticleComments: the same page 1 reset, duplicate and blocked checks
     * and 30-item last-page rule, followed by the behaviour toggle under "videos" inside the
     * transaction.
     */
    public void saveWorksComments(int worksId, DataListEntity<Comment> response, int pageNum) {
        try {
            Works dbWorks = worksDao.loadWorksById(worksId);
            int count = 0;
            List<Integer> commentList = new ArrayList<>();
            if (dbWorks == null) {
                dbWorks = new Works(worksId);
            } else {
                if (pageNum != 1) {
                    count = dbWorks.getCommentCnt();
                    commentList = dbWorks.getCommentIdList();
                }
            }
            List<Integer> sumCommentList = new ArrayList<>();
            sumCommentList.addAll(commentList);
            database.beginTransaction();
            if (response != null && response.list != null && response.list.size() > 0) {
                int count1 = response.list.size();
                Set<Integer> serverSet = new HashSet<Integer>();
                serverSet.addAll(commentList);
                for (Comment comment : response.list) {
                    if (!isBlocked(comment.getUserId()) && serverSet.add(comment.getId())) {
                        saveWorksComment(comment);
                        sumCommentList.add(comment.getId());
                    }
                }
                if (count1 < 30) {
                    dbWorks.setNextPage(-1);
                } else {
                    dbWorks.setNextPage(pageNum + 1);
                }
                count = response.count;
            }
            dbWorks.setCommentCnt(count);
            dbWorks.setCommentIdList(sumCommentList);
            worksDao.insertWorks(dbWorks);
            CommunityRepository.getInstance().toggleBehaviourChange("videos", worksId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Works version of saveArticleReplies. The parent is looked up with the given type, while each
     * reply row is written by saveWorksReply, which always uses the "works" suffix.
     */
    public void saveWorksReplies(int commentId, String type, DataListEntity<Comment> response, int pageNum) {
        try {
            Comment commentOfDb = commentDao.loadCommentByIdType(commentId + type);
            int count = 0;
            int count1 = 0;
            List<Integer> replyList = new ArrayList<>();
            if (commentOfDb == null) {
                commentOfDb = new Comment(commentId + type);
            } else {
                if (pageNum != 1) {
                    count = commentOfDb.getReplyCount();
                    replyList = commentOfDb.getReplyIdList();
                }
            }
            List<Integer> sumReplyList = new ArrayList<>();
            sumReplyList.addAll(replyList);
            database.beginTransaction();
            if (response != null && response.list != null && response.list.size() > 0) {
                count1 = response.list.size();
                Set<Integer> serverSet = new HashSet<Integer>();
                serverSet.addAll(replyList);
                for (Comment reply : response.list) {
                    if (!isBlocked(reply.getUserId()) && serverSet.add(reply.getId())) {
                        saveWorksReply(reply);
                        sumReplyList.add(reply.getId());
                    }
                }
                count = response.count;
            }
            commentOfDb.setNextPage(count1 < 30 ? -1 : pageNum + 1);
            commentOfDb.setReplyCount(count);
            commentOfDb.setReplyIdList(sumReplyList);
            commentDao.insertComment(commentOfDb);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one works reply row keyed id + "works", carrying country, city and target_nickname
     * over from the server comment.
     */
    public final void saveWorksReply(Comment comment) {
        try {
            database.beginTransaction();
            Reply replyOfDb = new Reply(comment.getId() + "works", "works", comment.getId(), comment.getContent(), comment.getCreateAt(), comment.getUserId(), comment.getAvatar(), comment.verified == 1, comment.getNickname(), comment.getCountry(), comment.getCity(), comment.target_nickname);
            commentDao.insertReply(replyOfDb);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores the user's newly posted comment, puts its id at the front of the works list so it
     * comes first, and raises the count by one.
     */
    public void addWorksComment(int worksId, Comment response) {
        try {
            Works dbWorks = worksDao.loadWorksById(worksId);
            List<Integer> commentList = new ArrayList<>();
            if (dbWorks == null) {
                dbWorks = new Works(worksId);
            } else {
                commentList = dbWorks.getCommentIdList();
            }
            database.beginTransaction();
            UserInfo user = UserSession.getInstance().getUserInfo();
            // Author fields come from the session user; only the id, content and createAt are
            // taken from response.
            Comment comment = new Comment(response.getId() + "works", "works", response.getId(), response.getContent(), response.getCreateAt(), user.getId(), user.getAvatar(), user.isVerified(), user.getNickname(), user.getCountry(), user.getCity(), 0);
            commentDao.insertComment(comment);
            List<Integer> sumCommentList = new ArrayList<>();
            sumCommentList.add(comment.getId());
            sumCommentList.addAll(commentList);
            // The count is adjusted locally here, whereas the page merge takes it from the server
            // total.
            dbWorks.setCommentCnt(dbWorks.getCommentCnt() + 1);
            dbWorks.setCommentIdList(sumCommentList);
            worksDao.insertWorks(dbWorks);
            CommunityRepository.getInstance().toggleBehaviourChange("videos", worksId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores the posted reply under the parent's commentType with the session user as author, puts its id
     * first in the parent's list and adds one to the parent's reply count.
     */
    public void addCommentReply(int commentId, String commentType, String targetName, Comment response) {
        try {
            // The parent row is keyed commentId + commentType; a missing parent is created fresh,
            // so its list holds only the new reply.
            Comment dbComment = commentDao.loadCommentByIdType(commentId + commentType);
            List<Integer> replyList = new ArrayList<>();
            if (dbComment == null) {
                dbComment = new Comment(commentId + commentType);
            } else {
                replyList = dbComment.getReplyIdList();
            }
            database.beginTransaction();
            UserInfo user = UserSession.getInstance().getUserInfo();
            // The reply row takes the parent's commentType as its own key suffix, and targetName
            // where the save methods put the target or parent nickname.
            Reply reply = new Reply(response.getId() + commentType, commentType, response.getId(), response.getContent(), response.getCreateAt(), user.getId(), user.getAvatar(), user.isVerified(), user.getNickname(), user.getCountry(), user.getCity(), targetName);
            commentDao.insertReply(reply);
            List<Integer> sumCommentList = new ArrayList<>();
            sumCommentList.add(reply.getId());
            sumCommentList.addAll(replyList);
            dbComment.setReplyCount(dbComment.getReplyCount() + 1);
            dbComment.setReplyIdList(sumCommentList);
            commentDao.insertComment(dbComment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
