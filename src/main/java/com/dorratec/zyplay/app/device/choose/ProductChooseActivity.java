/*
 * Shows the products of one type and lets the user pick one, reporting back to the caller through
 * an activity result. start() launches it with the type as an extra and request code
 * REQUEST_PRODUCT. onInit inflates the layout, builds the list, creates a ProductChoosePresenter
 * that loads that type, and binds the close button and row clicks. The presenter sends rows back
 * through showProducts; on a pick it saves the product, then calls setResultOk and close. The
 * nested ProductAdapter diffs rows by refId and by contents, and binds each row's thumbnail and
 * name.
 */
package com.dorratec.zyplay.app.device.choose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import decoration.SpacingItemDecoration;

import databinding.ActivityProductChooseBinding;

import java.util.List;
import java.util.Objects;

import adapter.LoadMoreAdapter;
import adapter.ItemViewHolder;
import ui.BaseActivity;

/**
 * 产品选择
 */
public class ProductChooseActivity extends BaseActivity implements ProductChooseContract.View {

    /**
     * Extra key for the product type int; initPresenter falls back to 1 when the extra is absent.
     */
    public static final String PRODUCT_TYPE_KEY = "product_type";

    /**
     * Set in initPresenter, and also through setPresenter, which the ProductChoosePresenter
     * constructor calls with the same object.
     */
    public ProductChooseContract.Presenter presenter;
    public ActivityProductChooseBinding binding;
    public ProductAdapter adapter;

    /**
     * Request code the caller receives in onActivityResult; RESULT_PRODUCT_SELECTED is the result
     * code that setResultOk sets in place of RESULT_OK.
     */
    public static final int REQUEST_PRODUCT = 5001;
    public static final int RESULT_PRODUCT_SELECTED = 5002;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ProductChooseActivity.class);
        intent.putExtra(PRODUCT_TYPE_KEY, type);
        // Uses startActivityForResult, so the calling activity gets the outcome in
        // onActivityResult.
        activity.startActivityForResult(intent, REQUEST_PRODUCT);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityProductChooseBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        // Order matters: the adapter built here is used by bindListeners and by showProducts,
        // which the presenter may call during loadProducts.
        setupRecyclerView();
        initPresenter();
        bindListeners();
    }

    private void setupRecyclerView() {
        final RecyclerView mRecyclerView = binding.recyclerView;
        StatusBarUtil.setDarkMode(this, true);
        adapter = new ProductAdapter();
        // The products are loaded by type with no paging, so the adapter's load-more row is turned
        // off.
        adapter.showLoadMore = false;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 20 dp of white spacing between rows, converted to pixels; the first and last line
        // flags also enable it at the list's edges.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this,
                LinearLayoutManager.VERTICAL, DensityUtil.dp2px(20.0F),
                ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
        itemDecoration.firstLineVisible = true;
        itemDecoration.lastLineVisible = true;
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        presenter = new ProductChoosePresenter(this);
        Intent intent = getIntent();
        // Falls back to type 1 when the caller gave no type.
        int productType = intent.getIntExtra(PRODUCT_TYPE_KEY, 1);
        presenter.loadProducts(productType);
    }

    private void bindListeners() {
        binding.closeButton.setOnClickListener(this::clickClose);
        // The first lambda argument is ignored; only the clicked row's data reaches the presenter.
        adapter.itemClickListener = (is, data) -> presenter.onProductSelected(data);
    }

    @Override
    public void setPresenter(@NonNull ProductChooseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProducts(List<ProductInfoEntity.ProductInfo> info) {
        adapter.updateItems(info);
    }

    @Override
    public void showMessage(int info) {

    }

    @Override
    public void close() {
        // finishAfterTransition plays any exit transition before finishing the activity.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void setResultOk() {
        // The result intent has no extras. The chosen product is stored through the repository by
        // the presenter, not returned in the intent.
        final Intent intent = new Intent();
        setResult(RESULT_PRODUCT_SELECTED, intent);
    }

    /**
     * 关闭
     */
    public void clickClose(@NonNull final View view) {
        presenter.onCloseClicked();
    }

    public static final class ProductAdapter extends LoadMoreAdapter<ProductInfoEntity.ProductInfo> {

        @Override
        public boolean areItemsSame(@NonNull ProductInfoEntity.ProductInfo oldItem, @NonNull ProductInfoEntity.ProductInfo newItem) {
            // Two rows count as the same item when their refId matches, even if other fields
            // changed; areContentsSame then decides whether the row is rebound.
            return oldItem.getRefId() == newItem.getRefId();
        }

        @Override
        public boolean areContentsSame(@NonNull ProductInfoEntity.ProductInfo oldItem, @NonNull ProductInfoEntity.ProductInfo newItem) {
            // Objects.equals accepts nulls and otherwise depends on ProductInfo's equals.
            return Objects.equals(oldItem, newItem);
        }

        @NonNull
        @Override
        public View createItemView(final int type, @NonNull final Context context, @NonNull final ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_view_product, parent, false);
        }

        @Override
        public void bindItemView(@NonNull final ItemViewHolder holder, final int position) {
            final ProductInfoEntity.ProductInfo item = getItem(position);
            ImageView icon = (ImageView) holder.getView(R.id.iv_product);
            TextView mName = (TextView) holder.getView(R.id.tv_name);
            // The thumbnail value is used as a drawable resource id.
            icon.setImageResource(item.getProductThumbnail());
            // An alias of 0 shows the first model's name, which needs at least one model entry. A
            // non-zero alias is passed to setText(int) as a string resource id.
            if (item.getAlias() == 0) {
                mName.setText(item.getModel()[0].getName());
            } else {
                mName.setText(item.getAlias());
            }
        }
    }
}
