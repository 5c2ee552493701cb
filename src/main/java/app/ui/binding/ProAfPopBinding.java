/*
 * Binds the pop_pro_af layout, whose RelativeLayout root holds two ImageViews, a VerticalSeekBar
 * and a value TextView, each found by id and kept in a final field. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks bottomImg, seekbar, topImg and value in that
 * order and throws a NullPointerException naming the first id that is absent, so a binding is only
 * built when all four views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.R;

public final class ProAfPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final VerticalSeekBar seekbar;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView value;

  /**
   * Only stores the references without checks; bind is the path that guarantees each argument was
   * found.
   */
  public ProAfPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomImg,
      @NonNull VerticalSeekBar seekbar, @NonNull ImageView topImg, @NonNull TextView value) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.seekbar = seekbar;
    this.topImg = topImg;
    this.value = value;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProAfPopBinding inflate(@NonNull LayoutInflater inflater) {
    return ProAfPopBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ProAfPopBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater, so the returned root is the
    // inflated view and not the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.pop_pro_af, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProAfPopBinding.bind(root);
  }

  @NonNull
  public static ProAfPopBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the missing view; for example, if
    // only value is absent, the first three lookups succeed and the message names value.
    missingId: {
      id = R.ViewIds.bottomImg;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.ViewIds.seekbar;
      // The view with this id must really be a VerticalSeekBar; a different class fails the
      // assignment with ClassCastException instead of reaching the missing-id path.
      VerticalSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.ViewIds.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.ViewIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout.
      return new ProAfPopBinding((RelativeLayout) rootView, bottomImg, seekbar, topImg, value);
    }
    // Runs only after a break, turning the failed id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
