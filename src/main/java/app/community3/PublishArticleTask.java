/*
 * Uploads an article's cover and inline images, then publishes the article, all synchronously on
 * whatever thread runs it; SocialRepository.publishArticle submits it to the network I/O executor.
 * Progress and outcome are written into one PublishWorks record, saved through WorksRepository
 * after each upload and again at the end, so that record is how callers see how the task went.
 * Each image item of the content is replaced by an item holding the uploaded URL. The list is
 * turned into JSON with Gson and sent with the title and cover URL. Any exception along the way
 * ends in a saved failed state.
 */
package app.community3;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.net.BaseEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import app.upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

import account.AccountRepository;

import app.social.SocialRepository;

import app.util.Logger;

import app.community.message.WorksRepository;

import report.ErrorReporter;

import retrofit2.Response;

/**
 * 发布文章任务
 */

public class PublishArticleTask implements Runnable{
    private static final String TAG = "PublishArticleTask";
    private SocialRepository socialApi;
    private WorksRepository publishRepository;
    private String cover;
    private String title;
    /**
     * Items with non-empty text are sent as they are, and items with a path are images to upload.
     * The list may be null, in which case it is treated as empty.
     */
    private List<RichTextEditor.EditData> content;
    private int circleId;

    public PublishArticleTask(int circleId, String title, String cover, List<RichTextEditor.EditData> content) {
        this.socialApi = SocialRepository.getInstance();
        this.publishRepository = WorksRepository.getInstance();
        this.circleId = circleId;
        this.title = title;
        this.cover = cover;
        this.content = content;
    }

    /**
     * Marks the record as publishing with the given percent and saves it. It is the cover upload's
     * progress callback when the cover is the only image, so it runs each time UploadManager
     * reports progress.
     */
    private void updateProgress(PublishWorks works, int progress) {
        works.setState(PublishState.STATE_PUBLISHING);
        works.setPercent(progress);
        saveWorks(works);
    }

    /**
     * State changes go through here so the record is saved first. Once the state is success, the
     * pending publish is cleared right after the save, so a finished record does not stay waiting.
     */
    private void saveWorks(PublishWorks works) {
        publishRepository.savePublishWorks(works);
        if (works.getState() == PublishState.STATE_SUCCESS) {
            publishRepository.clearPublish();
        }
    }

    @Override
    public void run() {
        // The record is saved as publishing before any upload, so observers see the task start
        // even if the first upload throws.
        PublishWorks arg = new PublishWorks(cover, title, content, PublishState.STATE_PUBLISHING, 0, circleId, 1);
        saveWorks(arg);
        // Counts uploads: 1 for the cover plus one per item with a non-empty path. A cover and
        // three images give 4.
        int totalImgCount = 1;
        if (content != null && content.size() > 0) {
            for (RichTextEditor.EditData data : content) {
                if (!TextUtils.isEmpty(data.path)) {
                    totalImgCount++;
                }
            }
        }
        // Number of uploads finished, with the cover counted as the first.
        int count = 1;
        try {
            String coverUrl;
            String coverKey;
            String url;
            // With only the cover to upload, its own progress drives the percent. Otherwise the
            // finished cover sets the percent to its share, for example 100/4 = 25.
            if (totalImgCount == 1) {
                coverKey = circleId + "-cover-" + TimeFormatter.format(System.currentTimeMillis()) +  ".jpg";
                coverUrl = UploadManager.getInstance()
                        .upload(coverKey, cover, progress -> updateProgress(arg, progress));
            } else {
                coverKey = circleId + "-cover-" + TimeFormatter.format(System.currentTimeMillis()) + ".jpg";
                coverUrl = UploadManager.getInstance()
                        .upload(coverKey, cover, null);
                arg.setState(PublishState.STATE_PUBLISHING);
                arg.setPercent((int)(100f/totalImgCount));
                saveWorks(arg);
            }

            List<RichTextEditor.EditData> newData = new ArrayList<>();
            TimeFormatter.format(System.currentTimeMillis());
            // A null content list is walked as empty, so only the cover is sent and the JSON is an
            // empty array. Items with text are kept unchanged even if they also hold a path; only
            // text-less items with a path are uploaded.
            for (RichTextEditor.EditData data : content != null ? content : new ArrayList<RichTextEditor.EditData>()) {
                if (!TextUtils.isEmpty(data.text)) {
                    newData.add(data);
                } else if (!TextUtils.isEmpty(data.path)) {
                    // The item's index in content goes into the key, so images uploaded within the
                    // same formatted time still get distinct keys.
                    String key = circleId + "-" + content.indexOf(data) + "-" + TimeFormatter.format(System.currentTimeMillis()) +  ".jpg";
                    url = UploadManager.getInstance().upload(key, data.path, null);
                    newData.add(new RichTextEditor.EditData("", url));
                    arg.setState(PublishState.STATE_PUBLISHING);
                    // The pre-increment counts this upload before the division, so with a total of
                    // 4 the three images give 50, 75 and 100.
                    arg.setPercent((int)(100f * (++count) / totalImgCount));
                    saveWorks(arg);
                }
            }
            // execute() blocks this thread until the server answers. A null body, which Retrofit
            // gives for a non-2xx reply, ends in the failure branch.
            Response response = socialApi.publishArticle(circleId, title, coverUrl, new Gson().toJson(newData)).execute();
            BaseEntity result = (BaseEntity) response.body();
            if (result != null && result.errcode == BaseEntity.CODE_SUCCESS) {
                arg.setState(PublishState.STATE_SUCCESS);
            } else {
                Logger.error(TAG, "createPublishVideo Failed");
                arg.setState(PublishState.STATE_FAILED);
                if (result != null) {
                    AccountRepository.getInstance().isTokenInvalid(result.errcode);
                    int errcode = result.errcode;
                    // Only these three error codes are sent to ErrorReporter, together with the
                    // server's message and punish field.
                    if (10184 == errcode || 10185 == errcode || 10081 == errcode) {
                        ErrorReporter.report(886, errcode, result.errmsg, result.punish);
                    }
                }
            }
            saveWorks(arg);
        } catch (Exception e) {
            e.printStackTrace();
            //失败
            arg.setState(PublishState.STATE_FAILED);
            saveWorks(arg);
        }

    }
}
