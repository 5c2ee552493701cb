/*
 * Connects the fragment to the shared KeyRedefineModel. List building and row fetching are passed
 * straight to the model. Saving shows the state dialog and reports the device result as success or
 * failure. start and release attach and detach the view's refresh from the model's fetch listener.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

import app.callback2.ValueCallback2;

import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 按键重定义presenter implement
 */
public class KeyRedefinePresenterImpl implements KeyRedefineContract.KeyRedefinePresenter {

    public KeyRedefineContract.KeyRedefineView view;

    public KeyRedefineModel model;

    public KeyRedefinePresenterImpl(KeyRedefineContract.KeyRedefineView view) {
        this.view = Objects.requireNonNull(view);
        // Registering here means that creating the presenter is enough to wire it to the view,
        // which is how the activity uses it.
        this.view.setPresenter(this);
        this.model = KeyRedefineModel.InstanceHolder.getInstance();
    }

    @Override
    public void submitGroups(List<BaseNode> groups) {
        model.loadData(view.getNonNullContext(), groups);
    }

    @Override
    public List<BaseNode> loadGroups() {
        return model.fetchGroups();
    }

    @Override
    public void saveKeyFunc(int key, int event, KeyFunc newFunc) {
        // The dialog is shown before the request so the later success or failure call has a dialog
        // to update. A false result and an error both end in onSetFailed.
        view.showStateDialog();
        model.updateFunc(view.getNonNullContext(), key, event, newFunc, new ValueCallback2<Boolean>() {
            @Override
            public void call(Boolean item) {
                if (item) {
                    view.onSetSuccess();
                } else {
                    view.onSetFailed();
                }
            }
            @Override
            public void onError2(Throwable e) {
                view.onSetFailed();
            }
        });
    }

    @Override
    public void start() {
        model.setOnFetchedListener(() -> view.refreshList());
    }

    @Override
    public void release() {
        // Replacing the listener with a no-op stops later fetch replies from refreshing this view
        // after its binding has been cleared.
        model.setOnFetchedListener(() -> {
        });
    }
}
