package com.dorratec.playcommon.widget.viewgroup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorratec.image.Images;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The body of an article: paragraphs of text with pictures between them, one under the other.
 * Pictures go in at the cursor of the paragraph being edited, which is split there. getEditData
 * gives the body as a list of blocks, each either text or the path of a picture.
 */
public class RichTextEditor extends LinearLayout {

    /** One block of the body: text, or (with empty text) the path or url of a picture. */
    public static class EditData implements Serializable {
        public String text;
        public String path;

        public EditData() {
        }

        public EditData(String text, String path) {
            this.text = text;
            this.path = path;
        }

        public String getText() {
            return text;
        }

        public String getPath() {
            return path;
        }
    }

    private EditText lastFocusEdit;
    private int insertSelection = -1;
    private boolean editable = true;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        lastFocusEdit = addTextBlock(getChildCount(), "");
    }

    /** Whether the text can be edited; a read-only editor shows an article. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                child.setFocusable(editable);
                child.setFocusableInTouchMode(editable);
            }
        }
    }

    private EditText addTextBlock(int index, CharSequence text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setText(text);
        edit.setFocusable(editable);
        edit.setFocusableInTouchMode(editable);
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        });
        addView(edit, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return edit;
    }

    private ImageView addImageBlock(int index, String path) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTag(path);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = gap;
        params.bottomMargin = gap;
        addView(image, index, params);
        Images.display(image, path);
        return image;
    }

    /**
     * Notes where the picture that is about to be picked goes: the cursor of the paragraph being
     * edited (the picker takes the focus away).
     */
    public void prepareInsertImage() {
        EditText focused = lastFocusEdit;
        if (focused == null || indexOfChild(focused) < 0) {
            focused = lastTextBlock();
        }
        lastFocusEdit = focused;
        insertSelection = focused.getSelectionStart();
    }

    /**
     * Puts the picture after the text before the noted cursor; the text after it moves to a new
     * paragraph under the picture.
     */
    public void insertImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        EditText edit = lastFocusEdit;
        if (edit == null || indexOfChild(edit) < 0) {
            edit = lastTextBlock();
        }
        Editable text = edit.getText();
        int cut = insertSelection < 0 ? text.length() : Math.min(insertSelection, text.length());
        CharSequence before = text.subSequence(0, cut);
        CharSequence after = text.subSequence(cut, text.length());
        int index = indexOfChild(edit);
        edit.setText(before);
        addImageBlock(index + 1, path);
        EditText next = addTextBlock(index + 2, after);
        lastFocusEdit = next;
        insertSelection = 0;
        next.requestFocus();
        next.setSelection(0);
    }

    private EditText lastTextBlock() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return addTextBlock(getChildCount(), "");
    }

    /** The body block by block, in order; empty paragraphs are left out. */
    public List<EditData> getEditData() {
        List<EditData> data = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    data.add(new EditData(text, ""));
                }
            } else if (child instanceof ImageView && child.getTag() != null) {
                data.add(new EditData("", child.getTag().toString()));
            }
        }
        return data;
    }

    /** Shows the blocks: text as paragraphs, the others as pictures. */
    public void setEditData(List<EditData> data) {
        removeAllViews();
        lastFocusEdit = null;
        insertSelection = -1;
        if (data != null) {
            for (EditData item : data) {
                if (item == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.text)) {
                    addTextBlock(getChildCount(), item.text);
                } else if (!TextUtils.isEmpty(item.path)) {
                    addImageBlock(getChildCount(), item.path);
                }
            }
        }
        if (getChildCount() == 0 || !(getChildAt(getChildCount() - 1) instanceof EditText)) {
            addTextBlock(getChildCount(), "");
        }
        lastFocusEdit = lastTextBlock();
    }
}
