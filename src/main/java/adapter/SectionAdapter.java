package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Flattens sections into one list: each section is a header, its items, then an optional footer. A
 * section of 2 items with a footer followed by an empty one without gives 5 positions: header,
 * item 0, item 1, footer, header.
 */
public abstract class SectionAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 这三个静态常量的作用就是告诉 RecycleView 子列表应该使用怎样的样式( View ) 来绘制自己
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_FOOTER = -2;
    public static final int TYPE_ITEM = -3;

    /**
     * Cached total from the last rebuild, 0 until then.
     */
    public int itemCount = 0;

    /**
     * 每个列表位置所属的分区索引，大小为 itemCount。
     */
    public int[] sectionIndices = null;

    public int[] itemIndices = null;

    public boolean[] headerFlags = null;

    public boolean[] footerFlags = null;


    /**
     * 初始化Adapter, 并注册数据变化监听器
     */
    public SectionAdapter() {
        super();
        // The observer keeps the indices in step with full data-set changes.
        registerAdapterDataObserver(new SectionDataObserver());
    }

    public final void allocateArrays(final int itemCount) {
        // Arrays are always replaced. Zero items gives empty, non-null arrays, so the lazy rebuild
        // checks do not fire again.
        sectionIndices = new int[itemCount];
        itemIndices = new int[itemCount];
        headerFlags = new boolean[itemCount];
        footerFlags = new boolean[itemCount];
    }

    /**
     * @return 头部、表项和尾部的总数
     */
    public final int countItems() {
        int sectionCount = getSectionCount();

        int itemCount = 0;
        for (int sectionNo = 0; sectionNo < sectionCount; sectionNo++) {
            // Every section counts its header, even when it has no items.
            itemCount += 1 + getItemCountInSection(sectionNo);
            if (hasFooter(sectionNo)) {
                itemCount++;
            }
        }

        return itemCount;
    }

    /**
     * 附加到 RecyclerView 时重建分区索引。
     *
     * @param recyclerView RecyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rebuildSections();
    }

    /**
     * 为每个 item( View ) 设置数据绑定
     *
     * @param holder RecycleView 视图的 ViewHolder
     * @param position 下标值，从 0 开始
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * 为 RecycleView 的 ViewHolder 设置布局
     * 这里支持头布局、尾布局和内容( item )布局，通过 itemViewType 值控制类型
     *
     * @param parent Recycle View
     * @param viewType 在 getItemViewType 方法中返回的值
     * @return ViewHolder 对象
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            return this.onCreateHeaderViewHolder(parent, viewType);
        } else {
            return isFooterViewType(viewType) ? this.onCreateFooterViewHolder(parent, viewType) :
                this.onCreateItemViewHolder(parent, viewType);
        }
    }

    /** 绑定 item（View） 的视图 和 头布局、尾布局数据的 */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, final List<Object> payloads) {
        // The super call lands in the empty final two-argument overload, so all binding happens in
        // this method.
        super.onBindViewHolder(holder, position, payloads);

        // Header and footer entries store relative position 0; only items use it.
        final int sectionNo = this.sectionIndices[position];
        final int relativePos = this.itemIndices[position];
        if (isHeader(position)) {
            this.onBindHeaderViewHolder((H) holder, sectionNo, payloads);
        } else if (isFooter(position)) {
            this.onBindFooterViewHolder((F) holder, sectionNo, payloads);
        } else {
            this.onBindItemViewHolder((VH) holder, sectionNo, relativePos, payloads);
        }
    }

    /**
     * @param position 列表位置
     * @return 该位置是否为头部
     */
    public boolean isHeader(int position) {
        // Rebuilds lazily if read before the adapter is attached.
        if (this.headerFlags == null) {
            rebuildSections();
        }
        return this.headerFlags[position];
    }

    /**
     * @param position 列表位置
     * @return 该位置是否为尾部
     */
    public boolean isFooter(int position) {
        if (this.footerFlags == null) {
            rebuildSections();
        }
        return this.footerFlags[position];
    }

    /**
     * 分区每一项的位置
     */
    public int getItemIndex(int position) {
        // Does not rebuild, so call it only after the indices exist.
        return this.itemIndices[position];
    }

    /**
     * 返回数据集中条目的总数。
     * 这个值是通过 countItems 计算出来的，设置这个值的是 rebuildSections 函数
     *
     * @return 总条目数。
     */
    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * 将指定位置表项对应的视图类型返回出来
     *
     * @param position 表示列表中某个项的位置。
     * @return 指定位置表项的视图类型
     */
    @Override
    public int getItemViewType(int position) {
        if (this.sectionIndices == null) {
            rebuildSections();
        }
        int section = this.sectionIndices[position];
        int relativePos = this.itemIndices[position];
        return isHeader(position) ? getHeaderViewType(section) :
            isFooter(position) ? getFooterViewType(section) :
                getItemType(section, relativePos);
    }

    /**
     * 获取头部布局类型。
     * @param section 分区索引
     * @return headerViewType Type int to denote this header
     */
    public int getHeaderViewType(int section) {
        return TYPE_HEADER;
    }

    /**
     * 获取尾部布局类型
     * @param section 分区索引
     * @return footerViewType Type int to denote this footer
     */
    public int getFooterViewType(int section) {
        return TYPE_FOOTER;
    }

    /**
     * 获取分区每个表项的视图类型
     * @param section     分区索引
     * @param relativePos The relative position in the section.
     * @return viewType Type int to denote this item
     */
    public int getItemType(int section, int relativePos) {
        // Subclasses may return their own item types here. Any type other than TYPE_HEADER and
        // TYPE_FOOTER is created with onCreateItemViewHolder.
        return TYPE_ITEM;
    }

    /**
     * 判断视图类型是不是头部布局
     * @param viewType Type int denoting the view type of this view
     * @return viewType == TYPE_HEADER
     */
    public boolean isHeaderViewType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    /**
     * 判断视图类型是不是尾部布局
     * @param viewType Type int denoting the view type of this view
     * @return viewType == TYPE_FOOTER
     */
    public boolean isFooterViewType(int viewType) {
        return viewType == TYPE_FOOTER;
    }

    /** 抽象方法 */
    public abstract int getSectionCount();

    /**
     * 获取某个分区总共包含的表项数目
     * @param section {@code 0 <= section < getSectionCount()}
     * @return sectionItemCount 分区总共包含的表项数目
     */
    public abstract int getItemCountInSection(int section);

    /**
     * 指定分区是否有尾部布局
     * @param section 分区索引
     * @return 是否有尾部布局。
     */
    public abstract boolean hasFooter(int section);

    /** 抽象方法 */
    public abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    /** 抽象方法 */
    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    /** 抽象方法 */
    public abstract F onCreateFooterViewHolder(ViewGroup parent, int viewType);

    /** 抽象方法 */
    public abstract void onBindHeaderViewHolder(H holder, int section, final List<Object> payloads);

    /** 抽象方法 */
    public abstract void onBindItemViewHolder(VH holder, int section, int relativePos, final List<Object> payloads);

    /** 抽象方法 */
    public abstract void onBindFooterViewHolder(F holder, int section, final List<Object> payloads);

    /**
     * 按分区依次填充每个列表位置的头部、尾部标记，所属分区以及分区内位置
     */
    public final void fillIndices() {
        int sectionCount = getSectionCount();

        int p = 0;
        for (int s = 0; s < sectionCount; s++) {
            setEntry(p++, true, false, s, 0);

            // getItemCountInSection and hasFooter must give the same answers here as in
            // countItems, or p runs past the arrays.
            for (int q = 0; q < getItemCountInSection(s); q++) {
                setEntry(p++, false, false, s, q);
            }

            if (hasFooter(s)) {
                setEntry(p++, false, true, s, 0);
            }
        }
    }

    /** 赋值 */
    public final void setEntry(final int p,
        final boolean isHeader, final boolean isFooter,
        final int section, final int relativePos) {
        this.headerFlags[p] = isHeader;     // 标识该表项是否为头部布局
        this.footerFlags[p] = isFooter;     // 标识该表项是否为尾部布局

        this.sectionIndices[p] = section;   // 该表项所属的分区
        this.itemIndices[p] = relativePos;  // 该表项在分区内的位置
    }

    /** 重建整体列表布局 */
    public final void rebuildSections() {
        // Order matters: the count sizes the arrays that fillIndices then writes.
        itemCount = countItems();
        allocateArrays(itemCount);
        fillIndices();

    }

    /**
     * 数据集变化时重建分区索引。
     */
    public class SectionDataObserver extends RecyclerView.AdapterDataObserver {

        /**
         * Only notifyDataSetChanged reaches onChanged. Ranged notifications leave the indices as
         * they were.
         */
        @Override
        public void onChanged() {
            rebuildSections();
        }
    }
}
