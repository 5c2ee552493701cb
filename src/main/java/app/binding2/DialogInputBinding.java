/*
 * Binds the dialog_input layout to typed fields. inflate builds the view tree from that layout and
 * hands its root to bind, which finds the edit field and the send label by ID and stores them with
 * the root in an immutable holder. If a child is missing, bind throws a NullPointerException
 * naming its resource ID, so callers get either a complete binding or an exception.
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
import com.dorratec.playcommon.widget.view.BackEditText;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BackEditText etContent;

  @NonNull
  public final TextView tvSend;

  public DialogInputBinding(@NonNull LinearLayout rootView, @NonNull BackEditText etContent,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvSend = tvSend;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent give the root its layout params. Attachment happens
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first child that was not found.
    missingId: {
      id = R.id.input_et_content;
      BackEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.input_tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new DialogInputBinding((LinearLayout) rootView, etContent, tvSend);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as a name such as one ending in id/input_tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
