/*
 * Runs runtime permission requests from a headless fragment driven by EasyPermissions, and shows
 * explanation dialogs when permissions are not granted. A RequestBuilder collects the Permission
 * and the display options, and show() copies them into the single fragment tagged
 * PERMISSION_HELPER_TAG, adding that fragment if it is absent. getPermissions then runs, either
 * from onCreate or directly when the fragment is reused. It reports onRequest when everything is
 * already granted, and reports onDenied (possibly with a denied dialog) when EasyPermissions says
 * a permission was denied before. Otherwise it asks the system and shows a tip dialog meanwhile,
 * and the answer returns through onPermissionsGranted or onPermissionsDenied.
 */
package com.dorratec.permission;

import android.Manifest;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.permission.widget.DeniedPermissionDialog;
import com.dorratec.permission.widget.TipPermissionDialog;

import java.util.List;

import app.permission.PermissionCallback;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import annotation.ExecutionOrder;

import app.common.Logger;

/**
 * 使用 EasyPermissions 提供多权限的支持
 * <p>
 * 当用户拒绝权限时，使用逐个权限做拒绝后的 tips 提示
 */
public class EasyPermissionHelp extends Fragment
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Tag under which show() finds and reuses the one helper fragment per FragmentManager.
     */
    public static final String PERMISSION_HELPER_TAG = "permission_helper";

    @RequiresApi(api = Build.VERSION_CODES.S)
    public static final String PERMISSION_BLUETOOTH_CONNECT = Manifest.permission.BLUETOOTH_CONNECT;

    @RequiresApi(api = Build.VERSION_CODES.S)
    public static final String PERMISSION_BLUETOOTH_SCAN = Manifest.permission.BLUETOOTH_SCAN;

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String PERMISSION_NEARBY_WIFI_DEVICES = Manifest.permission.NEARBY_WIFI_DEVICES;

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String PERMISSION_POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String PERMISSION_READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String PERMISSION_READ_MEDIA_AUDIO = Manifest.permission.READ_MEDIA_AUDIO;

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String PERMISSION_READ_MEDIA_VIDEO = Manifest.permission.READ_MEDIA_VIDEO;

    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * Passed with every request. The result callbacks in this class do not check the request code.
     */
    public static final int REQUEST_CODE = 122;
    /**
     * Text for the denied dialog. A null value means getPermissions derives the text from the
     * permission.
     */
    public String message;
    /**
     * Default text id. getPermissions also treats this value as meaning "not chosen", so it is
     * replaced by an id derived from the permission.
     */
    @StringRes
    public int messageResId = R.string.request_permission;
    public Permission permission;
    public PermissionCallback callback;
    public boolean deniedDialogEnabled = true;
    public boolean rationaleEnabled = true;
    public boolean tipDialogEnabled = true;
    public boolean tipCancelable = false;
    /**
     * Created lazily by showTipDialog and reused for later requests on the same fragment.
     */
    public TipPermissionDialog tipDialog;
    public String tipMessage = "";
    /**
     * When this is true and customMessage is non-empty, customMessage replaces any derived denied
     * text, in both getPermissions and onPermissionsDenied.
     */
    public boolean customMessageEnabled = false;
    public String customMessage = "";

    /**
     * Collects the settings for one request. Nothing happens until show() is called on the main
     * thread.
     */
    public static class RequestBuilder {
        public final Permission permission;
        public PermissionCallback callback;
        public boolean deniedDialogEnabled = true;
        public boolean rationaleEnabled = true;
        public boolean tipDialogEnabled = true;
        public boolean tipCancelable = false;
        /**
         * Fixed by the constructor. A null value lets the helper derive the denied text.
         */
        public final String message;
        public String tipMessage = "";

        public RequestBuilder(@NonNull Permission permission) {
            this(permission, null);
        }

        public RequestBuilder(@NonNull Permission permission, @Nullable String message) {
            this.message = message;
            this.permission = permission;
        }

        @StringRes
        public int messageResId = R.string.request_permission;

        public boolean customMessageEnabled = false;
        public String customMessage = "";

        public RequestBuilder setCallback(@NonNull PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Takes effect only when enable is true and the text is non-empty.
         */
        public RequestBuilder setCustomMessage(boolean enable, @NonNull String customMessage) {
            this.customMessageEnabled = enable;
            this.customMessage = customMessage;
            return this;
        }

        /**
         * 是否显示权限拒绝弹窗
         *
         * @param enabled 默认显示
         */
        public RequestBuilder setDeniedDialogEnabled(boolean enabled) {
            this.deniedDialogEnabled = enabled;
            return this;
        }

        /**
         * 是否显示请求权限时的提示弹窗
         *
         * @param enabled 默认开启
         */
        public RequestBuilder setTipDialogEnabled(boolean enabled) {
            this.tipDialogEnabled = enabled;
            return this;
        }

        /**
         * 是否显示权限理由
         *
         * @param enabled 默认开启
         */
        public RequestBuilder setRationaleEnabled(boolean enabled) {
            this.rationaleEnabled = enabled;
            return this;
        }

        /**
         * 自定义请求权限弹窗提示文字
         *
         * @param tipMessage 提示文字
         */
        public RequestBuilder setTipMessage(boolean cancelable, @NonNull String tipMessage) {
            this.tipCancelable = cancelable;
            this.tipMessage = tipMessage;
            return this;
        }

        /**
         * Setting request_permission here has the same effect as not setting it, because
         * getPermissions treats that id as unset.
         */
        public RequestBuilder setMessageResId(@StringRes int messageResId) {
            this.messageResId = messageResId;
            return this;
        }

        /**
         * 这里为使用了创建者模式
         *
         * @param fm fragment manager
         */
        @MainThread
        public void show(@NonNull FragmentManager fm) {
            // On a destroyed manager the request is dropped and the callback never fires.
            if (fm.isDestroyed()) {
                return;
            }
            // The cast below requires that anything stored under this tag is an
            // EasyPermissionHelp.
            Fragment fragment = fm.findFragmentByTag(PERMISSION_HELPER_TAG);
            if (fragment != null) {
                EasyPermissionHelp help = (EasyPermissionHelp) fragment;
                help.message = message;
                help.messageResId = messageResId;
                help.permission = permission;
                help.callback = callback;
                help.deniedDialogEnabled = deniedDialogEnabled;
                help.rationaleEnabled = rationaleEnabled;
                help.tipDialogEnabled = tipDialogEnabled;
                help.tipCancelable = tipCancelable;
                help.tipMessage = tipMessage;
                help.customMessageEnabled = customMessageEnabled;
                help.customMessage = customMessage;
                // A reused fragment has already been created, so onCreate will not run again and
                // the request must start here. Every field is overwritten first, so no setting
                // from the previous request carries over.
                help.getPermissions();
            } else {
                fragment = new EasyPermissionHelp();
                EasyPermissionHelp help = (EasyPermissionHelp) fragment;
                help.message = message;
                help.messageResId = messageResId;
                help.permission = permission;
                help.callback = callback;
                help.deniedDialogEnabled = deniedDialogEnabled;
                help.rationaleEnabled = rationaleEnabled;
                help.tipDialogEnabled = tipDialogEnabled;
                help.tipCancelable = tipCancelable;
                help.tipMessage = tipMessage;
                help.customMessageEnabled = customMessageEnabled;
                help.customMessage = customMessage;
                // commitAllowingStateLoss lets the add go ahead even after the host has saved its
                // state. getPermissions then runs from onCreate once the fragment is created.
                fm.beginTransaction()
                        .add(fragment, PERMISSION_HELPER_TAG)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Chooses between success, a denied notice and a new system request. The text is chosen in
     * layers: the Permission's defaults fill an unset message or id, then the first single
     * permission that EasyPermissions reports as denied before overrides both, and last an enabled
     * custom message overrides the text.
     */
    @ExecutionOrder(1)
    private void getPermissions() {
        if (permission == null) {
            return;
        }
        String[] permissions = null;
        if (permission != null) {
            permissions = permission.PERMISSIONS;
        }
        // A null array or a set where everything is granted counts as success at once, without
        // asking the system.
        if (permissions == null || EasyPermissions.hasPermissions(requireContext(), permissions)) {
            if (callback != null) {
                callback.onRequest();
            }
            return;
        }

        if (message == null) {
            message = getDeniedMessage(permission);
        }
        // An unset id is recognised by equality with the default, so an id explicitly set to
        // request_permission is replaced as well.
        if (messageResId == R.string.request_permission) {
            messageResId = getDeniedMessageId(permission);
        }

        // For example, in a two-permission group where only the second was denied before, both the
        // title and the text come from the second permission's string mapping.
        for (String permission : permissions) {
            if (EasyPermissions.somePermissionDenied(this, permission)) {
                message = getDeniedMessage(permission);
                messageResId = getDeniedMessageId(permission);
                break;
            }
        }

        if (customMessageEnabled && !TextUtils.isEmpty(customMessage)) {
            message = customMessage;
        }

        // In this branch the system prompt is not shown again. The tip dialog closes and onDenied
        // fires. With rationale enabled, a DeniedPermissionDialog with cancel and settings buttons
        // appears, but only when the text is non-empty.
        if (EasyPermissions.somePermissionDenied(this, permissions)) {
            dismissTipDialog();
            if (callback != null) {
                callback.onDenied();
            }
            if (!rationaleEnabled) {
                return;
            }
            if (message != null && !message.isEmpty()) {
                final DeniedPermissionDialog dialog = new DeniedPermissionDialog();
                dialog.messageResId = messageResId;
                dialog.message = message;
                dialog.negativeResId = R.string.cancel;
                dialog.positiveResId = R.string.settings;
                dialog.showDialog(getChildFragmentManager());
            }
            return;
        }
        // The system prompt starts first and the tip dialog is shown alongside it. Either result
        // callback dismisses the tip dialog later.
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_CODE, permissions).build());

        showTipDialog();
    }

    /**
     * EasyPermissions calls this with the permissions left ungranted. The callback is told before
     * any dialog is shown, so it fires even when deniedDialogEnabled is false.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        dismissTipDialog();
        if (callback != null) {
            callback.onDenied();
        }

        if (!deniedDialogEnabled) {
            return;
        }

        // Takes the text of the first listed permission that is still not granted. If getContext()
        // is null, the loop changes nothing and the text chosen earlier stays.
        for (String permission : perms) {
            if (getContext() != null && !EasyPermissions.hasPermissions(getContext(), permission)) {
                messageResId = getDeniedMessageId(permission);
                message = getDeniedMessage(permission);
                break;
            }
        }

        if (customMessageEnabled && !TextUtils.isEmpty(customMessage)) {
            message = customMessage;
        }

        // Empty text, which getDeniedMessage returns for unmapped permissions, keeps the dialog
        // hidden.
        if (message != null && !message.isEmpty()) {
            final DeniedPermissionDialog dialog = new DeniedPermissionDialog();
            dialog.messageResId = messageResId;
            dialog.message = message;
            dialog.negativeResId = R.string.cancel;
            dialog.positiveResId = R.string.settings;
            dialog.showDialog(getChildFragmentManager());
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        // Only logs; the request flow does not depend on the rationale answer.
        Logger.debug("---onRationaleAccepted---");
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        Logger.debug("---onRationaleDenied---");
    }

    /**
     * EasyPermissions can report a partial grant here. Success is reported only when the granted
     * count equals the length of the Permission's array. For example, with 1 of 2 granted this
     * returns early and onPermissionsDenied handles the rest, including closing the tip dialog.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (permission == null) {
            return;
        }
        String[] permissions = permission.PERMISSIONS;
        if (permissions == null || permissions.length != perms.size()) {
            return;
        }
        dismissTipDialog();
        if (callback != null) {
            callback.onRequest();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the request that show() configured before it added the fragment.
        getPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback so that no result reaches it after the fragment is destroyed.
        callback = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system answer to EasyPermissions, which splits it into the granted and denied
        // callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returns the Permission's string array, or null for a null Permission.
     */
    public final String[] getPermissionStrings(Permission permission) {
        String[] permissions = null;
        if (permission == null) {
            return null;
        }
        permissions = permission.PERMISSIONS;
        return permissions;
    }

    /**
     * Maps one manifest permission to a short denied-title resource. Unmapped permissions,
     * including READ_PHONE_STATE, keep request_permission.
     */
    @StringRes
    public final int getDeniedMessageId(String permission) {
        @StringRes int messageId = R.string.request_permission;
        final Resources resources = getResources();
        switch (permission) {
            // 多媒体读写
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                messageId = R.string.permission_storage_denied;
                break;
            // 定位
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                messageId = R.string.permission_location_denied;
                break;
            // 相机
            case Manifest.permission.CAMERA:
                messageId = R.string.permission_camera_denied;
                break;
            // 麦克风录音
            case Manifest.permission.RECORD_AUDIO:
                messageId = R.string.permission_mic_denied;
                break;
            case PERMISSION_READ_MEDIA_IMAGES:
            case PERMISSION_READ_MEDIA_VIDEO:
            case PERMISSION_READ_MEDIA_AUDIO:
                messageId = R.string.permission_storage_denied;
                break;
            default:
                // 附近设备
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && (permission.equals(PERMISSION_BLUETOOTH_CONNECT)
                        || permission.equals(PERMISSION_BLUETOOTH_SCAN))) {
                    messageId = R.string.permission_near_device_denied;
                }
                break;
        }
        return messageId;
    }

    /**
     * Maps a Permission to its title id. The switch needs a non-null value, which getPermissions
     * checks before calling. Bluetooth values below Android 12, and values not listed, keep
     * request_permission.
     */
    @StringRes
    public final int getDeniedMessageId(Permission permission) {
        @StringRes int messageId = R.string.request_permission;
        final Resources resources = getResources();
        switch (permission) {
            case MEDIA:
                messageId = R.string.permission_storage_denied;
                break;
            case PHONE:
                messageId = R.string.permission_phone_rationale;
                break;
            case LOCATION_GROUP:
            case LOCATION_FINE:
            case LOCATION_COARSE:
                messageId = R.string.permission_location_denied;
                break;
            case BLUETOOTH_GROUP:
            case BLUETOOTH_CONNECT:
            case BLUETOOTH_SCAN:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    messageId = R.string.permission_near_device_denied;
                }
                break;
            case STORAGE:
                messageId = R.string.permission_storage_denied;
                break;
            case CAMERA:
                messageId = R.string.permission_camera_denied;
                break;
            case AUDIO:
                messageId = R.string.permission_mic_denied;
                break;
            default:
                break;
        }
        return messageId;
    }

    /**
     * Returns the description text for one manifest permission, or "" when the permission is not
     * mapped. That empty result keeps the denied dialog hidden unless a custom message is set.
     * Phone state maps to the rationale text rather than to a denied description.
     */
    public final String getDeniedMessage(String permission) {
        String result = "";
        final Resources resources = getResources();
        switch (permission) {
            // 多媒体读写
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                result = ResourceUtil.getString(resources, R.string.permission_storage_denied_description);
                break;
            // 电话
            case Manifest.permission.READ_PHONE_STATE:
                result = ResourceUtil.getString(resources, R.string.permission_phone_rationale);
                break;
            // 定位
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                result = ResourceUtil.getString(resources, R.string.permission_location_denied_description);
                break;
            // 相机
            case Manifest.permission.CAMERA:
                result = ResourceUtil.getString(resources, R.string.permission_camera_denied_description);
                break;
            // 麦克风录音
            case Manifest.permission.RECORD_AUDIO:
                result = ResourceUtil.getString(resources, R.string.permission_mic_denied_description);
                break;
            case PERMISSION_READ_MEDIA_IMAGES:
            case PERMISSION_READ_MEDIA_VIDEO:
                result = ResourceUtil.getString(resources, R.string.permission_storage_denied_description);
                break;
            case PERMISSION_READ_MEDIA_AUDIO:
                result = ResourceUtil.getString(resources, R.string.permission_storage_denied_description);
                break;
            default:
                // 附近设备
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (permission.equals(Manifest.permission.BLUETOOTH_CONNECT)
                            || permission.equals(Manifest.permission.BLUETOOTH_SCAN)
                    ) {
                        result = ResourceUtil.getString(resources, R.string.permission_near_device_denied_description);
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Gives the same description mapping, keyed by Permission. The value must be non-null.
     * Bluetooth below Android 12, and constants not listed, give "".
     */
    public final String getDeniedMessage(Permission permission) {
        String result = "";
        final Resources resources = getResources();
        switch (permission) {
            case MEDIA:
                result = ResourceUtil.getString(resources, R.string.permission_storage_denied_description);
                break;
            case PHONE:
                result = ResourceUtil.getString(resources, R.string.permission_phone_rationale);
                break;
            case LOCATION_GROUP:
            case LOCATION_FINE:
            case LOCATION_COARSE:
                result = ResourceUtil.getString(resources, R.string.permission_location_denied_description);
                break;
            case BLUETOOTH_GROUP:
            case BLUETOOTH_CONNECT:
            case BLUETOOTH_SCAN:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    result = ResourceUtil.getString(resources, R.string.permission_near_device_denied_description);
                }
                break;
            case STORAGE:
                result = ResourceUtil.getString(resources, R.string.permission_storage_denied_description);
                break;
            case CAMERA:
                result = ResourceUtil.getString(resources, R.string.permission_camera_denied_description);
                break;
            case AUDIO:
                result = ResourceUtil.getString(resources, R.string.permission_mic_denied_description);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Does nothing if no tip dialog was ever shown. Otherwise it resets the tip to non-cancelable
     * with empty text before dismissing it.
     */
    public void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.setTip(false, "");
            tipDialog.dismissDialog(getChildFragmentManager());
        }
    }

    /**
     * Applies the current cancelable flag, text and Permission on every call, because the same
     * dialog instance is reused across requests.
     */
    public void showTipDialog() {
        if (!tipDialogEnabled) {
            return;
        }
        if (tipDialog == null) {
            tipDialog = new TipPermissionDialog();
        }
        tipDialog.setTip(tipCancelable, tipMessage);
        tipDialog.setPermission(permission);
        tipDialog.showDialog(getChildFragmentManager());
    }
}
