/*
 * Shows a horizontal, snapping carousel of icon-and-label menu items in which the item nearest the
 * centre is enlarged and treated as selected. Measuring splits the view width into
 * sidePadCount*2+1 equal slots, and the adapter adds that many blank slots at each end so the
 * first and last real items can reach the centre. Scrolling rescales every visible child, and when
 * scrolling stops the listener works out the centred item and reports it. setSelect and item
 * clicks move the selection by smooth-scrolling, and the snap helper settles the row on a slot.
 */
package com.dorratec.zyplay.app.pro.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.control.CommandNotifier;

import app.muxer.UiUtils;

import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;

public class MenuSubView extends RecyclerView {
    /**
     * Scale factors: non-centred children shrink towards unselectedAlpha, and a child whose scale
     * passes selectedScaleThreshold is marked selected.
     */
    private final int maxScale = 1;
    private final float unselectedScale = .7f;
    private final float selectedScaleThreshold = .9f;
    private final float selectedScale = 1.0f;
    private final int transparentColorRes = android.R.color.transparent;
    private final int defaultTextSize = 10;
    private final int defaultPadding = 0;
    private final int defaultShadowColor = 0xFF000000;
    /**
     * Data index of the selected item; it is set at once by setSelect and recomputed when
     * scrolling goes idle.
     */
    private int selectedPos;
    /**
     * Last index reported to the listener, so the same selection is not reported twice in a row;
     * -1 means nothing has been reported yet.
     */
    private int preSelect;
    private LinearLayoutManager layoutManager;
    private MenuAdapter adapter;
    private LinearSnapHelper snapHelper;
    private MenuSelectListener selectListener;
    private float unselectedAlpha;
    private ColorStateList iconTint;
    private float textSize;
    private int itemBackground;
    private int itemPadding;
    private int shadowRadius;
    private int itemWidth;
    private int sidePadCount;
    private boolean touchEnabled;

    private int textLineCount = 1;
    private boolean tintIcon = true;

    public MenuSubView(Context context) {
        this(context, null);
    }

    public MenuSubView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preSelect = -1;
        this.iconTint = null;
        // Attributes are read by their index in the MenuSubView styleable, so these indices must
        // follow the attribute order declared there.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MenuSubView);
        // count of one side. total = pad count * 2 + 1
        this.sidePadCount = ta.getInteger(1, 1);
        // The default is the unselected scale of 0.7, and this value is later used as the minimum
        // child scale.
        this.unselectedAlpha = ta.getFloat(3, unselectedScale);
        this.iconTint = ta.getColorStateList(5);
        this.textSize = ta.getInteger(6, defaultTextSize);
        this.itemBackground = ta.getResourceId(0, transparentColorRes);
        this.itemPadding = ta.getDimensionPixelSize(2, defaultPadding);
        this.shadowRadius = ta.getInteger(4, 0);
        this.touchEnabled = ta.getBoolean(7, true);
        // With no tint attribute the icons are tinted black; the same list also reaches the
        // adapter as the label text colour.
        if (iconTint == null) iconTint = ColorStateList.valueOf(defaultShadowColor);
        ta.recycle();
        setupRecycler();
    }

    /**
     * Because each side holds sidePadCount blank slots, the first visible adapter position equals
     * the data index of the centred item. If the first child has scrolled more than half a slot
     * off the left edge, the next one counts instead; for example, with itemWidth 100 and hit rect
     * left -60, 60 > 50 gives firstItemPos + 1. It returns -1 when no child is laid out.
     */
    private int getCurSelectPos() {
        int firstItemPos = layoutManager.findFirstVisibleItemPosition();
        if (firstItemPos == -1) {
            return -1;
        }
        View firstItem = layoutManager.findViewByPosition(firstItemPos);
        Rect rect = new Rect();
        firstItem.getHitRect(rect);
        int halfWidth = itemWidth / 2;
        int visibleValue = Math.abs(rect.left);
        return visibleValue > halfWidth ? (firstItemPos + 1) : firstItemPos;
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
        adapter = new MenuAdapter(iconTint, textSize, itemBackground, itemPadding, shadowRadius);
        setAdapter(adapter);
        addOnScrollListener(new ScrollListener());
    }

    /**
     * When touch is disabled, every event is consumed without being passed on, so neither
     * scrolling nor item clicks react.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent e) {
        if (touchEnabled) {
            return super.dispatchTouchEvent(e);
        } else {
            return true;
        }
    }

    /**
     * Counts only the real items, without the blank padding slots.
     */
    public int getItemCount() {
        return adapter.getItems().size();
    }

    public int getSelected() {
        return selectedPos;
    }

    /**
     * The slot width is recalculated only for an EXACTLY width spec; otherwise the previous value
     * (initially 0) is kept. For example, 1080 px with sidePadCount 1 gives 360 px slots. The
     * adapter applies this width only to view holders it creates afterwards.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthSize = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY) {
            this.itemWidth = widthSize / (sidePadCount * 2 + 1);
        }
        adapter.setItemWidth(itemWidth);
        adapter.setItemCountOffset(sidePadCount);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * The scale falls linearly with the distance between the child's centre and the view's centre.
     * With itemWidth 360 and unselectedAlpha 0.7, a distance of 90 gives 0.7 + 0.3 × 0.75 = 0.925,
     * and a distance of 180 gives 0.85. Anything beyond one slot stays at unselectedAlpha.
     */
    private float scaleFor(View v) {
        if (v == null) {
            return -1F;
        }
        int center = getWidth() / 2;
        int itemLeft = v.getLeft();
        int itemRight = v.getRight();
        int itemCenterX = (itemLeft + itemRight) / 2;
        int distance = Math.abs(itemCenterX - center);
        if (distance > itemWidth) {
            return unselectedAlpha;
        }
        // grows linearly from the unselected scale to 1 as the item nears the center
        float percentage = 1F - (distance / ((float) itemWidth));
        float scale = unselectedAlpha + (1F - unselectedAlpha) * percentage;
        return scale;
    }

    /**
     * Runs on every scroll step, and also from setSelect when the target is already centred, so
     * each child's selected state tracks its current scale.
     */
    private void applyScales() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            float scale = scaleFor(child);
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (child.getScaleX() > selectedScaleThreshold) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    /**
     * A null list is ignored, and an empty list clears the menu, including its padding slots.
     */
    public void setData(List<MenuItem.IconTextItem<Integer, String>> data) {
        if (data == null) return;
        adapter.clearItems();
        adapter.addItems(data);
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(MenuSelectListener listener) {
        selectListener = listener;
    }

    public void setPreSelect(int select){this.preSelect = select;}

    /**
     * Out-of-range positions are ignored. smoothScrollToPosition stops as soon as its target
     * becomes visible, so a forward scroll aims at the slot that sits at the right edge when the
     * item is centred (position + 2 × sidePadCount). A backward scroll aims at the slot that sits
     * at the left edge, which is the data position itself.
     */
    public void setSelect(int position) {
        if (position < 0 || position > getItemCount() - 1) {
            return;
        }
        int curSelectPos = getCurSelectPos();
        this.selectedPos = position;
        if (curSelectPos == position) {
            applyScales();
        } else if (curSelectPos < position) {
            smoothScrollToPosition(sidePadCount * 2 + position);
        } else {
            smoothScrollToPosition(position);
        }
    }
    /**
     * The setting takes effect only when items are next bound.
     */
    public void setTintIcon(boolean tintIcon) {
        this.tintIcon = tintIcon;
    }

    /**
     * The setting is applied at bind time, and the method returns this so calls can be chained.
     */
    public MenuSubView setTextLineCount(int textLineCount) {
        this.textLineCount = textLineCount;
        return this;
    }

    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemViewHolder> {
        private List<MenuItem.IconTextItem<Integer, String>> items;
        private ColorStateList textColor;
        private float textSize;
        private int itemBackground;
        private int itemPadding;
        private int shadowRadius;
        private int itemWidth;
        private int itemCountOffset;

        public MenuAdapter(
                ColorStateList itemTextColor,
                float itemTextSizeSP,
                int itemBackground,
                int itemPadding,
                int shadowRadius) {
            this.textColor = itemTextColor;
            this.textSize = itemTextSizeSP;
            this.itemBackground = itemBackground;
            this.itemPadding = itemPadding;
            this.shadowRadius = shadowRadius;
            items = new ArrayList<>();
        }

        public void addItems(List<MenuItem.IconTextItem<Integer, String>> _items) {
            if (_items != null && _items.size() > 0) this.items.addAll(_items);
        }

        public List<MenuItem.IconTextItem<Integer, String>> getItems() {
            return items;
        }

        /**
         * Adapter positions are shifted by itemCountOffset; with 5 items and an offset of 1,
         * positions 0 and 6 are blank and position 3 shows item 2.
         */
        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // the padding positions on both sides stay empty
            if (position < itemCountOffset || position > items.size() + itemCountOffset - 1) {
                holder.iconLayout.setVisibility(View.GONE);
                holder.label.setText("");
                holder.itemView.setOnClickListener(null);
            } else {
                MenuItem.IconTextItem<Integer, String> item = items.get(position - itemCountOffset);
                holder.iconLayout.setVisibility(View.VISIBLE);
                holder.icon.setImageTintList(tintIcon ? iconTint : null);
                holder.label.setMaxLines(textLineCount);
                holder.icon.setImageResource(item.getIcon());
                holder.label.setText(item.getText());
                UiUtils.fitTextSizeOnLayout(holder.label);
                // Clicking the item that is already selected sends command 0 to the
                // CommandNotifier; clicking any other item scrolls it to the centre.
                holder.itemView.setOnClickListener(v -> {
                    if (selectedPos == position - itemCountOffset) {
                        CommandNotifier.getInstance().notifyCommand(0);
                    } else {
                        setSelect(position - itemCountOffset);
                    }
                });
            }
        }

        public void clearItems() {
            this.items.clear();
        }

        /**
         * An empty list gives no rows at all, not even padding; otherwise the count is items + 2 ×
         * offset.
         */
        @Override
        public int getItemCount() {
            if (items.size() == 0) return 0;
            return items.size() + itemCountOffset * 2;
        }

        public void setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
        }

        public void setItemCountOffset(int itemCountOffset) {
            this.itemCountOffset = itemCountOffset;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is inflated without a parent, so layout params are set explicitly, and
            // the width is the slot width at creation time.
            LinearLayout v = (LinearLayout) View.inflate(MenuSubView.this.getContext(), R.layout.view_menu_sub, null);
            View iconLayout = v.findViewById(R.id.iconLayout);
            iconLayout.setClipToOutline(true);
            ImageView icon = (ImageView) v.findViewById(R.id.icon);
            TextView textView = (TextView) v.findViewById(R.id.text);
            v.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(textColor);
            textView.setBackgroundResource(itemBackground);
            textView.setTextSize(textSize);
            textView.setShadowLayer(shadowRadius, 0, 0, defaultShadowColor);
            return new ItemViewHolder(v);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public View iconLayout;
            public ImageView icon;
            public TextView label;

            public ItemViewHolder(View itemView) {
                super(itemView);
                iconLayout = itemView.findViewById(R.id.iconLayout);
                label = itemView.findViewById(R.id.text);
                icon = itemView.findViewById(R.id.icon);
            }

        }
    }

    /**
     * When scrolling goes idle, the centred item is recomputed and reported only if it differs
     * from the last reported index and lies inside the data list. The early return also covers an
     * empty adapter, whose count is 0.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (selectedPos >= adapter.getItemCount()){
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                selectedPos = getCurSelectPos();
                if (selectListener != null
                        && preSelect != selectedPos
                        && selectedPos >= 0
                        && selectedPos < adapter.getItems().size()){
                    selectListener.onSelect(selectedPos, adapter.getItems().get(selectedPos), false);
                }
                preSelect = selectedPos;

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            applyScales();
        }
    }

}
