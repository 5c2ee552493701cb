/*
 * Binds the topic dialog layout: a LinearLayout root with a content container, a list, two
 * share-related text views, a fold-capable text view and a title. inflate creates the tree from
 * the layout resource and bind resolves its six children by id, in alphabetical id order,
 * returning a populated object or throwing with the resource name of the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.view.FoldTextView;

/**
 * 话题弹框
 */
public final class DialogMapThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvShareWork;

  @NonNull
  public final FoldTextView tvThemeFold;

  @NonNull
  public final TextView tvThemeTitle;

  /**
   * The root parameter becomes the field root and the recyclerview parameter the field
   * recyclerView; arguments arrive in the same order bind finds the views.
   */
  public DialogMapThemeBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvShareNum,
      @NonNull TextView tvShareWork, @NonNull FoldTextView tvThemeFold,
      @NonNull TextView tvThemeTitle) {
    this.root = root;
    this.llContent = llContent;
    this.recyclerView = recyclerview;
    this.tvShareNum = tvShareNum;
    this.tvShareWork = tvShareWork;
    this.tvThemeFold = tvThemeFold;
    this.tvThemeTitle = tvThemeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMapThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; it is attached to below by hand, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_map_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapThemeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so when a break leaves the block it still names the
    // lookup that returned null.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The layout id is recyclerview in lower case while the field is recyclerView; anything
      // searching by id must use the lower-case form.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_share_work;
      TextView tvShareWork = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWork == null) {
        break missingId;
      }

      id = R.id.tv_theme_fold;
      // A view of another class under tv_theme_fold makes this assignment throw ClassCastException
      // rather than reporting a missing id.
      FoldTextView tvThemeFold = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeFold == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here.
      return new DialogMapThemeBinding((LinearLayout) rootView, llContent, recyclerview,
          tvShareNum, tvShareWork, tvThemeFold, tvThemeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
