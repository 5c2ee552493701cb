/*
 * Wraps the title bar layout used inside the custom-setting screen: a LinearLayout holding a back
 * ImageButton, a right-hand Button and a title TextView. ActivitySettingCustomBinding.bind passes
 * the title_bar view from its own tree to bind here, and inflate covers use on its own. bind looks
 * up btn_back, btn_right and tv_title in that order and throws NullPointerException naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.activity_setting_custom_title_bar that SettingCustomActivity uses.
 */
public final class ActivitySettingCustomTitleBarBinding implements ViewBinding {
  /**
   * Private, unlike the three child views, and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingCustomTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held false for inflate so it returns this layout's root, not the parent;
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_setting_custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCustomTitleBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Every break is preceded by an assignment to id, which the error path after this block relies
    // on to name the missing view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException if the title bar's root is not a LinearLayout; this happens only after
      // all three children were found.
      return new ActivitySettingCustomTitleBarBinding((LinearLayout) rootView, btnBack, btnRight, tvTitle);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
