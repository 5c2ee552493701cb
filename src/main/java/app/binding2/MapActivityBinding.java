/*
 * Binds the dialog_map_activity layout, whose root is a LinearLayout holding an activity image, a
 * content container, a participate button, a frame and four text views for location, status, time
 * and title. inflate creates the layout and passes it to bind. bind runs eight id lookups in a
 * fixed order and builds the binding only if all of them succeed. Otherwise it throws a
 * NullPointerException naming the first missing id. The root getters return the same LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class MapActivityBinding
  implements ViewBinding
{
  @NonNull
  public final Button btnParticipate;
  @NonNull
  public final ImageView imgActivity;
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final FrameLayout workFlAll;
  
  /**
   * Takes the root first, then the children in alphabetical field order, and stores them without
   * checks.
   */
  public MapActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnParticipate, @NonNull ImageView imgActivity, @NonNull LinearLayout llContent, @NonNull TextView tvLocation, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull FrameLayout workFlAll)
  {
    this.rootView = rootView;
    this.btnParticipate = btnParticipate;
    this.imgActivity = imgActivity;
    this.llContent = llContent;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.workFlAll = workFlAll;
  }
  
  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up; named in the exception when it is missing
    int id;
    // The loop body runs at most once. Each break lands on the error path, where id still names
    // the lookup that failed.
    do
    {
      id = R.id.btn_participate;
      // The search covers the root's descendants. A view of the wrong type causes a
      // ClassCastException, not the missing-view exception.
      Button btnParticipate = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnParticipate == null) {
        break;
      }
      id = R.id.img_activity;
      ImageView imgActivity = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break;
      }
      id = R.id.ll_content;
      // llContent is a LinearLayout child, separate from the LinearLayout root.
      LinearLayout llContent = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break;
      }
      id = R.id.tv_location;
      TextView tvLocation = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break;
      }
      id = R.id.tv_status;
      TextView tvStatus = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break;
      }
      id = R.id.tv_time;
      TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break;
      }
      id = R.id.tv_title;
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break;
      }
      id = R.id.work_fl_all;
      // workFlAll is the last lookup. If an earlier lookup fails, this one never runs.
      FrameLayout workFlAll = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (workFlAll == null) {
        break;
      }
      // The root cast requires the inflated top element to be a LinearLayout.
      return new MapActivityBinding((LinearLayout)rootView, btnParticipate, imgActivity, llContent, tvLocation, tvStatus, tvTime, tvTitle, workFlAll);
    } while (false);
    // The name of the failing id becomes part of the message. For a missing tv_status, for
    // example, the message ends in ":id/tv_status".
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Always inflates unattached, then adds the view by hand only when asked. parent must be
    // non-null in that case.
    View view = inflater.inflate(R.layout.dialog_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return this.rootView;
  }
  
  @NonNull
  public LinearLayout getRootLayout()
  {
    return this.rootView;
  }
}
