/*
 * Binds the two views of the item_country_head layout, a divider view and a text view, under a
 * LinearLayout root. inflate inflates the layout and passes its root to bind. bind looks up both
 * views and throws with the resource name of whichever is missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CountryHeadItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View countryDivider;

  @NonNull
  public final TextView countryHeadTv;

  public CountryHeadItemBinding(@NonNull LinearLayout rootView, @NonNull View countryDivider,
      @NonNull TextView countryHeadTv) {
    this.rootView = rootView;
    this.countryDivider = countryDivider;
    this.countryHeadTv = countryHeadTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CountryHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout's own root. Attaching
    // is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryHeadItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still set, which skips the constructor; the
    // divider is checked before the text view.
    missingId: {
      id = R.Id.country_divider;
      View countryDivider = ViewBindings.findChildViewById(rootView, id);
      if (countryDivider == null) {
        break missingId;
      }

      id = R.Id.country_head_tv;
      TextView countryHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (countryHeadTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new CountryHeadItemBinding((LinearLayout) rootView, countryDivider, countryHeadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
