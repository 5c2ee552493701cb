/*
 * Gives typed access to the views of the account security layout, so callers don't have to look
 * each one up by id. Both inflate overloads inflate that layout and pass the result to bind. bind
 * finds five child views in a fixed order and stops at the first one that is missing, naming its
 * resource in the exception. The root must be a ConstraintLayout. getRoot and getRootLayout return
 * that same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.OptionView;

public final class AccountSecurityBinding
  implements ViewBinding
{
  @NonNull
  public final OptionView accountDeletionOpt;
  @NonNull
  public final OptionView bindOpt;
  @NonNull
  public final ImageButton ibBack;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View viewDivider;
  
  /**
   * Stores the references without checking them. Only bind verifies that each one was actually
   * found.
   */
  public AccountSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull OptionView accountDeletionOpt, @NonNull OptionView bindOpt, @NonNull ImageButton ibBack, @NonNull TextView tvTitle, @NonNull View viewDivider)
  {
    this.rootView = rootView;
    this.accountDeletionOpt = accountDeletionOpt;
    this.bindOpt = bindOpt;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }
  
  @NonNull
  public static AccountSecurityBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up; named in the exception when it is missing
    int id;
    // The do/while(false) block lets any failed lookup break out to the shared error code, with id
    // still holding the id that failed. A complete pass returns from inside the block.
    do
    {
      id = R.id.account_deletion_opt;
      // The cast throws ClassCastException if the view with this id has a different type in the
      // layout.
      OptionView accountDeletionOpt = (OptionView)ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionOpt == null) {
        break;
      }
      id = R.id.bind_opt;
      OptionView bindOpt = (OptionView)ViewBindings.findChildViewById(rootView, id);
      if (bindOpt == null) {
        break;
      }
      id = R.id.ib_back;
      ImageButton ibBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break;
      }
      id = R.id.tv_title;
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break;
      }
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break;
      }
      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new AccountSecurityBinding((ConstraintLayout)rootView, accountDeletionOpt, bindOpt, ibBack, tvTitle, viewDivider);
    } while (false);
    // Turns the failing id into its full resource name. For example, a missing bind_opt produces a
    // message ending in ":id/bind_opt".
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // The view is never attached by the inflater. Passing parent only lets its layout params
    // apply. When attachToParent is true, parent must be non-null.
    View view = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after addView, so a missing view throws after the view is already in the parent.
    return bind(view);
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return this.rootView;
  }
  
  @NonNull
  public ConstraintLayout getRootLayout()
  {
    return this.rootView;
  }
}
