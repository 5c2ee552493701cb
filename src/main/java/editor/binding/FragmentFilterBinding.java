/*
 * Binds the fragment_filter layout: a line view, a filter RecyclerView, a time label and an
 * included bottom bar wrapped in ItemTextColorBottomBinding. bind finds each child by id in a
 * fixed order and binds the include through its own bind. It either returns a filled holder or
 * throws an exception naming the first absent id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerLine;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomerLine customerLine;

  @NonNull
  public final ItemTextColorBottomBinding itemTextColorBottom;

  @NonNull
  public final RecyclerView rvFilterImg;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain field assignment; the holder keeps the exact view instances that bind found.
   */
  public FragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerLine customerLine,
      @NonNull ItemTextColorBottomBinding itemTextColorBottom,
      @NonNull RecyclerView rvFilterImg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.customerLine = customerLine;
    this.itemTextColorBottom = itemTextColorBottom;
    this.rvFilterImg = rvFilterImg;
    this.tvTime = tvTime;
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
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attaching happens only below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customer_line;
      CustomerLine customerLine = ViewBindings.findChildViewById(rootView, id);
      if (customerLine == null) {
        break missingId;
      }

      id = R.id.item_text_color_bottom;
      // Looked up as a plain View because only its id is needed here; typed access comes from the
      // nested binding built next.
      View itemTextColorBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemTextColorBottom == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates from there, so rv_filter_img and tv_time are
      // not checked in that case.
      ItemTextColorBottomBinding binditemTextColorBottom = ItemTextColorBottomBinding.bind(itemTextColorBottom);

      id = R.id.rv_filter_img;
      RecyclerView rvFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterImg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentFilterBinding((LinearLayout) rootView, customerLine,
          binditemTextColorBottom, rvFilterImg, tvTime);
    }
    // For example, a layout lacking tv_time passes the first three checks and breaks with id set
    // to R.id.tv_time, which this line turns into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
