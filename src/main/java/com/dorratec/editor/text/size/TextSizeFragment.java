/*
 * Shows the text-size control and connects it to a TextSizePresenter built from editData.
 * createContentView binds the layout and picks out textSizeView, which initPresenter and
 * initListeners both use, so it has to run before either of them. initPresenter turns sticker mode
 * off on the editor and queues the presenter's first loadSize on the view. After that, every index
 * the control reports is passed to changeSize.
 */
package com.dorratec.editor.text.size;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.widget.TextSizeType;

import databinding.TextSizeBinding;

/**
 * 文字大小调整
 *
 */

public class TextSizeFragment extends BaseEditFragment implements TextSizeContract.View2 {

    public static final String TAG = "TextSizeFragment";
    public TextSizeContract.Presenter presenter;

    public TextSizeType textSizeView;

    public TextSizeBinding binding;

    /**
     * Returns null until initPresenter has run on the given fragment.
     */
    public static TextSizeContract.Presenter getPresenter(TextSizeFragment fragment) {

        return fragment.presenter;
    }

    public static TextSizeFragment newInstance() {
        Bundle args = new Bundle();
        TextSizeFragment fragment = new TextSizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setTextSize(int index) {

        textSizeView.setTextSize(index);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_text_size;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = TextSizeBinding.bind(view);
        textSizeView = binding.layoutTextSize.textSizeType;
        return view;
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getEditor() != null) {
            getEditor().setStickerMode(false);
            onToggle(false);
        }
        presenter = new TextSizePresenter(this, editData);
        // post runs loadSize later on the UI thread rather than inside initPresenter, so the
        // initial index is pushed after the current setup call returns.
        textSizeView.post(new Runnable() {
            @Override
            public void run() {
                presenter.loadSize();
            }
        });
    }

    @Override
    public void initListeners() {
        getActivity();
        // Index values reach the presenter unchanged.
        textSizeView.setOnTextSizeChangeListener(index -> {
            presenter.changeSize(index);
        });
    }
}
