/*
 * Looks up, by id, each required view of the publish-article layout and keeps typed references to
 * them, including a nested binding for the toolbar. Either inflate method builds the tree and
 * hands it to bind. bind checks the views one at a time and, at the first absent one, throws a
 * NullPointerException naming that id's resource, so a half-filled binding is never returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

/**
 * Binds the views of R.layout.activity_publish_article that PublishArticleActivity uses.
 */
public final class PublishArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the view with the toolbar id, giving access to the toolbar's own
   * buttons and title.
   */
  @NonNull
  public final PublishArticleToolbarBinding toolbar;

  @NonNull
  public final Button addCoverButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final RichTextEditor contentEditor;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button hideKeyboardButton;

  @NonNull
  public final Button insertImageButton;

  @NonNull
  public final TextView titleCounter;

  private PublishArticleBinding(@NonNull LinearLayout rootView, @NonNull PublishArticleToolbarBinding toolbar, @NonNull Button addCoverButton, @NonNull ImageView coverImage, @NonNull EditText titleInput, @NonNull RichTextEditor contentEditor, @NonNull LinearLayout bottomBar, @NonNull Button hideKeyboardButton, @NonNull Button insertImageButton, @NonNull TextView titleCounter) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addCoverButton = addCoverButton;
    this.coverImage = coverImage;
    this.titleInput = titleInput;
    this.contentEditor = contentEditor;
    this.bottomBar = bottomBar;
    this.hideKeyboardButton = hideKeyboardButton;
    this.insertImageButton = insertImageButton;
    this.titleCounter = titleCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it; the addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_publish_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishArticleBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the code after the block
    // sees the id that failed.
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // nothing has this id.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's bind checks its own four children and throws the same kind of exception if
      // one is absent.
      PublishArticleToolbarBinding toolbar = PublishArticleToolbarBinding.bind(toolbarView);

      id = R.id.add_cover_button;
      Button addCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (addCoverButton == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_input;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.content_editor;
      RichTextEditor contentEditor = ViewBindings.findChildViewById(rootView, id);
      if (contentEditor == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.hide_keyboard_button;
      Button hideKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboardButton == null) {
        break missingId;
      }

      id = R.id.insert_image_button;
      Button insertImageButton = ViewBindings.findChildViewById(rootView, id);
      if (insertImageButton == null) {
        break missingId;
      }

      id = R.id.title_counter;
      TextView titleCounter = ViewBindings.findChildViewById(rootView, id);
      if (titleCounter == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new PublishArticleBinding((LinearLayout) rootView, toolbar, addCoverButton, coverImage, titleInput, contentEditor, bottomBar, hideKeyboardButton, insertImageButton, titleCounter);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example the title_counter id when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
