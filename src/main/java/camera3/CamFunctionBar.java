/*
 * Shows a horizontally scrolling strip of camera tool icons and reports taps on them as
 * CamFunctionAdapter.FUNCTION values. The constructor runs initLayout, initFunctions and
 * initListeners in that order: first the horizontal layout manager, then eleven fixed entries
 * wrapped in a CamFunctionAdapter, then the click and long-click handlers, which need that adapter
 * to exist. Each measure pass sizes the view and recomputes the gap in the shared
 * ListDividerDecoration, so that up to five icons spread across the width. The public setters find
 * entries by their FUNCTION value and refresh them through the adapter.
 */
package camera3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.adapter.CamFunctionAdapter;
import com.dorratec.zyplay.app.cam.dialog.adapter.CamFunctionAdapter.CamFunction;

import java.util.ArrayList;
import java.util.List;

import y0.c_2;

public class CamFunctionBar extends RecyclerView {

    /**
     * Kept so that initLayout and initFunctions can build the layout manager and the decoration
     * after the super constructor has run.
     */
    public Context context;
    //数据
    public List<CamFunction> functions;
    public CamFunctionAdapter adapter;
    /**
     * Created in initFunctions but only attached in onMeasure, where its split width is reset on
     * every pass.
     */
    public ListDividerDecoration decoration;
    /**
     * Width from the latest onMeasure; it is zero until the first measure pass.
     */
    public int measuredWidth;

    public CamFunctionBar(Context context) {
        this(context, null);
    }

    public CamFunctionBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of the init calls matters: initListeners dereferences the adapter that
     * initFunctions creates, so swapping them would throw a NullPointerException.
     */
    public CamFunctionBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
        initFunctions();
        initListeners();
    }

    public final void initLayout() {
        //取消superView滑到顶或底部的阴影
        setOverScrollMode(OVER_SCROLL_NEVER);

        // Tells RecyclerView that adapter changes never change the strip's own size, so item
        // updates do not force a relayout of the parent.
        setHasFixedSize(true);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        setItemAnimator(itemAnimator);
        //LayoutManager分为三种方式陈列呈现: Grid(⽹格), Linear(列表), Staggered(瀑布流)
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(linearLayoutManager);

    }

    public final void initFunctions() {
        // A transparent colour serves as the divider drawable, so the gaps show as empty space;
        // their width is set later through setSplitWidth.
        decoration = new ListDividerDecoration(context, ListDividerDecoration.HORIZONTAL, R.color.com_color_transparent);

        functions = new ArrayList<>();
        // With a horizontal LinearLayoutManager, entries appear left to right in the order they
        // are added here.
        functions.add(new CamFunction(R.drawable.color_crane, 0, CamFunctionAdapter.FUNCTION.COLOR));
        functions.add(new CamFunction(R.drawable.zebra_crane, 0, CamFunctionAdapter.FUNCTION.ZEBRA));
        functions.add(new CamFunction(R.drawable.highlight_crane, 0, CamFunctionAdapter.FUNCTION.HIGHLIGHT));
        functions.add(new CamFunction(R.drawable.peakfocus_crane, 0, CamFunctionAdapter.FUNCTION.PEAK_FOCUS));
        functions.add(new CamFunction(R.drawable.ic_cam_monochrome_crane, 0, CamFunctionAdapter.FUNCTION.MONOCHROME));
        functions.add(new CamFunction(R.drawable.ic_cam_lut_crane, 0, CamFunctionAdapter.FUNCTION.LUT));
        functions.add(new CamFunction(R.drawable.zoom_crane, 0, CamFunctionAdapter.FUNCTION.ZOOM));
        functions.add(new CamFunction(R.drawable.auxiliaryline_crane, 0, CamFunctionAdapter.FUNCTION.AUXILIARY_LINE));
        functions.add(new CamFunction(R.drawable.guideframe_crane, 0, CamFunctionAdapter.FUNCTION.GUIDE_FRAME));
        functions.add(new CamFunction(R.drawable.safetybox_crane, 0, CamFunctionAdapter.FUNCTION.SAFETY_BOX));
        functions.add(new CamFunction(R.drawable.mirror_crane, 0, CamFunctionAdapter.FUNCTION.MIRROR));

        adapter = new CamFunctionAdapter(functions);
        setAdapter(adapter);
    }

    public final void initListeners() {
        // Both handlers are lambdas that forward to the private methods below.
        adapter.A1((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.C1(((adapter, view, position) -> onItemLongClick(adapter, view, position)));
    }
    /**
     * Looks up the CamFunction at the clicked position and passes only its FUNCTION value on; with
     * no listener set, the click is ignored.
     */
    private void onItemClick(c_2 adapter, View view, int position) {
        CamFunction function = (CamFunction) adapter.P().get(position);
        if(onFunctionClickListener==null){
            return;
        }else {
            onFunctionClickListener.onFunctionClick(function.getFunction());
        }
    }

    /**
     * Returns true whether or not a listener is set, so the long press always counts as handled.
     */
    private boolean onItemLongClick(c_2 adapter, View view, int position) {
        CamFunction function = (CamFunction) adapter.P().get(position);
        if(onFunctionLongClickListener!=null){
            onFunctionLongClickListener.onFunctionLongClick(function.getFunction());
        }
        return true;
    }

    /**
     * Both dimensions ignore the size from super: width falls back to 230 dp and height to 40 dp
     * only when the spec is UNSPECIFIED.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = measureSize(widthMeasureSpec, DensityUtil.dp2px(230));
        int measuredHeight = measureSize(heightMeasureSpec, DensityUtil.dp2px(40));
        setMeasuredDimension(measuredWidth, measuredHeight);
        // The usable width is the measured width minus start and end padding and a further 10 px;
        // calculateItemWidth turns it into the gap that getItemOffsets and drawHorizontal use
        // after every item except the last.
        decoration.setSplitWidth(calculateItemWidth(measuredWidth - getPaddingStart() - getPaddingEnd() - 10));

        //在测量阶段，decoration需要手动刷新
        if (getItemDecorationCount() != 0) {
            // The decoration is removed and then added again on each measure, so the new split
            // width takes effect without copies piling up; index 0 is assumed to be this
            // decoration, so any decoration attached before it would be the one removed.
            removeItemDecorationAt(0);
        }
        addItemDecoration(decoration);
    }

    /**
     * @return 每项之间的间隔宽度
     */
    public final int calculateItemWidth(int viewWidth) {
        int pxSize36 = DensityUtil.dp2px(36);
        int realWidth = viewWidth - DensityUtil.dp2px(18);//两边padding的宽
        // Because realWidth / pxSize36 is already integer division, Math.floor leaves it
        // unchanged; for example, with 36 dp = 108 px and 18 dp = 54 px, a viewWidth of 700 gives
        // realWidth 646 and tabCount 5.
        int tabCount = (int) Math.floor(realWidth / pxSize36);

        // An exact fit drops one icon so the gap stays positive. If realWidth does not exceed
        // 36 dp, num is not positive and the gap is 0.
        if (realWidth % pxSize36 == 0) {
            tabCount -= 1;
        }
        // At most five icons are counted, so a wider bar gets wider gaps rather than more slots;
        // continuing the example, the remainder of 106 keeps num at 5 and the gap is (646 - 540) /
        // 5 = 21 px.
        int num = tabCount > 5 ? 5 : tabCount;
        if (num <= 0) {
            return 0;
        }
        //空闲宽平分
        return (realWidth - pxSize36 * num) / num;
    }

    /**
     * AT_MOST and EXACTLY both return the spec size, so wrap_content fills the space offered; only
     * UNSPECIFIED falls back to the default.
     */
    public final int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.UNSPECIFIED:
            default:
        }
        return defaultSize;
    }

    /**
     * Appends to the local list and then rebinds every row with a full data-set refresh.
     */
    public void addFunction(CamFunction function) {
        functions.add(function);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does not stop at the first match: every entry with the same FUNCTION value is passed, with
     * its index and the new object, to adapter.O1.
     */
    public void updateFunction(CamFunction function) {
        for (int i = 0; i < adapter.P().size(); i++) {
            CamFunction camFunction = adapter.P().get(i);
            if (function.getFunction() == camFunction.getFunction()) {
                adapter.O1(i, function);
            }
        }
    }

    /**
     * Hands every matching index to the adapter's setFunctionIcon; if no entry matches, nothing
     * happens.
     */
    public void setFunctionIcon(CamFunctionAdapter.FUNCTION function, int affectId) {
        for (int i = 0; i < adapter.P().size(); i++) {
            if (function == adapter.P().get(i).getFunction()) {
                adapter.setFunctionIcon(i, affectId);
            }
        }
    }

    /**
     * Edits the matching entry in place, with state 1 for selected and 0 otherwise, then rebinds
     * only that row; it stops at the first match.
     */
    public void setFunctionIconAndSelected(CamFunctionAdapter.FUNCTION function, int affectId, boolean selected) {
        for (int i = 0; i < adapter.P().size(); i++) {
            CamFunction item = adapter.P().get(i);
            if (function == item.getFunction()) {
                item.setDrawableId(affectId);
                item.setState(selected ? 1 : 0);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same lookup as above, but only the state changes and the icon is left as it is.
     */
    public void setFunctionSelected(CamFunctionAdapter.FUNCTION function, boolean selected) {
        for (int i = 0; i < adapter.P().size(); i++) {
            CamFunction item = adapter.P().get(i);
            if (function == item.getFunction()) {
                item.setState(selected ? 1 : 0);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Hands every matching index to the adapter's setFunctionVisible; it does not stop after the
     * first match.
     */
    public void setFunctionVisible(CamFunctionAdapter.FUNCTION function, boolean visible) {
        for (int i = 0; i < adapter.P().size(); i++) {
            if (adapter.P().get(i).getFunction() == function) {
                adapter.setFunctionVisible(i, visible);
            }
        }
    }


    public interface OnFunctionClickListener {
        void onFunctionClick(CamFunctionAdapter.FUNCTION function);
    }

    public interface OnFunctionLongClickListener {
        void onFunctionLongClick(CamFunctionAdapter.FUNCTION function);
    }

    /**
     * Both listeners are null until set; passing null to a setter turns off that kind of callback
     * again.
     */
    public OnFunctionClickListener onFunctionClickListener;
    public OnFunctionLongClickListener onFunctionLongClickListener;

    public void setOnCamFunctionClickListener(OnFunctionClickListener onFunctionClickListener) {
        this.onFunctionClickListener = onFunctionClickListener;
    }

    public void setOnCamFunctionLongClickListener(OnFunctionLongClickListener onFunctionLongClickListener) {
        this.onFunctionLongClickListener = onFunctionLongClickListener;
    }

}
