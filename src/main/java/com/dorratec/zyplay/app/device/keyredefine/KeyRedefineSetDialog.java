/*
 * Lets the user pick a new function for one key and event pair. newInstance stores the key, event
 * and current function in the arguments. initView reads them, takes the option list from the
 * shared model's cache and preselects the current function. Tapping a row only moves the
 * selection. Confirming sends the choice to the target fragment with RESULT_OK when it differs
 * from the current function and RESULT_CANCELED otherwise, then closes.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Checkable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.zyplay.R;

import databinding.DialogKeyRedefineSetBinding;
import decoration.LinearDividerDecoration;

import java.util.Arrays;

/**
 * 按键设置弹窗
 */
public class KeyRedefineSetDialog extends SpcBaseDialogFragment {
    /**
     * These keys are used both for the dialog arguments and for the result intent that the
     * fragment reads back.
     */
    public static final String EXTRA_KEY = "KEY";
    public static final String EXTRA_EVENT = "EVENT";
    public static final String EXTRA_CURRENT_SET = "CURRENT_SET";

    public RecyclerView recyclerView;

    public KeyRedefineModel model = KeyRedefineModel.InstanceHolder.getInstance();

    public int keyCode;
    public int event;
    public KeyFunc[] funcs;
    public KeyFunc currentFunc;
    /**
     * Index into funcs of the highlighted option; it starts at 0 and stays 0 if the current
     * function is not among the options.
     */
    public int selectedIndex;

    public static KeyRedefineSetDialog newInstance(int keyCode, int event, KeyFunc currentFunc) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_KEY, keyCode);
        args.putInt(EXTRA_EVENT, event);
        args.putSerializable(EXTRA_CURRENT_SET, currentFunc);
        KeyRedefineSetDialog dialog = new KeyRedefineSetDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void setWindowSize(Window window) {
        boolean land = Windows.isLargeScreen(getContext());
        // Large screens get a 260×350 dp window; other screens get 220×252 dp.
        int width = DensityUtil.dpToPx(land ? 260.0F : 220.0F);
        int height = DensityUtil.dpToPx(land ? 350.0F : 252.0F);
        window.setLayout(width, height);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_black_card_key_redefine_set;
    }

    @Override
    public void onContentViewCreated(View content) {
        DialogKeyRedefineSetBinding binding = DialogKeyRedefineSetBinding.bind(content);
        recyclerView = binding.recyclerView;
        binding.confirmButton.setOnClickListener(v -> confirmSelection());
        binding.cancelButton.setOnClickListener(v -> dismissDialog());
    }

    @Override
    public void initView() {
        // Without arguments nothing below runs, so the list is left without an adapter.
        if (getArguments() == null) {
            return;
        }
        currentFunc = (KeyFunc) getArguments().getSerializable(EXTRA_CURRENT_SET);
        keyCode = getArguments().getInt(EXTRA_KEY);
        event = getArguments().getInt(EXTRA_EVENT);
        // Options come from the model cache that the fragment's fetch fills. If the reply for this
        // pair has not arrived yet, the array is empty and the list shows nothing.
        funcs = model.getFuncOptions(keyCode, event);
        for (int i = 0; i < funcs.length; i++) {
            // Enum constants compare by identity. Example: options [NONE, SLEEP, AWAKE] with
            // current SLEEP give selectedIndex 1.
            if (funcs[i] == currentFunc) {
                selectedIndex = i;
                break;
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(
            new LinearDividerDecoration(getActivity(), R.drawable.shape_pro_linear_divider));
        final KeyRedefineSetDialog dialog = this;
        BaseQuickAdapter<KeyFunc, BaseViewHolder> adapter = new KeyFuncAdapter();
        recyclerView.setAdapter(adapter);
        // A full refresh rebinds every row, so the old row loses its check mark and the tapped one
        // gains it.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            dialog.selectedIndex = position;
            adapter1.notifyDataSetChanged();
        });
        adapter.setList(Arrays.asList(funcs));
    }

    public void confirmSelection() {
        // Guards an empty option list: then selectedIndex 0 exceeds -1, so confirm does nothing
        // and the dialog stays open.
        if (selectedIndex > funcs.length - 1) return;

        // Choosing the function that is already bound yields RESULT_CANCELED, so the fragment
        // saves nothing.
        boolean isChanged = funcs[selectedIndex] != currentFunc;
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY, keyCode);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_CURRENT_SET, funcs[selectedIndex]);

        // The target's onActivityResult is called directly; with no target fragment the choice is
        // dropped and the dialog still closes.
        if (getTargetFragment() != null) {
            getTargetFragment()
                .onActivityResult(KeyRedefineFragment.REQUEST_CODE,
                        isChanged ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        }
        dismiss();
    }

    public void dismissDialog() {
        this.dismiss();
    }

    public class KeyFuncAdapter extends BaseQuickAdapter<KeyFunc, BaseViewHolder> {
        public KeyFuncAdapter() {
            super(R.layout.item_key_redefine_set);
        }

        @Override
        public void convert(BaseViewHolder helper, KeyFunc item) {
            Context context = helper.itemView.getContext();
            helper.setText(R.id.name, model.getFuncLabel(context, item));
            ((Checkable) helper.getView(R.id.name)).setChecked(selectedIndex == helper.getLayoutPosition());
            helper.setGone(R.id.img, selectedIndex != helper.getLayoutPosition());
        }
    }
}
