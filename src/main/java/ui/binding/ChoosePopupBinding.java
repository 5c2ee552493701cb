/*
 * Gives typed access to the title, radio group, scroll view and cancel view of the choose_popup
 * layout. inflate creates the view tree and hands it to bind. bind resolves the four children in
 * declaration order and returns a binding only if all of them exist; otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a LinearLayout for the final
 * cast to succeed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.choose_popup that ChoosePopupHelper uses.
 */
public final class ChoosePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RadioGroup choiceGroup;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so the cancel control may be any view class.
   */
  @NonNull
  public final View cancel;

  private ChoosePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull RadioGroup choiceGroup, @NonNull ScrollView scrollView, @NonNull View cancel) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.choiceGroup = choiceGroup;
    this.scrollView = scrollView;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching is done by the addView
    // below. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.choose_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePopupBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The lookup order decides what is reported: if title_view is missing, choice_group and the
    // rest are never looked up and the message names title_view.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.choice_group;
      RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (choiceGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new ChoosePopupBinding((LinearLayout) rootView, titleView, choiceGroup, scrollView, cancel);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
