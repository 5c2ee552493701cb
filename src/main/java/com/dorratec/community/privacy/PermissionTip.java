/*
 * Lists five permission tips, each pairing an icon drawable with a title string resource and an
 * explanation string resource; the constructor only stores the three ids.
 */
package com.dorratec.community.privacy;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.community.R;

public enum PermissionTip {
    LOCATION(R.drawable.ic_zf_xj_draft_position,
            R.string.location,
            R.string.location_tip),
    CAMERA(R.drawable.ic_zf_home_camera,
            R.string.camera,
            R.string.camera_tip),
    MICROPHONE(R.drawable.ic_zf_home_microphone,
            R.string.microphone,
            R.string.microphone_tip),
    STORAGE(R.drawable.ic_zf_xj_draft_save,
            R.string.storage,
            R.string.storage_tip),
    EQUIPMENT_INFO(R.drawable.ic_zf_home_phone,
            R.string.equipment_info,
            R.string.equipment_info_tip);

    @DrawableRes
    public final int icon;

    @StringRes
    public final int title;

    @StringRes
    public final int tip;

    PermissionTip(@DrawableRes int icon, @StringRes int title, @StringRes int tip) {
        this.icon = icon;
        this.title = title;
        this.tip = tip;
    }

    /**
     * Builds a new array on each call, in the same order the constants are declared, so a caller
     * can change its copy without affecting any other caller.
     */
    public static PermissionTip[] getAllTips() {
        return new PermissionTip[]{
                LOCATION,
                CAMERA,
                MICROPHONE,
                STORAGE,
                EQUIPMENT_INFO
        };
    }
}
