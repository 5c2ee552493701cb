/*
 * Validates a draft article and reacts to changes in the state of its publish record. submit reads
 * the cover, title and content back from the view; if more than one is missing it shows one
 * general message, else the first problem's message, and otherwise it disables submit and
 * publishes. onWorksChanged maps each state to dialog changes and refills the fields when an
 * article is being published or has failed.
 */
package com.dorratec.community.publish.article;

import android.text.TextUtils;

import com.dorratec.community.R;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.List;

/**
 * 圈子- 发布文章页面的P
 */
public class PublishArticlePresenter implements PublishArticleContract.Presenter {

    public PublishArticleContract.View2 view;



    public PublishArticlePresenter(PublishArticleContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onWorksChanged(PublishWorks publishWorks) {
        // A null record changes nothing on screen.
        if (publishWorks == null)
            return;

        PublishState state = publishWorks.getState();
        switch (state) {
            case STATE_NONE:
            // Both none and cancel close the loading dialog and the failed dialog.
            case STATE_CANCEL:
                // 取消了上传
                view.hideLoadingDialog();
                view.hideFailedDialog();
                return;
            case STATE_PUBLISHING:
                view.showPublishingDialog();
                fillFromWorks(publishWorks);
                return;
            case STATE_SUCCESS:
                view.hideLoadingDialog();
                view.showMessage(R.string.comm_upload_success);
                return;
            case STATE_FAILED:
                view.hideLoadingDialog();
                view.showPublishFailed(publishWorks);
                // Refilling after a failure restores the article's fields, so retry or discard
                // acts on the same data.
                fillFromWorks(publishWorks);
                return;

        }
    }

    private void fillFromWorks(PublishWorks publishWorks) {
        // 恢复状态
        if (publishWorks != null && publishWorks.getType() == 1) {
            view.setTitle(publishWorks.getTitle());
            view.showCover(publishWorks.getFilePath());
            view.setArticleContent(publishWorks.getArticleContent());
        }
    }


    @Override
    public void submit() {
        final boolean coverMissing = TextUtils.isEmpty(view.getCoverPath());
        // The title counts as missing if it is blank or shorter than 5 characters after trimming;
        // for example, "  ab  " trims to "ab", which has length 2.
        final boolean titleMissing = (TextUtils.isEmpty(view.getArticleTitle().trim()) || (view.getArticleTitle() != null && view.getArticleTitle().trim().length() < 5));
        boolean hasContent = false;

        final List<RichTextEditor.EditData> content = this.view.getArticleContent();
        if (content != null && content.size() > 0) {
            for (RichTextEditor.EditData datum : content) {
                // A block counts as content if it has non-blank text or a non-empty image path. A
                // block of spaces with no path is skipped.
                if ((TextUtils.isEmpty(datum.text) || TextUtils.isEmpty(datum.text.trim()))
                        && TextUtils.isEmpty(datum.path)) {
                    // 没有内容
                    continue;
                }
                hasContent = true;
                break;
            }
        }

        // Counts the missing parts. Two or more give one general message; for example, no cover
        // and no content make 1 + 0 + 1 = 2.
        if ((coverMissing ? 1 : 0) + (titleMissing ? 1 : 0) + (hasContent ? 0 : 1) > 1) {
            view.showMessage(R.string.circle_article_upload);
            return;
        }

        // With at most one part missing, the title is checked first, then the cover, then the
        // content. The title check tells a blank title apart from one that is too short.
        if (titleMissing) {
            if (TextUtils.isEmpty(view.getArticleTitle().trim())) {
                view.showMessage(R.string.circle_article_title_upload);
                return;
            }
            view.showMessage(R.string.circle_article_title_upload_latest_5);
            return;
        }

        if (coverMissing) {
            view.showMessage(R.string.circle_article_cover_upload);
            return;
        }

        if (!hasContent) {
            view.showMessage(R.string.circle_article_content_upload);
            return;
        }


        // Disabled before publishing so a second tap cannot submit the same article again.
        view.setSubmitEnabled(false);

        //开始上传文章
        this.view.publishArticle(view.getCircleId(), view.getArticleTitle(), view.getCoverPath(), view.getArticleContent());
    }

    @Override
    public void release() {

    }

    @Override
    public void enqueuePublish(PublishWorks publishWorks) {
        // Used by the failed dialog's retry to send the failed record back to the view.
        view.enqueuePublish(publishWorks);
    }
}
