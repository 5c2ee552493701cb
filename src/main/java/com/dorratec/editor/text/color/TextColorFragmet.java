/*
 * Hosts the text color panel. It binds the layout, creates a TextColorPresenter over the shared
 * edit data, and implements the view calls that build color items, toggle them and show
 * transparency. Colors are added as children of colorContainer in list order, so a child's
 * position equals its palette index, and selectColorItem and unselectColorItem rely on that.
 * loadColors runs before the posted sync, so the items already exist when the current segment's
 * color is highlighted.
 */
package com.dorratec.editor.text.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.widget.TextColorTransparency;

import java.util.List;

import colorview.ColorItemView;
import databinding.FragmentTextColorBinding;

public class TextColorFragmet extends BaseEditFragment implements TextColorContract.ColorView {

    /**
     * fragment的TAG标识
     */
    public final static String TAG = "TextColorFragmet";

    public FragmentTextColorBinding binding;

    public LinearLayout colorContainer;

    public TextColorTransparency transparencyView;

    public TextView sizeText;

    public TextColorContract.ColorPresenter presenter;

    public static TextColorFragmet newInstance(){
        Bundle bundle = new Bundle();
        TextColorFragmet fragment = new TextColorFragmet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_text_color;
    }

    @Override
    public void afterResume() {

    }

    @Override
    public void afterStart() {

    }

    @Override
    public void afterPause() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater,container,savedInstanceState);
        binding = FragmentTextColorBinding.bind(view);
        colorContainer = binding.colorContainer;
        transparencyView = binding.panel.transparencyView;
        sizeText = binding.panel.sizeText;
        return view;
    }

    @Override
    public void afterViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.afterViewCreated(view, savedInstanceState);
    }

    /**
     * 销毁viewbinding
     */
    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getEditor() != null) {
            getEditor().setPanelState(false);
            onToggle(false);
        }
        // The presenter must exist before loadColors builds the items, because their click
        // handlers call it.
        presenter = new TextColorPresenter(this,editData);
        presenter.loadColors();
        // The sync is posted to run after pending UI-thread work. It then selects an item by its
        // index in colorContainer, which loadColors has already filled.
        transparencyView.post(() -> {
            presenter.syncColorFromSegment();
        });
    }

    @Override
    public void initListeners() {
        getActivity();
        // Each slider change goes to the presenter, which rewrites the alpha of the selected
        // palette color and applies it to the current segment.
        transparencyView.setOnTransparencyChangeListener(featherValue -> {
            presenter.changeTransparency(featherValue);
        });
    }

    @Override
    public void initViews(){

    }

    @Override
    public void onUserVisible(){

    }

    @Override
    public void onUserInvisible(){

    }

    @Override
    public void showColors(List<Integer> colors) {
        // Each item captures its own index in positon. A click marks the item and re-applies the
        // slider's transparency only when the presenter found a segment. onColorClicked first
        // unselects every item, and it returns false when no segment covers the current time.
        for (int i = 0 ; i < colors.size() ; i++) {
            final int positon = i;
            final ColorItemView item = new ColorItemView(getActivity());
            item.setColor(colors.get(i));
            colorContainer.addView(item);
            item.setOnClickListener(view -> {
                if (presenter.onColorClicked(positon)) {
                    presenter.changeTransparency(transparencyView.getParency());
                    item.select();
                }
            });
        }
    }

    @Override
    public void selectColorItem(int index) {
        // The index is a palette index. The cast assumes every child of colorContainer is a
        // ColorItemView.
        ColorItemView item = (ColorItemView)colorContainer.getChildAt(index);
        item.select();
    }

    @Override
    public void unselectColorItem(int index) {
        ColorItemView item = (ColorItemView)colorContainer.getChildAt(index);
        item.unselect();
    }

    @Override
    public void showTransparencyText(String text) {
        sizeText.setText(text);
    }

    @Override
    public void showTransparency(int transparency) {
        transparencyView.setTransparency(transparency);
    }
}
