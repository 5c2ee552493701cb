/*
 * A horizontal strip of camera function buttons built on RecyclerView. The constructor sets up a
 * horizontal layout, fills an adapter with eleven fixed function items, then wires the adapter's
 * clicks; bindAdapterListeners must run after initData because it uses the adapter created there.
 * Callers address items by FUNCTION rather than by position, and taps come back to them as
 * FUNCTION values through the two listener fields. Each onMeasure pass sizes the bar and
 * recomputes the spacing decoration from the measured width.
 */
package app.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.adapter.CamFunctionAdapter;
import com.dorratec.zyplay.app.cam.dialog.adapter.CamFunctionAdapter.CamFunctionItem;
import com.dorratec.zyplay.app.cam.dialog.adapter.CamFunctionAdapter.FUNCTION;

import java.util.ArrayList;
import java.util.List;

public class CamFunctionBar extends RecyclerView {
    public Context context;
    public CamFunctionAdapter adapter;
    /**
     * The list handed to the adapter in initData; addFunction appends to it, so a FUNCTION can
     * appear more than once.
     */
    public List<CamFunctionItem> functions;
    /**
     * Its width is reset on every onMeasure from computeItemWidth.
     */
    public DividerItemDecoration2 itemDecoration;
    public OnCamFunctionClickListener clickListener;
    public OnCamFunctionLongClickListener longClickListener;
    /**
     * Width from the last onMeasure, padding included.
     */
    public int measuredWidth;

    public CamFunctionBar(Context context) {
        this(context, null, 0);
    }

    public CamFunctionBar(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CamFunctionBar(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initLayout();
        initData();
        bindAdapterListeners();
    }

    private void initData() {
        this.itemDecoration = new DividerItemDecoration2(this.context, 0, R.color.com_color_transparent);

        this.functions = new ArrayList<>();
        this.functions.add(new CamFunctionItem(R.drawable.color_crane, 0, CamFunctionAdapter.FUNCTION.COLOR));
        this.functions.add(new CamFunctionItem(R.drawable.zebra_crane, 0, CamFunctionAdapter.FUNCTION.ZEBRA));
        this.functions.add(new CamFunctionItem(R.drawable.highlight_crane, 0, CamFunctionAdapter.FUNCTION.HIGHLIGHT));
        this.functions.add(new CamFunctionItem(R.drawable.peakfocus_crane, 0, CamFunctionAdapter.FUNCTION.PEAK_FOCUS));
        this.functions.add(new CamFunctionItem(R.drawable.ic_cam_monochrome_crane, 0, CamFunctionAdapter.FUNCTION.MONOCHROME));
        this.functions.add(new CamFunctionItem(R.drawable.ic_cam_lut_crane, 0, CamFunctionAdapter.FUNCTION.LUT));
        this.functions.add(new CamFunctionItem(R.drawable.zoom_crane, 0, CamFunctionAdapter.FUNCTION.ZOOM));
        this.functions.add(new CamFunctionItem(R.drawable.auxiliaryline_crane, 0, CamFunctionAdapter.FUNCTION.AUXILIARY_LINE));
        this.functions.add(new CamFunctionItem(R.drawable.guideframe_crane, 0, CamFunctionAdapter.FUNCTION.GUIDE_FRAME));
        this.functions.add(new CamFunctionItem(R.drawable.safetybox_crane, 0, CamFunctionAdapter.FUNCTION.SAFETY_BOX));
        this.functions.add(new CamFunctionItem(R.drawable.mirror_crane, 0, CamFunctionAdapter.FUNCTION.MIRROR));

        this.adapter = new CamFunctionAdapter(this.functions);
        setAdapter(this.adapter);
    }

    private void initLayout() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHasFixedSize(true);
        setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
    }

    /**
     * Appends at the end and signals a full refresh, so every row is rebound.
     */
    public void addFunction(CamFunctionItem camFunctionItem) {
        this.functions.add(camFunctionItem);
        this.adapter.notifyDataSetChanged();
    }

    public void updateFunction(CamFunctionItem camFunctionItem) {
        // The loop never stops early, so every item with a matching FUNCTION is replaced, as in
        // setFunctionIcon and setFunctionVisible; setFunctionState and setFunctionSelected change
        // only the first match.
        for (int x = 0; x < this.adapter.getData().size(); x++) {
            CamFunctionItem existing = this.adapter.getData().get(x);
            if (camFunctionItem.getFunction() == existing.getFunction()) {
                this.adapter.setFunctionItem(x, camFunctionItem);
            }
        }
    }

    public void setFunctionIcon(CamFunctionAdapter.FUNCTION image, int drawableId) {
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            if (image == this.adapter.getData().get(i).getFunction()) {
                this.adapter.setFunctionDrawable(i, drawableId);
            }
        }
    }

    public void setFunctionVisible(CamFunctionAdapter.FUNCTION function, boolean visible) {
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            if (this.adapter.getData().get(i).getFunction() == function) {
                this.adapter.setFunctionVisible(i, visible);
            }
        }
    }

    /**
     * With 1px per dp and availableWidth = 230: b = 212 gives 5 slots and (212-180)/5 = 6. When b is an exact
     * multiple of 36dp, one slot is dropped so the gap stays above 0. For example, b = 180 gives 4
     * slots and a gap of 9. At most 5 slots are used.
     */
    public final int computeItemWidth(int availableWidth) {
        // An 18dp margin is taken off first; each slot is 36dp, and the result is the leftover
        // space shared per slot.
        int b = availableWidth - DensityUtil.dpToPx(18.0f);
        int slots = b / DensityUtil.dpToPx(36.0f);
        if (b % DensityUtil.dpToPx(36.0f) == 0) {
            slots--;
        }
        // With b = 400 at 1px per dp, 11 slots are capped to 5 and the gap is (400-180)/5 = 44.
        if (slots > 5) {
            slots = 5;
        }
        // Guards the division below: any b of 36dp or less gives 0 slots, so inputs up to 54dp
        // return 0.
        if (slots <= 0) {
            return 0;
        }
        return (b - (DensityUtil.dpToPx(36.0f) * slots)) / slots;
    }

    public final int measureSize(int measureSpec, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Integer.MIN_VALUE and 1073741824 are MeasureSpec.AT_MOST and EXACTLY. Both take the full
        // offered size, even under AT_MOST. Only UNSPECIFIED uses defaultSize.
        return (mode == Integer.MIN_VALUE || mode == 1073741824) ? size : defaultSize;
    }


    public final void bindAdapterListeners() {
        // Both dispatchers read the bar's listener fields at tap time, so listeners set after
        // construction still receive the event.
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            dispatchClick(this, baseQuickAdapter, view, i);
        });
        this.adapter.setOnItemLongClickListener(new CamFunctionClickAdapterListener(this));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, then its measured size is replaced axis by axis through measureSize,
        // which falls back to 230dp by 40dp only when the parent leaves a size unspecified.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = measureSize(widthMeasureSpec, DensityUtil.dpToPx(230.0f));
        setMeasuredDimension(this.measuredWidth, measureSize(heightMeasureSpec, DensityUtil.dpToPx(40.0f)));
        // Content width excludes both paddings and 10 more raw pixels; at 1px per dp a 230 wide
        // bar with no padding passes 220, giving b = 202, 5 slots and a gap of 4.
        this.itemDecoration.setDividerWidth(computeItemWidth(this.measuredWidth - getPaddingStart() - getPaddingEnd() - 10));
        // Removing the first decoration before adding again keeps repeated measure passes from
        // stacking copies, which relies on the bar's own decoration being at index 0.
        if (getItemDecorationCount() != 0) {
            removeItemDecorationAt(0);
        }
        addItemDecoration(this.itemDecoration);
    }

    public void setFunctionState(CamFunctionAdapter.FUNCTION function, int drawableId, boolean selected) {
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            CamFunctionItem camFunctionItem = this.adapter.getData().get(i);
            if (function == camFunctionItem.getFunction()) {
                // The item is changed in place and only its row is rebound; the return stops at
                // the first match.
                camFunctionItem.setDrawableId(drawableId);
                camFunctionItem.setState(selected ? 1 : 0);
                this.adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public void setFunctionSelected(CamFunctionAdapter.FUNCTION function, boolean selected) {
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            CamFunctionItem camFunctionItem = this.adapter.getData().get(i);
            if (function == camFunctionItem.getFunction()) {
                camFunctionItem.setState(selected ? 1 : 0);
                this.adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /** The same as setFunctionState: the function's icon and whether it shows as on. */
    public void setSelectable(CamFunctionAdapter.FUNCTION function, int drawableId, boolean selected) {
        setFunctionState(function, drawableId, selected);
    }

    /** The same as setFunctionSelected. */
    public void setSelected(CamFunctionAdapter.FUNCTION function, boolean selected) {
        setFunctionSelected(function, selected);
    }

    public void setOnCamFunctionClickListener(OnCamFunctionClickListener onCamFunctionClickListener) {
        this.clickListener = onCamFunctionClickListener;
    }

    public void setOnCamFunctionLongClickListener(OnCamFunctionLongClickListener onCamFunctionLongClickListener) {
        this.longClickListener = onCamFunctionLongClickListener;
    }

    public static void dispatchClick(CamFunctionBar camFunctionBar, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The item is fetched before the null check, so the position must be valid even with no
        // listener; with none set, the tap is dropped.
        CamFunctionItem item = (CamFunctionItem) baseQuickAdapter.getData().get(position);
        if (camFunctionBar.clickListener == null) {
            return;
        }
        camFunctionBar.clickListener.onFunctionClick(item.getFunction());
    }

    public static boolean dispatchLongClick(CamFunctionBar camFunctionBar, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CamFunctionItem item = (CamFunctionItem) baseQuickAdapter.getData().get(position);
        if (camFunctionBar.longClickListener != null) {
            camFunctionBar.longClickListener.onFunctionLongClick(item.getFunction());
        }
        // Returns true with or without a listener, so the long press always counts as handled.
        return true;
    }

    /**
     * Receives only the FUNCTION of the tapped item, not its position or view.
     */
    public interface OnCamFunctionClickListener {
        void onFunctionClick(FUNCTION function);
    }

    public interface OnCamFunctionLongClickListener {
        void onFunctionLongClick(FUNCTION function);
    }
}
