/*
 * Lays out text label bubbles in a horizontal list along the video timeline, positioned by item
 * offsets rather than by item widths alone. Each bubble's left gap is the time between the
 * previous label's shown end and its own shown start, scaled by TextBean.TYPE, and shown times are
 * clamped to videoDuration whenever the data or duration changes. Screen-width blank header and
 * footer views pad both ends, and touch scrolling is blocked, so the list moves only when scrolled
 * from code, as the fragment does from the frame track. Selection is held by the adapter.
 */
package com.dorratec.editor.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.R;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import editor.template.EditorConstants;

import app.editor.TextBean;
import app.util.Logger;
import app.util.TimeFormatter;

public class TextBubbleRecyclerView extends BaseRecyclerView {

    public static final String TAG = "TextBubbleRecyclerView";
    public List<TextBean> textBeans;
    public LabelAdapter adapter;
    /**
     * Stays -1 until setVideoDuration runs; while it is negative, updateBubbleBounds leaves shown
     * times untouched.
     */
    public float videoDuration = -1.0F;
    /**
     * Both flags are cleared only during onTouchEvent and feed the layout manager's scroll checks.
     */
    public boolean verticalScrollEnabled = true;
    public boolean horizontalScrollEnabled = true;

    public TextBubbleRecyclerView(@NonNull Context context) {
        super(context);
        initLayout(context);

    }

    public TextBubbleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public TextBubbleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally() && horizontalScrollEnabled;
            }

            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically() && verticalScrollEnabled;
            }
        });
        // textBeans is still null when called from a constructor, so the adapter starts with an
        // empty list that setData later replaces.
        if (null == textBeans) {
            textBeans = new ArrayList<>();
        }
        adapter = new LabelAdapter(textBeans);
        // Header and footer are blank views as wide as the screen, leaving a screen width of empty
        // space before the first label and after the last.
        Size size = Windows.getScreenSize(context);
        View stickyView = new View(context);
        int lineViewWidth = size.getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(lineViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        stickyView.setLayoutParams(layoutParams);
        EditorConstants.isFeatureEnabled();
        adapter.addHeaderView(stickyView, -1, LinearLayout.HORIZONTAL);

        View footer = new View(context);
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(lineViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        footer.setLayoutParams(footerParams);
        adapter.addFooterView(footer, -1, LinearLayout.HORIZONTAL);
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Converts the adapter position to a label index by removing the header, so the
                // header gets -1 and is skipped.
                int position = getChildLayoutPosition(view) - getHeaderLayoutCount();
                if (position >= 0 && position <= getItemLayoutCount()) {
                    TextBean previous = getTextBean(position - 1);
                    TextBean text = getTextBean(position);
                    // The gap runs from the previous label's shown end, or 0 for the first label,
                    // to this label's shown start, or videoDuration when there is no label at this
                    // index.
                    double left = 0;
                    double right = videoDuration;
                    if (null != previous) {
                        left = previous.getEndTimeShow();
                    }

                    if (null != text) {
                        right = text.getStartTimeShow();
                    }
                    // The child at index getItemLayoutCount() gets only a trailing gap, which ends
                    // at videoDuration when no label exists at that index.
                    if (position == getItemLayoutCount()) {
                        outRect.left = (int) ((right - left) * TextBean.TYPE);
                        outRect.right = 0;
                    } else {
                        // Each bubble is 19dp wider than its duration width, so 19dp comes off the
                        // left gap; a bubble whose duration width is under 19dp was raised to
                        // 19dp, so the shortfall comes off the right. With a 100px gap, a 10px
                        // duration width and 19dp as 38px: left 62, width 76, right -28, total
                        // 110, the gap plus the duration, keeping the next label on time.
                        int minWidth = DensityUtil.dp2px(19.0F);

                        int textViewTotalWidth = 0;
                        if (null != text && text.getDuration() > 0) {
                            textViewTotalWidth = minWidth;
                        }
                        Logger.debug(TAG, "getItemOffsets, width:" + textViewTotalWidth);
                        outRect.left = (int) ((right - left) * TextBean.TYPE) - textViewTotalWidth;
                        int textBeanWidth = 0;
                        if (null != text && text.getDuration() > 0) {
                            textBeanWidth = (int) (text.getDuration() * TextBean.TYPE);
                        }
                        if (textBeanWidth > 0 && textBeanWidth < minWidth) {
                            outRect.right = textBeanWidth - minWidth;
                        } else {
                            outRect.right = 0;
                        }
                    }

                    Logger.debug(TAG, "getItemOffsets, position:" + position + " outRect:" + outRect);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }
        });
        // A click on a bubble's btn_bubble child selects that position in the adapter.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.btn_bubble) {
                this.adapter.selectPosition(position);
            }
        });

    }

    public void setOnSelectedListener(LabelAdapter.OnSelectedListener listener) {
        this.adapter.setOnSelectedListener(listener);
    }

    public void clearSelection() {
        this.adapter.clearSelection();
    }

    /**
     * Returns null for any index outside the list, including -1 for the first label's predecessor.
     */
    @Nullable
    public final TextBean getTextBean(int position) {
        if (position >= 0 && position < textBeans.size()) {

            return textBeans.get(position);
        } else return null;
    }

    public boolean hasSelected() {
        return adapter.hasSelection();
    }

    /**
     * Clamps each label's shown start and end to videoDuration: with a duration of 5, a label from
     * 4 to 7 shows 4 to 5 and one from 6 to 8 shows 5 to 5. Stored start and end times are left
     * unchanged.
     */
    public final void updateBubbleBounds() {
        if (videoDuration >= 0) {
            for (TextBean text : textBeans) {
                if (videoDuration > text.getStartTime()) {
                    text.setStartTimeShow(text.getStartTime());
                } else {
                    text.setStartTimeShow(videoDuration);
                }
                if (videoDuration > text.getEndTime()) {
                    text.setEndTimeShow(text.getEndTime());
                } else {
                    text.setEndTimeShow(videoDuration);
                }
            }
        }
        Logger.debug(TAG, textBeans.toString());
    }

    @Override
    public int getFooterLayoutCount() {
        return adapter.hasFooterLayout() ? 1 : 0;
    }

    @Override
    public int getHeaderLayoutCount() {
        return adapter.hasHeaderLayout() ? 1 : 0;
    }

    /**
     * Scrolling is disabled while the base class handles the touch, so a drag cannot scroll this
     * list, then re-enabled so scrollBy calls still move it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        horizontalScrollEnabled = false;
        verticalScrollEnabled = false;
        boolean ret = super.onTouchEvent(e);
        horizontalScrollEnabled = true;
        verticalScrollEnabled = true;

        return ret;
    }

    /**
     * Keeps the caller's list instance, clamps it to the current duration, then hands it to the
     * adapter.
     */
    public void setData(List<TextBean> textBeans) {
        this.textBeans = textBeans;
        updateBubbleBounds();
        this.adapter.setNewInstance(this.textBeans);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Converts duration with TimeFormatter.convert, re-clamps all labels and redraws so the
     * offsets use the new end.
     */
    public void setVideoDuration(long duration) {
        this.videoDuration = TimeFormatter.convert(duration, 6);
        updateBubbleBounds();
        this.adapter.notifyDataSetChanged();
    }

    public int getPositionSelected() {
        return adapter.getSelectedPosition();
    }
}
