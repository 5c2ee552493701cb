/*
 * Permission callback that calls EditProfileActivity.openCamera with the held activity once
 * permission is granted; a denial does nothing.
 */
package app.profile.edit;

import com.dorratec.community.me.edit.EditProfileActivity;

import permission.ActionCallback;

public final class

EditProfileFirstAction implements ActionCallback {
    public final EditProfileActivity activity;

    public EditProfileFirstAction(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    @Override
    public final void onGranted() {
        EditProfileActivity.openCamera(activity);
    }

    @Override
    public void onDenied() {
    }
}
