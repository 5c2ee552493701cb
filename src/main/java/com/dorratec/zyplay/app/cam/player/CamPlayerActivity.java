/*
 * Hosts one CamPlayerFragment that shows camera album items, either a single item passed alone or
 * a list with a starting index. initData reads the intent extras, picks the item, creates the
 * presenter for the fragment and sets a delete listener, then adds the fragment to the container.
 * The delete listener walks forward through the same list, reusing the fragment, and finishes the
 * activity when no item is left. start and startForResult build the intents for the two modes.
 */
package com.dorratec.zyplay.app.cam.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;

import base.OmniActivity;

import java.util.ArrayList;
import java.util.List;

public class CamPlayerActivity extends OmniActivity {

    public static final String EXTRA_ALBUM_DATA_LIST = "cam_album_data_list";
    public static final String EXTRA_ALBUM_DATA = "cam_album_data";
    public static final String EXTRA_SELECTED_POSITION = "selected_position";

    /**
     * Request code that startForResult hands to the calling fragment; this activity sets RESULT_OK
     * once any item has been deleted.
     */
    public static final int REQUEST_CODE_PLAYER = 161;

    public int selectedPosition;
    public CamAlbumData albumData;
    public List<CamAlbumData> albumDataList;

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentView(R.layout.container);

        initData();
    }

    private void initData() {

        // A list extra selects list mode; without it the single-item extra is read and
        // selectedPosition keeps its default of 0.
        albumDataList = getIntent().getParcelableArrayListExtra(EXTRA_ALBUM_DATA_LIST);
        if (albumDataList == null) {
            //单个
            albumData = getIntent().getParcelableExtra(EXTRA_ALBUM_DATA);
        } else {
            selectedPosition = getIntent().getIntExtra(EXTRA_SELECTED_POSITION, -1);
            // A missing index gives the default -1; for a list of 3, index 3 is rejected too.
            // Either case returns before any fragment is added, so the container stays empty.
            if (selectedPosition == -1 || selectedPosition >= albumDataList.size()) {
                return;
            }
            albumData = albumDataList.get(selectedPosition);
        }

        CamPlayerFragment fragment = CamPlayerFragment.newInstance(albumData);
        // Created only for its effect on the fragment; no reference is kept here.
        new AlbumPlayerPresenter(fragment);
        // After a delete, move on to the next item of the list or close when none is left
        fragment.setAlbumDeleteListener(() -> {
            setResult(RESULT_OK);
            // The list is not shrunk after a delete. With 3 items at index 1, the fragment moves
            // to index 2; at index 2 the increment gives 3, which is not below the size, so the
            // activity finishes. In single-item mode the list is null and the activity always
            // finishes.
            if (albumDataList == null || ++selectedPosition >= albumDataList.size()) {
                finish();
            } else {
                albumData = albumDataList.get(selectedPosition);
                fragment.setAlbumData(albumData);
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, fragment, fragment.getClass().getSimpleName());
        ft.commit();

    }

    @Override
    public void onResumeHook() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        boolean showShadow = false;
        StatusBarUtil.setLightStatusBar(window, showShadow);

    }

    @Override
    public void onDestroyHook() {

    }

    public static void start(Context context, CamAlbumData data) {
        Intent intent = new Intent(context, CamPlayerActivity.class);
        intent.putExtra(EXTRA_ALBUM_DATA, (Parcelable) data);
        context.startActivity(intent);
    }

    public static void startForResult(Fragment fragment, ArrayList<CamAlbumData> dataList, int selectedIndex) {
        Intent intent = new Intent(fragment.getContext(), CamPlayerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_ALBUM_DATA_LIST, dataList);
        intent.putExtra(EXTRA_SELECTED_POSITION, selectedIndex);
        fragment.startActivityForResult(intent, REQUEST_CODE_PLAYER);
    }
}
