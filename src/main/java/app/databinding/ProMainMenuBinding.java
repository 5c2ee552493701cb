/*
 * Binds the pro main menu dialog, whose layout root is a MenuControlView; bind casts the root and
 * stores it twice, as rootView and as menuControl, with no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuControlView;

/**
 * A view binding class for the layout file {@code R.layout.dialog_pro_main_menu}.
*/
public final class ProMainMenuBinding implements ViewBinding {
  /** The view backing this binding. */
  @NonNull
  public final MenuControlView rootView;

  @NonNull
  public final MenuControlView menuControl;

  public ProMainMenuBinding(@NonNull MenuControlView rootView,
      @NonNull MenuControlView menuControl) {
    this.rootView = rootView;
    this.menuControl = menuControl;
  }

  @NonNull
  public MenuControlView getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_pro_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProMainMenuBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, and casting null would succeed silently,
    // so this check rejects null explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MenuControlView menuControl = (MenuControlView) rootView;

    return new ProMainMenuBinding((MenuControlView) rootView, menuControl);
  }
}
