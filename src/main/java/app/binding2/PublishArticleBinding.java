/*
 * Binds the activity_publish_article layout, whose root is a LinearLayout. It covers the title and
 * content editors, three buttons, an image, an article container and a length text. The included
 * title bar is bound through CommunityTitlebarBinding rather than held as a plain view. bind looks
 * up nine ids in order and stops at the first missing one. The title bar's own children are
 * checked by its binding in the middle of that sequence. inflate builds the layout and delegates
 * to bind. Both root getters return the same LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

public final class PublishArticleBinding
  implements ViewBinding
{
  @NonNull
  public final Button btAdd;
  @NonNull
  public final Button btAddImg;
  @NonNull
  public final Button btHideSoftware;
  /**
   * Nested binding for the included title bar. Its views are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;
  @NonNull
  public final RichTextEditor editorContent;
  @NonNull
  public final EditText etTitle;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final LinearLayout llArticle;
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvLength;
  
  /**
   * Stores the references as given. The title bar binding must already be bound to the included
   * view.
   */
  public PublishArticleBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd, @NonNull Button btAddImg, @NonNull Button btHideSoftware, @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull RichTextEditor editorContent, @NonNull EditText etTitle, @NonNull ImageView ivImage, @NonNull LinearLayout llArticle, @NonNull TextView tvLength)
  {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btAddImg = btAddImg;
    this.btHideSoftware = btHideSoftware;
    this.communityTitlebar = communityTitlebar;
    this.editorContent = editorContent;
    this.etTitle = etTitle;
    this.ivImage = ivImage;
    this.llArticle = llArticle;
    this.tvLength = tvLength;
  }
  
  @NonNull
  public static PublishArticleBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up; named in the exception when it is missing
    int id;
    // Each failed lookup breaks out, leaving id set to the id that was not found, for the shared
    // error path.
    do
    {
      id = R.id.bt_add;
      Button btAdd = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break;
      }
      id = R.id.bt_add_img;
      Button btAddImg = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btAddImg == null) {
        break;
      }
      id = R.id.bt_hide_software;
      Button btHideSoftware = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btHideSoftware == null) {
        break;
      }
      id = R.id.community_titlebar;
      // Looks up the include's root as a plain View, because its type is left for the nested
      // binding to check.
      View titlebarView = ViewBindings.findChildViewById(rootView, id);
      if (titlebarView == null) {
        break;
      }
      // If the title bar lacks one of its own required views, CommunityTitlebarBinding.bind can
      // throw here. In that case the remaining lookups never run.
      CommunityTitlebarBinding communityTitlebar = CommunityTitlebarBinding.bind(titlebarView);
      id = R.id.editor_content;
      // RichTextEditor is a custom view group. The view with this id must be that class or a
      // subclass.
      RichTextEditor editorContent = (RichTextEditor)ViewBindings.findChildViewById(rootView, id);
      if (editorContent == null) {
        break;
      }
      id = R.id.et_title;
      EditText etTitle = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break;
      }
      id = R.id.iv_image;
      ImageView ivImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break;
      }
      id = R.id.ll_article;
      LinearLayout llArticle = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break;
      }
      id = R.id.tv_length;
      TextView tvLength = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break;
      }
      // Reached only when every lookup succeeds. The cast requires the layout root to be a
      // LinearLayout.
      return new PublishArticleBinding((LinearLayout)rootView, btAdd, btAddImg, btHideSoftware, communityTitlebar, editorContent, etTitle, ivImage, llArticle, tvLength);
    } while (false);
    // Reports only the first missing id. Views after it are not checked.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static PublishArticleBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static PublishArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates with attachToRoot false, then attaches manually when requested. parent must be
    // non-null if attachToParent is true.
    View view = inflater.inflate(R.layout.activity_publish_article, parent, false);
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
