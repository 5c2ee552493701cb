/*
 * Shows a horizontal strip of video frames in fragment_clip_back and wires the back icon to a
 * BackFragmentClickListener built around this fragment. createContentView binds the views first.
 * afterViewCreated then builds the list over `frames` and looks up the shared VideoManagerModel,
 * so the list and editor exist only once the view does. The static bindVideoEditManager attaches a
 * VideoEditManager and appends its clips to `clips`.
 */
package com.dorratec.editor.clip.back;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clip.back.BackFragmentClickListener;
import app.editor.VideoFrame;

import com.dorratec.editor.R;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.playcommon.base.BaseFragment;

import clipadapter.BackFrameAdapter;

import java.util.ArrayList;
import java.util.List;

import databinding.BackFragmentBinding;

import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditManager;

public class BackFragment extends BaseFragment {

    /**
     * Handed to BackFrameAdapter in setupList as the list it shows.
     */
    public List<VideoFrame> frames = new ArrayList<>();
    public VideoManagerModel editor;

    public RecyclerView recyclerView;

    public TextView titleText;
    public TextView tipText;

    public BackFrameAdapter adapter;

    public BackFragmentBinding binding;
    public List<VideoClip> clips = new ArrayList<>();
    public VideoEditManager videoEditManager;

    private void setupEmptyState() {
    }

    /**
     * 初始化列表
     */
    private void setupList() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        // Horizontal, so the frames scroll side by side.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter=new BackFrameAdapter(getActivity(),frames);
        recyclerView.setAdapter(adapter);
    }

    public static BackFragment newInstance(){
        Bundle args=new Bundle();
        BackFragment fragment=new BackFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Needs `adapter`, which setupList creates after the view is made, so call this only once the
     * view exists. A null manager is stored but adds nothing. Clips are appended rather than
     * replaced, so a second call with the same manager lists them twice.
     */
    public static void bindVideoEditManager(BackFragment fragment, VideoEditManager videoEditManager){
        fragment.videoEditManager=videoEditManager;
        if(videoEditManager!=null){
            fragment.clips.addAll(videoEditManager.getClips());
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clip_back;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=super.createContentView(inflater,container,savedInstanceState);
        binding=BackFragmentBinding.bind(rootView);
        recyclerView=binding.rvFrames;
        tipText=binding.tipLayout.tvTip;
        binding.ivBack.setOnClickListener(new BackFragmentClickListener(this));
        return rootView;
    }

    @Override
    public void afterDestroyView() {
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        binding=null;
    }

    @Override
    public void afterViewCreated(View v, Bundle savedInstanceState) {
        setupList();
        initEditor();
    }

    private void initEditor() {
        // With no host activity, the editor stays null.
        if(getActivity()!=null){
            editor= ViewModelLocator.get(getActivity(), VideoManagerModel.class);
        }
    }

    public void onBackClick(View v){
    }
}
