package com.dorratec.editor.choosen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.PhotoAdapter;
import adapter.WorksContract;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.choosen.next.ChoosenNextActivity;
import com.dorratec.editor.template.list.TemplateListActivity;

import java.util.ArrayList;
import java.util.List;

import callback.Callback;

import editor.template.GridSpacingDecoration;
import editor.template.PermissionHelper;
import ui.BaseActivity;
import app.editor.VideoMedia;
import video.picker.VideoLoading;
import binding.ChooseMediaBinding;
import binding.CoverTitleBarBinding;

/**
 * Screen for picking videos: a grid of the loaded videos above a horizontal strip of the current
 * picks, which leads on to ChoosenNextActivity.
 */
public class ChooseMediaActivity extends BaseActivity implements CameraContract.ChooseMediaView {

    public ChooseMediaBinding binding;
    public TextView titleView;
    public ImageButton backButton;
    public Button nextButton;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView mediaRecyclerView;
    public RecyclerView selectedRecyclerView;

    public List<VideoMedia> initialVideos; // 已选视频列表
    public List<VideoMedia> selectedMedia = new ArrayList<>(); // 当前选中视频列表
    public List<VideoMedia> mediaList; // 扫描到的所有视频列表
    public PhotoAdapter selectedAdapter;
    public WorksContract mediaAdapter;

    public int addIndex;
    public Class className2;
    public CameraContract.SelectionPresenter presenter;

    /**
     * Reads the activity's views from the view binding and sets up click listeners for the back and
     * next buttons.
     *
     * This method accesses the title bar and swipe refresh layout of the binding, and assigns the
     * RecyclerViews for selecting and displaying media. It also sets {@link #back(View)} as the click
     * handler for the back button and {@link #onNext(View)} for the next button.
     */
    private void initViews() {
        CoverTitleBarBinding titleBar = binding.titleBar;
        titleView = titleBar.titleText;
        backButton = titleBar.backButton;
        nextButton = titleBar.nextButton;
        refreshLayout = binding.refreshLayout;
        selectedRecyclerView = binding.selectedRecyclerView;
        mediaRecyclerView = binding.mediaRecyclerView;

        backButton.setOnClickListener(this::back);
        nextButton.setOnClickListener(this::onNext);
    }

    /**
     * Binds a click listener to the media adapter to handle media selection.
     *
     * When a media item is clicked, this method toggles its selection state and updates the UI to
     * reflect the current selection. It manages adding/removing items from the selected media list,
     * updates the title and count of selections, and refreshes the media grid and selected photo
     * adapter to ensure consistency.
     */
    private void bindMediaClickListener() {
        mediaAdapter.setOnItemClickListener((view, videoMedia) -> {
            stopRefreshing();
            if (selectedMedia.contains(videoMedia)) {
                // On deselect, the presenter shifts the other items' indexes before the item
                // leaves selectedMedia. It returns the same list it was given, so mediaList stays
                // the list the adapter was built with.
                mediaList = presenter.updateSelection(mediaList, videoMedia, true);
                selectedMedia.remove(videoMedia);
            } else {
                mediaList = presenter.updateSelection(mediaList, videoMedia, false);
                selectedMedia.add(videoMedia);
                // Clickable is set only here, and deselecting never clears it. That is why onNext
                // checks visibility instead.
                nextButton.setClickable(true);
            }
            if (selectedMedia != null && selectedMedia.size() > 0) {
                showSelectedCount(selectedMedia.size());
            } else {
                titleView.setText(R.string.edit_add_media);
            }
            // The whole grid is notified because a deselect can change the index of any item, not
            // just the tapped one.
            mediaAdapter.notifyItemRangeChanged(0, mediaList.size());
            // selectedAdapter was built from selectedMedia in setupSelectedList, so it is only
            // told to redraw after that list changed.
            selectedAdapter.notifyDataSetChanged();
            // 防止动画
            if (mediaRecyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) mediaRecyclerView.getItemAnimator())
                        .setSupportsChangeAnimations(false);
            }
            // Next is shown exactly while at least one video is picked.
            setNextVisible(selectedMedia != null && selectedMedia.size() > 0);
        });
    }

    /**
     * Resets the action bar to its default state.
     *
     * Sets the title to "Add Media", updates the title text color, sets the close icon on the back
     * button, and configures the next button's text, visibility, color, and clickability to their
     * initial states.
     */
    private void resetActionBar() {
        titleView.setText(R.string.edit_add_media);
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
        backButton.setImageResource(R.drawable.ic_edit_home_close);

        nextButton.setText(R.string.next);
        setNextVisible(false);
        nextButton.setTextColor(ResourceUtil.getColor(getResources(), R.color.edit_media_add_color, null));
        nextButton.setClickable(false);
    }

    /**
     * Initializes media selection components and sets up view bindings.
     *
     * Sets up the presenter for media selection, configures the media grid, selected media list, and
     * binds click listeners to enable media interaction within the activity.
     */
    private void initComponents() {
        // The order matters. setupMediaGrid calls presenter.start and creates mediaAdapter, and
        // bindMediaClickListener needs that adapter.
        presenter = new ChooseMediaPresenter(this);
        setupMediaGrid();
        setupSelectedList();
        bindMediaClickListener();
    }

    /**
     * Exits the activity.
     *
     * If the activity was initialized with a list of initial videos, finishes the activity after
     * transition. Otherwise, starts the template list activity with the stored class name before
     * finishing after transition.
     */
    private void exitActivity() {
        // If videos came in with the launch, closing just finishes. Otherwise the template list is
        // opened with className2 before finishing.
        if (initialVideos != null && !initialVideos.isEmpty()) {
            ActivityCompat.finishAfterTransition(this);
        } else {
            TemplateListActivity.start(this, className2);
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Launches the ChooseMediaActivity with the specified parameters and without callbacks.
     *
     * @param activity The source activity context.
     * @param className The class passed to the launched activity.
     * @param videoMediaEntityList The list of videos to use or display.
     * @param addIndex The index for adding new media items.
     */
    public static void start(FragmentActivity activity, Class className,
            List<VideoMedia> videoMediaEntityList, int addIndex) {
        startWithPermission(activity, className, videoMediaEntityList, addIndex, null, null);
    }


    /**
     * Starts the ChooseMediaActivity through {@link PermissionHelper#requestStoragePermission}.
     *
     * When the request succeeds, launches the activity and invokes the grant callback. The denied
     * callback is handed to the helper.
     *
     * @param activity The activity from which to start the new activity.
     * @param className The class passed to the launched activity.
     * @param videoMediaEntityList The list of media files to be passed to the launched activity.
     * @param addIndex The index to be passed to the launched activity.
     * @param callbackGranted Callback to execute after the activity was started.
     * @param callbackDenied Callback handed to the helper for a denied request.
     */
    public static void startWithPermission(FragmentActivity activity, Class className,
            List<VideoMedia> videoMediaEntityList, int addIndex,
            Callback callbackGranted, Callback callbackDenied) {
        // The activity starts only inside the grant callback. callbackGranted runs right after
        // startActivity returns, not once the new screen is shown.
        PermissionHelper.requestStoragePermission(activity, () -> {
            Intent intent = new Intent(activity, ChooseMediaActivity.class);
            Bundle bundle = new Bundle();
            // These keys must match the ones read back in setupMediaGrid.
            bundle.putSerializable("class_name", className);
            // The list must be an ArrayList or null, since any other List type throws
            // ClassCastException at this cast.
            bundle.putParcelableArrayList("videos", (ArrayList) videoMediaEntityList);
            bundle.putInt("addIndex", addIndex);
            intent.putExtras(bundle);

            activity.startActivity(intent);

            if (callbackGranted != null) {
                callbackGranted.invoke();
            }
        }, callbackDenied == null ? null : callbackDenied::invoke, activity.getSupportFragmentManager());
    }

    /**
     * Sets up the RecyclerView for selected media items as a horizontal list.
     *
     * Configures the LinearLayoutManager for horizontal scrolling and initializes the PhotoAdapter
     * with the current selected media list.
     */
    public final void setupSelectedList() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedRecyclerView.setLayoutManager(linearLayout);
        selectedAdapter = new PhotoAdapter(selectedMedia);
        selectedRecyclerView.setAdapter(selectedAdapter);
    }

    /**
     * Stops media loading and stops the refresh indicator if it is active.
     */
    public final void stopRefreshing() {
        presenter.stop();

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets up the media selection grid and initializes related components.
     *
     * Configures the grid layout and media adapter, processes intent extras, sets the refresh
     * indicator, and loads media items. Updates the UI and selection lists as new media is
     * discovered.
     */
    public final void setupMediaGrid() {
        // Pull-to-refresh is off, so the layout only shows a loading spinner set from code.
        refreshLayout.setEnabled(false);
        // The span count of 3 must agree with the 3 given to the spacing decoration.
        GridLayoutManager gridLayout = new GridLayoutManager(this, 3);
        mediaRecyclerView.addItemDecoration(new GridSpacingDecoration(3, 20, false));
        mediaRecyclerView.setLayoutManager(gridLayout);
        // The adapter is given this list. Later code adds to and changes it in place rather than
        // replacing it.
        mediaList = new ArrayList<>();
        mediaAdapter = new WorksContract(mediaList);
        mediaRecyclerView.setAdapter(mediaAdapter);

        // 获取Intent传过来的数据
        Intent intent = getIntent();
        // Without extras, className2 and initialVideos stay null and addIndex stays 0. A null
        // initialVideos skips the marking below and makes exit open the template list.
        if (intent != null) {
            className2 = (Class) intent.getSerializableExtra("class_name");
            initialVideos = intent.getParcelableArrayListExtra("videos");
            addIndex = intent.getIntExtra("addIndex", 0);
        }

        refreshLayout.setRefreshing(true);
        setNextVisible(false);
        presenter.setListener(new VideoLoading.Listener() {
            @Override
            public void onNoVideo() {
                // Loader callbacks can arrive after the activity is destroyed, so views are only
                // touched while it is alive.
                if (!ChooseMediaActivity.this.isDestroyed() && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onVideoSelected(VideoMedia video) {
                if (ChooseMediaActivity.this.isDestroyed()) {
                    return;
                }
                // getMediaList returns this activity's mediaList field, the list the adapter
                // holds.
                getMediaList(ChooseMediaActivity.this).add(video);
                // 标记已选视频
                if (initialVideos != null) {
                    // Every new video rescans all initial videos against the whole grid. For
                    // example, 2 initial videos and 50 loaded items cost 100 path comparisons in
                    // one callback. Matching is by path, so each initial video needs a non-null
                    // path.
                    for (int i = 0; i < initialVideos.size(); i++) {
                        for (int j = 0; j < mediaList.size(); j++) {
                            if (initialVideos.get(i).getPath().equals(mediaList.get(j).getPath())) {
                                mediaList.get(j).setSelected(true);
                            }
                        }
                    }
                }
                mediaAdapter.notifyItemInserted(mediaAdapter.getItemCount() - 1);
            }
        });
        // The loader reports from its own thread: the listener is set before it starts.
        presenter.start();
    }

    /**
     * Sets the visibility of the next button.
     *
     * @param isVisible true to show the next button, false to hide it
     */
    public final void setNextVisible(boolean isVisible) {
        // GONE, so the title bar reserves no space for the hidden button.
        nextButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyHook() {
        // Loading is stopped and the spinner cleared when the activity goes away.
        stopRefreshing();
    }

    @Override
    public void showSelectedCount(int selectedCount) {
        titleView.setText(ResourceUtil.getString(getResources(), R.string.edit_media_choosen_index,
                new Object[]{selectedCount}));
    }

    public void back(View view) {
        exitActivity();
    }

    @RequiresApi(23)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    public void onNext(View view) {
        // Visibility is the real gate here, because clickable stays true after all picks are
        // removed.
        if (nextButton.getVisibility() == View.VISIBLE) {
            // Cleared at once so that a second tap before finishing cannot launch the next screen
            // twice.
            nextButton.setClickable(false);
            stopRefreshing();
            // selectedMedia goes on in tap order, together with the class and addIndex received at
            // launch.
            ChoosenNextActivity.launchWithClass(this, className2, selectedMedia, addIndex);
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ChooseMediaBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        // initViews must run first, because resetActionBar and initComponents use the views it
        // assigns.
        initViews();
        resetActionBar();
        initComponents();
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    /**
     * These static accessors return the live fields, not copies.
     */
    public static List getMediaList(ChooseMediaActivity activity) {
        return activity.mediaList;
    }

    public static WorksContract getMediaAdapter(ChooseMediaActivity activity) {
        return activity.mediaAdapter;
    }

    public static List getInitialVideos(ChooseMediaActivity activity) {
        return activity.initialVideos;
    }
}
