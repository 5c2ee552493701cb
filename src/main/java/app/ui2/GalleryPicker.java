/*
 * Manages a three-column grid of picked images for a feedback form. The adapter's add button asks
 * for media storage permission, a grant launches the system picker, and the activity must forward
 * its results to handleActivityResult, which appends the chosen URI string. Delete clicks remove
 * items by position. The adapter holds the list, and each change refreshes the whole grid.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FeedbackPicAdapter;

import com.dorratec.permission.Permission;

import java.util.List;

import permission.PermissionRequest;

public class GalleryPicker {

    /**
     * Sent with the pick intent and checked in handleActivityResult, so both must use this same
     * value.
     */
    public static final int REQUEST_PICK_IMAGE = 10001;

    public FragmentActivity activity;
    public FeedbackPicAdapter adapter;

    public GalleryPicker(FragmentActivity activity, RecyclerView rvPic) {
        this.activity = activity;
        this.adapter = new FeedbackPicAdapter();
        adapter.addClickListener = new PickImageClickListener(this);
        adapter.setDeleteClickListener(this::removeImage);
        rvPic.setLayoutManager(new GridLayoutManager(rvPic.getContext(), 3));
        rvPic.setAdapter(adapter);
    }

    public final void checkPermissionThenPick() {
        PermissionRequest request = new PermissionRequest(new Permission[]{
                Permission.VIDEO_AND_IMAGES_STORAGE,
        });
        request.request(activity.getSupportFragmentManager(), new GalleryLaunchCallback(this));
    }

    public static void launchPicker(GalleryPicker picker) {
        picker.startPickActivity(REQUEST_PICK_IMAGE);
    }

    public static void removeImageAt(GalleryPicker picker, int index) {
        picker.removeImage(index);
    }

    public static void onAddClick(GalleryPicker picker, View view) {
        picker.checkPermissionThenPick();
    }

    public final void addImage(String imagePath) {
        adapter.addItem(imagePath);
        adapter.notifyDataSetChanged();
    }

    public final void removeImage(int position) {
        adapter.removeItemAt(position);
        adapter.notifyDataSetChanged();
    }

    public List<String> getImages() {
        return adapter.getItems();
    }

    /**
     * 处理 activity 结果，如果是选图请求，接管处理，否则返回 false
     * @return true 已处理，否则 false
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results and missing data return false before the request code is checked, so a
        // cancelled pick is reported as not handled.
        if (resultCode != Activity.RESULT_OK) return false;
        Uri selectedImage = data == null ? null : data.getData();
        if (selectedImage == null) return false;
        if (requestCode == REQUEST_PICK_IMAGE) {
            // The content URI is stored as a string, not a file path.
            addImage(selectedImage.toString());
            return true;
        }
        return false;
    }

    /**
     * 从相册选择文件
     */
    public final void startPickActivity(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // When no activity can handle the intent, nothing is launched and no result will arrive.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 设置最大数量
     */
    public void setMaxImages(int max) {
        adapter.setMaxCount(max);
    }

    public void setItemWidth(int width) {
        adapter.setWidth(width);
    }
}
