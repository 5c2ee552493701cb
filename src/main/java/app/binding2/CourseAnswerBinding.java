/*
 * Binds the answer item layout, whose root is a RelativeLayout. It exposes a like button, an
 * avatar and four text views for content, delete, name and time. inflate builds the layout and
 * delegates to bind. bind checks the six ids in declaration order and throws a
 * NullPointerException naming the first absent id. The returned object keeps every reference, and
 * both root getters return the same RelativeLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class CourseAnswerBinding
  implements ViewBinding
{
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final Button btnLike;
  @NonNull
  public final AvatarImageView ivAvatar;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvDelete;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvTime;
  
  /**
   * Plain field assignment. bind is the only shown caller and has already null-checked every
   * argument.
   */
  public CourseAnswerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLike, @NonNull AvatarImageView ivAvatar, @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvTime)
  {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }
  
  @NonNull
  public static CourseAnswerBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up; named in the exception when it is missing
    int id;
    // id is updated before each lookup, so after a break it identifies exactly the view that was
    // not found.
    do
    {
      id = R.id.btn_like;
      Button btnLike = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break;
      }
      id = R.id.iv_avatar;
      // The cast to AvatarImageView requires the view with this id to be that widget or a subclass
      // of it.
      AvatarImageView ivAvatar = (AvatarImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break;
      }
      id = R.id.tv_content;
      TextView tvContent = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break;
      }
      id = R.id.tv_delete;
      TextView tvDelete = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break;
      }
      id = R.id.tv_name;
      TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break;
      }
      id = R.id.tv_time;
      TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break;
      }
      // Reached only when all six lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout.
      return new CourseAnswerBinding((RelativeLayout)rootView, btnLike, ivAvatar, tvContent, tvDelete, tvName, tvTime);
    } while (false);
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static CourseAnswerBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Same as the three-argument form with no parent and no attach. The view's layout params are
    // therefore not taken from a parent.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static CourseAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates with attachToRoot false and adds the view manually. This ensures bind always
    // receives the inflated layout's own root, not the parent.
    View view = inflater.inflate(R.layout.view_course_answer, parent, false);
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
  public RelativeLayout getRootLayout()
  {
    return this.rootView;
  }
}
