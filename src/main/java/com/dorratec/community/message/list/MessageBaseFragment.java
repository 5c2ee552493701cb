/*
 * Base for the message list screens, each typed by its row model. It lays rows out linearly with
 * no divider, sets the empty-state text and mailbox icon, and in setupExtras fetches the
 * MessageViewModel into presenter3, which subclasses use to read data and trigger loads.
 * showDeleteDialog shows a one-option delete chooser and forwards the page type and id to the view
 * model.
 */
package com.dorratec.community.message.list;

import viewmodel.ViewModelLocator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.playcommon.dialog.ChooseDialog;

import community.message.MessageViewModel;

/**
 * 消息列表基础Fragment
 */
public abstract class MessageBaseFragment<DataType> extends BaseListFragment<DataType> {

    /**
     * Null until setupExtras has run; the subclasses dereference it without a check in their data
     * and load methods.
     */
    public MessageViewModel presenter3;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // 默认是LinearLayoutManager，如果不是请子类重写此函数
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void setupExtras() {
        setMessage(ResourceUtil.getString(requireContext(), R.string.message_none));
        setEmptyIcon(R.drawable.ic_mailbox);

        presenter3 = ViewModelLocator.get(getActivity(), MessageViewModel.class);
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    public void showDeleteDialog(MessagePageType pageType, int id) {
        ChooseDialog chooseDialog = ChooseDialog.newInstance(new String[]{ResourceUtil.getString(requireContext(), R.string.comm_delete)}, true);
        chooseDialog.showDialog(getActivity().getSupportFragmentManager());
        chooseDialog.onChooseListener = position -> {
            // The chooser holds only the delete entry, so position 0 is the only choice acted on.
            if (position == 0) {
                presenter3.deleteMessage(requireContext(), pageType, id, new MessageBaseFragmentCallback(this));
            }
        };
    }

}
