/*
 * Gives typed access to the activity_temp_edit layout: play and volume buttons, several frame
 * containers, a display view, a cut view, two lists, an included title bar and two plain views.
 * The inflate methods build the tree and pass its root to bind. bind looks up sixteen descendants
 * in a fixed order, wraps the title bar view in its own binding, and reuses the root
 * RelativeLayout as screenContainer. It throws a NullPointerException naming the first absent id,
 * so a returned binding has every field set, and rootView and screenContainer are the same object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.template.edit.CutView;
import com.dorratec.editor.template.edit.SingleVideoEditView;
import com.dorratec.editor.widget.CustomerLine;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

/**
 * Every field is final and assigned once by the constructor, so the binding keeps the same views
 * for its whole life.
 */
public final class TempEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton volumeButton;

  @NonNull
  public final CustomerLine customerLine;

  @NonNull
  public final CutView cutView;

  @NonNull
  public final FrameLayout gpuViewLayout;

  @NonNull
  public final FrameLayout moveLayout;

  @NonNull
  public final FrameLayout showViewLayout;

  @NonNull
  public final FrameLayout thumbLayout;

  @NonNull
  public final ZyDisplayWrapperView gpuView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moveImage;

  /**
   * Holds the nested binding built from the view under layout_title, not that view itself.
   */
  @NonNull
  public final WidgetSupportTitlebarBinding titleLayout;

  @NonNull
  public final RecyclerView addRecyclerView;

  @NonNull
  public final SingleVideoEditView singleTemplateView;

  /**
   * Holds the same view as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout screenContainer;

  @NonNull
  public final View lineView;

  @NonNull
  public final View preventTouchView;

  public TempEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton playButton,
      @NonNull ImageButton volumeButton, @NonNull CustomerLine customerLine,
      @NonNull CutView cutView, @NonNull FrameLayout gpuViewLayout, @NonNull FrameLayout moveLayout,
      @NonNull FrameLayout showViewLayout, @NonNull FrameLayout thumbLayout,
      @NonNull ZyDisplayWrapperView gpuView, @NonNull ImageView backImage,
      @NonNull ImageView moveImage, @NonNull WidgetSupportTitlebarBinding titleLayout,
      @NonNull RecyclerView addRecyclerView, @NonNull SingleVideoEditView singleTemplateView,
      @NonNull RelativeLayout screenContainer, @NonNull View lineView,
      @NonNull View preventTouchView) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.volumeButton = volumeButton;
    this.customerLine = customerLine;
    this.cutView = cutView;
    this.gpuViewLayout = gpuViewLayout;
    this.moveLayout = moveLayout;
    this.showViewLayout = showViewLayout;
    this.thumbLayout = thumbLayout;
    this.gpuView = gpuView;
    this.backImage = backImage;
    this.moveImage = moveImage;
    this.titleLayout = titleLayout;
    this.addRecyclerView = addRecyclerView;
    this.singleTemplateView = singleTemplateView;
    this.screenContainer = screenContainer;
    this.lineView = lineView;
    this.preventTouchView = preventTouchView;
  }

  /**
   * Returns rootView typed as RelativeLayout, sparing callers a cast from getRoot.
   */
  @NonNull
  public RelativeLayout getRootRelativeLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TempEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout parameters against parent
    // without attaching it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_temp_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each break exits with id still holding the id of the view just found missing, and each break
    // follows an assignment to id. Order decides the report: if cut_view and rv_add are both
    // absent, three lookups pass, cut_view triggers the break, and rv_add is never checked.
    missingId: {
      id = R.id.btn_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      ImageButton volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      id = R.id.customer_line;
      CustomerLine customerLine = ViewBindings.findChildViewById(rootView, id);
      if (customerLine == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.fl_gpu_view;
      FrameLayout gpuViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpuViewLayout == null) {
        break missingId;
      }

      id = R.id.fl_move;
      FrameLayout moveLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveLayout == null) {
        break missingId;
      }

      id = R.id.fl_show_view;
      FrameLayout showViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (showViewLayout == null) {
        break missingId;
      }

      id = R.id.fl_thumb;
      FrameLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.gpuview;
      ZyDisplayWrapperView gpuView = ViewBindings.findChildViewById(rootView, id);
      if (gpuView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView moveImage = ViewBindings.findChildViewById(rootView, id);
      if (moveImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built only after layout_title is confirmed present, and before the
      // remaining lookups run.
      WidgetSupportTitlebarBinding binding_titleLayout = WidgetSupportTitlebarBinding.bind(titleLayout);

      id = R.id.rv_add;
      RecyclerView addRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_single_template;
      SingleVideoEditView singleTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (singleTemplateView == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById searches only below the
      // root. It needs no id, so it cannot be named in the exception.
      RelativeLayout screenContainer = (RelativeLayout) rootView;

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_prevent_touch;
      View preventTouchView = ViewBindings.findChildViewById(rootView, id);
      if (preventTouchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; screenContainer above would
      // already have failed on the same cast.
      return new TempEditBinding((RelativeLayout) rootView, playButton, volumeButton, customerLine,
          cutView, gpuViewLayout, moveLayout, showViewLayout, thumbLayout, gpuView, backImage,
          moveImage, binding_titleLayout, addRecyclerView, singleTemplateView, screenContainer,
          lineView, preventTouchView);
    }
    // getResourceName turns the failing id into a readable name such as package:id/view_line for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
