/*
 * Shows grouped media in a list with type tabs, forwards taps and device key commands to a
 * MediaContract.Presenter, and carries out the presenter's view calls: dialogs, export progress,
 * storage permission, system delete and write requests, and folder picking. Key commands flow from
 * a CommandViewModel observer through handleKeyCommand or handleRemoteCommand to dispatchCommand
 * and moveFocus. moveFocus picks a target with focusSearch, scrolls it into view with
 * nestedScrollBy and then injects the key through inputConnection. setPresenter must run before
 * afterViewCreated, whose listeners bind to the presenter, and binding, adapter and progressDialog
 * are shared by most methods.
 */
package com.dorratec.zyplay.app.media;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.control.CommandViewModel;
import app.control.KeyEventSender;
import app.databinding.MediaBinding;
import app.media.ui.MediaFragmentHandler;
import app.media.ui.OnTabSelectedAdapter;
import app.setting.SettingPreference;
import app.storage.SafHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.common.util.PermissionUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.permission.Permission;
import permission.PermissionRequest;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ChooseDialog;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;
import com.dorratec.zyplay.app.main.MainActivity;
import com.dorratec.zyplay.app.player.PlayerActivity;
import com.dorratec.zyplay.common.dialog.ProgressDialog;

import app.common.Logger;
import appcontext.AppContextHolder;

import java.util.Objects;

import java.util.List;

public class MediaFragment extends BaseFragment implements MediaContract.View {

    public static final String TAG = "MediaFragment";

    /**
     * Set in createContentView; nearly every view method reads it, so none of them may run before
     * the content view exists.
     */
    public MediaBinding binding;
    /**
     * Built on binding.f in createContentView; key commands from moveFocus and
     * dispatchKeyAndScroll are sent through it by KeyEventSender.
     */
    public InputConnection inputConnection;
    /**
     * Assigned only through setPresenter, which rejects null.
     */
    public MediaContract.Presenter presenter;
    public MediaAlbumAdapter adapter;
    /**
     * Created lazily by showProgress and reused until dismissExportProgress drops it.
     */
    public ProgressDialog progressDialog;
    /**
     * Passed to PlayerActivity in openMediaPreview and matched in onActivityResult to reload the
     * list after a successful return.
     */
    public static final int PLAYER_REQUEST_CODE = 161;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MediaFragment.
     */
    public static MediaFragment newInstance() {
        return new MediaFragment();
    }

    /**
     * Static helpers that reach the presenter field; startPresenter throws NullPointerException if
     * setPresenter has not run yet.
     */
    public static void startPresenter(MediaFragment fragment) {
        fragment.presenter.start();
    }

    public static MediaContract.Presenter getPresenter(MediaFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_media;
    }

    @Override
    public void afterActivityCreated(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the CommandViewModel to this fragment, and observing with
        // the fragment as lifecycle owner stops delivery once it is destroyed.
        ViewModelProvider provider = new ViewModelProvider(this);
        CommandViewModel commandViewModel = provider.get(CommandViewModel.class);
        commandViewModel.getCommandValue().observe(this, key -> {
            if (key != null) {
                // Null keys are ignored; device type 2 goes through handleKeyCommand, type 4
                // through handleRemoteCommand, and any other type drops the key.
                int type = DeviceManager.getDeviceType();
                if (type == 2) {
                    handleKeyCommand(key);
                } else if (type == 4) {
                    handleRemoteCommand(key);
                }
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = MediaBinding.bind(view);
        inputConnection = new BaseInputConnection(binding.f, true);
        // Inside MainActivity the top padding is the larger of the status bar height and 30dp; for
        // example, a 48px status bar at density 2 gives max(48, 60) = 60px. Elsewhere the view
        // fits system windows instead.
        if (getActivity() instanceof MainActivity) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(view.getContext());
            int minHeight = DensityUtil.dp2px(30.0F);
            binding.m.setPadding(0, Math.max(statusBarHeight, minHeight), 0, 0);
        } else {
            binding.m.setFitsSystemWindows(true);
        }
        //delete
        binding.o.setOnClickListener(this::onDeleteClick);
        //play
        binding.p.setOnClickListener(this::onPlayClick);
        //edit
        binding.q.setOnClickListener(this::onSettingsClick);
        //no permission hint
        binding.k.setOnClickListener(this::onPermissionClick);
        return view;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        this.adapter = new MediaAlbumAdapter(binding.f);
        binding.f.setAdapter(adapter);
        // Both bound method references read presenter when they are created and throw
        // NullPointerException if it is still null, so setPresenter must come first.
        adapter.setOnItemClickListener(presenter::onItemChecked);
        adapter.setOnGroupCheckListener(presenter::onGroupChecked);

        binding.g.addOnTabSelectedListener(new OnTabSelectedAdapter(0) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is handed to the presenter as the media type index.
                presenter.onMediaTypeSelected(tab.getPosition());
            }
        });
        // Pulling binding.l reloads through the same presenter.onViewResumed path that afterResume
        // uses.
        binding.l.setOnRefreshListener(presenter::onViewResumed);
        if (!SafHelper.isTreePickerAvailable(getActivity().getPackageManager())) {
            // INVISIBLE rather than GONE keeps binding.p's layout slot, so neighbouring views do
            // not shift.
            binding.p.setVisibility(View.INVISIBLE);
        }
        // An inner album gets a dark palette and no pull refresh. Otherwise refresh is allowed
        // only while binding.b's vertical offset is zero or more, which for an AppBarLayout means
        // fully expanded.
        if (presenter.isInnerAlbum()) {
            binding.l.setEnabled(false);
            Resources resources = getResources();
            Resources.Theme theme = getActivity().getTheme();
            int tabUnSelected = ResourceUtil.getColor(resources, R.color.com_color_darker_gray, theme);
            int tabSelected = ResourceUtil.getColor(resources, R.color.com_color_white, theme);
            view.findViewById(R.id.root).setBackgroundColor(ResourceUtil.getColor(resources, R.color.com_color_black_80, theme));
            binding.r.setTextColor(tabSelected);
            binding.q.setTextColor(tabSelected);
            binding.b.setBackgroundColor(ResourceUtil.getColor(resources, R.color.com_black_background, theme));
            binding.c.setBackgroundColor(ResourceUtil.getColor(resources, R.color.com_black_background, theme));
            binding.g.setSelectedTabIndicatorColor(tabSelected);
            binding.g.setTabTextColors(tabUnSelected, tabSelected);
            binding.h.setTextColor(tabSelected);
            binding.i.setTextColor(tabSelected);
            binding.k.setTextColor(tabSelected);
        } else {
            binding.b.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) ->
                    binding.l.setEnabled(verticalOffset >= 0));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String noMediaPermissionHint = ResourceUtil.getString(requireContext(), R.string.media_no_permission_tiramisu);
            binding.k.setText(noMediaPermissionHint);
        }
        if (hasStoragePermission()) {
            requestStoragePermission();
        }
    }

    /**
     * Checks the permissions listed in VIDEO_AND_IMAGES_STORAGE.PERMISSIONS against the host
     * activity; requireActivity throws if the fragment is detached.
     */
    public final boolean hasStoragePermission() {
        return PermissionUtils.hasPermissions(requireActivity(), Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
    }

    /**
     * Click handlers only forward to the presenter: binding.p leads to onBackFromSelection,
     * binding.o to onBottomButtonClicked and binding.q to toggleSelectionMode.
     */
    public void onPlayClick(View view) {
        presenter.onBackFromSelection();
    }

    public void onDeleteClick(View view) {
        presenter.onBottomButtonClicked();
    }

    public void onPermissionClick(View view) {
        requestStoragePermission();
    }

    public void onSettingsClick(View view) {
        presenter.toggleSelectionMode();
    }

    /**
     * Keys 0 to 4 pass through unchanged, 5 becomes direction 4 (FOCUS_RIGHT in findNextFocus), 6
     * becomes 3 (FOCUS_LEFT), and 7 triggers the bottom button action; other keys are ignored. Key
     * 0 reaches moveFocus's default branch and is injected directly.
     */
    public final void handleKeyCommand(int key) {
        switch (key) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                dispatchCommand(key);
                break;
            case 5:
                dispatchCommand(4);
                break;
            case 6:
                dispatchCommand(3);
                break;
            case 7:
                presenter.onBottomButtonClicked();
                break;
        }
    }

    /**
     * Only keys 3 to 6 are handled: 3 triggers the bottom button action, 4 and 5 both move right
     * as direction 4, and 6 moves left as direction 3.
     */
    private void handleRemoteCommand(int key) {
        switch (key) {
            case 3:
                presenter.onBottomButtonClicked();
                break;
            case 4:
                dispatchCommand(key);
                break;
            case 5:
                dispatchCommand(4);
                break;
            case 6:
                dispatchCommand(3);
                break;
        }
    }

    @Override
    public void showMediaGroups(OrderedMultiMap<String, Media> imageGroups) {
        // The map goes straight to the adapter; refresh and refresh(int) report later changes to
        // it.
        adapter.setMediaGroups(imageGroups);
    }

    /**
     * With no focused child the direction is discarded, and focus goes to the first focusable
     * laid-out child instead. For directions 1 to 4 the target is searched first, so no key is
     * sent when focusSearch finds nothing. Any other value skips the search and is injected as is.
     */
    public final void moveFocus(int direction, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View focusedChild = layoutManager.getFocusedChild();
        if (focusedChild == null) {
            Logger.debug("当前没有焦点, 准备重新请求焦点");
            View firstFocusable = findFirstFocusable(recyclerView);
            requestFocusScroll(recyclerView, firstFocusable);
            return;
        }
        Logger.debug("准备寻找方向焦点: 方向:%s", direction);
        switch (direction) {
            case 1:
            case 2:
            case 3:
            case 4:
                View nextFocusable = findNextFocus(direction, recyclerView, focusedChild);
                dispatchKeyAndScroll(recyclerView, nextFocusable, direction);
                break;
            default:
                KeyEventSender.sendCommand(inputConnection, direction);
                break;
        }
    }

    @Nullable
    public final View getFocusedChild(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View focusedChild = null;
        if (layoutManager != null) {
            focusedChild = layoutManager.getFocusedChild();
        }
        return focusedChild;
    }

    @Nullable
    public final View findFirstFocusable(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            for (int i = 0; i < layoutManager.getChildCount(); ++i) {
                View child = layoutManager.getChildAt(i);
                if (child != null && child.isFocusable()) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Commands 1 to 4 move the focus up, down, left and right.
     */
    @Nullable
    public final View findNextFocus(int direction, RecyclerView recyclerView, View focusedChild) {
        // focusSearch can return null or a view outside the list; callers treat null as no move.
        switch (direction) {
            case 1:
                return recyclerView.focusSearch(focusedChild, View.FOCUS_UP);
            case 2:
                return recyclerView.focusSearch(focusedChild, View.FOCUS_DOWN);
            case 3:
                return recyclerView.focusSearch(focusedChild, View.FOCUS_LEFT);
            case 4:
                return recyclerView.focusSearch(focusedChild, View.FOCUS_RIGHT);
            default:
                return null;
        }
    }

    @Nullable
    public final View findAdjacentFocusable(RecyclerView recyclerView, View focusedChild, boolean next) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int position = layoutManager.getPosition(focusedChild);
            if (next) {
                for (position += 1; position < layoutManager.getItemCount(); ++position) {
                    View successor = layoutManager.findViewByPosition(position);
                    if (successor != null && successor.isFocusable()) {
                        return successor;
                    }
                }
            } else {
                for (position -= 1; position >= 0 && position < layoutManager.getItemCount(); --position) {
                    View predecessor = layoutManager.findViewByPosition(position);
                    if (predecessor != null && predecessor.isFocusable()) {
                        return predecessor;
                    }
                }
            }
        }
        return null;
    }

    public final void requestFocusScroll(RecyclerView recyclerView, View nextFocusable) {
        if (nextFocusable != null) {
            Logger.debug("请求焦点并且滚动到 %s 完全可见", nextFocusable);
            // The scroll happens now, while requestFocusFromTouch is posted so it runs after the
            // list has laid out at its new offset; it also takes focus when the device is in touch
            // mode.
            scrollIntoView(nextFocusable, recyclerView);
            recyclerView.post(nextFocusable::requestFocusFromTouch);
        }
    }

    public final void dispatchKeyAndScroll(RecyclerView recyclerView, View nextFocusable, int direction) {
        // Scrolls first and then injects the direction key, so the system's own focus search moves
        // focus; the found view is used only for the null check and the scroll.
        if (nextFocusable != null) {
            Logger.debug("执行系统输入并且滚动到 %s 完全可见", nextFocusable);
            scrollIntoView(nextFocusable, recyclerView);
            KeyEventSender.sendCommand(inputConnection, direction);
        }
    }

    public final void dispatchCommand(Integer keyCode) {
        // A null boxed key is ignored; otherwise the command always acts on binding.f.
        if (keyCode == null) {
            return;
        }
        RecyclerView recyclerView = binding.f;
        moveFocus(keyCode, recyclerView);
    }

    @Override
    public void setPresenter(@NonNull MediaContract.Presenter presenter) {
        // requireNonNull throws NullPointerException on null, so presenter cannot be reset to null
        // here.
        this.presenter = Objects.requireNonNull(presenter);
    }

    public final void showDialog(@NonNull DialogFragment dialog) {
        // Does nothing while detached. The dialog's simple class name becomes its tag, and
        // commitAllowingStateLoss does not throw after state is saved, though the dialog may then
        // be missing after a restore.
        if (getFragmentManager() == null) {
            return;
        }
        String canonicalName = dialog.getClass().getSimpleName();
        getFragmentManager().beginTransaction().add(dialog, canonicalName).commitAllowingStateLoss();
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED. Any result code, including a cancel, moves the presenter on to
     * its next intent sender.
     */
    public final ActivityResultLauncher<IntentSenderRequest> writeRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                presenter.processNextIntentSender();
            });

    public final ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                // Reloads only when the system delete request returns RESULT_OK; a cancel leaves
                // the list as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    presenter.onRefreshRequested();
                }
            });

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public void requestDeleteMedia(List<Uri> uriList) {
        // A null or empty list returns before MediaStore.createDeleteRequest, which otherwise has
        // the system ask the user to confirm deleting these URIs.
        if (uriList == null || uriList.size() == 0) {
            return;
        }
        PendingIntent pendingIntent = MediaStore.createDeleteRequest(requireContext().getContentResolver(), uriList);
        IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build();
        deleteRequestLauncher.launch(request);
    }

    @Override
    public void startIntentSender(IntentSender intentSender) {
        // Every sender from the presenter goes through writeRequestLauncher, whose callback asks
        // for the next one, so the senders run one after another.
        IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
        writeRequestLauncher.launch(request);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the player reloads the list. Every result, including that one,
        // is then also passed to SafHelper with the context held by AppContextHolder.
        if (Activity.RESULT_OK == resultCode && requestCode == PLAYER_REQUEST_CODE) {
            presenter.onViewResumed();
        }
        Context context = AppContextHolder.getInstance().getContext();
        SafHelper.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void openMediaPreview(Media media) {
        PlayerActivity.startWithMedia(this, media, PLAYER_REQUEST_CODE);
    }

    @Override
    public void showProgress() {
        // One dialog instance is built lazily and shown again on later calls; its cancel action
        // asks the presenter to cancel the export.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.newInstance(
                    "",
                    "",
                    () -> presenter.cancelExport());
        }
        showDialog(progressDialog);
    }

    @Override
    public void dismissExportProgress() {
        // Only a dialog still attached to a fragment manager is dismissed and dropped; otherwise
        // the reference stays and the next showProgress reuses it.
        if (progressDialog != null && progressDialog.getFragmentManager() != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    @Override
    public void showDeleteSuccess() {
        // Closes, after 1000 ms, the non-cancelable waiting dialog that showDeleteProgress opens.
        WaitingDialog.dismissDelayed(1000L);
    }

    @Override
    public void showDeleteProgress() {
        WaitingDialog.showNonCancelable(getActivity());
    }

    @Override
    public void showPathSettingPrompt() {
        // Opens the tree picker with this fragment as host; the result intent's URI is stored as
        // the extra path, and export starts at once.
        SafHelper.openTree(null, this, new SafHelper.ActivityResultListener() {
            @Override
            public void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
                SettingPreference.saveExtraPath(intent.getData());
                presenter.exportSelectedMedia();
            }
        });
    }

    @Override
    public void hideSelectionBar() {
        // Chooses the dialog by whether the saved path still has read and write permission. If it
        // does, the dialog shows that path, with confirm reopening the picker and cancel going to
        // checkPathAndExport. If it does not, the dialog asks for a path and confirm opens the
        // picker.
        Uri uri = SettingPreference.getExtraPath();
        Context context = AppContextHolder.getInstance().getContext();
        boolean readWritePermission = SafHelper.hasReadWritePermission(context, uri);
        if (readWritePermission) {
            // 已经授权过
            String displayPath = SafHelper.ExternalStoragePaths.getDisplayPath(requireContext(), uri);
            String title = ResourceUtil.getString(requireContext(), R.string.notice);
            String message = ResourceUtil.getString(requireContext(), R.string.media_save_file, displayPath);
            ConfirmDialog confirmDialog = ConfirmDialog.ofAllTexts(title, message, ResourceUtil.getString(requireContext(), R.string.modify), ResourceUtil.getString(requireContext(), R.string.save));
            confirmDialog.confirmListener = this::showPathSettingPrompt;
            confirmDialog.cancelListener = () -> presenter.checkPathAndExport();
            showDialog(confirmDialog);
        } else {
            ConfirmDialog textDialog = ConfirmDialog.ofTitleMessage(ResourceUtil.getString(requireContext(), R.string.notice), ResourceUtil.getString(requireContext(), R.string.media_select_path));
            textDialog.confirmListener = this::showPathSettingPrompt;
            showDialog(textDialog);
        }
    }

    @Override
    public void setExportProgress(int percent) {
        // Progress is dropped unless the dialog is attached and the host activity exists and is
        // not finishing, so late export callbacks after the screen closes do nothing.
        if (progressDialog != null && progressDialog.isAdded()) {
            Activity host = getActivity();
            if (host != null && !host.isFinishing()) {
                progressDialog.setProgress(percent);
            }
        }
    }

    @Override
    public void finishView() {
        // getActivity() is not checked, so this must only be called while the fragment is
        // attached.
        getActivity().finish();
    }

    @Override
    public void showExitSelectionDialog() {
        // A single-entry list offering delete; the chosen index goes to
        // presenter.onDeleteConfirmed.
        String[] hints = new String[]{ResourceUtil.getString(requireContext(), R.string.delete)};
        ChooseDialog chooseDialog = ChooseDialog.create(hints, true);
        chooseDialog.selectionListener = this.presenter::onDeleteConfirmed;
        chooseDialog.showDialog(getFragmentManager());
    }

    @Override
    public void refresh() {
        // refresh() rebinds every item, while refresh(int) notifies only the item at that adapter
        // position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh(int layer) {
        adapter.notifyItemChanged(layer);
    }

    @Override
    public void setTitle(@StringRes int stringId, Object... formatArgs) {
        // requireContext throws when detached, so the isAdded check turns a late call into a
        // no-op; showToast guards the same way.
        if (!isAdded()) {
            return;
        }
        binding.r.setText(ResourceUtil.getString(requireContext(), stringId, formatArgs));
    }

    public void showMessage(int type) {
    }

    @Override
    public void showToast(int resId) {
        if (!isAdded()) {
            return;
        }
        ToastUtil.show(ResourceUtil.getString(requireContext(), resId));
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void showContent() {
        // Stops the binding.l refresh indicator that prepareView starts.
        binding.l.setRefreshing(false);
    }

    @Override
    public void hideBottomBar() {
        // INVISIBLE keeps the two buttons' space, so the layout does not shift when showBottomBar
        // brings them back.
        binding.o.setVisibility(View.INVISIBLE);
        binding.p.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBottomBar() {
        binding.o.setVisibility(View.VISIBLE);
        binding.p.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRightIcon(int icon) {
        binding.p.setImageResource(icon);
    }

    @Override
    public void setLeftIcon(int icon) {
        binding.o.setImageResource(icon);
    }

    @Override
    public void setMenuText(int text) {
        binding.q.setText(text);
    }

    @Override
    public void clear() {
        adapter.clear();
    }

    @Override
    public void enableActionButtons() {
        binding.o.setEnabled(true);
        binding.p.setEnabled(true);
    }

    @Override
    public void disableActionButtons() {
        binding.o.setEnabled(false);
        binding.p.setEnabled(false);
    }


    @Override
    public void showMediaHint() {
        // showMediaHint, hideProgress, showMediaList and resetView each set a fixed mix of
        // binding.e, binding.j and binding.k; showMediaList leaves binding.k as it was, and
        // resetView leaves binding.j.
        binding.j.setVisibility(View.GONE);
        binding.e.setVisibility(View.VISIBLE);
        binding.k.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.k.setVisibility(View.GONE);
        binding.e.setVisibility(View.VISIBLE);
        binding.j.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMediaList() {
        binding.e.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // Hides binding.q, the control that toggles selection mode, while keeping its space.
        binding.q.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideEmptyState() {
        binding.q.setVisibility(View.VISIBLE);
    }

    @Override
    public void prepareView() {
        binding.l.setRefreshing(true);
    }

    @Override
    public void resetView() {
        binding.e.setVisibility(View.GONE);
        binding.k.setVisibility(View.GONE);
    }

    /**
     * Scrolls the RecyclerView so that the given child is fully visible, with some extra margin.
     *
     * @param nextFocusable
     * @param recyclerView
     */
    public final void scrollIntoView(@NonNull View nextFocusable, @NonNull RecyclerView recyclerView) {
        // Top overflow scrolls up by top minus the margin. Otherwise, bottom overflow is bottom -
        // list height + list top, scrolled by that plus the margin, and nothing moves when the
        // child already fits. At density 2 the margin is 52 + 10 = 62, so top -40 scrolls by -102,
        // and bottom 1000 in a 900-high list at top 0 gives y 100 and a scroll of 162.
        int top = nextFocusable.getTop();
        int bottom = nextFocusable.getBottom();
        int margin = DensityUtil.dp2px(26f) + 10;

        if (top < 0) {
            // 上边界溢出
            nestedScrollBy(recyclerView, top - margin);
        } else {
            // 下边界溢出
            int y = bottom - recyclerView.getHeight() + recyclerView.getTop();
            if (y > 0) {
                nestedScrollBy(recyclerView, y + margin);
            }
        }
    }

    /**
     * RecyclerView.nestedScrollBy(0, dy) of recyclerview 1.2.0, which the build's 1.1.0 lacks: a
     * non-touch nested scroll, so that nested scrolling parents (the coordinator's app bar) take
     * their share before and after the list scrolls.
     */
    private static void nestedScrollBy(RecyclerView recyclerView, int dy) {
        int type = androidx.core.view.ViewCompat.TYPE_NON_TOUCH;
        recyclerView.startNestedScroll(androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL, type);
        int[] consumed = new int[2];
        // With dy 100 and parents consuming 30 in the pre-scroll, 70 remains. If the list can move
        // only 50, the offset difference gives scrolled 50, and 20 is reported to
        // dispatchNestedScroll as unconsumed.
        if (recyclerView.dispatchNestedPreScroll(0, dy, consumed, null, type)) {
            dy -= consumed[1];
        }
        int before = recyclerView.computeVerticalScrollOffset();
        recyclerView.scrollBy(0, dy);
        int scrolled = recyclerView.computeVerticalScrollOffset() - before;
        recyclerView.dispatchNestedScroll(0, scrolled, 0, dy - scrolled, null, type, new int[2]);
        recyclerView.stopNestedScroll(type);
    }

    @Override
    public void afterResume() {
        // Reloads on each resume only while storage permission is held, so without it the list is
        // not queried.
        if (hasStoragePermission()) {
            presenter.onViewResumed();
        }
    }

    @Override
    public void afterPause() {
        // Drops input events still queued on binding.l when the fragment pauses.
        binding.l.cancelPendingInputEvents();
    }

    public final void requestStoragePermission() {
        // The request runs through the child fragment manager, and MediaFragmentHandler receives
        // the outcome with a reference to this fragment.
        PermissionRequest request = new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE});
        request.request(getChildFragmentManager(), new MediaFragmentHandler(this));
    }
}
