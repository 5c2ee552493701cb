/*
 * Keeps the stored comment and reply rows for articles and works in step with server pages and
 * local edits, and exposes them as LiveData. Comment and Reply rows are keyed by an id-type
 * string: the numeric id followed by "article" or "works". Each parent record (an Article, a
 * Works, or a Comment that holds replies) keeps an ordered id list and a count. The page savers
 * rebuild these lists, and the add and remove methods edit them. Page savers call the single-item
 * savers while their own transaction is still open, and the LiveData getters filter and reorder
 * the DAO's full tables by those id lists.
 */
package app.community.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.CommentDao;
import app.community.dao.ContentDao;
import app.community.dao.WorksDao;

import circle.repository.CommunityRepository;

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

import user.UserManager;

/**
 * 评论仓库类
 */
public class CommentRepository {
    /**
     * Single shared instance; volatile so the double-checked locking in getInstance publishes a
     * fully built object to other threads.
     */
    public static volatile CommentRepository instance;
    public CommentDao commentDao;
    public WorksDao worksDao;
    public ContentDao articleDao;
    public AppDatabaseComm database;

    /**
     * All three DAOs come from the one database returned by CommunityDatabaseHolder, so a
     * transaction begun on database covers writes through any of them.
     */
    public CommentRepository() {
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        commentDao = database.getBannerResultDao();
        worksDao = database.getMessageSystemDao();
        articleDao = database.getApprovalDao();
    }

    /**
     * Double-checked locking: the check outside the lock skips locking once the instance exists,
     * and the second check inside the lock keeps two threads that both saw null from each creating
     * one.
     */
    public static CommentRepository getInstance() {
        if (instance == null) {
            synchronized (CommentRepository.class) {
                if (instance == null) {
                    instance = new CommentRepository();
                }
            }
        }

        return instance;
    }

    /**
     * 从作品中删除评论对象
     * @param worksId 作品id
     * @param commentId 评论id
     */
    public void removeCommentFromWorks(int worksId, int commentId) {
        try {
            // The Works row is read before the transaction begins. A missing row yields a fresh
            // Works with an empty list, so nothing is removed or saved for it, but the behaviour
            // flag below is still updated.
            Works works = worksDao.loadWorksById(worksId);
            List<Integer> commentIdList = new ArrayList<>();
            if (works == null) {
                works = new Works(worksId);
            } else {
                commentIdList = works.getCommentIdList();
            }
            database.beginTransaction();
            if (commentIdList != null && !commentIdList.isEmpty()) {
                // The cast selects List.remove(Object), so commentId is removed by value; the int
                // overload would treat it as an index. The count is lowered by one each time this
                // block runs.
                commentIdList.remove((Integer) commentId);
                works.setCommentCnt(works.getCommentCnt() - 1);
                works.setCommentIdList(commentIdList);
                worksDao.insertWorks(works);
            }
            // Runs inside the same transaction and marks the works entry under "videos" after its
            // comment list changes.
            CommunityRepository.getInstance().updateBehaviourFlag("videos", worksId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 从评论对象删除回复
     * @param id 评论id
     * @param replyId 回复id
     */
    public void removeReplyFromComment(int id, int replyId, String type) {
        try {
            // Comments are looked up by id plus type; for example, id 42 with type "works" gives
            // the key "42works". The placeholder below is built with the same concatenation.
            Comment comment = commentDao.loadCommentByIdType(id + type);
            List<Integer> replyIdList = new ArrayList<>();
            if (comment == null) {
                comment = new Comment(id + type);
            } else {
                replyIdList = comment.getReplyIdList();
            }
            database.beginTransaction();
            if (replyIdList != null && !replyIdList.isEmpty()) {
                // Removed by value because of the cast. The reply count drops by one each time the
                // stored list is non-empty.
                replyIdList.remove((Integer) replyId);
                comment.setReplyCount(comment.getReplyCount() - 1);
                comment.setReplyIdList(replyIdList);
                commentDao.insertComment(comment);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 获取回复列表
     */
    public LiveData<List<Reply>> getRepliesLive(String type, List<Integer> replyIdList) {

        // Maps each id-type key to its index in replyIdList so the result can follow the caller's
        // order; ids [7, 3] with type "works" give {"7works"→0, "3works"→1}. A repeated id keeps
        // its last index.
        Map<String, Integer> positionMap = new TreeMap<>();
        List<String> replyIdTypeList = new ArrayList<>();
        for (int i = 0; i < replyIdList.size(); i++) {
            String idType = replyIdList.get(i) + type;
            positionMap.put(idType, i);
            replyIdTypeList.add(idType);
        }

        // Recomputed on every emission of the full reply table, keeping only rows whose id-type is
        // requested. The keys were copied above, so later changes to the caller's replyIdList are
        // not seen.
        return Transformations.map(commentDao.observeAllReplies(), input -> {
            List<Reply> replies = new ArrayList<>();
            for (Reply reply : input) {
                if (replyIdTypeList.contains(reply.getIdType())) {
                    replies.add(reply);
                }
            }

            // The key is rebuilt as getId() + type, so it relies on each row's id-type being that
            // same concatenation. Positions are small non-negative indexes, so the subtraction
            // cannot overflow. For ids [7, 3], row 3 sorts before row 7.
            Collections.sort(replies, (o1, o2) -> {
                int pos1 = positionMap.get(o1.getId() + type);
                int pos2 = positionMap.get(o2.getId() + type);
                return pos1 - pos2;
            });

            return replies;
        });

    }

    /**
     * 获取评论列表
     */
    public LiveData<List<Comment>> getCommentsLive(String type, List<Integer> idList) {

        // Same position map as getRepliesLive, built from comment ids; [12, 5] with "article"
        // gives {"12article"→0, "5article"→1}.
        Map<String, Integer> positionMap = new TreeMap<>();
        List<String> idTypeList = new ArrayList<>();
        for (int i = 0; i < idList.size(); i++) {
            String idType = idList.get(i) + type;
            positionMap.put(idType, i);
            idTypeList.add(idType);
        }

        // On each emission, the full comment table is narrowed to the requested keys and ordered
        // by their index in idList.
        return Transformations.map(commentDao.observeAllComments(), input -> {
            List<Comment> comments = new ArrayList<>();
            for (Comment comment : input) {
                if (idTypeList.contains(comment.getIdType())) {
                    comments.add(comment);
                }
            }

            Collections.sort(comments, (o1, o2) -> {
                int pos1 = positionMap.get(o1.getId() + type);
                int pos2 = positionMap.get(o2.getId() + type);
                return pos1 - pos2;
            });

            return comments;
        });

    }

    /**
     * 保存帖子评论
     * @param articleComment 评论
     * @param isDetail 是否是详情接口中的评论
     */
    public void saveArticleComment(ArticleCommentListEntity.ArticleComment articleComment, boolean isDetail) {
        try {
            // The transaction opens before the read, so the load and the upsert happen together.
            // When saveArticleCommentPage calls this, the transaction is nested inside that
            // method's open one.
            database.beginTransaction();
            Comment comment = commentDao.loadCommentByIdType(articleComment.id + "article");
            // An existing row is updated rather than rebuilt, so any field not set below keeps its
            // stored value.
            if (comment == null) {
                comment = new Comment(articleComment.id + "article");
            }
            comment.setId(articleComment.id);
            comment.setType("article");
            comment.setContent(articleComment.commentWords);
            comment.setCreateAt(articleComment.createAt);
            comment.setUserId(articleComment.commentor);
            // verified arrives as an int flag; only 1 maps to true.
            comment.setVerified(articleComment.verified == 1);
            comment.setNickname(articleComment.nickname);
            // Detail responses carry location, avatar and replyCnt. List responses use userAvatar
            // and cCnt and leave country and city as stored.
            if (isDetail) {
                comment.setCountry(articleComment.country);
                comment.setCity(articleComment.city);
                comment.setAvatar(articleComment.avatar);
                comment.setReplyCount(articleComment.replyCnt);
            } else {
                comment.setAvatar(articleComment.userAvatar);
                comment.setReplyCount(articleComment.cCnt);
            }
            commentDao.insertComment(comment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 保存一页帖子评论
     * @param id 帖子id
     * @param listEntity 分页结果
     * @param page 当前页
     */
    public void saveArticleCommentPage(int id, ArticleCommentListEntity listEntity, int page) {
        try {
            // The article is read outside the transaction. Page 1 starts from an empty id list and
            // a zero count, discarding what was stored, while later pages extend the stored list.
            Article article = articleDao.getArticle(id);
            List<Integer> commentIdList = new ArrayList<>();
            int commentCnt = 0;
            if (article == null) {
                article = new Article(id);
            } else if (page != 1) {
                commentIdList = article.getCommentIdList();
                commentCnt = article.getCommentCnt();
            }

            List<Integer> newCommentIdList = new ArrayList<>();
            // The new list is a copy, so the stored list object is not modified while ids are
            // appended.
            newCommentIdList.addAll(commentIdList);

            database.beginTransaction();

            int size = 0;
            // size counts every returned item, including blocked or repeated ones, so paging
            // follows the server page length rather than what was kept.
            if (listEntity != null && listEntity.list != null && listEntity.list.size() > 0) {
                size = listEntity.list.size();
                Set<Integer> idSet = new HashSet<>();
                idSet.addAll(commentIdList);
                for (ArticleCommentListEntity.ArticleComment articleComment : listEntity.list) {
                    if (isUserBlocked(articleComment.commentor)) {
                        continue;
                    }
                    // Set.add returns false for an id already listed or seen earlier in this page,
                    // so overlapping pages neither save nor append an id twice.
                    if (idSet.add(articleComment.id)) {
                        saveArticleComment(articleComment, false);
                        newCommentIdList.add(articleComment.id);
                    }
                }
                // A page shorter than 30 items is taken as the last. Page 2 with 30 items sets
                // next page 3; with 12 items it sets -1. With an empty or null page the stored
                // next page is left unchanged.
                article.setNextPage(size < 30 ? -1 : page + 1);
                // The total is taken from the server response, not from the length of the kept
                // list.
                commentCnt = listEntity.count;
            }
            article.setCommentCnt(commentCnt);
            article.setCommentIdList(newCommentIdList);
            articleDao.insertArticles(article);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 保存一页回复
     * @param id 评论id
     * @param type 评论类型
     * @param listEntity 分页结果
     * @param page 当前页
     */
    public void saveArticleReplyPage(int id, String type, ArticleCommentListEntity listEntity, int page) {
        try {
            // The parent comment holds the reply id list and is keyed by comment id plus type.
            Comment comment = commentDao.loadCommentByIdType(id + type);
            List<Integer> replyIdList = new ArrayList<>();
            int replyCount = 0;
            if (comment == null) {
                comment = new Comment(id + type);
            } else if (page != 1) {
                replyIdList = comment.getReplyIdList();
                replyCount = comment.getReplyCount();
            }

            List<Integer> newReplyIdList = new ArrayList<>(replyIdList);
            database.beginTransaction();

            int size = 0;
            if (listEntity != null && listEntity.list != null && listEntity.list.size() > 0) {
                size = listEntity.list.size();
                Set<Integer> idSet = new HashSet<>(replyIdList);
                for (ArticleCommentListEntity.ArticleComment articleComment : listEntity.list) {
                    if (isUserBlocked(articleComment.commentor)) {
                        continue;
                    }
                    if (idSet.add(articleComment.id)) {
                        saveArticleReply(id, articleComment);
                        newReplyIdList.add(articleComment.id);
                    }
                }
                replyCount = listEntity.count;
            }
            // Unlike the comment page savers, next page is set even for an empty page; size stays
            // 0, so it becomes -1.
            comment.setNextPage((size < 30) ? -1 : page + 1);
            comment.setReplyCount(replyCount);
            comment.setReplyIdList(newReplyIdList);
            commentDao.insertComment(comment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void saveArticleReply(int id, ArticleCommentListEntity.ArticleComment articleComment) {
        try {
            database.beginTransaction();
            // Article replies are keyed id + "article", and country and city are passed as null.
            // The target nickname is null when the item's parentId equals the comment id passed
            // in, and pNickname otherwise.
            Reply reply = new Reply(articleComment.id + "article",
                    "article",
                    articleComment.id,
                    articleComment.commentWords,
                    articleComment.createAt,
                    articleComment.commentor,
                    articleComment.userAvatar,
                    articleComment.verified == 1,
                    articleComment.cNickname,
                    null,
                    null,
                    id == articleComment.parentId ? null : articleComment.pNickname);
            commentDao.insertReply(reply);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 保存作品评论
     * @param comment 评论
     */
    public void saveWorksComment(Comment comment) {
        try {
            database.beginTransaction();
            // Upserts the server comment under key id + "works", copying each displayed field onto
            // the existing row or onto a new placeholder.
            Comment newComment = commentDao.loadCommentByIdType(comment.getId() + "works");
            if (newComment == null) {
                newComment = new Comment(comment.getId() + "works");
            }
            newComment.setId(comment.getId());
            newComment.setType("works");
            newComment.setContent(comment.getContent());
            newComment.setCreateAt(comment.getCreateAt());
            newComment.setUserId(comment.getUserId());
            newComment.setAvatar(comment.getAvatar());
            // verified is an int field on the incoming entity; 1 becomes true.
            newComment.setVerified(comment.verified == 1);
            newComment.setNickname(comment.getNickname());
            newComment.setCountry(comment.getCountry());
            newComment.setCity(comment.getCity());
            newComment.setReplyCount(comment.replyCnt);
            commentDao.insertComment(newComment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 保存一页作品评论
     * @param id 作品id
     * @param listEntity 分页结果
     * @param page 当前页
     */
    public void saveWorksCommentPage(int id, DataListEntity<Comment> listEntity, int page) {
        try {
            // Same paging rules as saveArticleCommentPage: page 1 rebuilds the list, later pages
            // append, blocked users and repeated ids are skipped, and fewer than 30 items marks
            // the last page.
            Works works = worksDao.loadWorksById(id);
            List<Integer> commentIdList = new ArrayList<>();
            int commentCnt = 0;
            if (works == null) {
                works = new Works(id);
            } else if (page != 1) {
                commentIdList = works.getCommentIdList();
                commentCnt = works.getCommentCnt();
            }

            List<Integer> newCommentIdList = new ArrayList<>();
            newCommentIdList.addAll(commentIdList);

            database.beginTransaction();

            int size = 0;
            if (listEntity != null && listEntity.list != null && listEntity.list.size() > 0) {
                size = listEntity.list.size();
                Set<Integer> idSet = new HashSet<>();
                idSet.addAll(commentIdList);
                for(Comment comment : listEntity.list) {
                    if (isUserBlocked(comment.getUserId())) {
                        continue;
                    }
                    if (idSet.add(comment.getId())) {
                        saveWorksComment(comment);
                        newCommentIdList.add(comment.getId());
                    }
                }
                works.setNextPage((size < 30) ? -1 : page + 1);
                commentCnt = listEntity.count;
            }
            works.setCommentCnt(commentCnt);
            works.setCommentIdList(newCommentIdList);
            worksDao.insertWorks(works);
            // The works entry is also flagged under "videos", within the same transaction.
            CommunityRepository.getInstance().updateBehaviourFlag("videos", id);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 保存一页回复
     * @param id 评论id
     * @param type 评论类型
     * @param listEntity 分页结果
     * @param page 当前页
     */
    public void saveWorksReplyPage(int id, String type, DataListEntity<Comment> listEntity, int page) {
        try {
            // Mirrors saveArticleReplyPage for works, saving each reply through saveWorksReply.
            Comment comment = commentDao.loadCommentByIdType(id + type);
            List<Integer> replyIdList = new ArrayList<>();
            int replyCount = 0;
            if (comment == null) {
                comment = new Comment(id + type);
            } else if (page != 1) {
                replyIdList = comment.getReplyIdList();
                replyCount = comment.getReplyCount();
            }

            List<Integer> newReplyIdList = new ArrayList<>();
            newReplyIdList.addAll(replyIdList);
            database.beginTransaction();

            int size = 0;
            if (listEntity != null && listEntity.list != null && listEntity.list.size() > 0) {
                size = listEntity.list.size();
                Set<Integer> idSet = new HashSet<>();
                idSet.addAll(replyIdList);
                for(Comment reply : listEntity.list) {
                    if (isUserBlocked(reply.getUserId())) {
                        continue;
                    }
                    if (idSet.add(reply.getId())) {
                        saveWorksReply(reply);
                        newReplyIdList.add(reply.getId());
                    }
                }
                replyCount = listEntity.count;
            }
            comment.setNextPage((size < 30) ? -1 : page + 1);
            comment.setReplyCount(replyCount);
            comment.setReplyIdList(newReplyIdList);
            commentDao.insertComment(comment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void saveWorksReply(Comment comment) {
        try {
            database.beginTransaction();
            // Works replies keep the sender's country and city and take the target nickname
            // straight from target_nickname.
            Reply reply = new Reply(comment.getId() + "works",
                    "works",
                    comment.getId(),
                    comment.getContent(),
                    comment.getCreateAt(),
                    comment.getUserId(),
                    comment.getAvatar(),
                    comment.verified == 1,
                    comment.getNickname(),
                    comment.getCountry(),
                    comment.getCity(),
                    comment.target_nickname);
            commentDao.insertReply(reply);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 作品评论
     * @param id 作品id
     * @param comment 评论数据
     */
    public void addWorksComment(int id, Comment comment) {
        try {
            // Read before the transaction; a missing Works gets a new placeholder whose count
            // starts from its default.
            Works works = worksDao.loadWorksById(id);
            List<Integer> commentIdList = new ArrayList<>();
            if (works == null) {
                works = new Works(id);
            } else {
                commentIdList = works.getCommentIdList();
            }

            database.beginTransaction();
            // Author fields come from the signed-in user; only id, content and creation time are
            // taken from the passed comment.
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            Comment newComment = new Comment(comment.getId() + "works",
                    "works",
                    comment.getId(),
                    comment.getContent(),
                    comment.getCreateAt(),
                    userInfo.getId(),
                    userInfo.getAvatar(),
                    userInfo.isVerified(),
                    userInfo.getNickname(),
                    userInfo.getCountry(),
                    userInfo.getCity(), 0);
            commentDao.insertComment(newComment);
            // The new id goes first, so the newest local comment leads the list; [8, 3] with new
            // id 11 becomes [11, 8, 3].
            List<Integer> newCommentIdList = new ArrayList<>();
                    newCommentIdList.add(newComment.getId());
                    newCommentIdList.addAll(commentIdList);
            works.setCommentCnt(works.getCommentCnt() + 1);
            works.setCommentIdList(newCommentIdList);
            worksDao.insertWorks(works);
            CommunityRepository.getInstance().updateBehaviourFlag("videos", id);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 作品评论回复
     * @param id 评论id
     * @param type 评论类型
     * @param nickname 被回复人昵称
     * @param comment 回复数据
     */
    public void addWorksReply(int id, String type, String nickname, Comment comment) {
        try {
            // The parent is looked up with the caller's type, while the reply row itself is always
            // keyed with "works".
            Comment parentComment = commentDao.loadCommentByIdType(id + type);
            List<Integer> replyIdList = new ArrayList<>();
            if (parentComment == null) {
                parentComment = new Comment(id + type);
            } else {
                replyIdList = parentComment.getReplyIdList();
            }

            database.beginTransaction();
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            Reply newReply = new Reply(comment.getId() + "works",
                    "works",
                    comment.getId(),
                    comment.getContent(),
                    comment.getCreateAt(),
                    userInfo.getId(),
                    userInfo.getAvatar(),
                    userInfo.isVerified(),
                    userInfo.getNickname(),
                    userInfo.getCountry(),
                    userInfo.getCity(),
                    nickname);
            commentDao.insertReply(newReply);
            // The new reply is prepended and the parent's count rises by one, in the same
            // newest-first order as addWorksComment.
            List<Integer> newReplyIdList = new ArrayList<>();
            newReplyIdList.add(newReply.getId());
            newReplyIdList.addAll(replyIdList);
            parentComment.setReplyCount(parentComment.getReplyCount() + 1);
            parentComment.setReplyIdList(newReplyIdList);
            commentDao.insertComment(parentComment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Delegates to UserRepository; each page saver calls this for every returned item.
     */
    public final boolean isUserBlocked(int userId) {
        return UserRepository.getInstance().isBlocked(userId);
    }

    /**
     * Observes one comment by the same id + type key used when saving.
     */
    public LiveData<Comment> getCommentLive(int id, String type) {
        return commentDao.observeCommentByIdType(id + type);
    }
}
