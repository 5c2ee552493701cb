/*
 * Declares the view and presenter interfaces that the fragment and KeyRedefinePresenterImpl
 * implement. The presenter builds the key/event list, fills it from the device and saves a chosen
 * function. The view refreshes the list and shows the picker and progress dialogs.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class KeyRedefineContract {
    public interface KeyRedefineView extends MvpView<KeyRedefinePresenter>, ContextProvider {
        void refreshList();

        void showKeySetDialog(int keyCode, int event, KeyFunc currentFunc);

        void showStateDialog();

        void onSetSuccess();

        void onSetFailed();
    }

    public interface KeyRedefinePresenter extends Playable {
        void saveKeyFunc(int key, int event, KeyFunc newFunc);

        List<BaseNode> loadGroups();

        void submitGroups(List<BaseNode> groups);
    }
}
