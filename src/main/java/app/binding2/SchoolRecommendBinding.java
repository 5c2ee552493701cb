/*
 * Provides fields for the view_school_recommend layout: a LinearLayout root with an AutoImageView
 * banner and two text views. inflate creates the tree, optionally attaching it to a parent. bind
 * resolves the three ids in order and either returns a complete binding or throws
 * NullPointerException with the first missing id's name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.community.widget.autoImage.AutoImageView;

public final class SchoolRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as the AutoImageView type, so the view at iv_banner has to be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AutoImageView ivBanner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public SchoolRecommendBinding(@NonNull LinearLayout rootView, @NonNull AutoImageView ivBanner,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_school_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // If only tv_title is missing, iv_banner and tv_content pass their checks and tv_title is
      // the name reported.
      id = R.id.iv_banner;
      AutoImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SchoolRecommendBinding((LinearLayout) rootView, ivBanner, tvContent, tvTitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
