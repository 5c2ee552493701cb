/*
 * Wraps the dialog_pro_main_menu layout, whose root is a MenuControlView with no bound children.
 * bind rejects a null root, casts it and stores the one view as both rootView and menuControl. The
 * inflate overloads build the layout and route its root through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuControlView;

// CHECKSTYLE.OFF: .*
public final class ProMainMenuDialogBinding implements ViewBinding {
  @NonNull
  public final MenuControlView rootView;

  @NonNull
  public final MenuControlView menuControl;

  public ProMainMenuDialogBinding(@NonNull MenuControlView rootView,
      @NonNull MenuControlView menuControl) {
    this.rootView = rootView;
    this.menuControl = menuControl;
  }

  @NonNull
  public MenuControlView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProMainMenuDialogBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs that would otherwise touch rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MenuControlView menuControl = (MenuControlView) rootView;

    return new ProMainMenuDialogBinding((MenuControlView) rootView, menuControl);
  }

  @NonNull
  public static ProMainMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProMainMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the value passed to bind as the MenuControlView itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_pro_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
