/*
 * Hosts the horizontal font list. It binds the RecyclerView, builds a TextFontPresenter, installs
 * that presenter's adapter, and observes the page state of a StickerViewModel. State 2 clears the
 * selection and state 5 applies the selected font. setPageState posts 4 when a font is tapped
 * while no segment is active. moveToPosition reads layoutManager, so initViews must have set it
 * before the presenter's createAdapter runs.
 */
package com.dorratec.editor.text.font;

import viewmodel.ViewModelLocator;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;

import editor.input.StickerViewModel;

import fontpicker.FontListAdapter;

import databinding.FragmentTextFontBinding;

/**
 * 文字库Fragment
 */
public class TextFontFragment extends BaseEditFragment implements TextFontContract.FontView {

    /**
     * fragment的TAG标识
     */
    public final static String TAG = "TextDownFragment";

    public FragmentTextFontBinding binding;

    public TextFontContract.FontPresenter presenter;

    public RecyclerView fontList;

    public LinearLayoutManager layoutManager;

    /**
     * Looked up from the activity through ViewModelLocator. It stays null if initPresenter ran
     * with no activity, which setPageState checks.
     */
    public StickerViewModel viewModel;

    public static TextFontFragment newInstance(){
        Bundle bundle = new Bundle();
        TextFontFragment fragment = new TextFontFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_text_font;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.createContentView(inflater,container,savedInstanceState);
        binding = FragmentTextFontBinding.bind(view);
        fontList = binding.fontList;
        return view;
    }

    /**
     * 销毁viewbinding
     */
    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public AssetManager getAssetManager() {
        if (getActivity() == null) {
            return null;
        }
        return getActivity().getAssets();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getEditor() != null) {
            getEditor().setPanelState(true);
            onToggle(false);
        }
        // The adapter is created after the presenter, because createAdapter marks the current
        // segment's font and scrolls the list to it.
        presenter = new TextFontPresenter(this,editData);
        FontListAdapter fontAdapter = presenter.createAdapter();
        fontList.setAdapter(fontAdapter);
        if (getActivity() != null){
            viewModel = ViewModelLocator.get(getActivity(), StickerViewModel.class);
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed. State values other than 2 and 5 are ignored.
            viewModel.getPageState().observe(getViewLifecycleOwner(), state -> {
                if (state != null) {
                    switch (state) {
                        case 2:
                            presenter.clearSelection();
                            break;
                        case 5:
                            presenter.applyFont();
                            break;

                    }
                }
            });
        }
    }
    @Override
    public void initListeners() {
        getActivity();
    }

    @Override
    public void initViews(){
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        fontList.setLayoutManager(layoutManager);
    }


    @Override
    public void moveToPosition(int n) {
        // Both positions come from the layout manager, which returns -1 when nothing is visible.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // At or before the first visible item, or beyond the last, scrollToPosition just brings
        // the item into view. Inside the visible range, the list scrolls by the child's left
        // offset so the item lands at the left edge. For example, with firstItem 3 and n 5, child
        // 2 has left 240, so the list scrolls by 240.
        if (n <= firstItem){
            fontList.scrollToPosition(n);
        }else if ( n <= lastItem ){
            int left = fontList.getChildAt(n - firstItem).getLeft();
            fontList.scrollBy(left, 0);
        }else{
            fontList.scrollToPosition(n);
        }
    }

    /**
     * 设置当前是没有选中出字体的状态
     */
    @Override
    public void setPageState() {
        if (viewModel != null) {
            // postValue allows calls from any thread. This fragment's own observer receives 4,
            // which its switch ignores.
            viewModel.getPageState().postValue(4);
        }
    }

}
