/*
 * Shows a product image with a vertical list of award images, and opens an award's URL in a web
 * view page when it is tapped. The image id, URL and award list come from the arguments on first
 * creation and from saved state after that. onSaveInstanceState writes them back under the same
 * keys. createContentView binds the views, and afterViewCreated then restores the data, loads the
 * image, builds the list and wires the clicks. updateData later replaces all three values. The
 * status group, icon and texts are bound here but used by subclasses.
 */
package com.dorratec.zyplay.app.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.web.SimpleWebViewActivity;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import databinding.ProductionBinding;
import app.muxer.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductionFragment extends BaseFragment {

    /**
     * These keys serve both the argument bundle and the saved state.
     */
    public static final String ARG_DRAWABLE_ID = "drawable_id";
    public static final String ARG_IMG = "img";
    public static final String ARG_AWARDS = "awards";
    public CardView cardView;
    public ImageView productImage;
    public RecyclerView recyclerView;
    public Group group;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView tipText;

    public int drawableId;
    public String imageUrl;
    public List<ProductInfoEntity.Awards> awords;
    public AwordsAdapter adapter;
    public ProductionBinding binding;

    /**
     * awords must be non-null, because it is copied into a new ArrayList.
     */
    public static ProductionFragment newInstance(int drawableId,
                                                 String imgUrl,
                                                 List<ProductInfoEntity.Awards> awords) {
        ProductionFragment fragment = new ProductionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE_ID, drawableId);
        args.putString(ARG_IMG, imgUrl);
        args.putParcelableArrayList(ARG_AWARDS, new ArrayList<>(awords));
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews() {
        cardView = binding.cardView;
        productImage = binding.productImage;
        recyclerView = binding.recyclerView;
        group = binding.group;
        statusIcon = binding.statusIcon;
        statusText = binding.statusText;
        tipText = binding.tipText;
    }

    public final void restoreArguments(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Saved state takes priority over the arguments; when neither exists, the fields keep 0
        // and null.
        if (savedInstanceState != null) {
            drawableId = savedInstanceState.getInt(ARG_DRAWABLE_ID);
            imageUrl = savedInstanceState.getString(ARG_IMG);
            awords = savedInstanceState.getParcelableArrayList(ARG_AWARDS);
        } else if (args != null) {
            drawableId = args.getInt(ARG_DRAWABLE_ID);
            imageUrl = args.getString(ARG_IMG);
            awords = args.getParcelableArrayList(ARG_AWARDS);
        }
    }

    public final void loadImage() {
        // Skips loading while the fragment is not attached to a context.
        if (getContext() == null)
            return;
        // drawableId acts as the placeholder while imageUrl loads.
        ImageLoader.loadWithPlaceholder(productImage, imageUrl, drawableId);
    }

    /**
     * Only stores the values; nothing is redrawn until loadImage runs or the adapter is refreshed.
     */
    public void setData(int drawableId,
                        String imgUrl,
                        List<ProductInfoEntity.Awards> awords) {
        this.drawableId = drawableId;
        this.imageUrl = imgUrl;
        this.awords = awords;
    }

    public void updateData(int drawableId,
                           String imgUrl,
                           List<ProductInfoEntity.Awards> awords) {
        // adapter exists only after setupRecyclerView has run, so this must not be called before
        // the view is created.
        setData(drawableId, imgUrl, awords);
        loadImage();
        adapter.setList(awords);
    }

    public class AwordsAdapter extends BaseQuickAdapter<ProductInfoEntity.Awards, BaseViewHolder> {

        public AwordsAdapter(@Nullable List<ProductInfoEntity.Awards> data) {
            super(R.layout.item_awards, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ProductInfoEntity.Awards item) {
            ImageView awards = helper.getView(R.id.awards);
            ImageLoader.load(awards, item.getImage());
        }

    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item, the last one included, gets a 20dp bottom gap.
            outRect.bottom = DensityUtil.dpToPx(20.0F);
        }

    }

    /**
     * Needs the restored fields and the bound views, so it runs after restoreArguments. The
     * adapter is built on the current awords list.
     */
    private void setupRecyclerView() {
        loadImage();
        // 列表优化
        recyclerView.setHasFixedSize(true);
        // 默认为垂直
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 分割线
        recyclerView.addItemDecoration(new SpacingDecoration());
        // 创建适配器
        adapter = new AwordsAdapter(awords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_production;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = ProductionBinding.bind(view);
        bindViews();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_DRAWABLE_ID, drawableId);
        outState.putString(ARG_IMG, imageUrl);
        // Copies awords into an ArrayList, so it must be non-null at this point.
        outState.putParcelableArrayList(ARG_AWARDS, new ArrayList<>(awords));
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    private void setupItemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the fragment's own list by position; updateData passes the same list to both
            // the field and the adapter.
            ProductInfoEntity.Awards awords = this.awords.get(position);
            String url = awords.getUrl();
            FragmentActivity activity = getActivity();
            // Ignored when the fragment is detached or the URL is empty; the URL is passed for
            // both start arguments.
            if (activity != null && !TextUtils.isEmpty(url)) {
                SimpleWebViewActivity.start(activity, url, url);
            }
        });
    }

    @Override
    public void afterViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Restoring comes first because the image and the list are built from the restored fields.
        restoreArguments(savedInstanceState);
        setupRecyclerView();
        setupItemClick();
    }

}
