/*
 * Shows a fixed-size dialog that lists bundled songs in a vertical RecyclerView and acts as the
 * view for ChooseMusicPresenterImpl. The dialog owns the list behind the adapter, and the
 * presenter reads and changes it through the View2 callbacks. The adapter's play callback asks the
 * presenter to toggle a preview. Its click callback asks the presenter to add the song to the
 * VideoEditManager, which comes from the activity-scoped VideoManagerModel. Closing the dialog, or
 * a successful add, dismisses it and releases the presenter's player; pausing only stops playback.
 */
package com.dorratec.editor.music.choosen;

import viewmodel.ViewModelLocator;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.music.MusicModel;
import com.dorratec.playcommon.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import databinding.DialogEditMusicBinding;

import editor.music.MusicAdapter;

import app.videoeditor.VideoEditManager;

import decoration.SpacingItemDecoration;

public class ChooseMusicDialog extends BaseDialogFragment implements ChooseMusicContract.View2 {
    public static final String TAG23 = "ChoosenMusicDialog";
    public VideoEditManager videoEditManager;
    public RecyclerView recyclerView;
    public List<MusicModel> mData;
    public MusicAdapter adapter;// 适配器

    public ChooseMusicContract.Presenter presenter;
    public DialogEditMusicBinding binding;

    /**
     * Not cancelable, so the dialog closes only through the close button or a successful add. The
     * arguments bundle is empty.
     */
    public static ChooseMusicDialog newInstance(){
        Bundle bundle = new Bundle();
        ChooseMusicDialog dialog = new ChooseMusicDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        dialog.setCancelable(false);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int  getLayoutId() {
        return R.layout.dialog_edit_music;
    }

    @Override
    public void initView(View view) {
        binding = DialogEditMusicBinding.bind(view);
        recyclerView=binding.rvMusic;
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initData() {
        // recyclerView is bound in initView, so initView must have run before this.
        initRecyclerView();
        presenter = new ChooseMusicPresenterImpl(this);
        mData = new ArrayList<>();
        adapter = new MusicAdapter(mData);
        recyclerView.setAdapter(adapter);
        // The editor is fetched before the listeners are bound, so clickListener never sees a null
        // manager.
        initVideoEditManager();
        // loadSongs appends through addMusicList, so mData and the adapter must already exist.
        presenter.loadSongs();
        bindAdapterListeners();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview and clears every song's play flag whenever the dialog is paused.
        presenter.stopPlayback();
    }

    private void initVideoEditManager() {
        videoEditManager = ViewModelLocator.get(getActivity(), VideoManagerModel.class).getEditor();
    }


    @Override
    public void initListeners(View view) {

        // Skipped when there is no dialog or window. Otherwise it sets the fade animation, centred
        // gravity, a hidden keyboard, the rounded black background and the size from
        // setDialogSize.
        if (getDialog()!=null && getDialog().getWindow()!=null) {
            Window window = getDialog().getWindow();
            window.setWindowAnimations(R.style.DialogAnimationsFade);
            int paddingX = DensityUtil.dp2px(5);
            window.getDecorView().setPadding(paddingX, 0, paddingX, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width=ViewGroup.LayoutParams.MATCH_PARENT;

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setDialogSize(window);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rectangle_black_16_corner));
            window.setAttributes(attributes);
        }

    }

    /**
     * 设置弹窗大小
     * @param window 窗口
     */
    public void setDialogSize(Window window) {
        // The 324 × 454 dp size is converted to pixels for the current density.
        window.setLayout(DensityUtil.dp2px(324), DensityUtil.dp2px(454));
    }

    /**
     * Adds the chosen song to the video; the presenter dismisses the dialog only if the editor
     * accepts it.
     */
    private app.recycler.OnItemClickListener<MusicModel> clickListener = (view, data) ->
            presenter.addToVideo(data, videoEditManager);

    private MusicAdapter.PlayListener<MusicModel> playListener = (view, data) ->
            presenter.togglePlay(data);

    private void bindAdapterListeners() {
        // Whole-item clicks do nothing; only the play and click callbacks act.
        adapter.setItemClickListener(ChooseMusicDialog::onNoopClick);
        adapter.setPlayListener(playListener);
        adapter.setClickListener(clickListener);
    }


    private void initRecyclerView() {
        FragmentActivity activity = getActivity();
        LinearLayoutManager layoutManage = new LinearLayoutManager(activity);
        layoutManage.setOrientation(RecyclerView.VERTICAL);
        // Spacing size and colour come from resources.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                (int) ResourceUtil.getDimension(requireContext(), R.dimen.edit_music_margin),
                ResourceUtil.getColor(requireContext(), R.color.com_edit_dialog_balck));
        itemDecoration.drawHeader = true;
        itemDecoration.drawFooter = true;
        recyclerView.setLayoutManager(layoutManage);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public List<MusicModel> getMusicList() {
        // Returns the live list rather than a copy; the presenter flips play flags on these same
        // items.
        return mData;
    }

    @Override
    public void addMusicList(List<MusicModel> data) {
        // Appends without redrawing; the caller must follow with notifyDataSetChanged.
        mData.addAll(data);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public AssetManager getAssets2() {
        // Returns null once the fragment is detached, which the presenter turns into a size and
        // duration of 0.
        if (getActivity()==null){
            return null;
        }
        return getActivity().getAssets();
    }

    @Override
    public void dismiss() {
        // Uses the state-loss variant so it can run after state is saved. Because this overrides
        // dismiss(), every dismiss also releases the player.
        dismissAllowingStateLoss();
        presenter.release();
    }

    private static void onPlaceholderClick(View view) {

    }
    /**
     * Close button handler, same effect as dismiss().
     */
    public void onCloseClick(View view) {
        dismissAllowingStateLoss();
        presenter.release();
    }

    public static void onNoopClick(View view) {

    }
}
