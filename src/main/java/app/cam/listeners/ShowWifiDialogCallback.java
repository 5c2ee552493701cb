/*
 * An ActionCallback that, when the action goes ahead, calls the static
 * CamMainClickHandler.showWifiDialog with the handler stored at construction; onCancel has an
 * empty body.
 */
package app.cam.listeners;

import com.dorratec.zyplay.app.cam.main.CamMainFragment;

import permission.ActionCallback;

public final class ShowWifiDialogCallback implements ActionCallback{
    public final CamMainFragment.CamMainClickHandler owner;

    public ShowWifiDialogCallback(CamMainFragment.CamMainClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public final void onAction() {
        CamMainFragment.CamMainClickHandler.showWifiDialog(owner);
    }
}
