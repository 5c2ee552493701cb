/*
 * Fills the third-party sign-in screen's four platform rows, back icon and title from three
 * variables, redrawing on demand through a dirty-bit mask. PLATFORMS and rowOf pair each platform
 * with a row by index. executeBindings walks that index to set each row's click listener, text and
 * selected state. The view model's bindThirdList LiveData is observed in local slot 0, so a list
 * change refreshes the rows, which read each platform's entry through entityOf. The all bit is in
 * every group mask.
 */
package databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.BindThirdFragment;
import com.dorratec.accountui.widget.StatusView;

import java.util.List;

import binding.BindingIds;
import viewmodel.PrivateAccountViewModel;

/**
 * Data binding of R.layout.set_private_bind_third_frag (the third-party sign-ins bound to the
 * account), made by DataBindingUtil through the accountui mapper. Variables: handler (back, and a
 * platform row's bind or unbind), darkMode and viewModel, whose bindThirdList marks each row bound
 * (with the bound nickname) or not. Dirty bits: 0x1 viewModel.bindThirdList, 0x2 handler,
 * 0x4 darkMode, 0x8 viewModel, 0x10 all.
 */
public class BindThirdBinding extends ViewDataBinding {
    /**
     * Gives the index of each view in the bindings array: 1 to 7, with index 0 being the root
     * layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_wechat, 3);
        sViewsWithIds.put(R.id.tv_weibo, 4);
        sViewsWithIds.put(R.id.tv_qq, 5);
        sViewsWithIds.put(R.id.tv_facebook, 6);
        sViewsWithIds.put(R.id.state_view, 7);
    }

    /** The rows' platforms, in the order of the row views 3 to 6. */
    public static final ThirdPlatform[] PLATFORMS = {ThirdPlatform.WE_CHAT, ThirdPlatform.WEIBO, ThirdPlatform.QQ, ThirdPlatform.FACEBOOK};

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    public final TextView tvWeibo;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvFacebook;
    @NonNull
    public final StatusView stateView;

    @Nullable
    public BindThirdFragment.BindThirdClickHandler handler;
    public boolean darkMode;
    @Nullable
    public PrivateAccountViewModel viewModel;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public BindThirdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 bindings: the root plus the seven mapped views, including the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public BindThirdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot, for bindThirdList.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvWechat = (TextView) bindings[3];
        this.tvWeibo = (TextView) bindings[4];
        this.tvQq = (TextView) bindings[5];
        this.tvFacebook = (TextView) bindings[6];
        this.stateView = (StatusView) bindings[7];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable BindThirdFragment.BindThirdClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.handler);
        super.requestRebind();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.darkMode);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PrivateAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        if (BindingIds.handler == variableId) {
            setHandler((BindThirdFragment.BindThirdClickHandler) variable);
        } else if (BindingIds.darkMode == variableId) {
            // A null Boolean unboxes to false rather than throwing.
            setDarkMode(safeUnbox((Boolean) variable));
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((PrivateAccountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the bindThirdList LiveData, is the only slot. Any other id is ignored and
        // returns false.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Indexes 0 to 2 give the first three rows, while 3 and any other value fall to tvFacebook.
     * The loops over the four PLATFORMS therefore reach each row once, which holds only while this
     * order matches PLATFORMS.
     */
    private TextView rowOf(int index) {
        switch (index) {
            case 0:
                return tvWechat;
            case 1:
                return tvWeibo;
            case 2:
                return tvQq;
            default:
                return tvFacebook;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running meanwhile marks its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BindThirdFragment.BindThirdClickHandler handler = this.handler;
        final PrivateAccountViewModel viewModel = this.viewModel;
        // 0x1a covers handler, viewModel and all, because the row listeners capture both. If
        // either is null every row loses its listener, while the back icon needs only the handler.
        if ((dirtyFlags & 0x1aL) != 0) {
            ivBack.setOnClickListener(handler == null ? null : handler::onBackClick);
            for (int i = 0; i < PLATFORMS.length; i++) {
                final ThirdPlatform platform = PLATFORMS[i];
                // Each lambda keeps its own row's platform. The entity is looked up at click time,
                // so it reflects the list as it is then.
                rowOf(i).setOnClickListener(handler == null || viewModel == null ? null
                        : v -> handler.onUnbindRequested(platform, viewModel.entityOf(platform)));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x19 covers the list, viewModel and all. Registering again moves the observer to the
            // new view model's list, or drops it on null.
            MutableLiveData<List<BindThirdEntity>> list = viewModel == null ? null : viewModel.bindThirdList;
            updateLiveDataRegistration(0, list);
            for (int i = 0; i < PLATFORMS.length; i++) {
                TextView row = rowOf(i);
                BindThirdEntity entity = viewModel == null ? null : viewModel.entityOf(PLATFORMS[i]);
                String name = row.getContext().getString(PLATFORMS[i].getAppName());
                boolean bound = viewModel != null && viewModel.isBound(entity);
                // A bound row with a nickname shows the app name, two spaces and the nickname, so
                // name "X" and nickname "y" give "X  y". Otherwise the row shows only the app
                // name. A row is selected exactly when bound.
                row.setText(bound && !TextUtils.isEmpty(entity.nickname) ? name + "  " + entity.nickname : name);
                row.setSelected(bound);
            }
        }
        // 0x14 is darkMode or all. When darkMode is true, text is white on black with the white
        // back icon. When it is false, text is black on zyui_bg_5 with the black icon. stateView
        // is not touched.
        if ((dirtyFlags & 0x14L) != 0) {
            int text = getColorFromResource(rootLayout, darkMode ? R.color.com_color_white : R.color.com_color_black);
            rootLayout.setBackgroundColor(getColorFromResource(rootLayout, darkMode ? R.color.com_color_black : R.color.zyui_bg_5));
            tvTitle.setTextColor(text);
            tvWechat.setTextColor(text);
            tvWeibo.setTextColor(text);
            tvQq.setTextColor(text);
            tvFacebook.setTextColor(text);
            ivBack.setImageResource(darkMode ? R.drawable.ic_zf_zhxt_return_white : R.drawable.ic_zf_zhxt_return_black);
        }
    }
}
