/*
 * Dialog for building a moving time-lapse. Each add tap fetches a device point, stores it and
 * triggers a photo whose bitmap arrives through PhotoCallback. movePoints and photos are edited
 * together by position, so deleting a row removes both the point and its thumbnail. photos holds a
 * trailing null placeholder entry while there is room for it. Confirming requires two to five
 * points that pass DistanceValidator with the locked axes applied, and only then closes the
 * dialog.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.rx.Point2;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;

import databinding.DialogSportBinding;

import app.muxer.UiUtils;

import java.util.ArrayList;
import java.util.List;

import capturemenu.ThumbnailAdapter;

import motion.DistanceValidator;

import app.parameter.ByteData;
import app.parameter.CameraParamObservable;

public class SportDialogFragment extends BaseMenuDialogFragment {

    public ImageButton closeButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public CheckBox pitchLockBox;
    public CheckBox yawLockBox;

    public List<Point2> movePoints;
    public List<Bitmap> photos;
    public ThumbnailAdapter adapter;
    public boolean confirmed;
    public DialogSportBinding binding;

    /**
     * Limits on the number of move points that confirm accepts; MAX_ITEMS also caps the photo list
     * size at which the placeholder is kept.
     */
    public static final int MAX_ITEMS = 5;
    public static final int MIN_ITEMS = 2;

    /**
     * A single callback instance is kept so that onStop can remove the same object that was added.
     */
    public final CameraParamObservable.Callback<ByteData> photoCallback = new PhotoCallback(this);

    public static SportDialogFragment newInstance() {
        return new SportDialogFragment();
    }

    @Override
    public void applyWindowGravity(Window window, int margin) {
        Size size = Windows.getScreenSize(getActivity());
        // Orientations 0 and 2 centre a wide strip; 1 and 3 dock a tall panel at the start or end
        // edge, offset by margin; other values leave the window unchanged. On a 1080 x 2400
        // screen, 0 gives 2160 x 360 and 1 gives 360 x 2160.
        if (orientation == 0) {
            window.getAttributes().x = 0;
            window.setGravity(Gravity.CENTER);
            window.setLayout((int) (size.getHeight() * 0.9), size.getWidth() / 3);
        } else if (orientation == 1) {
            window.getAttributes().x = margin;
            window.setGravity(Gravity.START);
            window.setLayout(size.getWidth() / 3, (int) (size.getHeight() * 0.9));
        } else if (orientation == 2) {
            window.getAttributes().x = 0;
            window.setGravity(Gravity.CENTER);
            window.setLayout((int) (size.getHeight() * 0.9), size.getWidth() / 3);
        } else if (orientation == 3) {
            window.getAttributes().x = margin;
            window.setGravity(Gravity.END);
            window.setLayout(size.getWidth() / 3, (int) (size.getHeight() * 0.9));
        }
    }

    public void onAddClick(View v) {
        // Adding needs a connected device with supported firmware, and rapid repeated taps are
        // dropped before a point is requested.
        if (!DeviceManager.isConnected()) {
            ToastUtil.showAt(v, R.string.camera_hint_unconnected, orientation);
            return;
        }
        if (!DeviceManager.Holder.INSTANCE.getFirmwareInfo().isSupported()) {
            ToastUtil.showAt(v, R.string.firware_hint_low_version, orientation);
            return;
        }
        if (UiUtils.isRapidClick()) return;
        requestAddPoint(v);
    }

    public final List<Point2> buildMoveList() {
        // Points are copied so that applying the locks below does not change the stored
        // movePoints, which stay in use for later edits and retries.
        List<Point2> moves = new ArrayList<>();
        for (Point2 point : movePoints) {
            Point2 item = new Point2();
            item.pitch = point.getPitch();
            item.roll = point.getRoll();
            item.yaw = point.getYaw();
            moves.add(item);
        }
        if (pitchLockBox.isChecked()) {
            for (Point2 i : moves) {
                i.setPitch(65535.0F);
            }
        }
        if (yawLockBox.isChecked()) {
            for (Point2 i : moves) {
                i.setYaw(65535.0F);
            }
        }
        return moves;
    }

    public final Bitmap decodeThumbnail(byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return BitmapUtil.resize(
                bitmap, DensityUtil.dpToPx(177.0F), DensityUtil.dpToPx(100.0F));
    }

    public void onConfirmClick(View v) {
        // Checks run in order: too many, too few, then spacing. confirmed is set only when all of
        // them pass, so closing with the close button leaves it false.
        int count = movePoints.size();
        if (count > MAX_ITEMS) {
            ToastUtil.showAt(v, R.string.hint_move_location_sported_max, orientation);
            return;
        }
        if (count < MIN_ITEMS) {
            ToastUtil.showAt(v, R.string.hint_move_location_sported_min, orientation);
            return;
        }
        // Spacing is validated on the locked copies, so a locked axis is compared using its
        // replaced value rather than the captured one.
        if (!DistanceValidator.validate(buildMoveList())) {
            ToastUtil.showAt(v, R.string.hint_move_location_too_close, orientation);
            return;
        }
        confirmed = true;
        dismiss();
    }

    public final void registerPhotoCallback(final View v) {
        CameraView cameraView = getCameraView();
        if (cameraView == null) return;
        // The callback is added again for each added point; onStop removes it.
        cameraView.getPhotoData().addCallback(photoCallback);
        cameraView.getSpecialtyHdr().set(Integer.valueOf(0));
        cameraView.getPhotoControl().set(Integer.valueOf(1));
    }

    public final void requestAddPoint(final View v) {
        // Store the current gimbal position, then take a photo for it
        DeviceManager.Holder.getInstance().fetchPoint(point -> {
            // The point is stored before the photo is requested, so it is already in movePoints
            // when the photo arrives.
            movePoints.add(point);
            registerPhotoCallback(v);
        });
    }

    private CameraView getCameraView() {
        FragmentActivity activity = getActivity();
        // Returns null when the fragment is detached or hosted by another activity type, and
        // callers then skip their camera work.
        if (activity == null || !(activity instanceof CameraActivity2)) return null;
        return ((CameraActivity2) activity).getCameraView();
    }

    public final void updatePlaceholder() {
        // show stays true while photos, placeholder included, holds at most five entries. Starting
        // from [b1..b4, null], a fifth photo makes six entries, so the null is removed; deleting
        // one photo leaves four entries and a null is appended again.
        boolean show = photos.size() <= MAX_ITEMS;
        recyclerView.scrollToPosition((photos.size() - 1));
        if (show && photos.indexOf(null) == -1) {
            photos.add(photos.size(), null);
            adapter.notifyDataSetChanged();
        } else if (!show) {
            photos.remove(null);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sport;
    }

    @Override
    public void initView(View view) {
        binding = DialogSportBinding.bind(view);
        closeButton = binding.title.closeButton;
        titleView = binding.title.titleText;
        recyclerView = binding.recyclerView;
        pitchLockBox = binding.exposureLockBox;
        yawLockBox = binding.focusLockBox;
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        // photos starts with the placeholder null, so the list shows one row before any point is
        // added.
        movePoints = new ArrayList<>();
        photos = new ArrayList<>();
        photos.add(null);
        adapter = new ThumbnailAdapter(photos);
    }

    @Override
    public void onStop() {
        // Removing the callback stops photo data from reaching this dialog after it stops.
        super.onStop();
        CameraView cameraView = getCameraView();
        if (cameraView != null) {
            cameraView.getPhotoData().removeCallback(photoCallback);
        }
    }

    @Override
    public void initExtras(View view) {
        closeButton.setOnClickListener(v -> dismiss());
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, which is why this.adapter is used
        // below; negative positions are ignored.
        adapter.s = (adapter, view1, position) -> {
            if (position < 0) return;
            int id = view1.getId();
            if (id == R.id.add_button) {
                onAddClick(view1);
            } else if (id == R.id.delete_button) {
                // The thumbnail and the point at the same position are removed together, which
                // relies on both lists keeping matching order; the placeholder is then restored if
                // there is room.
                this.adapter.removeAt(position);
                movePoints.remove(position);
                updatePlaceholder();
            }
        };
    }

    @Override
    public void initListeners(View view) {
        titleView.setText(R.string.time_lapse_moving);
        closeButton.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
    }
}
