/*
 * Holds typed references to the views of the activity_appeal layout, so callers need no id lookups
 * of their own. An instance comes from inflate, which inflates the layout and hands its root to
 * bind, or from bind on a root that is already inflated. bind looks up eight child views plus the
 * included title bar, which it wraps in a CommunityTitlebarBinding. It fails fast with the
 * resource name of the first missing id. All references are final and set once in the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class AppealActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final EditText complainEditText;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView complainLengthText;

  @NonNull
  public final TextView objectText;

  @NonNull
  public final TextView objectDetailText;

  @NonNull
  public final TextView uploadPicsText;

  /**
   * Nested binding for the included title bar, not a view; bind builds it by handing the included
   * view to CommunityTitlebarBinding.bind.
   */
  @NonNull
  public final CommunityTitlebarBinding titleBar;

  /**
   * Stores the references without checks; bind is the path that makes sure each one is non-null
   * first.
   */
  public AppealActivityBinding(@NonNull LinearLayout rootView, @NonNull Button commitButton,
      @NonNull EditText complainEditText, @NonNull RecyclerView pictureList,
      @NonNull ScrollView scrollContainer, @NonNull TextView complainLengthText,
      @NonNull TextView objectText, @NonNull TextView objectDetailText,
      @NonNull TextView uploadPicsText, @NonNull CommunityTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.complainEditText = complainEditText;
    this.pictureList = pictureList;
    this.scrollContainer = scrollContainer;
    this.complainLengthText = complainLengthText;
    this.objectText = objectText;
    this.objectDetailText = objectDetailText;
    this.uploadPicsText = uploadPicsText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers can skip the cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AppealActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppealActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately because inflating with attach set to true would return the parent, not the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error report
    // below, with id still holding the id that was not found. Lookups run in a fixed order, so
    // only the first missing view is reported.
    missingId: {
      id = R.Id.appeal_btn_commit;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.Id.appeal_et_complain;
      EditText complainEditText = ViewBindings.findChildViewById(rootView, id);
      if (complainEditText == null) {
        break missingId;
      }

      id = R.Id.appeal_rv_pics;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      id = R.Id.appeal_sv_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.Id.appeal_tv_complain_length;
      TextView complainLengthText = ViewBindings.findChildViewById(rootView, id);
      if (complainLengthText == null) {
        break missingId;
      }

      id = R.Id.appeal_tv_object;
      TextView objectText = ViewBindings.findChildViewById(rootView, id);
      if (objectText == null) {
        break missingId;
      }

      id = R.Id.appeal_tv_object_detail;
      TextView objectDetailText = ViewBindings.findChildViewById(rootView, id);
      if (objectDetailText == null) {
        break missingId;
      }

      id = R.Id.appeal_tv_upload_pics;
      TextView uploadPicsText = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicsText == null) {
        break missingId;
      }

      id = R.Id.title_bar_include;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and wrapped only after its null check passes.
      CommunityTitlebarBinding binding_titleBar = CommunityTitlebarBinding.bind(titleBar);

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new AppealActivityBinding((LinearLayout) rootView, commitButton, complainEditText,
          pictureList, scrollContainer, complainLengthText, objectText, objectDetailText,
          uploadPicsText, binding_titleBar);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
