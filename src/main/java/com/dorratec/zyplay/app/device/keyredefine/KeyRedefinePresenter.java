/*
 * Connects a key-redefinition view to the shared model singleton: it passes key lists and
 * key-function saves to the model, reports each save's outcome back to the view, and refreshes the
 * view's list whenever the model signals a fetch while started.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

import callback.ResultCallback;

import java.util.List;
import java.util.Objects;

import node.TreeNode;

public class KeyRedefinePresenter implements KeyRedefineContract.Presenter {
    public KeyRedefineModel model;
    public KeyRedefineContract.View2 view;

    public KeyRedefinePresenter(KeyRedefineContract.View2 view) {
        this.view = Objects.requireNonNull(view);
        // The view gets this presenter before the model field is set, so the view must not call
        // presenter methods during setPresenter.
        this.view.setPresenter(this);
        this.model = KeyRedefineModel.getInstance();
    }

    @Override
    public void start() {
        // Between start and release, each model fetch triggers view.refreshList.
        model.setOnFetchedListener(this::onModelChanged);
    }

    @Override
    public void release() {
        model.setOnFetchedListener(null);
    }

    @Override
    public List<TreeNode> fetchKeyRedefines() {
        return model.fetchKeyRedefines();
    }

    @Override
    public void applyKeyRedefines(List<TreeNode> items) {
        model.loadKeyRedefines(view.getNonNullContext(), items);
    }

    @Override
    public void saveKeyFunc(final int key, final int event, final KeyFunc currentSet) {
        view.showSetting();
        // A true result reports success; false or an error reports failure.
        model.saveKeyFunc(view.getNonNullContext(), key, event, currentSet, new ResultCallback<Boolean>() {
            @Override
            public void call(Boolean arg) {
                if (arg) {
                    view.onSetSucceeded();
                } else {
                    view.onSetFailed();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.onSetFailed();
            }
        });
    }

    private void onModelChanged() {
        view.refreshList();
    }
}
