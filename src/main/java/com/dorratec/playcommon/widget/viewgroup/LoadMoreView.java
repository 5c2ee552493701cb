package com.dorratec.playcommon.widget.viewgroup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer of a list that loads page by page: a spinner while the next page loads, a retry
 * hint after a failure and a "no more" text at the end. The states are the adapters' load-more
 * states.
 */
public class LoadMoreView extends LinearLayout {

    /** Nothing loaded yet: the footer stays empty. */
    public static final int STATE_DEFAULT = 100;
    public static final int STATE_LOADING = 101;
    public static final int STATE_ERROR = 102;
    /** A page came and more may follow: the footer stays empty. */
    public static final int STATE_COMPLETE = 103;
    public static final int STATE_NO_MORE = 104;

    private final ProgressBar progressBar;
    private final TextView tipView;
    private String tipNoMoreText = "No more";
    private String tipErrorText = "Loading failed, pull up to retry";
    private String tipLoadingText = "Loading…";
    private int state = STATE_DEFAULT;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.setMarginEnd(padding / 2);
        addView(progressBar, progressParams);

        tipView = new TextView(context);
        tipView.setTextColor(Color.GRAY);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_DEFAULT);
    }

    /** Text at the end of the list; null keeps the current one. */
    public void setTipNoMoreText(String text) {
        if (text != null) {
            this.tipNoMoreText = text;
            setState(state);
        }
    }

    public void setTipErrorText(String text) {
        if (text != null) {
            this.tipErrorText = text;
            setState(state);
        }
    }

    public void setTipLoadingText(String text) {
        if (text != null) {
            this.tipLoadingText = text;
            setState(state);
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                tipView.setVisibility(VISIBLE);
                tipView.setText(tipLoadingText);
                break;
            case STATE_ERROR:
                progressBar.setVisibility(GONE);
                tipView.setVisibility(VISIBLE);
                tipView.setText(tipErrorText);
                break;
            case STATE_NO_MORE:
                progressBar.setVisibility(GONE);
                tipView.setVisibility(VISIBLE);
                tipView.setText(tipNoMoreText);
                break;
            default:
                progressBar.setVisibility(GONE);
                tipView.setVisibility(GONE);
                break;
        }
    }
}
