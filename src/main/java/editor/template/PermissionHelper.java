/*
 * Asks for the video-and-images storage permission through a request hosted by the given
 * FragmentManager, then runs one action or the other.
 */
package editor.template;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dorratec.permission.Permission;

import action.Action;

import permission.ActionCallback;
import permission.PermissionRequest;

public class PermissionHelper {
    public static void requestStoragePermission(@NonNull Context context, Action firstAction,
                                                Action secondAction, FragmentManager fragmentManager) {
        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE}).request(fragmentManager,
                new ActionCallback() {
                    @Override
                    public void onGranted() {
                        // firstAction runs on grant and secondAction on denial; either may be null
                        // and is then skipped.
                        if (firstAction != null) {
                            firstAction.run();
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (secondAction != null) {
                            secondAction.run();
                        }
                    }
                });
    }
}
