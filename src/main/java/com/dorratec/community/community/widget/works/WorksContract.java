/*
 * Groups the view and presenter contracts for the works widgets into one holder class. Each view
 * interface extends MvpView typed by the presenter that drives it: FullView and CardView2 pair
 * with WorksPresenter, and DetailView pairs with DetailPresenter. Both presenter interfaces extend
 * Playable and receive the item through setWorks; DetailPresenter also takes a circle publisher
 * id. WorksDetailView implements FullView and WorksCardView2 implements CardView2, and each
 * creates its own presenter and calls start() on it.
 */
package com.dorratec.community.community.widget.works;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.community.data.database.model.Works;

import ui.MvpView;
import ui.Playable;

/**
 * Has no state or methods of its own; it only nests the interfaces, which callers reach as
 * WorksContract.FullView and so on.
 */
public class WorksContract {

    /**
     * 全面显示
     *
     * @see WorksDetailView
     */
    public interface FullView extends MvpView<WorksPresenter> {

        /**
         * Undoes alignNameToAvatar. In WorksDetailView both methods add or remove the same
         * ALIGN_BOTTOM rule on the nickname view.
         */
        void resetNameAlignment();

        void hideVideoIcon();

        void showVideoIcon();

        /**
         * 清除单列表View显示
         */
        void clearExtraViews();

        /**
         * 添加单列表View显示
         */
        void addExtraView(View extraView);

        void showDuration();

        void hideLocation();

        void showLocation();

        void hideScanCount();

        void showLikeCount();

        void alignNameToAvatar();

        void showMessage(String content);

        void hideCommentCount();

        /**
         * Typed as FragmentActivity. WorksDetailView returns null here when it was built from any
         * other kind of context.
         */
        FragmentActivity getActivity();

        void showScanCount();

        /**
         * In WorksDetailView this uses INVISIBLE and keeps the space, while hideScanCount and
         * hideCommentCount use GONE and collapse it.
         */
        void hideLikeCount();

        void showCommentCount();

        void setVerified(boolean isVerified);

        void setAvatarPath(String avatarPath);

        void setCommentCount(String commentCount);

        void setDuration(String duration);

        void setLikeCount(String likeCount);

        void setLikeEnable(boolean enable);

        void setLikeSelected(boolean selected);

        void setLocation(String location);

        void setNickName(String nickName);

        void setOnClickCommentListener(View.OnClickListener l);

        void setOnClickLikeListener(View.OnClickListener l);

        void setOnClickShareListener(View.OnClickListener l);

        void setOnClickUserListener(View.OnClickListener l);

        void setPublishTime(String publishTime);

        void setScanCount(String scanCount);

        /**
         * WorksDetailView only forwards this to its presenter, while WorksCardView2 also fills
         * counts and status itself.
         */
        void setWorks(Works works);

        void setWorksImgPath(String worksImgPath);

        void hideDuration();
    }

    /**
     * 详情页面的View
     */
    public interface DetailView extends MvpView<DetailPresenter> {

        void navigateBack();

        void addContentView(View extraView);

        void showTitle(String title);

        void hideLoading();

        void playVideo();

        void pauseVideo();

        void showLoading();

        void showMessage(String message);

        void showError(String tags);

        void showToast(int userId);

        FragmentActivity getActivity();

        View getView();

        Works getWorks();

        void hideComments();

        void showComments();

        void reloadWorks();

        void dismissMoreMenu();

        void setVerified(boolean isVerified);

        void showMoreMenu();

        void finishPage();

        void scrollToComments();

        void setAvatarPath(String avatarPath);

        void setCommentCount(String commentCount);

        void setLikeCount(String likeCount);

        void setLikeEnable(boolean enable);

        void setLikeSelected(boolean selected);

        void setNickName(String nickName);

        void setOnClickCommentListener(View.OnClickListener l);

        void setOnClickLikeListener(View.OnClickListener l);

        void setOnClickMoreListener(View.OnClickListener l);

        void setOnClickShareListener(View.OnClickListener l);

        void setOnClickUserListener(View.OnClickListener l);

        void setWorks(Works works);

        void setWorksImgPath(String worksImgPath);

        /**
         * Matches DetailPresenter.setCirclePublisherId, so the view can pass the id on to its
         * presenter.
         */
        void setCirclePublisherId(int circlePublisherId);
    }

    /**
     * 卡片的布局2
     */
    public interface CardView2 extends MvpView<WorksPresenter> {
        /**
         * A smaller surface than FullView, with no comment, share, location or duration methods.
         * WorksCardView2 still overrides setPresenter and showMessage(int), which therefore come
         * from MvpView.
         */
        void hideVideoIcon();

        void showVideoIcon();

        void showMessage(String content);

        /**
         * Typed as plain Activity, unlike FullView and DetailView, so any Activity context can
         * fill it.
         */
        Activity getActivity();

        void setVerified(boolean isVerified);

        void setAvatarPath(String avatarPath);

        void setLikeCount(String likeCount);

        void setLikeEnable(boolean enable);

        void setLikeSelected(boolean selected);

        void setNickName(String nickName);

        void setOnClickLikeListener(View.OnClickListener l);

        void setOnClickUserListener(View.OnClickListener l);

        void setScanCount(String scanCount);

        void setWorks(Works works);

        void setWorksImgPath(String worksImgPath);
    }

    /**
     * Declares only setWorks; the start() that the views call right after constructing a presenter
     * is inherited through Playable.
     */
    public interface WorksPresenter extends Playable {
        void setWorks(Works works);
    }

    public interface DetailPresenter extends Playable {
        void setWorks(Works works);

        void setCirclePublisherId(int circlePublisherId);
    }
}
