/*
 * Base RecyclerView adapter for lists that use one item layout and allow a single selection.
 * Subclasses supply bindItem and setItemSelected. The adapter inflates layoutRes for every row and
 * keeps the list and the selected index. Binding applies the selection style first and the
 * subclass data second. A row click moves selectedPosition, asks the old row to rebind so it loses
 * its style, styles the clicked holder at once and reports the new selection to the listener.
 */
package adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<E> extends RecyclerView.Adapter<BaseItemAdapter<E>.BaseViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    @LayoutRes
    public int layoutRes;
    public List<E> items = new ArrayList<>();
    public OnItemClickListener<E> listener;

    /**
     * Starts at 0, so the first row is selected by default; -1 means no selection.
     */
    public int selectedPosition = 0;

    /** 构造函数 */
    public BaseItemAdapter(@LayoutRes int layout) {
        this.layoutRes = layout;
    }

    /** 构建函数 */
    public BaseItemAdapter(@LayoutRes int layout, List<E> items) {
        this.layoutRes = layout;
        // Copies the elements into the adapter's own list instead of keeping the caller's list.
        this.items.addAll(items);
    }

    /**
     * 是否允许支持单选
     *
     * @param selectable 是否可选
     */
    public void setSelectable(boolean selectable) {
        // Turning selection on keeps the current index, so after an earlier setSelectable(false)
        // it stays -1 until a row is clicked or setSelectedPosition is called. No redraw is
        // requested here.
        this.selectedPosition = selectable ? selectedPosition : -1;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, since both the old and the new selected rows must restyle.
        notifyDataSetChanged();
    }

    public E getSelectedItem() {
        // With the default index 0 and an empty list, get throws, so callers must make sure the
        // list has rows first.
        return this.selectedPosition == -1 ? null : items.get(selectedPosition);
    }

    public void addItem(E item) {
        this.items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<E> items) {
        int beginLength = this.items.size();
        this.items.addAll(items);
        // Here items is the parameter, which hides the field, so the count is the number added:
        // with 3 rows and 2 new ones the range is start 3, count 2.
        notifyItemRangeInserted(beginLength, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * 为每个 item( View ) 设置数据绑定
     *
     * 注意:这里 data 为 E 实例
     */
    public abstract void bindItem(BaseViewHolder holder, E data);

    /** 设置 item（View）的选中样式 */
    public abstract void setItemSelected(BaseViewHolder holder, boolean isSelected);

    /** 列表项的 ViewHolder，点击时更新选中项 */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Clicking the row that is already selected does nothing, not even a
                        // listener call.
                        if (BaseViewHolder.this.getOuter().selectedPosition != BaseViewHolder.this.getAdapterPosition()) {
                            // The old row is only redrawn; its bind call sees that it no longer
                            // matches selectedPosition and applies the unselected style.
                            notifyItemChanged(selectedPosition);
                            BaseViewHolder.this.getOuter().selectedPosition = BaseViewHolder.this.getAdapterPosition();
                            // The clicked holder is styled directly instead of through a rebind.
                            BaseViewHolder.this.getOuter().setItemSelected(BaseViewHolder.this, true);

                            if (listener != null) {
                                listener.onItemClick(getSelectedItem());
                            }
                        }
                    }
                }
            );
        }

        public final void bind(E data) {
            // The style is set before bindItem, so a subclass can still change the same views in
            // bindItem. The check compares against the position of the holder being bound.
            setItemSelected(this, selectedPosition == getAdapterPosition());
            bindItem(this, data);
        }

        /**
         * 简便方法，设置文本
         *
         * @param id 控件ID
         * @param txt 文本
         */
        public void setText2(int id, String txt) {
            TextView view = itemView.findViewById(id);
            view.setText(txt);
        }

        /**
         * 简便方法，设置文本
         *
         * @param id 控件ID
         * @param val 文本资源
         */
        public void setTextResource(int id, int val) {
            TextView view = itemView.findViewById(id);
            view.setText(val);
        }

        /**
         * 简便方法，设置图片
         *
         * @param id 控件ID
         * @param resId 图片资源ID
         */
        public void setImageResource2(int id, int resId) {
            ImageView imageView = itemView.findViewById(id);
            imageView.setImageResource(resId);
        }

        /**
         * 简便方法，设置图片
         *
         * @param id 控件ID
         * @param bitmap 图片
         */
        public void setImageBitmap2(int id, Bitmap bitmap) {
            ImageView v = itemView.findViewById(id);
            v.setImageBitmap(bitmap);
        }

        /**
         * 简便方法，设置控件可见性（不可见时为 GONE）
         *
         * @param id 控件ID
         * @param isVisible 是否可见
         */
        public void setVisible(int id, boolean isVisible) {
            // GONE removes the view from layout, not only from sight.
            int v = isVisible ? View.VISIBLE : View.GONE;
            View view = itemView.findViewById(id);
            view.setVisibility(v);
        }

        public <V extends View> V findView(int id) {
            // The return type is inferred from the caller, so a wrong V fails with
            // ClassCastException at the call site.
            return itemView.findViewById(id);
        }

        private BaseItemAdapter getOuter() {
            return BaseItemAdapter.this;
        }
    }


    public void setOnItemClickListener(OnItemClickListener<E> itemClickListener) {
        listener = itemClickListener;
    }
}
