/*
 * Asks for video and image storage access through EasyPermissionHelp, shows a rationale string,
 * and routes the result to optional callbacks.
 */
package app.editor.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.editor.R;
import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.permission.Permission;

import callback.Callback2;
import permission.PermissionRequest;

/**
 * 描述：权限的一些工具方法
 */
public class PermissionUtils {
    /**
     * granted and denied are callbacks with no arguments, and neither is required.
     */
    public static void requestStoragePermission(@NonNull Context context, Callback2 granted,
                                                 Callback2 denied,
                                                 FragmentManager supportFragmentManager) {
        EasyPermissionHelp.Builder builder = new EasyPermissionHelp.Builder(Permission.VIDEO_AND_IMAGES_STORAGE,
                ResourceUtils.getString(context, R.string.permission_storage_rationale));
        // The granted callback runs from request(), not from onGranted(), which does nothing. A
        // null callback is skipped.
        builder.callback = new PermissionRequest() {
                    @Override
                    public void request() {
                        if (granted != null){
                            granted.invoke();
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (denied != null){
                            denied.invoke();
                        }
                    }

                    @Override
                    public void onGranted() {
                    }
                };
        // The builder and its callback only take effect here, when the request is shown on the
        // given FragmentManager.
        builder.show(supportFragmentManager);
    }
}
