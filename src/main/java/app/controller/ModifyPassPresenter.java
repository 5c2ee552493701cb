/*
 * On attach, casts its arguments to the ModifyPassView host and keeps it; on detach, notifies that
 * host before the base class detaches.
 */
package app.controller;

import mvp.BasePresenter;
import mvp.PresenterArgs;

public class ModifyPassPresenter extends BasePresenter {

    public ModifyPassView host;

    @Override
    public void attach(PresenterArgs args) {
        super.attach(args);
        host = (ModifyPassView) args;
    }

    @Override
    public void detach() {
        host.onDetach();
        super.detach();
    }
}
