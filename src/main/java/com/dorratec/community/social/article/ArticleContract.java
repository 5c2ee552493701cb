/*
 * Declares the contract between an article detail presenter and its view. The presenter takes load
 * requests, clicks and share choices, and answers state queries such as liked, collected and
 * editable. The view renders the article, author, counts and footer, opens dialogs and pages, and
 * runs actions whose outcomes come back through callbacks. BaseView's type parameter binds the
 * view to this presenter type, and the view also acts as a ContextProvider.
 */
package com.dorratec.community.social.article;

import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.net.BaseEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import callback.ActionCallback;
import callback.Callback2;

import app.resource.Resource;

import java.util.ArrayList;
import java.util.List;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

import app.share4.SharePlatformHelper;

/**
 * Holds no state or logic; it only nests the presenter and view interfaces so both sides share one
 * type.
 */
public class ArticleContract {

    /**
     * Implementations also take on ManagedComponent's contract along with the article-specific
     * methods declared here.
     */
    public interface ArticleDetailPresenter extends ManagedComponent {

        void loadArticle(int articleId);

        boolean isLiked();

        boolean isCollected();

        boolean isEditable();

        boolean canInteract();

        void onAvatarClick(boolean isUserPage);

        void onShareChannel(String platform);

        /**
         * The article reaches the presenter wrapped in a Resource through this method, since
         * loadArticle returns void and yields nothing directly.
         */
        void onArticleLoaded(Resource<Article> article);

        int getAuthorId();

        void loadComments(int commentId, int replyId);

        void onCommentClick();

        void onCollectClick();

        void onLikeClick();

        void onMoreClick();

        void onChooseItem(int index);
    }

    /**
     * Several actions take a callback, so their outcome reaches the caller through it rather than
     * as a return value.
     */
    public interface ArticleDetailView extends BaseView<ArticleDetailPresenter>, ContextProvider {

        void showAvatar(String url);

        void showChooseDialog(ArrayList<String> dataList);

        void showRichContent(List<RichTextEditor.EditData> data);

        void showCover(String url);

        void setTitle(String title);

        void hideContent();

        void showContent();

        void shareTo(String platform, ShareInfo data, SharePlatformHelper.ShareCallback callback);

        void showNickname(String nickname);

        void showTime(String publishTime);

        void hideFooter();

        void showFooter();

        void showApproval(int type, Approval data, Appeal appeal);

        void showCommentDialog(int articleId, int total);

        void collectArticle(int articleId, int status, ActionCallback callback);

        void followUser(int userId, int status);

        void setCommentCount(String s);

        void setLikeCount(String s);

        void setLikeEnabled(boolean enable);

        void setLikeSelected(boolean isLiked);

        void setCollectEnabled(boolean enable);

        void setCollectSelected(boolean isCollected);

        /**
         * The view, not the presenter, supplies the current user id, circle publisher and login
         * state.
         */
        int getCurrentUserId();

        int getCirclePublisher();

        boolean isLoggedIn();

        void setVerified(boolean verified);

        void joinCircle(int circleId, int articleId, ActionCallback callback);

        void setRecommend(int articleId, int position, boolean isRecommend, ActionCallback callback);

        void reportArticle();

        void goToLogin();

        void openReply(int articleId, int pid);

        void performComment();

        void openUserPage();

        /**
         * Unlike collectArticle, which reports through an ActionCallback, this reports through a
         * Callback2 typed to BaseEntity.
         */
        void favorArticle(int articleId, int status, Callback2<BaseEntity> callback);

        void showToast(String tip);

        void finishPage();
    }
}
