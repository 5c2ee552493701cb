/*
 * Resolves this module's data-binding layouts to their generated binding classes and lists the
 * mappers of dependent modules that handle the remaining layouts. A layout resource id is first
 * turned into a local constant from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string before constructing the
 * binding. getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString
 * maps binding variable ids to their names. The two layout tables and the switch must list the
 * same layouts, or a layout resolves in one direction only.
 */
package com.dorratec.accountcoreui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.MeCountryActBinding;
import binding.MeCountryHeadItemBinding;
import binding.MeCountryLayoutItemBinding;
import binding.MeGetCodeViewBinding;
import binding.MeNameViewBinding;
import binding.MePassViewBinding;
import binding.SimpleWebviewActBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means "not a layout of this module".
   */
  public static final int LAYOUT_ME_COUNTRY_ACT = 1;

  public static final int LAYOUT_ME_COUNTRY_HEAD_ITEM = 2;

  public static final int LAYOUT_ME_COUNTRY_LAYOUT_ITEM = 3;

  public static final int LAYOUT_ME_GET_CODE_VIEW = 4;

  public static final int LAYOUT_ME_NAME_VIEW = 5;

  public static final int LAYOUT_ME_PASS_VIEW = 6;

  public static final int LAYOUT_SIMPLE_WEBVIEW_ACT = 7;

  /**
   * Keys are R.layout ids and values are the local constants; the capacity of 7 matches the seven
   * entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_country_act, LAYOUT_ME_COUNTRY_ACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_country_head_item, LAYOUT_ME_COUNTRY_HEAD_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_country_layout_item, LAYOUT_ME_COUNTRY_LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_get_code_view, LAYOUT_ME_GET_CODE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_name_view, LAYOUT_ME_NAME_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_pass_view, LAYOUT_ME_PASS_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_webview_act, LAYOUT_SIMPLE_WEBVIEW_ACT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added; layouts for which this mapper returns null
    // are left to these dependency mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcore.DataBinderMapperImpl());
    result.add(new com.dorratec.component.DataBinderMapperImpl());
    result.add(new skin.support.appcompat.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent from the table, yields 0, skips the
    // block and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A binding can only be chosen with a tag, so a view without one fails hard instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ME_COUNTRY_ACT: {
          // A layout that is known but tagged differently throws an IllegalArgumentException
          // naming the received tag, rather than falling through to null.
          if("layout/me_country_act_0".equals(tag)) {
            return new MeCountryActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_country_act is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_COUNTRY_HEAD_ITEM: {
          if("layout/me_country_head_item_0".equals(tag)) {
            return new MeCountryHeadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_country_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_COUNTRY_LAYOUT_ITEM: {
          if("layout/me_country_layout_item_0".equals(tag)) {
            return new MeCountryLayoutItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_country_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_GET_CODE_VIEW: {
          if("layout/me_get_code_view_0".equals(tag)) {
            return new MeGetCodeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_get_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_NAME_VIEW: {
          if("layout/me_name_view_0".equals(tag)) {
            return new MeNameViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_name_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_PASS_VIEW: {
          if("layout/me_pass_view_0".equals(tag)) {
            return new MePassViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_pass_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLE_WEBVIEW_ACT: {
          if("layout/simple_webview_act_0".equals(tag)) {
            return new SimpleWebviewActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_webview_act is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // above either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "unknown" value as a missing entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids an unboxing NullPointerException when the tag is not one of the seven
    // keys.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that check this method returns null for every
      // input, because no layout here builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is "_all", and 1 to 5 are the variable names in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "head");
      sKeys.put(3, "index");
      sKeys.put(4, "info");
      sKeys.put(5, "isBlackBg");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings that getDataBinder compares against; values are R.layout ids.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/me_country_act_0", R.layout.me_country_act);
      sKeys.put("layout/me_country_head_item_0", R.layout.me_country_head_item);
      sKeys.put("layout/me_country_layout_item_0", R.layout.me_country_layout_item);
      sKeys.put("layout/me_get_code_view_0", R.layout.me_get_code_view);
      sKeys.put("layout/me_name_view_0", R.layout.me_name_view);
      sKeys.put("layout/me_pass_view_0", R.layout.me_pass_view);
      sKeys.put("layout/simple_webview_act_0", R.layout.simple_webview_act);
    }
  }
}
