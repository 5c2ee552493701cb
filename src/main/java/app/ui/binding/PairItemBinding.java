/*
 * Binds a list item whose root ConstraintLayout is also exposed as ctlPair, plus one text child.
 * Inflation hands the view to bind, which needs only the single tv_item lookup to succeed.
 * rootView and ctlPair therefore always hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class PairItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPair;

  @NonNull
  public final TextView itemText;

  public PairItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctlPair,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.ctlPair = ctlPair;
    this.itemText = itemText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PairItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When used as a list item, the list adds the
    // returned root itself, so attachToParent is normally false.
    View root = inflater.inflate(R.layout.item_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairItemBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of any other type fails with
    // ClassCastException before the missing-ID check is reached.
    ConstraintLayout ctlPair = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // This is the only required child. If it is absent, the exception message names tv_item.
      id = R.id.tv_item;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new PairItemBinding((ConstraintLayout) rootView, ctlPair, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
