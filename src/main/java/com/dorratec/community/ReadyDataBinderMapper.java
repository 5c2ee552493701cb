package com.dorratec.community;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BaseLoadEmptyViewImpl;
import app.binding2.ChooseTitleBinding;
import app.binding2.ColoredTextBinding;
import app.binding2.CommunityListBinding;
import app.binding2.ErrorStateBinding;
import app.binding2.ImageDeleteBinding;
import app.binding2.LoadMoreBinding;
import binding.DialogAgreePrivateBindingImpl;
import binding.ItemPermissionTipBindingImpl;

/**
 * The part of this module's DataBinderMapperImpl whose binding classes compile already (the list
 * base, load-more and status views, the privacy dialog, the feedback picker and image tile, the
 * server item), so that those layouts bind while DataBinderMapperImpl itself waits on the feedback
 * screens' bindings. Same layouts, tags and classes as there, so whichever of the two the root
 * mapper asks first gives the same binding; this one can go once DataBinderMapperImpl compiles.
 */
public class ReadyDataBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = tagName(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.base_list_frag) {
      return new CommunityListBinding(component, view);
    } else if (layoutId == R.layout.base_load_empty_view) {
      return new BaseLoadEmptyViewImpl(component, view);
    } else if (layoutId == R.layout.base_load_more_view) {
      return new LoadMoreBinding(component, view);
    } else if (layoutId == R.layout.dialog_agree_private) {
      return new DialogAgreePrivateBindingImpl(component, view);
    } else if (layoutId == R.layout.item_permission_tip) {
      return new ItemPermissionTipBindingImpl(component, view);
    } else if (layoutId == R.layout.me_feedback_choose_pop) {
      return new ChooseTitleBinding(component, view);
    } else if (layoutId == R.layout.me_feedback_image_item) {
      return new ImageDeleteBinding(component, view);
    } else if (layoutId == R.layout.set_server_item) {
      return new ColoredTextBinding(component, view);
    } else {
      return new ErrorStateBinding(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    for (int id : LAYOUTS) {
      if (("layout/" + tagName(id) + "_0").equals(tag)) {
        return id;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The variable names stay with DataBinderMapperImpl.
    return null;
  }

  private static final int[] LAYOUTS = {R.layout.base_list_frag, R.layout.base_load_empty_view,
      R.layout.base_load_more_view, R.layout.dialog_agree_private, R.layout.item_permission_tip,
      R.layout.me_feedback_choose_pop, R.layout.me_feedback_image_item, R.layout.set_server_item,
      R.layout.view_status};

  /** The layout's name for the layouts this mapper binds, else null. */
  private static String tagName(int layoutId) {
    if (layoutId == R.layout.base_list_frag) return "base_list_frag";
    if (layoutId == R.layout.base_load_empty_view) return "base_load_empty_view";
    if (layoutId == R.layout.base_load_more_view) return "base_load_more_view";
    if (layoutId == R.layout.dialog_agree_private) return "dialog_agree_private";
    if (layoutId == R.layout.item_permission_tip) return "item_permission_tip";
    if (layoutId == R.layout.me_feedback_choose_pop) return "me_feedback_choose_pop";
    if (layoutId == R.layout.me_feedback_image_item) return "me_feedback_image_item";
    if (layoutId == R.layout.set_server_item) return "set_server_item";
    if (layoutId == R.layout.view_status) return "view_status";
    return null;
  }
}
