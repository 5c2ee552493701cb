package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.accountui.R;

/**
 * Binds the views of R.layout.private_bind that PrivateBindFragment uses.
 */
public final class PrivateBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvBindThird;

  private PrivateBindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvBindAccount, @NonNull TextView tvBindThird) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvBindAccount = tvBindAccount;
    this.tvBindThird = tvBindThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.private_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateBindBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_third;
      TextView tvBindThird = ViewBindings.findChildViewById(rootView, id);
      if (tvBindThird == null) {
        break missingId;
      }

      return new PrivateBindBinding((LinearLayout) rootView, tvTitle, tvBindAccount, tvBindThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
