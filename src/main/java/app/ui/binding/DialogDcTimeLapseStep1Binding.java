/*
 * Binds the views of a dialog layout to typed fields under a FrameLayout root: a next button, two
 * image views, two LinearLayouts, a RecyclerView and a TextView. inflate creates the view tree and
 * passes its root to bind, and bind can also wrap a view inflated elsewhere. bind resolves the
 * seven children in order and throws a NullPointerException naming the first one absent. The root
 * is cast to FrameLayout only when the result is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * View binding for the {@code dialog_dc_time_lapse_step1} layout.
 */
public final class DialogDcTimeLapseStep1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final LinearLayout tipContent;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final RecyclerView presetList;

  @NonNull
  public final TextView tipsText;

  /**
   * Parameter names follow the layout ids, such as btnNext for btn_next, while the fields use
   * shorter names. Each parameter maps to one field in declaration order.
   */
  public DialogDcTimeLapseStep1Binding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivClose, @NonNull ImageView ivTips, @NonNull LinearLayout llTipContent,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvPreset, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.next = btnNext;
    this.close = ivClose;
    this.tips = ivTips;
    this.tipContent = llTipContent;
    this.title = llTitle;
    this.presetList = rvPreset;
    this.tipsText = tvTips;
  }

  /**
   * Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDcTimeLapseStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDcTimeLapseStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. If attachToParent is
    // true, that root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_dc_time_lapse_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDcTimeLapseStep1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_tip_content;
      LinearLayout llTipContent = ViewBindings.findChildViewById(rootView, id);
      if (llTipContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a FrameLayout throws
      // ClassCastException only after all seven children were found.
      return new DialogDcTimeLapseStep1Binding((FrameLayout) rootView, btnNext, ivClose, ivTips,
          llTipContent, llTitle, rvPreset, tvTips);
    }
    // getResourceName turns the leftover id into a readable entry such as one ending in
    // id/rv_preset, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
