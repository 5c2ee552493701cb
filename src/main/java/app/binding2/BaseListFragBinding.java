/*
 * Declares the data-binding class for the base_list_frag layout: a title bar with a left icon and
 * centered text, and a list area with a RecyclerView, a SwipeRefreshLayout and a StatusView. The
 * class is abstract, so the instance callers receive is a subclass obtained through
 * ViewDataBinding for that layout id. Every inflate overload ends in inflateInternal and every
 * bind overload in ViewDataBinding.bind. Overloads that take no binding component fill it from
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorratec.community.R;
import com.dorratec.community.list.StatusView;

public abstract class BaseListFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final StatusView svStatus;

  @NonNull
  public final TextView tvTitlebarCenter;

  /**
   * Stores the views as passed; _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding unchanged.
   */
  public BaseListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitlebar, ImageView ivTitlebarLeft, LinearLayout llListContainer,
      RecyclerView rvList, SwipeRefreshLayout srlList, StatusView svStatus,
      TextView tvTitlebarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitlebar = flTitlebar;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.llListContainer = llListContainer;
    this.rvList = rvList;
    this.srlList = srlList;
    this.svStatus = svStatus;
    this.tvTitlebarCenter = tvTitlebarCenter;
  }

  @NonNull
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates base_list_frag under root, attaching it only when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<BaseListFragBinding>inflateInternal(inflater, R.layout.base_list_frag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given here, so the root view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<BaseListFragBinding>inflateInternal(inflater, R.layout.base_list_frag, null, false, bindingComponent);
  }

  public static BaseListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseListFragBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on R.layout.base_list_frag resolving to a BaseListFragBinding subclass; the
    // lookup uses the component that was passed in.
    return (BaseListFragBinding)bind(bindingComponent, view, R.layout.base_list_frag);
  }
}
