/*
 * Declares the contract between a presenter and a view for screens that switch between loading,
 * list, empty and error states. The presenter answers hasContent and receives each Status through
 * handleStatus. The view exposes paired show and hide calls for those panels, plus texts, icons,
 * counts, background and messages.
 */
package com.dorratec.community.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.community.data.resource.Status;

import mvp.BasePresenter;
import mvp.BaseView;

public class BaseContract {

  public interface StatusPresenter extends BasePresenter {
    boolean hasContent();
    
    void handleStatus(Status status);
  }

  public interface StatusView extends BaseView<StatusPresenter> {
    void setTitleText(String title);

    /**
     * The view answers hasContent as well as the presenter, so either side can be asked whether
     * there is content to show.
     */
    boolean hasContent();

    void setEmptyText(String title);

    void showEmptyView();

    void hideEmptyView();

    void setEmptyIconRes(@DrawableRes int emptyIconRes);

    void showMessage(String message);

    void showMessageRes(@StringRes int messageRes);

    void showLoadingView();

    void hideLoadingView();

    void showListView();

    void hideListView();

    void hideErrorView();

    void showErrorView();

    @Override
    void showErrorMessageRes(@StringRes int messageRes);

    void setErrorIconRes(@DrawableRes int errorIconRes);

    void setItemCount(int itemCount);

    void setPageCount(int pageCount);

    void setBackground(Drawable drawable);
  }
}
