/*
 * Binds the template list screen. Its ConstraintLayout root holds a RecyclerView, a
 * SwipeRefreshLayout, a back button, a title text, current-index and total-pages texts, and an
 * original text with its background view. inflate builds the tree, and bind resolves nine children
 * by id in a fixed order. It constructs the binding only if all nine are present; otherwise it
 * throws with the first missing id's name.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * View binding for layout activity_template_list.xml.
 */
public final class TemplateListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up on its own, separately from refreshLayout. bind does not check how the list and the
   * refresh layout are nested, only that both ids exist under the root.
   */
  @NonNull
  public final RecyclerView templateList;

  /**
   * Typed as a plain View because bind looks it up without a narrower class. Callers must cast it
   * to use anything beyond View methods.
   */
  @NonNull
  public final View screenContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton titleLeftButton;

  @NonNull
  public final TextView currentIndexText;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPagesText;

  /**
   * Like screenContainer, this is a plain View. bind requires only that the view_bg_original id is
   * present.
   */
  @NonNull
  public final View originalBackground;

  public TemplateListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcTemplate,
      @NonNull View screenContain, @NonNull SwipeRefreshLayout srlTemplateList,
      @NonNull ImageButton titleLeftBtn, @NonNull TextView tvCurrentIndex,
      @NonNull TextView tvOriginal, @NonNull TextView tvTitle, @NonNull TextView tvTotalPages,
      @NonNull View viewBgOriginal) {
    this.rootLayout = rootView;
    this.templateList = rcTemplate;
    this.screenContainer = screenContain;
    this.refreshLayout = srlTemplateList;
    this.titleLeftButton = titleLeftBtn;
    this.currentIndexText = tvCurrentIndex;
    this.originalText = tvOriginal;
    this.titleText = tvTitle;
    this.totalPagesText = tvTotalPages;
    this.originalBackground = viewBgOriginal;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root proper layout params. The
    // separate addView call then attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When one returns null, the break leaves id on that
    // failed lookup, and the message after the block reports it. Later lookups are never
    // attempted.
    missingId: {
      id = R.id.rc_template;
      RecyclerView rcTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rcTemplate == null) {
        break missingId;
      }

      id = R.id.screen_contain;
      View screenContain = ViewBindings.findChildViewById(rootView, id);
      if (screenContain == null) {
        break missingId;
      }

      id = R.id.srl_template_list;
      SwipeRefreshLayout srlTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (srlTemplateList == null) {
        break missingId;
      }

      // title_leftBtn is the same id name the detail screen's binding uses. Each binding resolves
      // it within its own root, so the two lookups do not interfere.
      id = R.id.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_current_index;
      TextView tvCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_pages;
      TextView tvTotalPages = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPages == null) {
        break missingId;
      }

      id = R.id.view_bg_original;
      View viewBgOriginal = ViewBindings.findChildViewById(rootView, id);
      if (viewBgOriginal == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout. A root of another type throws
      // ClassCastException after all nine children were found.
      return new TemplateListBinding((ConstraintLayout) rootView, rcTemplate, screenContain,
          srlTemplateList, titleLeftBtn, tvCurrentIndex, tvOriginal, tvTitle, tvTotalPages,
          viewBgOriginal);
    }
    // The missing id from the failed lookup is converted to its resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
