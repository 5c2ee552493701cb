/*
 * Permission callback that calls EditProfileActivity.openGallery with the held activity once
 * permission is granted; a denial does nothing.
 */
package app.profile.edit;

import com.dorratec.community.me.edit.EditProfileActivity;

import permission.ActionCallback;

public final class

EditProfileSecondAction implements ActionCallback {
    public final EditProfileActivity activity;

    public EditProfileSecondAction(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    @Override
    public final void onGranted() {
        EditProfileActivity.openGallery(activity);
    }

    @Override
    public void onDenied() {
    }
}
