/*
 * Declares the contract between the article detail screen and its presenter. View2 covers drawing,
 * navigation and forwarding network requests; Presenter covers user actions and incoming article
 * results.
 */
package com.dorratec.community.social.article;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.net.BaseEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.ArrayList;
import java.util.List;

import data.resource.Resource;

import community.share.ShareHelper;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class ArticleDetailContract {
    /**
     * The presenter also calls setPresenter, showMessage and getNonNullContext, which View2 does
     * not declare itself, so they come from MvpView or ContextProvider.
     */
    public interface View2 extends MvpView<Presenter>, ContextProvider {
        void onShareSuccess(int articleId, int circleId);

        void showAvatar(String avatarUrl);

        int getCurrentUserId();

        /**
         * canFav is the article's current flag as sent by the presenter; 1 means the article is
         * not yet liked.
         */
        void sendLike(int articleId, int canFav, RequestCallback<BaseEntity> callback);

        /**
         * The position of each item is the index later passed to Presenter.onMenuItemSelected.
         */
        void showMenu(ArrayList<String> items);

        void showContent();

        void setCollectEnabled(boolean enabled);

        void openUserPage();

        void showCover(String coverUrl);

        /**
         * Used for pending comment ids, so opening the comments follows the same path as a user
         * tap.
         */
        void triggerCommentClick();

        void showCommentDialog(int articleId, int commentCount);

        void hideContent();

        /**
         * The presenter passes isRecommended() here, so true means the article is already stuck;
         * the activity names this parameter cancel.
         */
        void requestStick(int articleId, int circleId, boolean stick, MessageCallback callback);

        void showTitle(String title);

        void requestCollect(int articleId, int canCollect, MessageCallback callback);

        void showReportDialog();

        void showToast(String message);

        void finishPage();

        boolean isLoggedIn();

        void requestDelete(int circleId, int articleId, MessageCallback callback);

        void hideOwnerTag();

        void showTime(String timestamp);

        void showNickname(String nickname);

        void showRichContent(List<RichTextEditor.EditData> editDataList);

        void navigateToLogin();

        void showOwnerTag();

        void showApprovalStatus(int status, Approval approval, Appeal appeal);

        void setVerified(boolean isVerified);

        void setCollectSelected(boolean isCollect);

        void setCommentCount(String commentCount);

        void setLikeCount(String likeCount);

        void setLikeSelected(boolean isLiked);

        void openReply(int articleId, int commentId);

        /**
         * Taken from the launching intent; -1 when the activity was not started with it.
         */
        int getCirclePublisher();

        void shareTo(String platformName, ShareInfo shareInfo, ShareHelper.ShareResultListener listener);

        void setLikeEnabled(boolean enabled);
    }

    /**
     * start and release come from Playable.
     */
    public interface Presenter extends Playable {

        boolean isRecommended();

        boolean isOwner();

        boolean canReport();

        void share(String platformName);

        void openComments();

        /**
         * Must be called before any action method, since those read the article that this sets up.
         */
        void loadArticle(int articleId);

        void showMoreMenu();

        void toggleCollect();

        void onAvatarClick(boolean isUserPage);

        /**
         * Values of 0 or below mean there is nothing pending.
         */
        void setPendingComment(int commentId, int replyId);

        int getPublisherId();

        /**
         * Receives every article LiveData emission, including non-success states.
         */
        void onArticleResult(Resource<Article> resource);

        void toggleLike();

        /**
         * The index refers to the list most recently built by showMoreMenu.
         */
        void onMenuItemSelected(int itemIndex);

        boolean canDelete();
    }
}
