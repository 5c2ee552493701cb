/*
 * Lists selectable backend servers from a ServerViewModel and lets the user switch between them.
 * The adapter is created with an empty list in afterAttach, before any view exists.
 * afterViewCreated then wires the RecyclerView, starts loading and observes the list, loading and
 * failure LiveData. Tapping a row rewrites the NetConfiguration with that server's hosts and
 * environment, records it as the selected server and redraws every row so the selection mark
 * moves.
 */
package com.dorratec.community.server;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorratec.community.R;
import com.dorratec.community.data.api.entity.ServerEntity;
import com.dorratec.net.NetConfiguration;
import com.dorratec.playcommon.base.BaseFragment;

import java.util.ArrayList;

import community.adapter.BaseListAdapter;
import community.adapter.BindingViewHolder;

import app.binding2.BaseListFragBinding;
import app.binding2.SetServerItemBinding;

import app.server.ServerViewModel;

public class ServersFragment extends BaseFragment {
    public static final String TAG = "ServersFragment";
    public ServerViewModel viewModel;
    public BaseListFragBinding binding;
    public ServerAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.base_list_frag;
    }

    public static ServersFragment newInstance() {
        return new ServersFragment();
    }

    @Override
    public void afterAttach(Context context) {
        // Obtained with the activity, not the fragment, as its owner.
        viewModel = ViewModelLocator.get(requireActivity(), ServerViewModel.class);
        adapter = new ServerAdapter();
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.base_list_frag, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void afterDestroyView() {
        // Drops the binding once the view is gone. Observers use the view lifecycle owner, so they
        // stop delivering at the same point.
        binding = null;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        setupRecyclerView();
        observeViewModel();
        bindListeners();
    }

    private void setupRecyclerView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(adapter);
        // Pull-to-refresh is off, so reloading happens only through a click on the error view.
        binding.srlList.setEnabled(false);
    }

    private void observeViewModel() {
        // Loading starts before the observers attach, but LiveData delivers its latest value when
        // an observer attaches, so an early result is not lost.
        viewModel.loadServers();
        viewModel.serverList.observe(getViewLifecycleOwner(), resp -> adapter.setItems(resp.list));
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) binding.svStatus.showLoading();
            else binding.svStatus.hideAll();
        });
        viewModel.loadFailed.observe(getViewLifecycleOwner(), failed -> {
            // Only the loading flag hides the status view, so a false failure value leaves the
            // status view as it is.
            if (failed) binding.svStatus.showError();
        });
    }

    private void bindListeners() {
        binding.svStatus.setOnClickErrorListener(v -> viewModel.loadServers());
        binding.ivTitlebarLeft.setOnClickListener(l -> ActivityCompat.finishAfterTransition(getActivity()));
    }

    public class ServerAdapter extends BaseListAdapter<ServerEntity> {

        public ServerAdapter() {
            super(0);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.set_server_item;
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, final int position) {
            SetServerItemBinding binding = (SetServerItemBinding) holder.binding;
            final ServerEntity serverEntity = getItem(position);
            // A row is marked selected only when it has a non-empty name, a current server exists
            // and the names are equal. For example, an empty server_name or no current server
            // leaves the row unselected.
            if (!TextUtils.isEmpty(serverEntity.server_name) && viewModel.getCurrentServer() != null) {
                binding.setSelected(serverEntity.server_name.equals(viewModel.getCurrentServer().server_name));
            } else {
                binding.setSelected(false);
            }
            binding.setServer(serverEntity.toString());
            binding.getRoot().setOnClickListener(v -> {
                // The entry's api host becomes the main host, its env becomes the environment, and
                // its user host is registered under the name account.
                NetConfiguration.create()
                        .setHost(serverEntity.config.api)
                        .setEnv(serverEntity.env)
                        .addOtherHost("account", serverEntity.config.user);

                viewModel.selectServer(serverEntity);
                // Rebinds every row, because the previously selected row, wherever it is, must
                // lose its mark too.
                notifyDataSetChanged();
            });
        }
    }
}
