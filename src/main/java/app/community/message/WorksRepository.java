/*
 * Caches community works, and the ordered id lists that make up their pages, in a local database.
 * Save methods turn each server content item into a Works row through buildWorks. They then write
 * a WorksResult keyed by page type name and page id, which holds the kept ids, a count and the
 * next page number. Readers load a WorksResult and turn its ids back into rows with getWorksByIds
 * or worksByIds. Both restore the id order and attach up to three comments to each works. The
 * shared instance comes from getInstance, and most multi-step writes run inside
 * database.runInTransaction.
 */
package app.community.message;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.CommentDao;
import app.community.dao.WorksDao;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;
import com.dorratec.net.BaseEntity;

import app.community2.CommunityRepository;
import app.community4.CommentRepository;
import app.community4.UserRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import user.UserManager;

public class WorksRepository {
    /**
     * Volatile is needed for the double-checked lock in getInstance, so another thread never sees
     * a partly built instance.
     */
    public static volatile WorksRepository instance;
    public AppDatabaseComm database;
    /**
     * This initializer assigns database as a side effect. It must stay above worksDao's
     * initializer, which reads this.database and would otherwise get null.
     */
    public CommentDao circleDao = (this.database = CommunityDatabaseHolder.getInstance().getDatabase()).courseDao();
    public WorksDao worksDao = this.database.searchKeyDao();

    public static WorksRepository getInstance() {
        if (instance == null) {
            synchronized (WorksRepository.class) {
                if (instance == null) {
                    instance = new WorksRepository();
                }
            }
        }
        return instance;
    }

    public LiveData<PublishWorks> observePublishWorks() {
        return this.worksDao.observePublishWorks();
    }

    public LiveData<WorksResult> observeResult(String pageTypeName, String pageId) {
        return this.worksDao.observeWorksResult(pageTypeName, pageId);
    }

    public LiveData<Works> observeWork(int worksId) {
        return this.worksDao.observeWorksById(worksId);
    }

    public LiveData<List<Works>> observeWorksByIdList(List<Integer> worksIdList) {
        return worksByIds(worksIdList);
    }

    public LiveData<WorksResult> observeResultByType(WorksPageType t, String pageId) {
        return this.worksDao.observeWorksResult(t.name(), pageId);
    }

    public WorksResult getResult(WorksPageType t, String pageId) {
        return this.worksDao.loadWorksResult(t.name(), pageId);
    }

    public Works getApprovalWorks(int optId) {
        return this.worksDao.loadWorksByApprovalId(optId);
    }

    /**
     * WORKS_FIND_HOT keeps a capped list of four that is replaced on each save. Every other type
     * appends pages through saveListPage.
     */
    public void saveWorksPage(final WorksPageType t, final String pageId, final ShareContentList contents, final int curPage) {
        if (t == WorksPageType.WORKS_FIND_HOT) {
            saveFindHotPage(t, pageId, contents, curPage);
        } else {
            this.database.runInTransaction(() -> saveListPage(t, pageId, curPage, contents));
        }
    }

    public final void saveFindHotPage(final WorksPageType t, final String pageId, final ShareContentList contents, final int curPage) {
        this.database.runInTransaction(() -> saveSharePage(t, pageId, contents, curPage));
    }

    public void applyLike(final int worksId, final boolean isLiked, final CountBaseEntity result) {
        this.database.runInTransaction(() -> applyLikeResult(worksId, result, isLiked));
    }

    public void savePublishWorks(final PublishWorks publishWorks) {
        this.database.runInTransaction(() -> insertPublishWorks(publishWorks));
    }

    private void insertPublishWorks(PublishWorks publishWorks) {
        this.worksDao.insertPublishWorks(publishWorks);
    }

    /**
     * The post id goes into the page type slot of the WorksResult key and t into the page id slot,
     * both when loading and when saving. Readers must query with the same order to find this page.
     */
    public void savePostPage(final String postId, final String t, final ShareContentList result, final int curPage) {
        this.database.runInTransaction(() -> savePostPageData(postId, t, curPage, result));
    }

    public void saveCirclePosts(final WorksPageType t, final String pageId, final CircleMapEntity result) {
        this.database.runInTransaction(() -> saveCirclePostsData(result, t, pageId));
    }

    /**
     * A circleId of -1 leaves the circle id already stored on the loaded row unchanged. Unlike
     * saveContent, the row is inserted even when it has no source urls.
     */
    public void saveWithCircle(int circleId, ShareContentList.Content data) {
        if (data == null) {
            data = new ShareContentList.Content();
        }
        Works works = buildWorks(data, false);
        works.setIsRecommend(data.isRecommend);
        if (circleId != -1) {
            works.setCircleId(circleId);
        }
        this.worksDao.insertWorks(works);
    }

    /**
     * Loads every cached works and marks it with -1, the same no-circle value that saveWithCircle
     * skips.
     */
    public void resetCircleIds() {
        List<Works> worksList = this.worksDao.loadAllWorks();
        for (Works works : worksList) {
            works.setCircleId(-1);
        }
        this.worksDao.insertWorksList(worksList);
    }

    public void updateWorks(Works works) {
        this.worksDao.insertWorks(works);
    }

    public void saveContent(int worksId, ShareContentList.Content data, boolean isDetail) {
        if (data == null) {
            data = new ShareContentList.Content();
        }
        // The caller's content is mutated so its id matches worksId. Content without source urls,
        // including null content, leaves no entry under worksId.
        data.id = worksId;
        Works works = buildWorks(data, isDetail);
        if (!TextUtils.isEmpty(works.getSourceUrls())) {
            this.worksDao.insertWorks(works);
        }
    }

    /**
     * Each row is written on its own, outside a transaction. An unknown user or one with no cached
     * works changes nothing.
     */
    public void updateFollowed(int userId, int followed) {
        List<Works> works = this.worksDao.loadWorksByUserId(userId);
        if (works == null || works.isEmpty()) {
            return;
        }
        for (Works item : works) {
            item.setFollowed(followed);
            this.worksDao.insertWorks(item);
        }
    }

    public void savePublished(final PublishWorks publish) {
        this.database.runInTransaction(() -> savePublishedWorks(publish));
    }

    /**
     * Builds the row directly from the upload. The small image and file urls are joined with a
     * comma in the same order that buildWorks splits them.
     */
    private void savePublishedWorks(PublishWorks publish) {
        int worksId = publish.getWorksId();
        Works works = new Works(worksId);
        works.setImageUrl(publish.getSmallImgUrl());
        works.setWorksUrl(publish.getFileUrl());
        works.setVideo(isVideoUrl(publish.getFileUrl()));
        works.setSourceUrls(publish.getSmallImgUrl() + "," + publish.getFileUrl());
        // The current user's info is used without a null check, so a user must be signed in when
        // this runs.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        works.setUserId(userInfo.getId());
        works.setAvatar(userInfo.getAvatar());
        works.setNickname(userInfo.getNickname());
        this.worksDao.insertWorks(works);
        WorksResult result = this.worksDao.loadWorksResult(WorksPageType.WORKS_USER.name(), String.valueOf(userInfo.getId()));
        if (result == null) {
            ArrayList<Integer> worksIds = new ArrayList<>();
            worksIds.add(worksId);
            // A first entry starts with next page 2 and count 1. An existing entry instead has its
            // count raised by one, for example from 5 to 6.
            result = new WorksResult(WorksPageType.WORKS_USER.name(), String.valueOf(userInfo.getId()), 2, 1, worksIds);
        } else {
            result.setCount(result.getCount() + 1);
            List<Integer> worksList = result.getWorksIdList();
            if (worksList == null) {
                worksList = new ArrayList<>();
            }
            // newest published works goes first
            worksList.add(0, Integer.valueOf(worksId));
            result.setWorksIdList(worksList);
        }
        this.worksDao.insertWorksResult(result);
    }

    public void clearPublish() {
        this.database.runInTransaction(() -> clearPublishWork());
    }

    private void clearPublishWork() {
        PublishWorks publish = this.worksDao.loadPublishWorks();
        if (publish != null) {
            this.worksDao.deletePublishWorks(publish);
        }
    }

    public void removeWorks(final Integer worksId) {
        this.database.runInTransaction(() -> removeWorksData(worksId));
    }

    /**
     * Deletes the row, then takes its id out of every stored id list. A list's count is lowered
     * only when that list actually held the id.
     */
    private void removeWorksData(Integer worksId) {
        Works works = this.worksDao.loadWorksById(worksId.intValue());
        if (works != null) {
            this.worksDao.deleteWorks(works);
        }
        List<WorksResult> allWorksResults = this.worksDao.loadAllWorksResults();
        Iterator<WorksResult> itr = allWorksResults.iterator();
        while (itr.hasNext()) {
            WorksResult result = itr.next();
            // Passing the Integer object selects List.remove(Object), which removes by value. An
            // int here would remove by index instead.
            if (result.getWorksIdList().remove(worksId)) {
                result.setCount(result.getCount() - 1);
                this.worksDao.insertWorksResult(result);
            }
        }
    }

    /**
     * isLiked is the state before the request. A success flips it and a failure keeps it, and
     * likeCnt then takes the server count. For example, isLiked true with a success stores liked
     * false. The works must already be cached, because the loaded row is used without a null
     * check.
     */
    private void applyLikeResult(int worksId, CountBaseEntity result, boolean isLiked) {
        Works works = this.worksDao.loadWorksById(worksId);
        // The change flag is flipped on every call, so the stored row differs from its last
        // version even when result is null.
        works.setChange(!works.isChange());
        if (result != null) {
            if (result.errcode == BaseEntity.CODE_SUCCESS) {
                works.setLiked(!isLiked);
            } else {
                works.setLiked(isLiked);
            }
            works.setLikeCnt(result.count);
        }
        this.worksDao.insertWorks(works);
        CommunityRepository.getInstance().toggleBehaviourChange("videos", worksId);
    }

    /**
     * Replaces the stored list with at most four ids. The count is fixed at 4 and the next page is
     * curPage + 1. Every incoming item is saved as a row, even one that is not picked.
     */
    private void saveSharePage(WorksPageType t, String id, ShareContentList result, int curPage) {
        WorksResult worksResult = this.worksDao.loadWorksResult(t.name(), id);
        List<Integer> worksIdList = new ArrayList<>();
        if (worksResult != null) {
            worksIdList = worksResult.getWorksIdList();
        }
        List<Integer> targetList = new ArrayList<>();
        if (result != null && result.list != null && !result.list.isEmpty()) {
            Iterator<ShareContentList.Content> itr = result.list.iterator();
            HashSet<Integer> idSet = new HashSet<>();
            // Old ids block re-selection only when more than four items arrive. For example, old
            // [1,2,3,4] with incoming ids 1 to 6 gives [5,6]. With four or fewer items, old ids
            // may be picked again.
            if (result.list.size() > 4) {
                idSet.addAll(worksIdList);
            }
            // keep at most 4 works, skipping hidden users and duplicates
            while (itr.hasNext()) {
                ShareContentList.Content content = itr.next();
                saveContent(content.id, content, false);
                if (targetList.size() < 4 && !isUserHidden(content.userId) && idSet.add(Integer.valueOf(content.id))) {
                    targetList.add(Integer.valueOf(content.id));
                }
            }
            // When nothing qualifies, the old list is kept. A null or empty result still writes an
            // empty list.
            if (targetList.size() <= 0) {
                targetList.addAll(worksIdList);
            }
        }
        WorksResult newResult = new WorksResult(t.name(), id, curPage + 1, 4, targetList);
        this.worksDao.insertWorksResult(newResult);
    }

    /**
     * Page 1 starts a fresh list and any other page appends to the stored one. The caller's
     * result.count is lowered in place.
     */
    private void saveListPage(WorksPageType t, String id, int curPage, ShareContentList result) {
        WorksResult worksResult = this.worksDao.loadWorksResult(t.name(), id);
        List<Integer> worksIds = new ArrayList<>();
        int count = 0;
        if (worksResult != null && curPage != 1) {
            worksIds = worksResult.getWorksIdList();
            count = worksResult.getCount();
        }
        List<Integer> targetList = new ArrayList<>();
        targetList.addAll(worksIds);
        int addedCount = 0;
        if (result != null && result.list != null && result.list.size() > 0) {
            // addedCount is the raw size including skipped items, so a full page of 30 with
            // duplicates still points to a next page.
            addedCount = result.list.size();
            Iterator<ShareContentList.Content> itr = result.list.iterator();
            Set<Integer> idSet = new HashSet<>();
            idSet.addAll(worksIds);
            while (itr.hasNext()) {
                ShareContentList.Content content = itr.next();
                saveContent(content.id, content, false);
                // skipped items are taken off the reported total
                if (isUserHidden(content.userId) || !idSet.add(Integer.valueOf(content.id))) {
                    result.count--;
                } else {
                    targetList.add(Integer.valueOf(content.id));
                }
            }
            // For example, page 2 with 30 stored ids and a result count of 100 that brings 30
            // items, 2 of them duplicates, stores 58 ids, count 98 and next page 3. Without a
            // result list the count stays at the stored value, or 0 on page 1.
            count = result.count;
        }
        // a page shorter than 30 means there is no next page
        WorksResult newResult = new WorksResult(t.name(), id, addedCount < 30 ? -1 : curPage + 1, count, targetList);
        this.worksDao.insertWorksResult(newResult);
    }

    /**
     * Hidden means blocked according to UserRepository. Items and comments from blocked users are
     * skipped when ids are collected.
     */
    public final boolean isUserHidden(int userId) {
        return UserRepository.getInstance().isBlocked(userId);
    }

    /**
     * Items are keyed by postId rather than id. saveContent overwrites content.id with the post
     * id, so each row's id is the post id. The count is carried over from the stored result, or 0
     * on page 1, and is never read from result.
     */
    private void savePostPageData(String id, String t, int curPage, ShareContentList result) {
        WorksResult worksResult = this.worksDao.loadWorksResult(id, t);
        int count = 0;
        List<Integer> worksIds = new ArrayList<>();
        if (worksResult != null && curPage != 1) {
            worksIds = worksResult.getWorksIdList();
            count = worksResult.getCount();
        }
        List<Integer> targetList = new ArrayList<>(worksIds);
        int addedCount = 0;
        if (result != null && result.list != null && !result.list.isEmpty()) {
            addedCount = result.list.size();
            Iterator<ShareContentList.Content> itr = result.list.iterator();
            Set<Integer> idSet = new HashSet<>(worksIds);
            while (itr.hasNext()) {
                ShareContentList.Content content = itr.next();
                saveContent(content.postId, content, false);
                if (!isUserHidden(content.userId) && idSet.add(Integer.valueOf(content.postId))) {
                    targetList.add(Integer.valueOf(content.postId));
                }
            }
        }
        WorksResult newResult = new WorksResult(id, t, addedCount < 30 ? -1 : curPage + 1, count, targetList);
        this.worksDao.insertWorksResult(newResult);
    }

    /**
     * Each save overwrites the whole entry as a single page. Next page is 1 and the count equals
     * the number of kept ids.
     */
    private void saveCirclePostsData(CircleMapEntity result, WorksPageType t, String id) {
        List<Integer> targetList = new ArrayList<>();
        if (result != null && result.getSharePost() != null && !result.getSharePost().isEmpty()) {
            Iterator<ShareContentList.Content> itr = result.getSharePost().iterator();
            Set<Integer> idSet = new HashSet<>();
            while (itr.hasNext()) {
                ShareContentList.Content content = itr.next();
                saveContent(content.id, content, false);
                if (!isUserHidden(content.userId) && idSet.add(Integer.valueOf(content.id))) {
                    targetList.add(Integer.valueOf(content.id));
                }
            }
        }
        WorksResult worksResult = new WorksResult(t.name(), id, 1, targetList.size(), targetList);
        this.worksDao.insertWorksResult(worksResult);
    }

    /**
     * Merges the content onto the cached row with the same id and returns it without inserting.
     * Callers insert it themselves. Fields this method does not set, such as the circle id, keep
     * their stored values. Detail-only fields are kept unless isDetail is true. The method is
     * synchronized so concurrent calls do not interleave their load and merge.
     */
    public final synchronized Works buildWorks(ShareContentList.Content data, boolean isDetail) {
        Works works = this.worksDao.loadWorksById(data.id);
        if (works == null) {
            works = new Works();
        }
        works.setId(data.id);
        works.setScanCnt(data.pv);
        String sourceUrls = data.sourceUrls;
        if (sourceUrls == null) {
            sourceUrls = "";
        }
        // source urls are "imageUrl,worksUrl"
        String[] urls = TextUtils.split(sourceUrls, ",");
        // For example, "a.jpg,b.mp4" gives image a.jpg, works url b.mp4 and a video flag of true.
        // Any other number of parts, including none, clears both urls.
        if (urls.length == 2) {
            works.setImageUrl(urls[0]);
            works.setWorksUrl(urls[1]);
        } else {
            works.setImageUrl("");
            works.setWorksUrl("");
        }
        works.setSourceUrls(sourceUrls);
        works.setVideo(isVideoUrl(works.getWorksUrl()));
        works.setDes(data.des);
        works.setPublishAt(data.publishAt);
        int status = data.status;
        // A status of zero or less keeps the stored status.
        if (status > 0) {
            works.setStatus(status);
        }
        if (isDetail) {
            works.setTags(data.tags);
            works.setDeviceTags(data.deviceTags);
            works.setChoice(data.isChoice == 1);
            works.setFollowed(data.followed);
            works.setApproval(data.approval);
            works.setAppeal(data.appeal);
            UserRepository.getInstance().setFollowed(data.userId, data.followed);
        }
        if (works.isVideo()) {
            if (!TextUtils.isEmpty(data.duration)) {
                // A non-numeric duration throws NumberFormatException here, since this is outside
                // the try block. A value of zero or less keeps the stored duration.
                int seconds = Integer.parseInt(data.duration);
                if (seconds > 0) {
                    works.setDuration(TimeFormatter.formatDuration(seconds));
                }
            } else {
                works.setDuration("00:00:00");
            }
        }
        // thumbnail size is "widthxheight"
        String thumbSize = data.thumbwh;
        if (!TextUtils.isEmpty(thumbSize)) {
            // For example, "640x360" sets width "640" and height "360". Other shapes leave the
            // stored size unchanged.
            String[] sizes = TextUtils.split(thumbSize, "x");
            if (sizes != null && sizes.length == 2) {
                works.setThumbWidth(sizes[0]);
                works.setThumbHeigth(sizes[1]);
            }
        }
        if (!TextUtils.isEmpty(data.address)) {
            works.setPublishLocation(data.address);
        }
        works.setUserId(data.userId);
        works.setAvatar(data.avatar);
        works.setVerified(data.verified == 1);
        works.setNickname(data.nickname);
        works.setCountry(data.country);
        works.setCity(data.city);
        works.setCommentCnt(data.commentCnt);
        works.setLikeCnt(data.likeCnt);
        works.setShareCnt(data.shareCnt);
        // A bad longitude is caught and also skips the latitude, which keeps its stored value.
        try {
            works.setLongitude(!TextUtils.isEmpty(data.longitude) ? Double.parseDouble(data.longitude) : 0.0);
            works.setLatitude(!TextUtils.isEmpty(data.latitude) ? Double.parseDouble(data.latitude) : 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        works.setLiked(data.liked == 1);
        works.setFaved(data.faved == 1);
        List<Comment> comments = data.comments;
        // Only comments from users who are not blocked are saved and listed. When there are no
        // comments, the stored comment id list is kept.
        if (comments != null && !comments.isEmpty()) {
            ArrayList<Integer> commentIds = new ArrayList<>();
            for (Comment comment : data.comments) {
                if (!isUserHidden(comment.getUserId())) {
                    CommentRepository.getInstance().saveWorksComment(comment);
                    commentIds.add(Integer.valueOf(comment.getId()));
                }
            }
            works.setCommentIdList(commentIds);
        }
        // A works with no source urls is removed from the table and from every id list, but it is
        // still returned.
        if (TextUtils.isEmpty(works.getSourceUrls())) {
            removeWorks(works.getId());
        }
        CommunityRepository.getInstance().toggleBehaviourChange("videos", works.getId());
        return works;
    }

    /**
     * Returns true when the file extension contains "mp4" in any letter case. For example, "MP4"
     * gives true and "mov" gives false.
     */
    public final boolean isVideoUrl(String url) {
        String extName = FileUtils2.getExtension(url);
        return (TextUtils.isEmpty(extName) || !extName.toLowerCase().contains("mp4")) ? false : true;
    }

    /**
     * positions maps each id to its index in idList. For example, [7,3] gives {7:0, 3:1}, so works
     * 3 follows works 7 whatever order the database returns. All rows are loaded and then filtered
     * by idList.
     */
    public List<Works> getWorksByIds(final List<Integer> idList) {
        final SparseIntArray positions = new SparseIntArray();
        int i = 0;
        for (Integer worksId : idList) {
            positions.append(worksId.intValue(), i);
            i++;
        }
        List<Works> worksList = this.worksDao.loadAllWorks();
        List<Works> resultList = new ArrayList<>();
        for (Works works : worksList) {
            if (!idList.contains(Integer.valueOf(works.getId()))) {
                continue;
            } else {
                List<Integer> commentIdsAll = works.getCommentIdList();
                int commentsCount = 0;
                final Map<String, Integer> pos = new TreeMap<>();
                List<String> idTypeList = new ArrayList<>();
                // only the first 3 comments are shown
                if (commentIdsAll.size() > 3) {
                    commentsCount = 3;
                } else {
                    commentsCount = commentIdsAll.size();
                }
                for (int idx = 0; idx < commentsCount; idx++) {
                    // Comments are looked up by their id followed by "works". pos records each
                    // key's place in the works' own comment order.
                    String idType = commentIdsAll.get(idx) + "works";
                    pos.put(idType, Integer.valueOf(idx));
                    idTypeList.add(idType);
                }
                List<Comment> topComments = this.circleDao.loadCommentsByIdTypes(idTypeList);
                Collections.sort(topComments, (lhs, rhs) -> WorksRepository.compareCommentOrder(pos, "works", lhs, rhs));
                works.setCommentList(topComments);
                resultList.add(works);
            }
        }
        Collections.sort(resultList, (lhs, rhs) -> WorksRepository.compareWorksOrder(positions, lhs, rhs));
        return resultList;
    }

    /**
     * Does the same job as getWorksByIds, but reactively. The list is rebuilt, with its comment
     * lookups, each time observeAllWorks emits.
     */
    public LiveData<List<Works>> worksByIds(final List<Integer> idList) {
        final SparseIntArray positions = new SparseIntArray();
        int i = 0;
        for (Integer worksId : idList) {
            positions.append(worksId.intValue(), i);
            i++;
        }
        LiveData<List<Works>> worksLiveData = Transformations.map(this.worksDao.observeAllWorks(),
                worksList -> selectWorksWithComments(idList, positions, worksList));
        return worksLiveData;
    }

    private List<Works> selectWorksWithComments(List<Integer> idList, final SparseIntArray positions, List<Works> worksList) {
        List<Works> resultList = new ArrayList<>();
        for (Works works : worksList) {
            if (!idList.contains(Integer.valueOf(works.getId()))) {
                continue;
            } else {
                List<Integer> commentIdsAll = works.getCommentIdList();
                int commentsCount = 0;
                final Map<String, Integer> pos = new TreeMap<>();
                List<String> idTypeList = new ArrayList<>();
                // only the first 3 comments are shown
                if (commentIdsAll.size() > 3) {
                    commentsCount = 3;
                } else {
                    commentsCount = commentIdsAll.size();
                }
                for (int idx = 0; idx < commentsCount; idx++) {
                    String idType = commentIdsAll.get(idx) + "works";
                    pos.put(idType, Integer.valueOf(idx));
                    idTypeList.add(idType);
                }
                List<Comment> topComments = this.circleDao.loadCommentsByIdTypes(idTypeList);
                Collections.sort(topComments, (lhs, rhs) -> WorksRepository.compareCommentPosition(pos, "works", lhs, rhs));
                works.setCommentList(topComments);
                resultList.add(works);
            }
        }
        Collections.sort(resultList, (lhs, rhs) -> WorksRepository.compareWorksPosition(positions, lhs, rhs));
        return resultList;
    }

    /**
     * Sorts comments into the order recorded in pos. For example, {"12works":0, "9works":1} puts
     * comment 12 before comment 9. Each compared comment needs an entry in pos, or intValue
     * throws.
     */
    public static int compareCommentOrder(Map<String, Integer> pos, String type, Comment lhs, Comment rhs) {
        int left = pos.get(lhs.getId() + type).intValue();
        int right = pos.get(rhs.getId() + type).intValue();
        return left - right;
    }

    /**
     * Subtracting list indices is safe from overflow because both values are small and
     * non-negative. SparseIntArray returns 0 for an id it does not hold.
     */
    public static int compareWorksOrder(SparseIntArray pos, Works lhs, Works rhs) {
        int left = pos.get(lhs.getId());
        int right = pos.get(rhs.getId());
        return left - right;
    }

    /**
     * Same ordering as compareCommentOrder, used by the reactive path in selectWorksWithComments.
     */
    public static int compareCommentPosition(Map<String, Integer> pos, String type, Comment lhs, Comment rhs) {
        int left = pos.get(lhs.getId() + type).intValue();
        int right = pos.get(rhs.getId() + type).intValue();
        return left - right;
    }

    /**
     * Same ordering as compareWorksOrder, used by the reactive path in selectWorksWithComments.
     */
    public static int compareWorksPosition(SparseIntArray pos, Works lhs, Works rhs) {
        int left = pos.get(lhs.getId());
        int right = pos.get(rhs.getId());
        return left - right;
    }
}
