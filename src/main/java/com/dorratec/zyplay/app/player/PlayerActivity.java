/*
 * Opens either one media item or a swipeable list and chooses a photo or video fragment for each
 * item. Each fragment is paired with a presenter built on the account service from
 * ServiceProviders. A single item arrives in EXTRA_MEDIA and is routed by its MIME type; an
 * unknown type shows a toast and finishes the activity. A list arrives in EXTRA_MEDIA_LIST with a
 * start index, and each page is routed by its isVideo flag inside a ViewPager. In both modes the
 * activity observes a CommandViewModel and finishes when command 7 arrives.
 */
package com.dorratec.zyplay.app.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.control.CommandViewModel;
import app.muxer.FragmentNavigator;
import com.dorratec.common.util.ToastUtil;
import app.repository.MediaPresenter;
import app.stabilizer.connect.ServiceProviders;
import ui.BaseActivity;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;
import com.dorratec.zyplay.app.media.MediaFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Full-screen player for a single photo/video or a swipeable list of media.
 */

public class PlayerActivity extends BaseActivity {

    public static final String EXTRA_MEDIA = "media";

    public static final String EXTRA_MEDIA_SELECTED = "mediaSelected";

    public static final String EXTRA_MEDIA_LIST = "mediaList";

    // Must stay sorted for Arrays.binarySearch
    public final String[] videoMimeTypes = new String[]{"video/mp4", "video/quicktime"};

    /**
     * Also kept in ascending order, which binarySearch needs; if the array were unsorted, a listed
     * type could be missed.
     */
    public final String[] photoMimeTypes = new String[]{"image/jpeg", "image/png", "image/x-canon-cr2"};

    /**
     * Started for a result, so the caller receives whatever the pages set through setResult.
     */
    public static void startWithList(Activity activity, int selected, ArrayList<Media> mediaList, int reqCode){
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_MEDIA_LIST, mediaList);
        intent.putExtra(EXTRA_MEDIA_SELECTED, selected);
        activity.startActivityForResult(intent, reqCode);
    }

    public static void startWithMedia(MediaFragment fragment, Media media, int reqCode){
        Intent intent = new Intent(fragment.getContext(), PlayerActivity.class);
        intent.putExtra(EXTRA_MEDIA, media);
        fragment.startActivityForResult(intent, reqCode);
    }

    public final void showPhotoFragment(Media media){
        FragmentManager fragMgr = getSupportFragmentManager();
        // Reuses a fragment already in the container, such as one restored after recreation,
        // instead of adding a second one.
        PhotoFragment fragment = (PhotoFragment)fragMgr.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = PhotoFragment.newInstance();
            FragmentNavigator.addFragment(fragMgr, fragment, R.id.container);
        }
        // A fresh presenter is built on every call, including when the fragment was reused.
        new MenuPresenterImpl(fragment, media, ServiceProviders.provideAccountService(this));
    }

    public final void showVideoFragment(Media media){
        FragmentManager fragMgr = getSupportFragmentManager();
        VideoFragment fragment = (VideoFragment) fragMgr.findFragmentById(R.id.container);
        if (fragment == null){
            fragment = new VideoFragment();
            FragmentNavigator.addFragment(fragMgr, fragment, R.id.container);
        }
        new VideoPresenter(fragment, media, ServiceProviders.provideAccountService(this));
    }

    @Override
    public void onResumeHook() {
        Window window = getWindow();
        if (window != null){
            StatusBarUtil.setLightStatusBar(window, false);
        }
    }

    public final boolean isPhotoMime(String mime){
        // Null or empty MIME strings are rejected before the search. A non-negative index means an
        // exact match; for example, "image/png" is found at index 1.
        return !TextUtils.isEmpty(mime) &&
                Arrays.binarySearch(photoMimeTypes, mime) >= 0;
    }

    public final boolean isVideoMime(String mime){
        return !TextUtils.isEmpty(mime) &&
                Arrays.binarySearch(videoMimeTypes, mime) >= 0;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {

        setContentView(R.layout.activity_player);

        ViewPager viewPager = findViewById(R.id.view_pager);
        ArrayList<Media> mediaList = getIntent().getParcelableArrayListExtra(EXTRA_MEDIA_LIST);

        // A missing or empty list means single-item mode, so the pager is hidden and the container
        // fragment is used instead.
        if (mediaList == null || mediaList.isEmpty()){
            viewPager.setVisibility(View.GONE);
            Media media = getIntent().getParcelableExtra(EXTRA_MEDIA);
            if (isPhotoMime(media.mime)){
                showPhotoFragment(media);
            }else if (isVideoMime(media.mime)) {
                showVideoFragment(media);
            } else {
                ToastUtil.show(this,
                        R.string.play_failed
                );
                finish();
            }
        }else {
            // Defaults to the first page when no index was passed.
            int mediaSelected = getIntent().getIntExtra(EXTRA_MEDIA_SELECTED, 0);
            // The state adapter creates pages on demand in getItem and may destroy off-screen
            // pages, saving and restoring their state.
            FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                @Override
                public int getCount() {
                    return mediaList.size();
                }

                @Override
                public Fragment getItem(int position) {

                    Media media = mediaList.get(position);
                    // Each page gets its own presenter, and the new instance is assigned directly
                    // to the fragment's presenter field.
                    MediaPresenter presenter = ServiceProviders.provideAccountService(PlayerActivity.this);

                    if (media.isVideo) {
                        VideoFragment videoFragment = new VideoFragment();
                        videoFragment.presenter = new VideoPresenter(videoFragment, media, presenter);
                        return videoFragment;
                    } else {
                        PhotoFragment photoFragment = new PhotoFragment();
                        photoFragment.presenter = new MenuPresenterImpl(photoFragment, media, presenter);
                        return photoFragment;
                    }
                }
            };
            viewPager.setAdapter(adapter);
            // Passing true draws pages in reverse order, so the page entering from the left is
            // drawn above the one fading out on the right.
            viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

                private static final float MIN_SCALE = 0.75f;

                @Override
                public void transformPage(@NonNull View view, float position) {

                    int pageWidth = view.getWidth();

                    if (position < -1) { // [-Infinity,-1)
                        // This page is way off-screen to the left.
                        view.setAlpha(0);
                    } else if (position <= 0) { // [-1,0]
                        // Use the default slide transition when moving to the left page
                        view.setAlpha(1);
                        view.setTranslationX(0);
                        view.setScaleX(1);
                        view.setScaleY(1);
                    } else if (position <= 1) { // (0,1]

                        // Offsets the pager's own slide so the page stays in place while it fades
                        // and shrinks. For example, at position 0.5 the page moves back by half
                        // its width, its alpha is 0.5, and its scale is 0.75 + 0.25 × 0.5 = 0.875.
                        view.setTranslationX(
                                pageWidth * -position
                        );

                        // Fade the page out.
                        view.setAlpha(1 - position);

                        // Scale the page down (between MIN_SCALE and 1)
                        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

                        view.setScaleX(scaleFactor);
                        view.setScaleY(scaleFactor);

                    } else { // (1,+Infinity]
                        // This page is way off-screen to the right.
                        view.setAlpha(0);
                    }
                }

            });
            // Applied after the adapter is set, so the pager opens on the chosen item instead of
            // the first one.
            viewPager.setCurrentItem(mediaSelected);
        }

        CommandViewModel viewModel = new ViewModelProvider(this)
                .get(CommandViewModel.class);
        viewModel.getCommandValue()
                .observe(this, new Observer<Integer>(){

                    @Override
                    public void onChanged(@Nullable Integer command) {
                        // Any other command value is ignored.
                        if (command == 7) {
                            finish();
                        }
                    }

                });
    }

}
