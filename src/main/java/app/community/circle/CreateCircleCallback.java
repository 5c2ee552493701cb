/*
 * Action callback that opens the avatar picker of the create-circle screen it was built with when
 * confirmed; dismissing does nothing.
 */
package app.community.circle;

import com.dorratec.community.social.create.CreateCircleActivity;

import permission.ActionCallback;

public final class CreateCircleCallback implements ActionCallback {
    public final CreateCircleActivity activity;

    public CreateCircleCallback(CreateCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public final void onConfirm() {
        CreateCircleActivity.pickAvatar(activity);
    }
}
