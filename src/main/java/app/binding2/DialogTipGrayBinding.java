/*
 * Binds the dialog_tip_gray layout, a FrameLayout root holding one TextView for the tip text.
 * inflate builds the view and hands the root to bind, which finds the text view by id or throws an
 * exception naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class DialogTipGrayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tipTv;

  public DialogTipGrayBinding(@NonNull FrameLayout rootView, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.tipTv = tipTv;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the view is added to parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_tip_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipGrayBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // tip_tv is the only required child, so it is the only id the error path can report.
      id = R.id.tip_tv;
      // The lookup searches below the root only; a view of this id that is not a TextView fails
      // the assignment cast.
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a FrameLayout throws ClassCastException.
      return new DialogTipGrayBinding((FrameLayout) rootView, tipTv);
    }
    // Reached only when tipTv was null; id still holds tip_tv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
