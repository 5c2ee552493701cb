/*
 * Binds a music item title row: a FrameLayout root plus seven required children held in final
 * fields. Its bind runs the same ordered lookups as the music content binding, cover first and
 * title last. The first lookup that comes back null ends the search with a NullPointerException
 * naming that ID. inflate only builds the tree and hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.item_edit_music_item_title that MusicAdapter uses.
 */
public final class ItemEditMusicItemTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView size;

  @NonNull
  public final Button select;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ItemEditMusicItemTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover, @NonNull ImageButton play, @NonNull TextView name, @NonNull TextView time, @NonNull TextView size, @NonNull Button select, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.play = play;
    this.name = name;
    this.time = time;
    this.size = size;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMusicItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMusicItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root the parent's layout
    // params; the manual addView keeps the returned view as the layout's own root.
    View root = inflater.inflate(R.layout.item_edit_music_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMusicItemTitleBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The title lookup is last, so a row missing only title still runs six successful lookups
    // before failing; id then holds R.id.title and the message ends with its resource name.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to FrameLayout after the lookups means a root of another type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ItemEditMusicItemTitleBinding((FrameLayout) rootView, cover, play, name, time, size, select, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
