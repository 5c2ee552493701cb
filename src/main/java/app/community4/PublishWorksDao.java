package app.community4;

import androidx.lifecycle.LiveData;

import app.community.message.WorksRepository;

import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

import java.util.List;
import java.util.Map;

/**
 * The works kept on this device (works, their pages, the work being published), under the names
 * that the community repositories and the publish task call: a thin layer over WorksRepository.
 * The writes block, so callers run them on the disk thread.
 */
public class PublishWorksDao {
    public static volatile PublishWorksDao instance;

    public static PublishWorksDao getInstance() {
        if (instance == null) {
            synchronized (PublishWorksDao.class) {
                if (instance == null) {
                    instance = new PublishWorksDao(WorksRepository.getInstance());
                }
            }
        }
        return instance;
    }

    public final WorksRepository works;

    public PublishWorksDao(WorksRepository works) {
        this.works = works;
    }

    /** Orders comments by the position each one ("id" + type) has in sortOrder. */
    public static int compareByIndex(Map sortOrder, String type, Comment lhs, Comment rhs) {
        return WorksRepository.compareCommentOrder(sortOrder, type, lhs, rhs);
    }

    public LiveData<Works> getWorks(int worksId) {
        return works.observeWork(worksId);
    }

    /** The stored work that an approval notice (by its approval id) is about, or null. */
    public Works getApprovalWorks(int approvalId) {
        return works.getApprovalWorks(approvalId);
    }

    public void saveWorks(Works item) {
        works.updateWorks(item);
    }

    public void deleteWorks(int worksId) {
        works.removeWorks(worksId);
    }

    public void saveWorksDetail(int worksId, ShareContentList.Content item, boolean isDetail) {
        works.saveContent(worksId, item, isDetail);
    }

    public WorksResult getWorksPage(WorksPageType pageType, String param) {
        return works.getResult(pageType, param);
    }

    public WorksResult getMapWorksPage(WorksPageType pageType, String param) {
        return works.getResult(pageType, param);
    }

    public void saveWorksList(WorksPageType pageType, String param, ShareContentList page, int pageNum) {
        works.saveWorksPage(pageType, param, page, pageNum);
    }

    public void saveMapWorks(WorksPageType pageType, String param, CircleMapEntity page) {
        works.saveCirclePosts(pageType, param, page);
    }

    public List<Works> getWorksByIds(List<Integer> ids) {
        return works.getWorksByIds(ids);
    }

    public LiveData<List<Works>> observeWorksByIds(List<Integer> ids) {
        return works.observeWorksByIdList(ids);
    }

    /** A page of a post's works: kept under the post id and the type, in that order. */
    public void saveWorksPage(String postId, String type, ShareContentList page, int pageNum) {
        works.savePostPage(postId, type, page, pageNum);
    }

    public LiveData<WorksResult> observeWorksPage(String postId, String type) {
        return works.observeResult(postId, type);
    }

    public LiveData<WorksResult> observeMapWorksPage(WorksPageType pageType, String param) {
        return works.observeResultByType(pageType, param);
    }

    /** A video posted in a circle, stored as a work of that circle. */
    public void cacheVideoContent(int circleId, ShareContentList.Content content) {
        works.saveWithCircle(circleId, content);
    }

    /** The like state (and, with a server answer, the counts) of a work. */
    public void updateLikeStatus(int worksId, boolean isLiked, CountBaseEntity result) {
        works.applyLike(worksId, isLiked, result);
    }

    public void updateFollowed(int userId, int followed) {
        works.updateFollowed(userId, followed);
    }

    //------ the work being published -------------------------------
    public LiveData<PublishWorks> getPublishWorks() {
        return works.observePublishWorks();
    }

    /** Stores the work being published with its state (publishing, failed, success). */
    public void update(PublishWorks publishWorks) {
        works.savePublishWorks(publishWorks);
    }

    /** A work published with success joins the user's works, newest first. */
    public void insert(PublishWorks publishWorks) {
        works.savePublished(publishWorks);
    }

    /** Publishing is over: the work being published is no longer kept. */
    public void refresh() {
        works.clearPublish();
    }

    /** Removes every cached works row (the cache the community's clear-cache clears). */
    public void clearWorks() {
        works.worksDao.deleteWorksList(works.worksDao.loadAllWorks());
    }
}
