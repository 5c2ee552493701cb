/*
 * Shows the remappable keys as an expandable list: one group per key, with one row per trigger
 * event, and lets the user change the function bound to a row. afterViewCreated builds the list
 * through the presenter and then starts it, so model fetch callbacks refresh the adapter. Tapping
 * an event row opens KeyRedefineSetDialog targeted at this fragment. Its result returns through
 * onActivityResult, which asks the presenter to save. The presenter then drives the state dialog
 * through showStateDialog, onSetSuccess and onSetFailed. The presenter must already be set when
 * afterViewCreated runs.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.zyplay.R;

import databinding.FragmentBlackCardKeyRedefineBinding;

import java.util.List;

import po.KeyGroupNode;
import po.KeyItemNode;
import po.KeyRedefineAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class KeyRedefineFragment extends BaseFragment implements KeyRedefineContract.KeyRedefineView {
    /**
     * Request code shared with KeyRedefineSetDialog, which reports its result under this code;
     * onActivityResult ignores any other code.
     */
    public static final int REQUEST_CODE = 0x40;
    public FragmentBlackCardKeyRedefineBinding binding;

    public TextView titleView;
    public RecyclerView recyclerView;

    public KeyRedefineAdapter adapter;
    public KeyRedefineContract.KeyRedefinePresenter presenter;
    public ValueSetStateDialog stateDialog;

    public static KeyRedefineFragment newInstance() {
        return new KeyRedefineFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_black_card_key_redefine;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, parent, savedInstanceState);
        this.binding = FragmentBlackCardKeyRedefineBinding.bind(view);
        bindViews();
        return view;
    }

    @Override
    public void afterViewCreated(View content, Bundle savedInstanceState) {
        setupList();
        // Runs after setupList, so the fetch listener is installed only once the device requests
        // for every row have been issued.
        presenter.start();
    }

    private void bindViews() {
        this.titleView = binding.titleBar.titleText;
        this.recyclerView = binding.recyclerView;
        binding.titleBar.titleLeftButton.setOnClickListener(v -> closePage());
    }

    public void closePage() {
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * 初始化列表
     */
    private void setupList() {
        titleView.setText(ResourceUtil.getString(getResources(), R.string.key_redefine));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // loadGroups builds fresh group nodes from the device's key list, and submitGroups then
        // requests each row's current function. The replies update these same node objects, which
        // the adapter also holds, so a notifyDataSetChanged is enough to show them.
        List<BaseNode> groups = presenter.loadGroups();
        presenter.submitGroups(groups);
        adapter = new KeyRedefineAdapter(groups);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // View type 1 is a key group row and toggles its expansion; view type 2 is an event row
        // and opens the function picker for that key and event. Other types are ignored.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (adapter1.getItemViewType(position)) {
                case 1:
                    KeyGroupNode folderNode = (KeyGroupNode) adapter1.getItem(position);
                    if (folderNode == null) {
                        return;
                    }
                    ((KeyRedefineAdapter) adapter1).expandOrCollapse(position);
                    break;
                case 2:
                    KeyItemNode itemNode = (KeyItemNode) adapter1.getItem(position);
                    if (itemNode != null) {
                        showKeySetDialog(itemNode.getKeyCode(), itemNode.getEventCode(), itemNode.getCurrentKeyFunc());
                    }
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The dialog sends RESULT_OK only when the chosen function differs from the
                // current one, so an unchanged choice never reaches the device. The -1 defaults
                // apply only if an extra is absent.
                int key = data.getIntExtra(KeyRedefineSetDialog.EXTRA_KEY, -1);
                int event = data.getIntExtra(KeyRedefineSetDialog.EXTRA_EVENT, -1);
                KeyFunc currentFunc =
                    (KeyFunc) data.getSerializableExtra(KeyRedefineSetDialog.EXTRA_CURRENT_SET);
                presenter.saveKeyFunc(key, event, currentFunc);
            }
        }
    }

    @Override 
    public void afterDestroyView() {
        // Clearing the binding drops view references, and release swaps the shared model's
        // listener for a no-op so fetch replies no longer call refreshList here.
        binding = null;
        presenter.release();
    }

    @Override
    public void showKeySetDialog(int key, int event, KeyFunc currentFunc) {
        KeyRedefineSetDialog dialog = KeyRedefineSetDialog.newInstance(key, event, currentFunc);
        // Target fragment plus request code route the dialog's confirmSelection result back into
        // onActivityResult on this fragment.
        dialog.setTargetFragment(this, REQUEST_CODE);
        dialog.showDialog(getFragmentManager());
    }

    @Override
    public void showStateDialog() {
        // One state dialog instance is created lazily and reused for later saves; startLoading
        // hides the result icon and restarts the progress text and rotation.
        if (stateDialog == null) {
            stateDialog = new ValueSetStateDialog();
        }
        stateDialog.showDialog(getFragmentManager());
        stateDialog.startLoading();
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetSuccess() {
        // The result is shown only while the dialog is visible; if it has already been dismissed,
        // the outcome is dropped without any notice.
        if (stateDialog != null && stateDialog.isVisible()) {
            stateDialog.showSuccess();
        }
    }

    @Override
    public void onSetFailed() {
        if (stateDialog != null && stateDialog.isVisible()) {
            stateDialog.showFailure();
        }
    }

    @Override
    public void setPresenter(@NonNull KeyRedefineContract.KeyRedefinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(int stringRes) {

    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // presenter may call this only while it is attached.
        return requireContext();
    }
}
