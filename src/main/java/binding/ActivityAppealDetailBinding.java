/*
 * Collects the views of the inflated appeal-detail layout into one holder with a LinearLayout
 * root: nine text views, the picture list and its container, and a title bar bound from its
 * included layout. bind walks the ids in a fixed order, and each lookup records its id first. It
 * stops at the first view it cannot find and throws a NullPointerException with that resource
 * name. inflate builds the tree against an optional parent, attaches it only when asked, then runs
 * the same bind.
 */
package binding;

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

/**
 * Binds the views of R.layout.activity_appeal_detail that AppealDetailActivity uses.
 */
public final class ActivityAppealDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of the included title-bar layout rather than a view.
   */
  @NonNull
  public final ActivityAppealDetailTitleBarBinding titleBar;

  @NonNull
  public final TextView approvalLabel;

  @NonNull
  public final TextView punishLabel;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView refuseReasonView;

  @NonNull
  public final TextView approvalText;

  @NonNull
  public final TextView punishText;

  @NonNull
  public final TextView appealReasonView;

  /**
   * The RecyclerView found by pics_view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView picsView;

  @NonNull
  public final TextView refuseLabel;

  @NonNull
  public final TextView picsLabel;

  /**
   * Typed as a plain View, so the layout may put any view class under pics_container.
   */
  @NonNull
  public final View picsContainer;

  private ActivityAppealDetailBinding(@NonNull LinearLayout rootView, @NonNull ActivityAppealDetailTitleBarBinding titleBar, @NonNull TextView approvalLabel, @NonNull TextView punishLabel, @NonNull TextView statusView, @NonNull TextView refuseReasonView, @NonNull TextView approvalText, @NonNull TextView punishText, @NonNull TextView appealReasonView, @NonNull RecyclerView picsView, @NonNull TextView refuseLabel, @NonNull TextView picsLabel, @NonNull View picsContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.approvalLabel = approvalLabel;
    this.punishLabel = punishLabel;
    this.statusView = statusView;
    this.refuseReasonView = refuseReasonView;
    this.approvalText = approvalText;
    this.punishText = punishText;
    this.appealReasonView = appealReasonView;
    this.picsView = picsView;
    this.refuseLabel = refuseLabel;
    this.picsLabel = picsLabel;
    this.picsContainer = picsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params; it is attached afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appeal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealDetailBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Twelve ids are looked up in this order. For example, if status_view is missing, the title
    // bar and both labels are found first, then the block breaks while id holds R.id.status_view,
    // and the message names it.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The root of the included layout carries title_bar and is handed to its own binding before
      // any later lookup.
      ActivityAppealDetailTitleBarBinding titleBar = ActivityAppealDetailTitleBarBinding.bind(titleBarView);

      id = R.id.approval_label;
      TextView approvalLabel = ViewBindings.findChildViewById(rootView, id);
      if (approvalLabel == null) {
        break missingId;
      }

      id = R.id.punish_label;
      TextView punishLabel = ViewBindings.findChildViewById(rootView, id);
      if (punishLabel == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.refuse_reason_view;
      TextView refuseReasonView = ViewBindings.findChildViewById(rootView, id);
      if (refuseReasonView == null) {
        break missingId;
      }

      id = R.id.approval_text;
      TextView approvalText = ViewBindings.findChildViewById(rootView, id);
      if (approvalText == null) {
        break missingId;
      }

      id = R.id.punish_text;
      TextView punishText = ViewBindings.findChildViewById(rootView, id);
      if (punishText == null) {
        break missingId;
      }

      id = R.id.appeal_reason_view;
      TextView appealReasonView = ViewBindings.findChildViewById(rootView, id);
      if (appealReasonView == null) {
        break missingId;
      }

      id = R.id.pics_view;
      RecyclerView picsView = ViewBindings.findChildViewById(rootView, id);
      if (picsView == null) {
        break missingId;
      }

      id = R.id.refuse_label;
      TextView refuseLabel = ViewBindings.findChildViewById(rootView, id);
      if (refuseLabel == null) {
        break missingId;
      }

      id = R.id.pics_label;
      TextView picsLabel = ViewBindings.findChildViewById(rootView, id);
      if (picsLabel == null) {
        break missingId;
      }

      id = R.id.pics_container;
      // Found as a plain View, so no narrower type is assumed.
      View picsContainer = ViewBindings.findChildViewById(rootView, id);
      if (picsContainer == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed; rootView must be a LinearLayout for this
      // cast.
      return new ActivityAppealDetailBinding((LinearLayout) rootView, titleBar, approvalLabel, punishLabel, statusView, refuseReasonView, approvalText, punishText, appealReasonView, picsView, refuseLabel, picsLabel, picsContainer);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
