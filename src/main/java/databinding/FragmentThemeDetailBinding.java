/*
 * Holds the theme detail layout's CoordinatorLayout root and its eight required child views: two
 * texts, a button, two radio buttons with their group, a pager and an app bar. Both inflate
 * overloads end in bind, which looks the views up by ID in a fixed order. bind stops at the first
 * view that is absent and throws a NullPointerException with its resource name. The fields are
 * final and public, so callers read the views directly, and the binding cannot be repointed at
 * another tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.community.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of R.layout.fragment_theme_detail that ThemeDetailFragment uses.
 */
public final class FragmentThemeDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final RadioButton newestRadio;

  @NonNull
  public final RadioButton hotRadio;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppBarLayout appBar;

  private FragmentThemeDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView introductionText, @NonNull TextView shareCountText, @NonNull Button publishButton, @NonNull RadioButton newestRadio, @NonNull RadioButton hotRadio, @NonNull RadioGroup tabGroup, @NonNull ViewPager viewPager, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.introductionText = introductionText;
    this.shareCountText = shareCountText;
    this.publishButton = publishButton;
    this.newestRadio = newestRadio;
    this.hotRadio = hotRadio;
    this.tabGroup = tabGroup;
    this.viewPager = viewPager;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the CoordinatorLayout itself; attachToParent true then
    // adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeDetailBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view not found,
    // e.g. R.id.hot_radio when the first four exist but that one does not.
    missingId: {
      id = R.id.introduction_text;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.share_count_text;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.publish_button;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.newest_radio;
      RadioButton newestRadio = ViewBindings.findChildViewById(rootView, id);
      if (newestRadio == null) {
        break missingId;
      }

      id = R.id.hot_radio;
      RadioButton hotRadio = ViewBindings.findChildViewById(rootView, id);
      if (hotRadio == null) {
        break missingId;
      }

      // The group is looked up after its two radio buttons; since every view must exist anyway,
      // this order only decides which name is reported first.
      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Every lookup passed, so all nine arguments are non-null, matching the NonNull fields.
      return new FragmentThemeDetailBinding((CoordinatorLayout) rootView, introductionText, shareCountText, publishButton, newestRadio, hotRadio, tabGroup, viewPager, appBar);
    }
    // getResourceName gives the ID's full package:type/entry name, so the message identifies the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
