/*
 * Draws a list of menu items as a table of spanCount columns inside a card, with one-pixel
 * dividers between rows and between cells, and tracks a single selected cell. Appearance is read
 * from styled attributes in the constructor. setData stores the items and rebuilds the table. Each
 * cell created in createItemView is appended to itemViews, so cell views and items share indices.
 * Clicks and programmatic calls both go through selectItem, which moves the selected state and
 * notifies the listener. When touch is disabled, touch events are consumed before they reach any
 * cell.
 */
package com.dorratec.zyplay.app.pro.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;

public class MenuOptionView extends CardView {
    public MenuSelectListener selectListener;
    /**
     * Filled in index order while rebuildTable creates cells, so itemViews.get(i) is the cell for
     * items.get(i).
     */
    public List<ViewGroup> itemViews;
    public List<MenuItem> items;
    /**
     * Cached from items.size() in setData and used for every bounds check.
     */
    public int itemCount;

    public ColorStateList textColor;
    public int textSize;
    public int itemBackground;
    public int paddingVertical;
    public int paddingHorizontal;
    public int spanCount;
    public int dividerColor;
    public int dividerMargin;
    public boolean touchEnabled;

    /**
     * Fallbacks for attributes missing from XML; the background default is a color resource id
     * used with setBackgroundResource.
     */
    public final int defaultSpanCount = 1;
    public final int defaultBackgroundColor = android.R.color.white;
    public final int defaultTextColor = Color.BLACK;
    public final int defaultTextSize = 14;
    public final int defaultPadding = 0;

    public int selectedPosition = -1;


    public MenuOptionView(Context context) {
        this(context, null);
    }

    public MenuOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MenuOptionView);
        // Attributes are read by raw index into the styleable array, so each index depends on the
        // attribute order declared for MenuOptionView.
        spanCount = array.getInteger(6, defaultSpanCount);
        textColor = array.getColorStateList(4);
        textSize = array.getInteger(5, defaultTextSize);
        itemBackground = array.getResourceId(1, defaultBackgroundColor);
        paddingVertical = array.getDimensionPixelSize(3, defaultPadding);
        paddingHorizontal = array.getDimensionPixelSize(2, defaultPadding);
        dividerColor = array.getColor(0, defaultTextColor);
        dividerMargin = array.getDimensionPixelSize(8, defaultPadding);
        touchEnabled = array.getBoolean(7, true);
        // getColorStateList returns null when the attribute is absent, so black is used instead.
        if (textColor == null) {
            textColor = ColorStateList.valueOf(defaultTextColor);
        }
        array.recycle();
        initLists();
    }


    private void initLists() {
        itemViews = new ArrayList<>();
        items = new ArrayList<>();
    }

    private void rebuildTable() {
        // Removes the old table before building a new one.
        removeAllViews();

        TableLayout table = new TableLayout(getContext());
        addView(table, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Number of rows is itemCount / spanCount rounded up; for example, 7 items in 3 columns
        // gives 7 / 3 = 2 with a remainder, so 3 rows. A spanCount of 0 would throw
        // ArithmeticException.
        int height = itemCount % spanCount == 0 ? itemCount / spanCount : (itemCount / spanCount) + 1;

        for (int row = 0; row < height; row++) {
            if (row != 0) {
                //add horizontal line.
                table.addView(createHorizontalDivider());
            }
            TableRow tableRow = new TableRow(getContext());
            // Each cell has weight 1, so with weightSum set to spanCount a short last row keeps
            // cells at 1/spanCount width. For example, one item in 3 columns takes a third of the
            // row.
            tableRow.setWeightSum(spanCount);

            for (int col = 0; col < spanCount; col++) {
                int index = row * spanCount + col;
                // Skips empty slots in the last row.
                if (index < 0 || index >= itemCount) {
                    continue;
                }

                // Adds a divider before every cell except the first in a row.
                if (index % spanCount != 0) {
                    tableRow.addView(createVerticalDivider());
                }

                View optionView = createItemView(index, items.get(row * spanCount + col).getItem());
                tableRow.addView(optionView);
            }

            table.addView(tableRow);
        }
    }

    /**
     * newPosition must be valid for itemViews; the old cell is only cleared when the stored index
     * is in range, which covers the -1 start.
     */
    public final void updateSelection(int newPosition) {
        if (selectedPosition >= 0 && selectedPosition < itemCount) {
            ViewGroup current = itemViews.get(selectedPosition);
            current.setSelected(false);
        }
        itemViews.get(newPosition).setSelected(true);
        selectedPosition = newPosition;
    }

    public final View createHorizontalDivider() {
        View divider = new View(getContext());
        // One pixel tall and as wide as the table.
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1);
        divider.setBackgroundColor(dividerColor);
        divider.setLayoutParams(lp);
        return divider;
    }

    public final View createItemView(final int position, MenuItem.IconTextItem<Integer, String> itemIconText) {
        // Inflated without a parent, so the TableRow layout params below are what size the cell.
        LinearLayout vg = (LinearLayout) View.inflate(getContext(), R.layout.view_menu_option, null);

        TextView textView = vg.findViewById(R.id.text);
        ImageView iconImage = vg.findViewById(R.id.icon);

        TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        vg.setLayoutParams(lp);

        vg.setBackgroundResource(itemBackground);

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        vg.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        iconImage.setImageResource(itemIconText.getIcon());
        iconImage.setImageTintList(textColor);
        textView.setText(itemIconText.getText());

        vg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are reported with fromTouch true.
                selectItem(position, true);
            }
        });
        itemViews.add(vg);
        return vg;
    }

    public final View createVerticalDivider() {
        View divider = new View(getContext());
        TableRow.LayoutParams lp = new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT);
        lp.topMargin = lp.bottomMargin = dividerMargin;
        divider.setBackgroundColor(dividerColor);
        divider.setLayoutParams(lp);
        return divider;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With touch disabled every event is consumed here and never reaches the cells, so clicks
        // do nothing.
        if (touchEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    public void setItemIcon(int position, int ic) {
        ViewGroup vg = itemViews.get(position);
        // Expects the icon to be the first child of the inflated cell layout.
        ImageView iconView = ((ImageView) vg.getChildAt(0));
        iconView.setImageResource(ic);
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getSelected() {
        return selectedPosition;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void selectItem(int newPosition, boolean fromTouch) {
        // Invalid positions, including the -1 used for no selection, are ignored without notifying
        // the listener.
        if (itemViews == null || itemCount <= 0 || newPosition < 0 || newPosition >= itemCount) {
            return;
        }
        updateSelection(newPosition);

        if (selectListener != null) {
            // selectedPosition equals newPosition at this point, since updateSelection has just
            // set it.
            selectListener.onSelect(selectedPosition, items.get(newPosition).getItem(), fromTouch);
        }
    }

    public void setData(List<MenuItem> itemIconTextList) {
        // A null list is ignored and the current content is kept.
        if (itemIconTextList == null) {
            return;
        }
        itemViews.clear();
        items.clear();
        // The selection is cleared with the old cells, so no cell is highlighted until selectItem
        // runs.
        selectedPosition = -1;
        items.addAll(itemIconTextList);
        itemCount = items.size();
        rebuildTable();
    }


    public void setOnSelectListener(MenuSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
