/*
 * View binding for activity_circle_search, a LinearLayout root whose children cover a search key
 * field, cancel and delete controls, a hot-search flow layout, a map section with a more link, two
 * content frames and an included title bar. bind resolves thirteen children by id in a fixed order
 * and wraps the title bar in its own binding. The binding is created only when every lookup
 * succeeds. A failed lookup ends the search at once and throws a NullPointerException naming that
 * id. The inflate overloads inflate detached, add the root to the parent when asked, and then go
 * through bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.FlowLayout;

public final class CircleSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final FrameLayout mapFlContent;

  @NonNull
  public final Button searchBtCancel;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout searchContainerEdit;

  @NonNull
  public final EditText searchEtKey;

  @NonNull
  public final FrameLayout searchFlContent;

  @NonNull
  public final FlowLayout searchFlowHot;

  @NonNull
  public final ImageView searchIvDelete;

  @NonNull
  public final TextView searchTvHot;

  @NonNull
  public final TextView searchTvMap;

  @NonNull
  public final TextView tvMapMore;

  /**
   * Holds the binding of the included title bar, so its children are reached through it rather
   * than through a raw view.
   */
  @NonNull
  public final WidgetTitlebarBinding widgetTitlebar;

  public CircleSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMap,
      @NonNull FrameLayout mapFlContent, @NonNull Button searchBtCancel,
      @NonNull LinearLayout searchContainer, @NonNull LinearLayout searchContainerEdit,
      @NonNull EditText searchEtKey, @NonNull FrameLayout searchFlContent,
      @NonNull FlowLayout searchFlowHot, @NonNull ImageView searchIvDelete,
      @NonNull TextView searchTvHot, @NonNull TextView searchTvMap, @NonNull TextView tvMapMore,
      @NonNull WidgetTitlebarBinding widgetTitlebar) {
    this.rootView = rootView;
    this.llMap = llMap;
    this.mapFlContent = mapFlContent;
    this.searchBtCancel = searchBtCancel;
    this.searchContainer = searchContainer;
    this.searchContainerEdit = searchContainerEdit;
    this.searchEtKey = searchEtKey;
    this.searchFlContent = searchFlContent;
    this.searchFlowHot = searchFlowHot;
    this.searchIvDelete = searchIvDelete;
    this.searchTvHot = searchTvHot;
    this.searchTvMap = searchTvMap;
    this.tvMapMore = tvMapMore;
    this.widgetTitlebar = widgetTitlebar;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_circle_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view being sought.
    missingId: {
      id = R.id.ll_map;
      // The typed lookup assigns the found view to a LinearLayout without a cast, so a different
      // view class under this id would fail there.
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.map_fl_content;
      FrameLayout mapFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mapFlContent == null) {
        break missingId;
      }

      id = R.id.search_bt_cancel;
      Button searchBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchBtCancel == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_container_edit;
      LinearLayout searchContainerEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerEdit == null) {
        break missingId;
      }

      id = R.id.search_et_key;
      EditText searchEtKey = ViewBindings.findChildViewById(rootView, id);
      if (searchEtKey == null) {
        break missingId;
      }

      id = R.id.search_fl_content;
      FrameLayout searchFlContent = ViewBindings.findChildViewById(rootView, id);
      if (searchFlContent == null) {
        break missingId;
      }

      id = R.id.search_flow_hot;
      // FlowLayout comes from the shared widget library, and it is resolved like the platform
      // views.
      FlowLayout searchFlowHot = ViewBindings.findChildViewById(rootView, id);
      if (searchFlowHot == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      id = R.id.search_tv_hot;
      TextView searchTvHot = ViewBindings.findChildViewById(rootView, id);
      if (searchTvHot == null) {
        break missingId;
      }

      id = R.id.search_tv_map;
      TextView searchTvMap = ViewBindings.findChildViewById(rootView, id);
      if (searchTvMap == null) {
        break missingId;
      }

      id = R.id.tv_map_more;
      TextView tvMapMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMapMore == null) {
        break missingId;
      }

      id = R.id.widget_titlebar;
      // The include is looked up as a plain View, because its binding, not the view, is what gets
      // stored.
      View widgetTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitlebar == null) {
        break missingId;
      }
      // Binding the include checks its own children as well, so a broken title bar fails here
      // before the object is built.
      WidgetTitlebarBinding binding_widgetTitlebar = WidgetTitlebarBinding.bind(widgetTitlebar);

      // The argument order must match the constructor's, and the root cast requires a LinearLayout
      // root.
      return new CircleSearchBinding((LinearLayout) rootView, llMap, mapFlContent, searchBtCancel,
          searchContainer, searchContainerEdit, searchEtKey, searchFlContent, searchFlowHot,
          searchIvDelete, searchTvHot, searchTvMap, tvMapMore, binding_widgetTitlebar);
    }
    // Reached only through a break. For example, a layout without search_tv_hot throws with that
    // name, and search_tv_map, tv_map_more and widget_titlebar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
