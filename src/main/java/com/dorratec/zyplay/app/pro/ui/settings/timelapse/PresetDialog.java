/*
 * Lists the saved FocusTl presets read from AppDatabase and hands the one the user picks back to
 * the target fragment. Picking a row wraps the FocusTl in a Bundle inside an Intent, calls the
 * target's onActivityResult with result code 1 and dismisses. Command 8 opens a confirmation
 * dialog and, on OK, deletes the focused row from both the database and the adapter. Other
 * commands are replayed as key events through a BaseInputConnection on the dialog's view.
 */
package com.dorratec.zyplay.app.pro.ui.settings.timelapse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.KeyEventSender;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.FocusTl;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;
import com.dorratec.zyplay.app.pro.ui.settings.ProOkDialog;

import app.databinding.PresetBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import decoration.LinearDividerDecoration;

import java.util.List;

import app.pro.adapters.FocusTlAdapter;

public class PresetDialog extends ProBaseDialogFragment implements OnItemClickListener {

    /**
     * Assigned in onCreateView and dereferenced in initViews, so initViews depends on the view
     * having been created first.
     */
    public RecyclerView recyclerView;
    public FocusTlAdapter adapter;

    public InputConnection inputConnection;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_preset;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        PresetBinding binding = PresetBinding.bind(view);
        inputConnection = new BaseInputConnection(view, true);

        recyclerView = binding.recyclerView;

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initViews() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // Rows are separated with the pro divider drawable, and when there are no presets the
        // adapter shows view_pro_empty instead.
        recyclerView.addItemDecoration(new LinearDividerDecoration(getActivity(), R.drawable.shape_pro_linear_divider));

        adapter = new FocusTlAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_pro_empty);
        adapter.setOnItemClickListener(this);

        // The DAO is read directly on the thread that runs initViews, and the adapter gets the
        // whole list at once.
        loadPresets();
    }

    @Override
    public void handleCommand(int command) {
        super.handleCommand(command);
        // 0 to 2 pass through, 5 and 6 are sent as 2 and 1, and 8 deletes the focused preset after
        // confirmation.
        switch (command) {
            case 0:
            case 1:
            case 2:
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            case 5:
                KeyEventSender.sendCommand(inputConnection, 2);
                break;
            case 6:
                KeyEventSender.sendCommand(inputConnection, 1);
                break;
            case 8:
                // With no focused row, or one not yet bound to an adapter position, the list takes
                // focus so a later press of 8 can find a row.
                View child = recyclerView.getFocusedChild();
                if (child == null) {
                    recyclerView.requestFocus();
                    return;
                }
                int position = recyclerView.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION) {
                    recyclerView.requestFocus();
                    return;
                }

                ProOkDialog dialog = new ProOkDialog();
                dialog.okListener = new ProOkDialog.OkClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured when the dialog opened is used at OK time; the
                        // entity is deleted from the database first and then removed from the
                        // list.
                        AppDatabase.getDefaultInstance().getFocusTlDao().deleteEntity(adapter.getItem(position));
                        adapter.removeAt(position);
                    }
                };
                dialog.showDialog(getChildFragmentManager());
                break;
        }
    }

    private void loadPresets() {
        List<FocusTl> list = AppDatabase.getDefaultInstance().getFocusTlDao().findAll();
        adapter.setList(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The raw adapter type returns Object, hence the cast to FocusTl.
        FocusTl focusTl = (FocusTl) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The extra "focusTl" is itself a Bundle holding the entity under the same key;
        // ProHitchcockDialog reads it back in exactly this nested form.
        bundle.putSerializable("focusTl", focusTl);
        Intent intent = new Intent();
        intent.putExtra("focusTl", bundle);
        // Requires a target fragment set by the caller, as ProHitchcockDialog does with
        // setTargetFragment.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, intent);
        dismiss();
    }
}
