/*
 * Grid of picked image or video URIs for a feedback form, with a trailing add cell while fewer
 * than three items are shown. Tapping the add cell calls requestPickPermission, which only works
 * after setFragment. It asks for storage permission with an ImagePermissionCallback that holds
 * this view. openChooser is the static entry that shows the photo/video dialog, whose choice
 * starts a pick intent from the fragment. The host fragment has to pass its activity results to
 * handleActivityResult, which appends the URI. setImages, delete and a successful result each
 * change the images list, refresh the adapter and notify the OnImageChangedListener.
 */
package com.dorratec.community.me.help.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.image.Images;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.dialog.ChooseDialog;

import feedback2.AddImageClickListener;
import gb.ImagePermissionCallback;

import java.util.ArrayList;
import java.util.List;

import util.NumberFormatter;

import permission.PermissionRequest;

import app.binding2.FeedbackImageItemBinding;

import app.adapter.OnItemClickListener;

import community.adapter.BaseListAdapter;
import community.adapter.BindingViewHolder;

public class AddImageRecyclerView extends RecyclerView {
    /**
     * The same code starts the pick intent and filters results in handleActivityResult, so the two
     * must stay equal.
     */
    public static final int REQUEST_PICK_IMAGE = 10001;
    public ImageAdapter adapter = new ImageAdapter();
    public OnImageChangedListener onImageChangedListener;
    /**
     * This list is handed to the adapter in the constructor and in setImages, and each change to
     * it here is followed by an adapter refresh.
     */
    public List<String> images = new ArrayList<>();
    public Fragment fragment = null;

    public AddImageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AddImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adapter.setItems(images);
        // Three columns match ImageAdapter.MAX_IMAGES, so at most one row of cells is laid out.
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        setAdapter(adapter);
        adapter.setOnAddClickListener(v -> requestPickPermission());
        adapter.setOnDeleteClickListener((v, position) -> onDeleteClicked(v, position));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnImageChangedListener(OnImageChangedListener listener) {
        this.onImageChangedListener = listener;
    }


    /**
     * The incoming items are copied into the existing list instead of replacing the field, so the
     * instance given to the adapter stays the same.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
        adapter.setItems(this.images);
        if (onImageChangedListener != null) {
            onImageChangedListener.onImagesChanged();
        }
    }

    public List<String> getImages() {
        return images;
    }

    private void onAddButtonClicked(View v) {
        requestPickPermission();
    }

    private void onDeleteClicked(View v, Integer position) {
        // The position comes from the delete button, which captured it when bound; the full
        // refresh below rebinds every cell, so later buttons get positions that are correct after
        // the removal.
        images.remove(NumberFormatter.toInt(position, 0));
        adapter.notifyDataSetChanged();
        if (onImageChangedListener != null) {
            onImageChangedListener.onImagesChanged();
        }
    }

    /**
     * 请求读取图片权限，以选择图片
     */
    public void requestPickPermission() {
        // Without a fragment there is no child fragment manager to host the permission request, so
        // the tap does nothing.
        if(fragment != null) {
            new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                    .request(fragment.getChildFragmentManager(), new ImagePermissionCallback(this));
        }
    }

    public static void openChooser(AddImageRecyclerView view) {
        view.showPickChooser();
    }

    /**
     * 弹出选择框，让用户选择图片或者视频
     */
    private void showPickChooser() {
        showChooseDialog(fragment);
    }

    public final void showChooseDialog(Fragment fragment) {
        // Option order matters: the photo entry is index 0 and the video entry is index 1, which
        // startPickIntent maps to MIME types.
        final ChooseDialog dialog = ChooseDialog.newInstance(new String[]{ResourceUtils.getStringFromFragment(fragment, R.string.photo),
                ResourceUtils.getStringFromFragment(fragment, R.string.video)}, true);
        dialog.setOnItemSelectedListener(item ->
            startPickIntent(fragment, item));
        dialog.show(fragment.getChildFragmentManager(), ChooseDialog.class.getName());
    }


    /**
     * 打开相册选择图片或者视频
     */
    private void startPickIntent(final Fragment fragment, final int position) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Any index other than 0 or 1 leaves the intent with no type set.
        if (0 == position) {
            pickIntent.setType("image/*");
        } else if (1 == position) {
            pickIntent.setType("video/*");
        }
        // Starting only when some activity resolves the intent avoids a crash on devices with no
        // gallery app.
        if (pickIntent.resolveActivity(getContext().getPackageManager()) != null) {
            fragment.startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
        }
    }

    @StringRes
    public int handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (Activity.RESULT_OK != resultCode || REQUEST_PICK_IMAGE != requestCode || data == null) {
            return 0;
        }
        final Uri uri = data.getData();
        if (uri == null) {
            return 0;
        }
        // 文件不能超过 50M
        if (FileUtils2.getFileSize(uri) > 50 * 1024 * 1024) {
            return R.string.help_commit_failed_over_50_m;
        }

        images.add(uri.toString());
        adapter.notifyDataSetChanged();
        if (onImageChangedListener != null) {
            onImageChangedListener.onImagesChanged();
        }

        return 0;
    }

    public interface OnImageChangedListener {
        /**
         * 添加或删除一个图片时的回调
         */
        void onImagesChanged();
    }

    public static class ImageAdapter extends BaseListAdapter<String> {
        /**
         * Both the most images shown and the largest cell count, add cell included.
         */
        public static final int MAX_IMAGES = 3;
        public static final int VIEW_TYPE_ADD = 1;
        public View.OnClickListener onAddClickListener;
        public OnItemClickListener<Integer> onDeleteClickListener;

        public static void performAddClick(ImageAdapter adapter, View view) {
            adapter.onAddClicked(view);
        }

        private void onAddClicked(View view) {
            // This is reached only through the AddImageClickListener, which onBindViewHolder
            // attaches only when this listener is non-null.
            onAddClickListener.onClick(view);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.me_feedback_image_item;
        }

        @Override
        public int getItemViewType(int position) {
            // 图片未满时，最后一项为添加按钮
            if (MAX_IMAGES > getItems().size()) {
                return position == getItemCount() - 1 ? VIEW_TYPE_ADD : super.getItemViewType(position);
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            // One extra cell is added for the add button, capped at MAX_IMAGES, so a full grid has
            // no add cell.
            return Math.min(super.getItemCount() + 1, MAX_IMAGES);
        }

        @Override
        public void onBindViewHolder(@NonNull final BindingViewHolder holder, final int position) {
            FeedbackImageItemBinding binding = (FeedbackImageItemBinding) holder.binding;
            if (VIEW_TYPE_ADD == getItemViewType(position)) {
                binding.ivImage.setImageResource(R.drawable.ic_zf_fk_add);
                // INVISIBLE rather than GONE keeps the delete slot's space, so add and image cells
                // keep the same layout.
                binding.ivDelete.setVisibility(View.INVISIBLE);
                if (onAddClickListener != null) {
                    binding.ivImage.setOnClickListener(new AddImageClickListener(this));
                }
            } else {
                String url = getItem(position);
                // The URI string is loaded with corners rounded by 8 dp converted to pixels.
                Images.loadRoundedCorner(binding.ivImage, url, DensityUtil.dp2px(8.0F));
                binding.ivDelete.setVisibility(View.VISIBLE);
                if (onDeleteClickListener != null) {
                    binding.ivDelete.setOnClickListener(v -> {
                        // The bind-time position is passed on, which stays correct because the
                        // owning view refreshes all cells after every change.
                        onDeleteClickListener.onItemClick(v, position);
                    });
                }
            }
        }

        public void setOnAddClickListener(View.OnClickListener onClickAddListener) {
            this.onAddClickListener = onClickAddListener;
        }

        public void setOnDeleteClickListener(OnItemClickListener<Integer> onClickDeleteListener) {
            this.onDeleteClickListener = onClickDeleteListener;
        }
    }

}
