/*
 * Provides a vertical, divided list of LUT rows backed by a quick adapter whose rows show a name,
 * a check mark and a swipe menu. Each LutItem holds a request plus checked and editable flags; the
 * check helpers change those flags by matching requests with equals and then redraw the whole
 * list. A new view starts with five placeholder rows until setData replaces them. Child clicks on
 * the edit, delete and body views go to the listener set through setOnItemChildClickListener.
 */
package com.dorratec.zyplay.app.cam.dialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.videotransmission.param.DownloadRequest;
import com.dorratec.zyplay.R;

import decoration.LinearDividerDecoration;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class CamLutView extends RecyclerView {
    /**
     * Created in setupList during construction; every other method reaches the rows through it.
     */
    public LutAdapter adapter;

    public CamLutView(Context context) {
        super(context);
        init(context);
    }

    public CamLutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CamLutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The adapter must exist before addDefaultLuts calls setList on it.
        setupList(context);

        addDefaultLuts();
    }

    private void addDefaultLuts() {
        List<LutItem> defaultLuts = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Placeholder rows: a fixed label plus the index 0 to 4, an empty second argument,
            // unchecked and editable.
            LutItem lutItem = new LutItem(new DownloadRequest("滤镜" + i, ""), false, true);
            defaultLuts.add(lutItem);
        }

        adapter.setList(defaultLuts);
    }

    /**
     * Unchecks every row, then redraws all of them.
     */
    public void clearChecked() {
        final List<LutItem> data = adapter.getData();
        for (LutItem item : data) {
            item.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Unchecks only the first row whose request equals param; with no match nothing changes, but
     * the list is still redrawn.
     */
    public void uncheck(DownloadRequest param) {
        final List<LutItem> data = adapter.getData();
        for (LutItem item : data) {
            final DownloadRequest lutParam = item.getLutParam();
            if (lutParam.equals(param)) {
                item.setChecked(false);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list, so adding to or removing from it leaves the adapter's rows in place; the
     * items themselves are shared.
     */
    public List<LutItem> getCheckedData() {
        final ArrayList<LutItem> list = new ArrayList<>();

        final List<LutItem> data = adapter.getData();
        for (LutItem item : data) {
            if (item.isChecked()) {
                list.add(item);
            }
        }
        return list;
    }

    public List<LutItem> getData() {
        return adapter.getData();
    }

    /**
     * Sets the flag on the first match only and leaves other rows as they are, so several rows can
     * be checked at once.
     */
    public void check(DownloadRequest param) {
        final List<LutItem> data = adapter.getData();
        for (LutItem item : data) {
            final DownloadRequest lutParam = item.getLutParam();
            if (lutParam.equals(param)) {
                item.setChecked(true);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every row and checks each one whose request equals param; with rows A, B, C and param
     * equal to B, only B ends checked, and with no match all end unchecked.
     */
    public void checkOnly(DownloadRequest param) {
        final List<LutItem> items = adapter.getData();
        for (LutItem item : items) {
            item.setChecked(false);

            final DownloadRequest lutParam = item.getLutParam();
            if (lutParam.equals(param)) {
                item.setChecked(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void setupList(Context context) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);

        final LinearDividerDecoration decoration = new LinearDividerDecoration(context, R.drawable.shape_spc_linear_divider);
        addItemDecoration(decoration);

        // Tells the RecyclerView its own size does not change with the adapter's contents.
        setHasFixedSize(true);

        adapter = new LutAdapter();
        setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setData(List<LutItem> data) {
        adapter.setList(data);
        adapter.notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        adapter.setEmptyView(emptyView);
    }

    /**
     * Redraws one row, as needed after a rename changes only that row's request.
     */
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        adapter.setOnItemChildClickListener(listener);
    }

    public class LutAdapter extends BaseQuickAdapter<LutItem, BaseViewHolder> {

        public LutAdapter() {
            super(R.layout.item_lut);
            // Only these three child views report child clicks; the ids must match those the click
            // listener checks.
            addChildClickViewIds(R.id.ptz_edit, R.id.ptz_delete, R.id.content_layout);
        }

        @Override
        public void convert(BaseViewHolder helper, LutItem item) {
            final CheckedTextView textview = helper.getView(R.id.text);
            textview.setText(item.getLutParam().getName());
            // The checked state is copied from the item on each bind, so a changed flag shows only
            // after a notify.
            textview.setChecked(item.isChecked());

            final SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
            // Left swipe is allowed only for editable rows.
            swipeMenuLayout.setCanLeftSwipe(item.isEditable());
        }
    }

    /**
     * Mutable row model; the adapter reads its fields each time a row is bound.
     */
    public static class LutItem {
        public DownloadRequest lutParam;
        public boolean checked;
        public boolean editable;

        public LutItem(DownloadRequest lutParams, boolean checked, boolean edit) {
            this.lutParam = lutParams;
            this.checked = checked;
            editable = edit;
        }

        public DownloadRequest getLutParam() {
            return lutParam;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void setLutParam(DownloadRequest lutParam) {
            this.lutParam = lutParam;
        }
    }
}
