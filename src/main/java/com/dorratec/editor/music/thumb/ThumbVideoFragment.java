/*
 * Hosts the thumbnail strip: the base class inflates the layout named by getLayoutRes, then
 * createContentView binds it and keeps the CustomerMusicMediaView in thumbView for callers to
 * fill.
 */
package com.dorratec.editor.music.thumb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.editor.R;
import com.dorratec.playcommon.base.BaseFragment;

import editor.binding.FragmentThumbVideoBinding;

public class ThumbVideoFragment extends BaseFragment {

    public FragmentThumbVideoBinding binding;
    public CustomerMusicMediaView thumbView;

    /**
     * The arguments bundle is empty; it only gives the fragment a non-null argument set.
     */
    public static ThumbVideoFragment newInstance() {

        Bundle args = new Bundle();

        ThumbVideoFragment fragment = new ThumbVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_thumb_video;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, parent, savedInstanceState);
        // thumbView stays null until the base class has created the content view and this binding
        // runs.
        binding = FragmentThumbVideoBinding.bind(view);
        thumbView = binding.customerMusicMedia;
        return view;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
    }

}
