/*
 * Wraps the pro settings dialog layout: a radio group of five tabs and a ViewFlipper that holds
 * the pages. The inflate overloads inflate the layout without attaching it, add it to the parent
 * when asked, and call bind. bind looks the seven children up in a fixed order and throws on the
 * first missing one, naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_pro_settings that RenviDexDialog uses: its five tabs, in the order of its
 * pages (camera, scene, calibration, live, general), are the radio buttons whose ids showTab switches on.
 */
public final class ProSettingsDialogBinding implements ViewBinding {
  /**
   * This is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioGroup tabGroup;

  /**
   * Holds the tab pages. Keeping its child order in line with the tab order below is what lets a
   * tab select its page.
   */
  @NonNull
  public final ViewFlipper tabFlipper;

  /**
   * The tab fields are named by position, but each one is bound to a named ID in bind: camera,
   * scene, calibration, live and general, in that order.
   */
  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final RadioButton secondTab;

  @NonNull
  public final RadioButton thirdTab;

  @NonNull
  public final RadioButton fourthTab;

  @NonNull
  public final RadioButton fifthTab;

  private ProSettingsDialogBinding(@NonNull LinearLayout root, @NonNull RadioGroup tabGroup, @NonNull ViewFlipper tabFlipper, @NonNull RadioButton firstTab, @NonNull RadioButton secondTab, @NonNull RadioButton thirdTab, @NonNull RadioButton fourthTab, @NonNull RadioButton fifthTab) {
    this.root = root;
    this.tabGroup = tabGroup;
    this.tabFlipper = tabFlipper;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it afterwards only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_pro_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProSettingsDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed lookup jumps past the return to the throw below, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tab_flipper;
      ViewFlipper tabFlipper = ViewBindings.findChildViewById(rootView, id);
      if (tabFlipper == null) {
        break missingId;
      }

      // Tab lookups begin here. If the layout lost, say, the live button, bind would fail at this
      // block's fourth tab check and report the live ID.
      id = R.id.camera;
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.scene;
      RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.calibration;
      RadioButton thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.live;
      RadioButton fourthTab = ViewBindings.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }

      id = R.id.general;
      RadioButton fifthTab = ViewBindings.findChildViewById(rootView, id);
      if (fifthTab == null) {
        break missingId;
      }

      // Needs the root passed in to be a LinearLayout. The order of arguments matches the
      // constructor's parameters, not the order of lookups.
      return new ProSettingsDialogBinding((LinearLayout) rootView, tabGroup, tabFlipper, firstTab, secondTab, thirdTab, fourthTab, fifthTab);
    }
    // Looks up the name of the last ID tried. That ID is the missing one, because every ID before
    // it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
