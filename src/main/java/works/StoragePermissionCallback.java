package works;

import com.dorratec.community.publish.PublishWorksActivity;

import permission.ActionCallback;

/**
 * A file shared to the publish screen is read only with storage permission: once it is granted
 * the screen loads again, now with the shared file.
 */
public final class StoragePermissionCallback implements ActionCallback {
    public final PublishWorksActivity activity;

    public StoragePermissionCallback(PublishWorksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        PublishWorksActivity.reload(activity);
    }
}
