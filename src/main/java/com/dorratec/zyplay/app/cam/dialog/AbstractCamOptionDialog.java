/*
 * Base for option dialogs that show up to five radio tabs above a list of choices. Subclasses fill
 * options in prepareOptions. initView then labels and shows one tab per ready option, checks the
 * first ready tab and fills a PtzOptionAdapter with its choices. Tapping a tab swaps the list to
 * that option's choices, a tap on a list row goes to the subclass's onItemClick, and the close
 * button dismisses. initView relies on the views bound in onContentViewCreated and on options
 * being set by prepareOptions.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.zyplay.R;

import app.databinding.DialogCamOptionBinding;

import java.util.List;

import app.dialogs.ChoiceList;

import ptz.PtzOptionAdapter;

public abstract class AbstractCamOptionDialog extends BaseCamDialogFragment {
    public RadioGroup optionGroup;
    public FrameLayout container;
    public PtzOptionAdapter adapter;
    /**
     * One entry per tab in tab order; entry i feeds tab i, and its ready flag decides whether the
     * tab is shown.
     */
    public List<ChoiceList> options;

    public RecyclerView recyclerView;
    public Button confirmButton;

    /**
     * Must assign options before initView goes on, since the loops there read options.size().
     */
    public abstract void prepareOptions();

    public abstract void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    public abstract void setupListeners();

    /**
     * Maps the checked radio id to its index 0 to 4; with nothing checked or an unknown id it
     * falls back to 0, the same as the first tab.
     */
    public int getSelectedIndex() {
        switch (optionGroup.getCheckedRadioButtonId()) {
            case R.id.cam_option_1:
                return 0;
            case R.id.cam_option_2:
                return 1;
            case R.id.cam_option_3:
                return 2;
            case R.id.cam_option_4:
                return 3;
            case R.id.cam_option_5:
                return 4;
        }
        return 0;
    }

    /**
     * Tab i loads options.get(i). Tabs with no entry are set GONE by initView and cannot be
     * tapped, which keeps the index in range.
     */
    public void onOptionClick(View view) {
        switch (view.getId()) {
            case R.id.cam_option_1:
                adapter.setList(options.get(0).getOptions());
                break;

            case R.id.cam_option_2:
                adapter.setList(options.get(1).getOptions());
                break;

            case R.id.cam_option_3:
                adapter.setList(options.get(2).getOptions());
                break;

            case R.id.cam_option_4:
                adapter.setList(options.get(3).getOptions());
                break;

            case R.id.cam_option_5:
                adapter.setList(options.get(4).getOptions());
                break;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reacts only to the close view's id and ignores any other view routed here.
     */
    public void onCloseClick(View view) {
        if (view.getId() != R.id.cam_close) {
            return;
        }

        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_option;
    }

    /**
     * Each tab shares onOptionClick, which tells the tabs apart by view id.
     */
    @Override
    public void onContentViewCreated(View view) {
        DialogCamOptionBinding binding = DialogCamOptionBinding.bind(view);


        recyclerView = binding.camList;
        optionGroup = binding.camOptionGroup;
        container = binding.camContainer;
        confirmButton = binding.camClose;

        binding.camOption1.setOnClickListener(v -> onOptionClick(v));
        binding.camOption2.setOnClickListener(v -> onOptionClick(v));
        binding.camOption3.setOnClickListener(v -> onOptionClick(v));
        binding.camOption4.setOnClickListener(v -> onOptionClick(v));
        binding.camOption5.setOnClickListener(v -> onOptionClick(v));
        binding.camClose.setOnClickListener((v -> onCloseClick(v)));
    }

    @Override
    public void initView() {
        prepareOptions();

        // Tabs beyond the end of options are hidden. The rest take their title and are enabled and
        // shown only when ready; for example, 3 options on 5 tabs hide tabs 4 and 5.
        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            View view = optionGroup.getChildAt(i);
            if (i >= options.size()) {
                view.setVisibility(View.GONE);
                continue;
            }

            if (view instanceof RadioButton) {
                RadioButton btn = (RadioButton) view;
                btn.setText(options.get(i).getTitle());
                btn.setEnabled(options.get(i).isReady());
                btn.setVisibility(btn.isEnabled() ? View.VISIBLE : View.GONE);
            }
        }


        //这里遍历option, 找到第一个可用的option
        int optionPos = -1;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isReady()) {
                optionPos = i;
                break;
            }
        }

        // With no ready option nothing is checked and neither adapter nor listeners are set up, so
        // the list stays empty.
        if (optionPos < 0) {
            return;
        }


        // Tab i is taken as the group's child at index i, which is the same mapping the labelling
        // loop uses.
        optionGroup.check(optionGroup.getChildAt(optionPos).getId());


        // Example: options [not ready, ready, ready] give optionPos 1, so the second tab is
        // checked and its choices fill the list.
        adapter = new PtzOptionAdapter(options.get(optionPos).getOptions());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The lambda's adapter parameter shadows the field; it is the clicked adapter, passed on
        // unchanged to the subclass.
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
        // Runs last, so subclass listeners can rely on the adapter and the checked tab being in
        // place.
        setupListeners();
    }
}
