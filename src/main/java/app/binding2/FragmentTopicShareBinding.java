/*
 * Holds the share panel of the fragment_topic_share layout: a table of share targets plus delete,
 * report and stick entries. inflate builds the views and hands the root to bind. bind checks
 * eleven child ids in turn and either returns the filled holder or throws a NullPointerException
 * naming the first id it could not find. Both rootView and llShareLayout end up pointing to the
 * layout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class FragmentTopicShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind sets it from the root rather than through an id
   * lookup.
   */
  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final TableLayout loginOtherPass;

  @NonNull
  public final TextView shareFacebook;

  @NonNull
  public final TextView shareMoment;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqZone;

  @NonNull
  public final TextView shareTwitter;

  @NonNull
  public final TextView shareWeChat;

  @NonNull
  public final TextView shareWeibo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvStick;

  public FragmentTopicShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareLayout, @NonNull TableLayout loginOtherPass,
      @NonNull TextView shareFacebook, @NonNull TextView shareMoment, @NonNull TextView shareQq,
      @NonNull TextView shareQqZone, @NonNull TextView shareTwitter, @NonNull TextView shareWeChat,
      @NonNull TextView shareWeibo, @NonNull TextView tvDelete, @NonNull TextView tvReport,
      @NonNull TextView tvStick) {
    this.rootView = rootView;
    this.llShareLayout = llShareLayout;
    this.loginOtherPass = loginOtherPass;
    this.shareFacebook = shareFacebook;
    this.shareMoment = shareMoment;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareTwitter = shareTwitter;
    this.shareWeChat = shareWeChat;
    this.shareWeibo = shareWeibo;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
    this.tvStick = tvStick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching, when asked, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is cast directly instead of looked up, so this entry cannot be missing and needs
      // no break. A root that is not a LinearLayout throws ClassCastException here, before any
      // lookup runs.
      LinearLayout llShareLayout = (LinearLayout) rootView;

      id = R.id.login_other_pass;
      // Lookups run in field order, so the reported id is the first missing one. If tv_delete and
      // tv_report were both absent, id would hold tv_delete when the block breaks, and that name
      // would appear in the message.
      TableLayout loginOtherPass = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherPass == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      TextView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_moment;
      TextView shareMoment = ViewBindings.findChildViewById(rootView, id);
      if (shareMoment == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      TextView shareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (shareQqZone == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      TextView shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.share_we_chat;
      TextView shareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (shareWeChat == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_stick;
      TextView tvStick = ViewBindings.findChildViewById(rootView, id);
      if (tvStick == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same LinearLayout already stored as llShareLayout.
      return new FragmentTopicShareBinding((LinearLayout) rootView, llShareLayout, loginOtherPass,
          shareFacebook, shareMoment, shareQq, shareQqZone, shareTwitter, shareWeChat, shareWeibo,
          tvDelete, tvReport, tvStick);
    }
    // This line is reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
