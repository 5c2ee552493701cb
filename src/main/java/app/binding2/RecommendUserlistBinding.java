/*
 * Binds the view_recommend_userlist layout, rooted in a RelativeLayout, to a button, a
 * RecyclerView and a name TextView. The inflate overloads create the root and pass it to bind.
 * bind checks the three children in order and builds the binding only when all are present;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class RecommendUserlistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button recommendButton;

  @NonNull
  public final RecyclerView recommendRecyclerview;

  @NonNull
  public final TextView recommendName;

  public RecommendUserlistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button recommendBtChange, @NonNull RecyclerView recommendRecyclerview,
      @NonNull TextView recommendTvName) {
    this.rootView = rootView;
    this.recommendButton = recommendBtChange;
    this.recommendRecyclerview = recommendRecyclerview;
    this.recommendName = recommendTvName;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind expects;
    // the parent, when given, supplies layout parameters, and the addView below requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.view_recommend_userlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendUserlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // If recommend_bt_change is found but recommend_recyclerview is not, id holds the recycler
      // view's id when the block is left, so that is the name in the exception.
      id = R.Id.recommend_bt_change;
      Button recommendBtChange = ViewBindings.findChildViewById(rootView, id);
      if (recommendBtChange == null) {
        break missingId;
      }

      id = R.Id.recommend_recyclerview;
      RecyclerView recommendRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerview == null) {
        break missingId;
      }

      id = R.Id.recommend_tv_name;
      TextView recommendTvName = ViewBindings.findChildViewById(rootView, id);
      if (recommendTvName == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a non-RelativeLayout root with
      // all children present fails with ClassCastException rather than with the missing-view
      // error.
      return new RecommendUserlistBinding((RelativeLayout) rootView, recommendBtChange,
          recommendRecyclerview, recommendTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
