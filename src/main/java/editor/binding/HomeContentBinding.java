/*
 * Gives typed access to the views of the fragment_home_content layout: the drag areas, five edit
 * tab buttons, lists, scroll view and two included sub-layouts. The inflate methods build the view
 * tree and pass its root to bind. bind checks each required descendant in a fixed order and wraps
 * the two included views in their own binding classes. It then builds the instance, or throws a
 * NullPointerException naming the first absent id. A returned binding therefore has all fifteen
 * child fields plus the root filled, and none of them changes afterwards.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.home.DragTextBubbleView;
import com.dorratec.editor.home.TextBubbleRecyclerView;
import com.dorratec.editor.widget.DragItemRecyclerViewLayout;
import com.dorratec.editor.widget.DragView;
import com.dorratec.editor.widget.MusicLineView;
import com.dorratec.editor.widget.VideoFramesRecyclerView;

/**
 * All sixteen fields are final and set only by the constructor, which bind reaches only after all
 * fifteen child lookups succeed.
 */
public final class HomeContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DragView dragView;

  /**
   * Bound to the id edit_tab_clib_btn in bind. The field name and the id are spelled differently,
   * so search by the id when tracing this button into the layout.
   */
  @NonNull
  public final ImageButton editTabClipBtn;

  @NonNull
  public final ImageButton editTabFilterBtn;

  @NonNull
  public final ImageButton editTabMusicBtn;

  @NonNull
  public final ImageButton editTabSortBtn;

  @NonNull
  public final ImageButton editTabTextBtn;

  @NonNull
  public final DragItemRecyclerViewLayout homeDragListView;

  /**
   * Holds the nested binding built from the view under item_clip_title, not that view itself;
   * itemTimeHorizontal below works the same way.
   */
  @NonNull
  public final ItemClipTitleBinding itemClipTitle;

  @NonNull
  public final ItemTimeHorizontalBinding itemTimeHorizontal;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MusicLineView musicLineView;

  @NonNull
  public final TextBubbleRecyclerView recyclerTextBubbleView;

  @NonNull
  public final VideoFramesRecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollTextBubbleView;

  @NonNull
  public final DragTextBubbleView textBubbleView;

  public HomeContentBinding(@NonNull FrameLayout rootView, @NonNull DragView dragView,
      @NonNull ImageButton editTabClipBtn, @NonNull ImageButton editTabFilterBtn,
      @NonNull ImageButton editTabMusicBtn, @NonNull ImageButton editTabSortBtn,
      @NonNull ImageButton editTabTextBtn, @NonNull DragItemRecyclerViewLayout homeDragListView,
      @NonNull ItemClipTitleBinding itemClipTitle,
      @NonNull ItemTimeHorizontalBinding itemTimeHorizontal, @NonNull LinearLayout llBottom,
      @NonNull MusicLineView musicLineView, @NonNull TextBubbleRecyclerView recyclerTextBubbleView,
      @NonNull VideoFramesRecyclerView recyclerView, @NonNull ScrollView scrollTextBubbleView,
      @NonNull DragTextBubbleView textBubbleView) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.editTabClipBtn = editTabClipBtn;
    this.editTabFilterBtn = editTabFilterBtn;
    this.editTabMusicBtn = editTabMusicBtn;
    this.editTabSortBtn = editTabSortBtn;
    this.editTabTextBtn = editTabTextBtn;
    this.homeDragListView = homeDragListView;
    this.itemClipTitle = itemClipTitle;
    this.itemTimeHorizontal = itemTimeHorizontal;
    this.llBottom = llBottom;
    this.musicLineView = musicLineView;
    this.recyclerTextBubbleView = recyclerTextBubbleView;
    this.recyclerView = recyclerView;
    this.scrollTextBubbleView = scrollTextBubbleView;
    this.textBubbleView = textBubbleView;
  }

  /**
   * Same object as getRoot, typed as FrameLayout so callers skip a cast.
   */
  @NonNull
  public FrameLayout getRootFrameLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes cannot be resolved against a container, and the
   * root stays detached until the caller adds it.
   */
  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout parameters from parent
    // while attachment is done by hand below. Setting attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // A break jumps past this block with id left at the lookup that failed; every break follows an
    // assignment to id, so id is always set when read below. Example: if edit_tab_music_btn and
    // ll_bottom are both missing, the first three lookups pass, the fourth breaks, and the message
    // names edit_tab_music_btn. ll_bottom is not reached.
    missingId: {
      id = R.id.drag_view;
      DragView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.edit_tab_clib_btn;
      ImageButton editTabClipBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTabClipBtn == null) {
        break missingId;
      }

      id = R.id.edit_tab_filter_btn;
      ImageButton editTabFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTabFilterBtn == null) {
        break missingId;
      }

      id = R.id.edit_tab_music_btn;
      ImageButton editTabMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTabMusicBtn == null) {
        break missingId;
      }

      id = R.id.edit_tab_sort_btn;
      ImageButton editTabSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTabSortBtn == null) {
        break missingId;
      }

      id = R.id.edit_tab_text_btn;
      ImageButton editTabTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTabTextBtn == null) {
        break missingId;
      }

      id = R.id.home_drag_list_view;
      DragItemRecyclerViewLayout homeDragListView = ViewBindings.findChildViewById(rootView, id);
      if (homeDragListView == null) {
        break missingId;
      }

      id = R.id.item_clip_title;
      View itemClipTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemClipTitle == null) {
        break missingId;
      }
      // Bound only after its view is known to exist; the nested binding then resolves the children
      // inside that included layout.
      ItemClipTitleBinding binding_itemClipTitle = ItemClipTitleBinding.bind(itemClipTitle);

      id = R.id.item_time_horizontal;
      View itemTimeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeHorizontal == null) {
        break missingId;
      }
      ItemTimeHorizontalBinding binding_itemTimeHorizontal = ItemTimeHorizontalBinding.bind(itemTimeHorizontal);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.music_line_view;
      MusicLineView musicLineView = ViewBindings.findChildViewById(rootView, id);
      if (musicLineView == null) {
        break missingId;
      }

      id = R.id.recycler_text_bubble_view;
      TextBubbleRecyclerView recyclerTextBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextBubbleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      VideoFramesRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_text_bubble_view;
      ScrollView scrollTextBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTextBubbleView == null) {
        break missingId;
      }

      id = R.id.text_bubble_view;
      DragTextBubbleView textBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // every child was found.
      return new HomeContentBinding((FrameLayout) rootView, dragView, editTabClipBtn,
          editTabFilterBtn, editTabMusicBtn, editTabSortBtn, editTabTextBtn, homeDragListView,
          binding_itemClipTitle, binding_itemTimeHorizontal, llBottom, musicLineView,
          recyclerTextBubbleView, recyclerView, scrollTextBubbleView, textBubbleView);
    }
    // Converts the numeric id to a full resource name such as package:id/ll_bottom so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
