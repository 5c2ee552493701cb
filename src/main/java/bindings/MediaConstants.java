/*
 * Data-binding class for the account landing layout that turns one click-handler object into click
 * listeners on eight views. mapBindings fills twelve slots, slot 0 being the root and slots 1 to
 * 11 the IDs in sViewsWithIds, and the constructor casts each slot into a typed field. setHandler
 * and invalidateAll set dirty bits and request a rebind. executeBindings later reads and clears
 * those bits under the same lock and rewires every listener from the current handler. The video
 * view, static background and bottom layout are exposed as fields but get no bindings.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountui.R;
import com.dorratec.accountui.account.AccountMainFragment;
import com.dorratec.zyplayer.ExoVideoView;

/**
 * Binds R.layout.me_account_main_frag (the account landing screen). Variable: handler; the close
 * button, the two agreement links and the five third-party buttons call it. Dirty bits: 0x1
 * handler, 0x2 invalidate-all.
 */
public class MediaConstants extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the slot mapBindings fills, so it must match the casts in the
        // constructor; for example, close_button at 3 becomes bindings[3], cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.static_background, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.we_chat_button, 5);
        sViewsWithIds.put(R.id.qq_button, 6);
        sViewsWithIds.put(R.id.weibo_button, 7);
        sViewsWithIds.put(R.id.facebook_button, 8);
        sViewsWithIds.put(R.id.twitter_button, 9);
        sViewsWithIds.put(R.id.user_agreement_text, 10);
        sViewsWithIds.put(R.id.privacy_text, 11);
    }

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ExoVideoView videoView;
    @NonNull
    public final ImageView staticBackground;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageButton weChatButton;
    @NonNull
    public final ImageButton qqButton;
    @NonNull
    public final ImageButton weiboButton;
    @NonNull
    public final ImageButton facebookButton;
    @NonNull
    public final ImageButton twitterButton;
    @NonNull
    public final TextView userAgreementText;
    @NonNull
    public final TextView privacyText;

    @Nullable
    public AccountMainFragment.AccountClickHandler handler;
    /**
     * Starts nonzero, and the constructor narrows it to 0x2 through invalidateAll, so a first
     * rebind is pending either way.
     */
    public long mDirtyFlags = -1L;

    public MediaConstants(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the slot count: the root plus the eleven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MediaConstants(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 0 is the count of observable fields, which matches onFieldChange ignoring
        // every change.
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) bindings[0];
        this.videoView = (ExoVideoView) bindings[1];
        this.staticBackground = (ImageView) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        this.bottomLayout = (LinearLayout) bindings[4];
        this.weChatButton = (ImageButton) bindings[5];
        this.qqButton = (ImageButton) bindings[6];
        this.weiboButton = (ImageButton) bindings[7];
        this.facebookButton = (ImageButton) bindings[8];
        this.twitterButton = (ImageButton) bindings[9];
        this.userAgreementText = (TextView) bindings[10];
        this.privacyText = (TextView) bindings[11];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable AccountMainFragment.AccountClickHandler handler) {
        this.handler = handler;
        // executeBindings reads and clears the flags under the same monitor, so this update must
        // hold it too.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable ID, so the handler can only be supplied through
        // setHandler.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and zeroing under the lock means a setHandler call during the
            // listener updates sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both the handler bit and the invalidate-all bit. For example, after
        // setHandler alone the flags are 0x1, 0x1 & 0x3 is nonzero, and all listeners are
        // reassigned.
        if ((dirtyFlags & 0x3L) != 0) {
            // Reading the field once ties all eight listeners to the same handler; with a null
            // handler, each view's listener is cleared.
            AccountMainFragment.AccountClickHandler h = handler;
            closeButton.setOnClickListener(h == null ? null : h::onCloseClick);
            userAgreementText.setOnClickListener(h == null ? null : h::onUserAgreementClick);
            privacyText.setOnClickListener(h == null ? null : h::onPrivacyClick);
            weChatButton.setOnClickListener(h == null ? null : v -> h.onThirdPartyLogin(ThirdPlatform.WE_CHAT));
            qqButton.setOnClickListener(h == null ? null : v -> h.onThirdPartyLogin(ThirdPlatform.QQ));
            weiboButton.setOnClickListener(h == null ? null : v -> h.onThirdPartyLogin(ThirdPlatform.WEIBO));
            facebookButton.setOnClickListener(h == null ? null : v -> h.onThirdPartyLogin(ThirdPlatform.FACEBOOK));
            twitterButton.setOnClickListener(h == null ? null : v -> h.onThirdPartyLogin(ThirdPlatform.TWITTER));
        }
    }
}
