/*
 * Holds the views of the me layout under a ScrollView root. sViewsWithIds places the views that
 * have ids into slots 12 to 34 of a 35-slot array. The nine included option layouts in slots 3 to
 * 11 are wrapped in IncludedOptionBinding, and the remaining views are handed to the base class.
 * There are no variables or observed fields. The only bound value is whether chinaOnlyText is
 * passed to ViewBindings2.setGone as true, which depends on the account language tag and is
 * computed once per full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

import appdata.AccountInfoProvider;
import app.binding.views.ViewBindings2;
import ui.binding.IncludedOptionBinding;

public class MeBindingImpl extends MeBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot in the array built by mapBindings, and the constructor
        // reads those same indices, so the two must change together. Slots 0 to 11 are not listed
        // here: slot 0 is the root ScrollView, slot 1 the option layout, slot 2 a TextView given
        // to the base class, and slots 3 to 11 the included option rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_me_head, 12);
        sViewsWithIds.put(R.id.me_scan_btn, 13);
        sViewsWithIds.put(R.id.me_head_img, 14);
        sViewsWithIds.put(R.id.me_name_tv, 15);
        sViewsWithIds.put(R.id.me_user_btn, 16);
        sViewsWithIds.put(R.id.me_detail_ll, 17);
        sViewsWithIds.put(R.id.me_works_btn, 18);
        sViewsWithIds.put(R.id.me_follow_btn, 19);
        sViewsWithIds.put(R.id.me_followers_btn, 20);
        sViewsWithIds.put(R.id.me_tutorial_text, 21);
        sViewsWithIds.put(R.id.me_faq_text, 22);
        sViewsWithIds.put(R.id.me_message_opt, 23);
        sViewsWithIds.put(R.id.me_collect_opt, 24);
        sViewsWithIds.put(R.id.me_feedback_opt, 25);
        sViewsWithIds.put(R.id.me_community_opt, 26);
        sViewsWithIds.put(R.id.me_setting_opt, 27);
        sViewsWithIds.put(R.id.me_my_device_opt, 28);
        sViewsWithIds.put(R.id.me_aboutUs_opt, 29);
        sViewsWithIds.put(R.id.copyright, 30);
        sViewsWithIds.put(R.id.version, 31);
        sViewsWithIds.put(R.id.privacy_divider, 32);
        sViewsWithIds.put(R.id.tv_user_agreement, 33);
        sViewsWithIds.put(R.id.tv_privacy_policy, 34);
    }

    /**
     * Each include field is null when its slot was empty after mapping, so callers must check for
     * null before use.
     */
    @Nullable
    public final IncludedOptionBinding vOptionItem1;
    @Nullable
    public final IncludedOptionBinding vOptionItem2;
    @Nullable
    public final IncludedOptionBinding vOptionItem3;
    @Nullable
    public final IncludedOptionBinding vOptionItem4;
    @Nullable
    public final IncludedOptionBinding vOptionItem5;
    @Nullable
    public final IncludedOptionBinding vOptionItem6;
    @Nullable
    public final IncludedOptionBinding vOptionItem7;
    @Nullable
    public final IncludedOptionBinding vOptionItem8;
    @Nullable
    public final IncludedOptionBinding vOptionItem9;
    @NonNull
    public final LinearLayout vOptionLayout;
    @NonNull
    public final ScrollView rootScrollView;

    public MeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the highest slot used, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public MeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (com.dorratec.playcommon.widget.viewgroup.OptionView) bindings[29]
            , (com.dorratec.playcommon.widget.viewgroup.OptionView) bindings[24]
            , (com.dorratec.playcommon.widget.viewgroup.OptionView) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (com.dorratec.playcommon.widget.viewgroup.OptionView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.dorratec.community.base.view.AvatarImageView) bindings[14]
            , (com.dorratec.playcommon.widget.viewgroup.OptionView) bindings[23]
            , (com.dorratec.playcommon.widget.viewgroup.OptionView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            , (com.dorratec.playcommon.widget.viewgroup.OptionView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[32]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            );
        this.chinaOnlyText.setTag(null);
        // An include becomes a binding only if its view was found. Otherwise the field stays null
        // instead of throwing.
        this.vOptionItem1 = bindings[3] != null ? IncludedOptionBinding.bind((View) bindings[3]) : null;
        this.vOptionItem2 = bindings[4] != null ? IncludedOptionBinding.bind((View) bindings[4]) : null;
        this.vOptionItem3 = bindings[5] != null ? IncludedOptionBinding.bind((View) bindings[5]) : null;
        this.vOptionItem4 = bindings[6] != null ? IncludedOptionBinding.bind((View) bindings[6]) : null;
        this.vOptionItem5 = bindings[7] != null ? IncludedOptionBinding.bind((View) bindings[7]) : null;
        this.vOptionItem6 = bindings[8] != null ? IncludedOptionBinding.bind((View) bindings[8]) : null;
        this.vOptionItem7 = bindings[9] != null ? IncludedOptionBinding.bind((View) bindings[9]) : null;
        this.vOptionItem8 = bindings[10] != null ? IncludedOptionBinding.bind((View) bindings[10]) : null;
        this.vOptionItem9 = bindings[11] != null ? IncludedOptionBinding.bind((View) bindings[11]) : null;
        this.vOptionLayout = (android.widget.LinearLayout) bindings[1];
        this.vOptionLayout.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings reads, so a full invalidation is the only
                // way to rerun the language check.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            if ((dirtyFlags & 0x1L) != 0) {
                        // The language tag is read only when bit 0x1 is set. equalsIgnoreCase
                        // ignores case, so zh_CN and ZH_cn both give true and zh_TW gives false. A
                        // null tag also gives false, because the literal is the receiver of the
                        // call.
                        ViewBindings2.setGone(this.chinaOnlyText, "zh_CN".equalsIgnoreCase(AccountInfoProvider.getLanguageTag()));
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
