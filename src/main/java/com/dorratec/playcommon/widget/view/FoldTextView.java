package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows a long text folded to a few lines, ending in an ellipsis; a tap unfolds
 * it to full length and the next tap folds it again.
 */
public class FoldTextView extends AppCompatTextView {

    public static final int DEFAULT_FOLD_LINES = 2;

    private int foldLines = DEFAULT_FOLD_LINES;
    private boolean folded = true;
    private OnClickListener outerClickListener;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        applyFold();
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (outerClickListener != null) {
                    outerClickListener.onClick(v);
                }
            }
        });
    }

    /** Taps still fold and unfold; the listener hears them afterwards. */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.outerClickListener = listener;
    }

    public boolean isFolded() {
        return folded;
    }

    public void setFoldLines(int lines) {
        this.foldLines = Math.max(1, lines);
        applyFold();
    }

    public void toggle() {
        folded = !folded;
        applyFold();
    }

    private void applyFold() {
        setMaxLines(folded ? foldLines : Integer.MAX_VALUE);
    }
}
