/*
 * Turns an inflated layout into its binding object in two steps. The resource id passed in is
 * first mapped to a small local id, and the root view's tag is then checked against the one tag
 * that layout may carry before the matching binding class is built. The reverse direction maps a
 * tag string back to its layout resource id, and a binding variable id to its name. Three tables
 * hold the data: the resource-to-local table, the tag-to-resource table, and the variable-name
 * table. They are filled once in static initializers and only read afterwards. Unknown layouts
 * produce null or 0, which leaves them to the dependency mappers.
 */
package com.dorratec.accountui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.AccountCancellationBindingImpl;
import bindings.MediaConstants;

/**
 * Binding lookup for the account screens' data-binding layouts (the account landing page, the
 * account cancellation page, the privacy settings' binding and password screens, and the second login flow's login, code and password screens); everything else goes to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Local ids start at 1: SparseIntArray.get gives 0 for a layout that is not ours.
  public static final int LAYOUT_ACCOUNTCANCELLATION = 1;

  /**
   * The local ids only select a case in getDataBinder, so each must be distinct and above zero. A
   * new layout needs a constant here, an entry in both lookup tables and a case in the switch.
   */
  public static final int LAYOUT_MEACCOUNTMAINFRAG = 2;

  public static final int LAYOUT_SETPRIVATEBINDFRAG = 3;

  public static final int LAYOUT_SETPRIVATECHOOSEMODIFYPASS = 4;

  public static final int LAYOUT_SETPRIVATESETNEWPASSFRAG = 5;

  public static final int LAYOUT_SETPRIVATEBINDSUCCESSFRAG = 6;

  public static final int LAYOUT_SETPRIVATEGETCODEFRAG = 7;

  public static final int LAYOUT_BASESTATUSVIEW = 8;

  public static final int LAYOUT_SETPRIVATEBINDTHIRDFRAG = 9;

  public static final int LAYOUT_MEACCOUNTLOGINFRAG = 10;

  public static final int LAYOUT_MEACCOUNTLOGINQUICKFRAG = 11;

  public static final int LAYOUT_MEACOOUNTSETPASSFRAG = 12;

  public static final int LAYOUT_MEACCOUNTGETCODEFRAG = 13;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The capacity of 13 is the
   * number of layouts listed.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // A layout left out of this table gets local id 0, so getDataBinder returns null for it even
    // if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cancellation, LAYOUT_ACCOUNTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_main_frag, LAYOUT_MEACCOUNTMAINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_bind_frag, LAYOUT_SETPRIVATEBINDFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_choose_modify_pass, LAYOUT_SETPRIVATECHOOSEMODIFYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_set_new_pass_frag, LAYOUT_SETPRIVATESETNEWPASSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_bind_success_frag, LAYOUT_SETPRIVATEBINDSUCCESSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_get_code_frag, LAYOUT_SETPRIVATEGETCODEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_status_view, LAYOUT_BASESTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_bind_third_frag, LAYOUT_SETPRIVATEBINDTHIRDFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_login_frag, LAYOUT_MEACCOUNTLOGINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_login_quick_frag, LAYOUT_MEACCOUNTLOGINQUICKFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_acoount_set_pass_frag, LAYOUT_MEACOOUNTSETPASSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_get_code_frag, LAYOUT_MEACCOUNTGETCODEFRAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.me_account_login_frag gives 10, and any resource id not put above
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so this fails at once with a
      // RuntimeException instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag and otherwise throws IllegalArgumentException
      // naming the tag it got. For example, local id 2 with tag "layout/me_account_main_frag_0"
      // yields a MediaConstants, while any other tag for that id throws.
      switch (localizedLayoutId) {
        case LAYOUT_ACCOUNTCANCELLATION: {
          if ("layout/account_cancellation_0".equals(tag)) {
            return new AccountCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_cancellation is invalid. Received: " + tag);
        }
        case LAYOUT_MEACCOUNTMAINFRAG: {
          if ("layout/me_account_main_frag_0".equals(tag)) {
            return new MediaConstants(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_main_frag is invalid. Received: " + tag);
        }
        case LAYOUT_SETPRIVATEBINDFRAG: {
          if ("layout/set_private_bind_frag_0".equals(tag)) {
            return new databinding.PrivateBindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_bind_frag is invalid. Received: " + tag);
        }
        case LAYOUT_SETPRIVATECHOOSEMODIFYPASS: {
          if ("layout/set_private_choose_modify_pass_0".equals(tag)) {
            return new app.account.binding.ChooseModifyPassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_choose_modify_pass is invalid. Received: " + tag);
        }
        case LAYOUT_SETPRIVATESETNEWPASSFRAG: {
          if ("layout/set_private_set_new_pass_frag_0".equals(tag)) {
            return new databinding.PrivateSetNewPassFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_set_new_pass_frag is invalid. Received: " + tag);
        }
        case LAYOUT_SETPRIVATEBINDSUCCESSFRAG: {
          if ("layout/set_private_bind_success_frag_0".equals(tag)) {
            return new databinding.BindSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_bind_success_frag is invalid. Received: " + tag);
        }
        case LAYOUT_SETPRIVATEGETCODEFRAG: {
          if ("layout/set_private_get_code_frag_0".equals(tag)) {
            return new app.binding.PrivateGetCodeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_get_code_frag is invalid. Received: " + tag);
        }
        case LAYOUT_BASESTATUSVIEW: {
          if ("layout/base_status_view_0".equals(tag)) {
            return new binding.StatusViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_status_view is invalid. Received: " + tag);
        }
        case LAYOUT_SETPRIVATEBINDTHIRDFRAG: {
          if ("layout/set_private_bind_third_frag_0".equals(tag)) {
            return new databinding.BindThirdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_bind_third_frag is invalid. Received: " + tag);
        }
        case LAYOUT_MEACCOUNTLOGINFRAG: {
          if ("layout/me_account_login_frag_0".equals(tag)) {
            return new app.account.binding.MeAccountLoginFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_login_frag is invalid. Received: " + tag);
        }
        case LAYOUT_MEACCOUNTLOGINQUICKFRAG: {
          if ("layout/me_account_login_quick_frag_0".equals(tag)) {
            return new app.account.binding.MeAccountLoginQuickFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_login_quick_frag is invalid. Received: " + tag);
        }
        case LAYOUT_MEACOOUNTSETPASSFRAG: {
          if ("layout/me_acoount_set_pass_frag_0".equals(tag)) {
            return new databinding.StateFlowMapper(component, view);
          }
          throw new IllegalArgumentException("The tag for me_acoount_set_pass_frag is invalid. Received: " + tag);
        }
        case LAYOUT_MEACCOUNTGETCODEFRAG: {
          if ("layout/me_account_get_code_frag_0".equals(tag)) {
            return new databinding.GetCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_get_code_frag is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout is not one of these 13. Null tells the caller this mapper has no
    // binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here keeps views[0] from being read on a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For these layouts only the first view's tag is checked, and a missing tag throws. No binding
    // is built from a view array, so the result is null whether or not the tag is present.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the value that means no layout, for a null tag as for an unknown one.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/base_status_view_0" gives R.layout.base_status_view. A tag missing from
    // the table gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. It holds the base adapters' mapper, then the account core
    // module's mapper, then the component module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcore.DataBinderMapperImpl());
    result.add(new com.dorratec.component.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding variable ids these layouts use: 0 is data binding's "_all" id, which
   * stands for every property, and 1 is the "handler" variable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the "_0" tag that getDataBinder checks.
   * Both tables must list the same layouts for getLayoutId and getDataBinder to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Each key repeats exactly the tag string that the matching case in getDataBinder compares
      // against.
      sKeys.put("layout/account_cancellation_0", R.layout.account_cancellation);
      sKeys.put("layout/me_account_main_frag_0", R.layout.me_account_main_frag);
      sKeys.put("layout/set_private_bind_frag_0", R.layout.set_private_bind_frag);
      sKeys.put("layout/set_private_choose_modify_pass_0", R.layout.set_private_choose_modify_pass);
      sKeys.put("layout/set_private_set_new_pass_frag_0", R.layout.set_private_set_new_pass_frag);
      sKeys.put("layout/set_private_bind_success_frag_0", R.layout.set_private_bind_success_frag);
      sKeys.put("layout/set_private_get_code_frag_0", R.layout.set_private_get_code_frag);
      sKeys.put("layout/base_status_view_0", R.layout.base_status_view);
      sKeys.put("layout/set_private_bind_third_frag_0", R.layout.set_private_bind_third_frag);
      sKeys.put("layout/me_account_login_frag_0", R.layout.me_account_login_frag);
      sKeys.put("layout/me_account_login_quick_frag_0", R.layout.me_account_login_quick_frag);
      sKeys.put("layout/me_acoount_set_pass_frag_0", R.layout.me_acoount_set_pass_frag);
      sKeys.put("layout/me_account_get_code_frag_0", R.layout.me_account_get_code_frag);
    }
  }
}
