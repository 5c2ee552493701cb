/*
 * Declares a paired view and presenter contract for screens with loading, empty, error and content
 * states; the view is typed to its presenter through BaseView, and the presenter receives Status
 * updates.
 */
package com.dorratec.community.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.community.data.resource.Status;

import app.logging.BaseView;
import app.logging.ManagedComponent;

public class StatusContract {

  public interface StatusView2 extends BaseView<StatusPresenter> {

    boolean hasData();

    void setTitle(String title);

    void showMessage(String message);

    /**
     * Redeclares the string-resource overload that BaseView already declares, beside the String
     * overload above.
     */
    @Override
    void showMessage(@StringRes int resId);

    void setIcon(@DrawableRes int drawableRes);

    void setEmptyIcon(@DrawableRes int drawableRes);

    void showEmptyState();

    void showRefreshError();

    void showLoading();

    void showErrorText(@StringRes int errorRes);

    void hideLoading();

    void hideEmpty();

    void hideError();

    void setPageCount(int pageCount);

    void setBackground(Drawable background);

    void showProgress(int progress);

    void showContent();

    void showData();

    void showToast(String content);
  }


  /**
   * Declares hasData too, so it can be asked about content as well as the view.
   */
  public interface StatusPresenter extends ManagedComponent {

    boolean hasData();

    void onStatusChanged(Status status);

  }
}
