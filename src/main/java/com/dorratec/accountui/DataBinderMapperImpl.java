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
 * Binding lookup for the account screens' two data-binding layouts (the account landing page and
 * the account cancellation page); everything else goes to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Local ids start at 1: SparseIntArray.get gives 0 for a layout that is not ours.
  public static final int LAYOUT_ACCOUNTCANCELLATION = 1;

  public static final int LAYOUT_MEACCOUNTMAINFRAG = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cancellation, LAYOUT_ACCOUNTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_main_frag, LAYOUT_MEACCOUNTMAINFRAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcore.DataBinderMapperImpl());
    result.add(new com.dorratec.component.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/account_cancellation_0", R.layout.account_cancellation);
      sKeys.put("layout/me_account_main_frag_0", R.layout.me_account_main_frag);
    }
  }
}
