/*
 * Holds the state of one article detail page and turns view events and ViewModel article results
 * into View2 calls. loadArticle must come first: it stores the id and a placeholder article, which
 * each successful onArticleResult replaces with fresh data. showMoreMenu decides the user's role
 * flags, and onMenuItemSelected later reads them to choose stick, delete or report. Like, collect,
 * stick, delete and share are sent back through the view, with callbacks that re-enable buttons
 * and show messages.
 */
package com.dorratec.community.social.article;

import androidx.annotation.StringRes;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import com.google.gson.Gson;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.net.BaseEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui2.PunishHandler;

import data.resource.Resource;

import community.share.ShareHelper;

import app.repository3.ShareUrls;

public class ArticleDetailPresenter implements ArticleDetailContract.Presenter {
    /**
     * The three role flags are set to true only in showMoreMenu and never cleared;
     * onMenuItemSelected relies on them.
     */
    public boolean isOwner = false;
    public boolean isAuthor = false;
    public ArticleDetailContract.View2 view;
    public int articleId;
    /**
     * A placeholder holding only the id until the first successful result replaces it.
     */
    public Article article;
    public boolean isReporter = false;
    /**
     * Pending targets from the launching intent; they are reset to 0 after their first use so
     * later emissions don't reopen them.
     */
    public int commentId, replyId;

    /**
     * Registers itself with the view, which sets the activity's presenter field.
     */
    public ArticleDetailPresenter(ArticleDetailContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean canReport() {
        return isReporter;
    }

    @Override
    public boolean canDelete() {
        return isAuthor;
    }

    @Override
    public void share(String type) {
        // Built from whatever the current article holds, so sharing before data arrives uses the
        // placeholder's title and cover.
        ShareInfo shareInfo = new ShareInfo(article.getTitle(), ShareUrls.getArticleUrl(articleId), article.getCover(), "");
        view.shareTo(type, shareInfo, new ShareHelper.ShareResultListener() {
            @Override
            public void onComplete() {
                // Only a completed share is recorded and confirmed; dismiss and cancel do nothing.
                view.onShareSuccess(articleId, article.getCircleId());
                view.showMessage(R.string.share_suceess);
            }

            @Override
            public void onError(@StringRes int msg) {
                view.showMessage(msg);
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void openComments() {
        view.showCommentDialog(articleId, article.getCommentCnt());
    }

    @Override
    public void loadArticle(int articleId) {
        this.articleId = articleId;
        article = new Article(articleId);
    }

    @Override
    public void showMoreMenu() {
        // Example: a user who is the circle publisher and also the author gets [stick or
        // cancel-stick, delete]; someone else gets only [report].
        int currentUserId = view.getCurrentUserId();
        ArrayList<String> chooseList = new ArrayList<>();
        
        if (currentUserId == view.getCirclePublisher()) {
            isOwner = true;
            // The stick label reflects the current state: recommended articles offer cancel.
            if (isRecommended()) {
                chooseList.add(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_stick_cancel));
            } else {
                chooseList.add(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_stick));
            }
        }
        
        if (currentUserId == getPublisherId()) {
            isAuthor = true;
            chooseList.add(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_delete));
        } else {
            isReporter = true;
            chooseList.add(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_report));
        }
        
        view.showMenu(chooseList);
    }

    @Override
    public void toggleCollect() {
        if (view.isLoggedIn()) {
            view.setCollectEnabled(false);
            // Captured before the request, so onSuccess reports the action that was sent even if
            // the article changes meanwhile.
            int canCollect = article.getCanCollect();
            view.requestCollect(articleId, canCollect, new MessageCallback() {
                @Override
                public void showText(String msg) {
                    // Error text re-enables the button; showTextRes leaves it as it is.
                    view.setCollectEnabled(true);
                    view.showToast(msg);
                }

                @Override
                public void showTextRes(int code) {
                }

                @Override
                public void onSuccess() {
                    // canCollect 1 meant not yet collected, so success shows the faved text; any
                    // other value shows the unfaved text.
                    if (canCollect == 1) {
                        view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.school_faved_course));
                    } else {
                        view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.school_unfaved_course));
                    }
                    view.setCollectEnabled(true);
                }
            });
        } else {
            view.navigateToLogin();
        }
    }

    @Override
    public void onAvatarClick(boolean isUserPage) {
        // On a user page the tap is ignored.
        if (!isUserPage) {
            view.openUserPage();
        }
    }

    @Override
    public void setPendingComment(int commentId, int replyId) {
        this.commentId = commentId;
        this.replyId = replyId;
    }

    @Override
    public int getPublisherId() {
        if (article != null) {
            return article.getPublisher();
        }
        // -1 when no article is set.
        return -1;
    }

    @Override
    public void onArticleResult(Resource<Article> resource) {
        // Loading, error and empty results are dropped here, so the approval status below only
        // updates for successful data.
        if (resource == null || resource.status != Status.SUCCESS || resource.data == null) {
            return;
        }
        
        boolean needRefreshContent = false;
        if (resource.status == Status.SUCCESS && resource.data != null) {
            // Status 0 means the article is deleted: the body and buttons are hidden, but the
            // approval view below is still updated.
            if (resource.data.getStatus() == 0) {
                view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.circle_article_deleted));
                view.hideContent();
            } else {
                view.showContent();
                
                // The body is parsed again only when the content text differs from the stored
                // article, so repeated emissions with the same content leave the editor untouched.
                if (article == null || resource.data.getContent() == null || 
                        !resource.data.getContent().equals(article.getContent())) {
                    needRefreshContent = true;
                }
                
                article = resource.data;
                
                // getCirclePublisher is -1 when the intent didn't carry it, so the tag then shows
                // only if the publisher is also -1.
                if (article.getPublisher() == view.getCirclePublisher()) {
                    view.showOwnerTag();
                } else {
                    view.hideOwnerTag();
                }
                
                view.showAvatar(article.getUserAvatar());
                view.setVerified(article.getVerified() == 1);
                view.showNickname(article.getUserNickname());
                view.showTime(TimeUtil.formatTime(view.getNonNullContext(), article.getCreateAt()));
                view.showTitle(article.getTitle());
                view.showCover(article.getCover());
                // A flag of 1 means the action is still available, so selected is its inverse; for
                // example, canFav 0 shows like as selected.
                view.setLikeSelected(article.getCanFav() != 1);
                view.setCollectSelected(article.getCanCollect() != 1);
                view.setLikeCount(NumberFormatUtils.formatCountUpperK(article.getFavCnt()));
                view.setCommentCount(NumberFormatUtils.formatCountUpperK(article.getCommentCnt()));
                
                if (needRefreshContent) {
                    try {
                        // Content is a JSON array of EditData; any parse failure is printed and
                        // the previous body stays on screen.
                        RichTextEditor.EditData[] editDataArray = new Gson().fromJson(article.getContent(), RichTextEditor.EditData[].class);
                        List<RichTextEditor.EditData> editDataList = Arrays.asList(editDataArray);
                        view.showRichContent(editDataList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                // Opening the comment dialog comes first; a positive replyId then also opens the
                // reply screen for the same comment.
                if (commentId > 0) {
                    view.triggerCommentClick();
                    if (replyId > 0) {
                        view.openReply(articleId, commentId);
                    }
                    commentId = 0;
                    replyId = 0;
                }
            }
        }
        // Runs for both the deleted and the visible case.
        view.showApprovalStatus(resource.data.getStatus(), resource.data.getApproval(), resource.data.getAppeal());
    }

    @Override
    public boolean isRecommended() {
        // Only an isRecommend value of exactly 1 counts as recommended.
        return (article != null) && (article.getIsRecommend() == 1);
    }

    @Override
    public void toggleLike() {
        if (view.isLoggedIn()) {
            // Disabled while the request runs and re-enabled on both success and error; this
            // method itself does not change the like selection or count.
            view.setLikeEnabled(false);
            view.sendLike(articleId, article.getCanFav(), new RequestCallback<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity result) {
                    view.setLikeEnabled(true);
                }
                @Override
                public void onError(Throwable error, int code, String message) {
                    view.setLikeEnabled(true);
                    // Punishment codes get no toast here.
                    if (!PunishHandler.isPunishCode(code)) {
                        view.showToast(message);
                    }
                }
            });
        } else {
            view.navigateToLogin();
        }
    }

    @Override
    public boolean isOwner() {
        return isOwner;
    }

    @Override
    public void onMenuItemSelected(int itemIndex) {
        // Index 0 is the stick item only when the owner branch added it; otherwise delete or
        // report sits at index 0, or at 1 after the stick item. Example: owner and author, index 1
        // → delete.
        if (isOwner && itemIndex == 0) {
            stickArticle();
            return;
        }
        
        if (itemIndex == 0 || itemIndex == 1) {
            // isAuthor is checked before isReporter, because both flags can remain true across
            // menu openings.
            if (isAuthor) {
                deleteArticle();
            } else if (isReporter) {
                view.showReportDialog();
            }
        }
    }

    private void deleteArticle() {
        view.requestDelete(article.getCircleId(), articleId, new MessageCallback() {
            @Override
            public void showText(String msg) {
                view.showToast(msg);
            }

            @Override
            public void showTextRes(int code) {
            }

            @Override
            public void onSuccess() {
                // A successful delete closes the page; error text only shows a toast.
                view.finishPage();
            }
        });
    }

    private void stickArticle() {
        // Passing the current recommended state lets the same request either stick or cancel;
        // success does nothing here.
        view.requestStick(articleId, article.getCircleId(), isRecommended(), new MessageCallback() {
            @Override
            public void showText(String msg) {
                view.showToast(msg);
            }

            @Override
            public void showTextRes(int code) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
