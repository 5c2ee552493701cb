/*
 * Wraps the devices screen layout so its ConstraintLayout root and eight child views are reachable
 * as typed final fields. The children are scan and connect buttons, a bluetooth group, a more
 * button, a view pager, a tab layout, a progress frame and a title text. inflate builds the tree
 * unattached, optionally attaches it, then calls bind. bind resolves the eight children by ID in
 * order and throws naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.zyplay.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of R.layout.fragment_devices that DeviceFragment uses.
 */
public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final LinearLayout bluetoothGroup;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The TabLayout comes from the Material library. This binding only holds it and does not link it
   * to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only from bind once all eight lookups have succeeded, so every field is non-null.
   */
  private FragmentDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull Button scanButton, @NonNull Button connectButton, @NonNull LinearLayout bluetoothGroup, @NonNull ImageButton moreButton, @NonNull ViewPager viewPager, @NonNull TabLayout tabLayout, @NonNull FrameLayout progressLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.connectButton = connectButton;
    this.bluetoothGroup = bluetoothGroup;
    this.moreButton = moreButton;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.progressLayout = progressLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same result as letting the inflater
    // attach. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Success returns inside this block; a break leaves id on the lookup that failed.
    missingId: {
      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // Several fields are found by IDs with different names: connectButton by btn_connect,
      // moreButton by ib_more, viewPager by vp_products and titleView by tv_name. Searching the
      // layout for a field name will not find its element.
      id = R.id.btn_connect;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.bluetooth_group;
      LinearLayout bluetoothGroup = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothGroup == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.vp_products;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentDevicesBinding((ConstraintLayout) rootView, scanButton, connectButton, bluetoothGroup, moreButton, viewPager, tabLayout, progressLayout, titleView);
    }
    // For example, if vp_products is absent, the first four lookups pass and the message names
    // that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
