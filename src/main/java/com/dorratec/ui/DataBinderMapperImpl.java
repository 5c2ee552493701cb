/*
 * Maps this module's three data-binding layouts to their binding classes in two steps. getLayoutId
 * turns a root view's tag into an R.layout id. getDataBinder turns that id into a local id of 1 to
 * 3 and, after checking the view's tag, builds the matching binding. For example, the tag
 * "layout/zyui_frag_confirm_0" gives R.layout.zyui_frag_confirm, which maps to local id 1 and
 * builds a DialogBinding. The two lookup tables must list the same three layouts and tags.
 */
package com.dorratec.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.DialogBinding;
import databinding.BottomListDialogBinding;
import databinding.BottomListItemBinding;

/**
 * Binding lookup for the ui module's data-binding layouts (the confirm dialog, zyui_frag_confirm,
 * and the bottom list dialog with its rows);
 * everything else goes to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Local ids start at 1: SparseIntArray.get gives 0 for a layout that is not ours.
  public static final int LAYOUT_ZYUIFRAGCONFIRM = 1;

  public static final int LAYOUT_ZYUIFRAGBOTTOMLISTDIALOG = 2;

  public static final int LAYOUT_ZYUIITEMBOTTOMLIST = 3;

  /**
   * Sized for exactly the three layouts put into it below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zyui_frag_confirm, LAYOUT_ZYUIFRAGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zyui_frag_bottom_list_dialog, LAYOUT_ZYUIFRAGBOTTOMLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zyui_item_bottom_list, LAYOUT_ZYUIITEMBOTTOMLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts that are not in the table give 0 and fall through to return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout, so this throws rather than
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ZYUIFRAGCONFIRM) {
        // The tag must equal the one listed in InnerLayoutIdLookup; any other tag on a known
        // layout throws IllegalArgumentException.
        if ("layout/zyui_frag_confirm_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for zyui_frag_confirm is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_ZYUIFRAGBOTTOMLISTDIALOG) {
        if ("layout/zyui_frag_bottom_list_dialog_0".equals(tag)) {
          return new BottomListDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for zyui_frag_bottom_list_dialog is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_ZYUIITEMBOTTOMLIST) {
        if ("layout/zyui_item_bottom_list_0".equals(tag)) {
          return new BottomListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for zyui_item_bottom_list is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the lookup table is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout that is in the table.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A boxed null for an unlisted tag becomes 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, as "_all"; SparseArray.get gives null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The only dependency is the androidx base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the table is filled the first time convertBrIdToString runs, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys are the root tags that getDataBinder checks, and the values are their R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/zyui_frag_confirm_0", R.layout.zyui_frag_confirm);
      sKeys.put("layout/zyui_frag_bottom_list_dialog_0", R.layout.zyui_frag_bottom_list_dialog);
      sKeys.put("layout/zyui_item_bottom_list_0", R.layout.zyui_item_bottom_list);
    }
  }
}
