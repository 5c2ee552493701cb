/*
 * Lets the user take a photo or pick one from the album as a live cover, crops it with UCrop when
 * needed, and gives the final image Uri to a CoverCallback. The three result launchers are
 * registered in onCreate, so the helper must be observing a lifecycle that has reached onCreate
 * before pickFromAlbum or launchCamera is called. Camera and album results go through needsCrop: a
 * JPEG under maxFileSize is returned unchanged, otherwise startCrop writes a 9:16 crop into a
 * fixed file under the LiveCover directory. onCropResult recompresses that crop in place if it is
 * still over the limit. The directory path is created lazily and shared between the IO thread
 * started by the constructor and the calling thread.
 */
package com.dorratec.live.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yalantis.ucrop.UCrop;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.IoUtils;
import com.dorratec.live.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class LiveCoverHelper2 implements DefaultLifecycleObserver {
	public interface CoverCallback {
		void showTip(@StringRes int strAdd);
		void onCoverResult(@NonNull Uri coverUri);
	}
	/**
	 * Byte limit of 2 * 1024 * 1024 = 2,097,152, used both to decide whether to crop and whether
	 * to recompress the crop output.
	 */
	public final int maxFileSize;
	public ActivityResultRegistry resultRegistry;
	public Context context;
	public CoverCallback listener;
	public ActivityResultLauncher<Intent> albumLauncher;
	public ActivityResultLauncher<Intent> cameraLauncher;
	public ActivityResultLauncher<Intent> cropLauncher;
	public Uri photoUri, croppedUri; // croppedUri 是裁剪后的路径
	/**
	 * Volatile so that a value set by ensureCoverDir on the IO executor is seen by the main thread
	 * without taking the lock.
	 */
	public volatile String coverDir;
	public CropConfig cropConfig;

	public LiveCoverHelper2(Context context, ActivityResultRegistry resultRegistry, CoverCallback listener) {
		this.resultRegistry = resultRegistry;
		this.context = context;
		this.listener = listener;
		this.maxFileSize = 2 * 1024 * 1024;
		// Portrait 9:16 crop, with output capped at 720x1280 pixels.
		this.cropConfig = new CropConfig(9, 16, 720, 1280);
		// Creates the directory off the main thread; if this has not finished, later ensure* calls
		// do the same work synchronously under the lock.
		AppExecutors.getInstance().ioExecutor().execute(this::ensureCoverDir);
	}

	public static class CropConfig {
		public int aspectX, aspectY, outWidth, outHeight;
		public CropConfig(int aspectX, int aspectY, int outWidth, int outHeight) {
			this.aspectX = aspectX;
			this.aspectY = aspectY;
			this.outWidth = outWidth;
			this.outHeight = outHeight;
		}
	}

	@Override
	public void onCreate(@NonNull LifecycleOwner owner) {
		// Each key must be unique within the registry; registering with the owner ties the
		// launchers to its lifecycle.
		cameraLauncher = resultRegistry.register("camera", owner, new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() != Activity.RESULT_OK) return;
			// The camera wrote to the fixed photo path; ensurePhotoUri rebuilds that same Uri if
			// the field is null, e.g. in a new helper instance.
			ensurePhotoUri();
			if (!needsCrop(photoUri)) { // 符合要求则不裁剪
				listener.onCoverResult(photoUri);
				return;
			}
			listener.showTip(R.string.live_cover_tip);
			startCrop(photoUri);
		});
		albumLauncher = resultRegistry.register("album", owner, new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() != Activity.RESULT_OK) return;
			Intent data = result.getData();
			if (data == null) return;
			Uri uri = data.getData();
			if (uri == null) return;
			if (!needsCrop(uri)) { // 符合要求则不裁剪
				listener.onCoverResult(uri);
				return;
			}
			listener.showTip(R.string.live_cover_tip);
			startCrop(uri);
		});
		cropLauncher = resultRegistry.register("crop", owner, new ActivityResultContracts.StartActivityForResult(), this::onCropResult);
	}

	@Override
	public void onDestroy(@NonNull LifecycleOwner owner) {
		listener = null;
		resultRegistry = null;
		context = null;
	}

	private void onCropResult(@NonNull ActivityResult result) {
		if (result.getResultCode() != Activity.RESULT_OK) return;
		Intent data = result.getData();
		if (data == null) return;
		// Extra key under which UCrop returns the cropped output Uri.
		Uri uri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
		if (uri != null) {
			long size = FileUtils2.getFileSize(uri);
			if (size > maxFileSize) {
				// Quality is scaled to the size ratio, e.g. a 4,194,304-byte crop gives 2,097,152
				// * 100 / 4,194,304 = 50, so the image is re-encoded at 49.
				int quality = (int) (maxFileSize * 100f / size);
				compressImage(uri, quality);
			}
			if (listener != null) {
				listener.onCoverResult(uri);
			}
		}
	}

	// quality：1-99
	public final void compressImage(Uri fileUri, int quality) {
		// Values outside 1..99 are ignored, including the 0 produced when the file is more than
		// 100 times the limit.
		if (quality <= 0 || quality >= 100) return;
		ContentResolver contentResolver = context.getContentResolver();
		InputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = contentResolver.openInputStream(fileUri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// Mode "rwt" truncates the file, so the new JPEG replaces the old bytes; the bitmap
			// was already fully decoded from the same Uri.
			out = new BufferedOutputStream(contentResolver.openOutputStream(fileUri, "rwt"));
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality - 1, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(in);
			IoUtils.closeQuietly(out);
		}
	}

	public final void ensureCoverDir() {
		// Fast path without locking once the path is known.
		if (coverDir != null) return;
		synchronized (this) {
			// After onDestroy the context is null, so the path stays unset.
			if (coverDir == null && context != null) {
				coverDir = context.getFilesDir() + File.separator + "LiveCover";
				FileUtils2.createDirs(coverDir);
			}
		}
	}

	public final void ensurePhotoUri() {
		ensureCoverDir();
		if (photoUri == null) {
			// Fixed file name, so each capture overwrites the previous photo.
			String path = coverDir + File.separator + "photo.jpg";
			photoUri = FileUtils2.pathToUri(context, path);
		}
	}

	public final void ensureCroppedUri() {
		ensureCoverDir();
		if (croppedUri == null) {
			String path = coverDir + File.separator + "croppedCover.jpg";
			croppedUri = FileUtils2.pathToUri(context, path);
		}
	}

	/**
	 * Non-JPEG images are always cropped, which also converts them to JPEG; a JPEG of exactly
	 * maxFileSize bytes is cropped too.
	 */
	public final boolean needsCrop(Uri uri) { // true => 需要裁剪
		if (!isJpeg(uri))
			return true;
		long fileSize = FileUtils2.getFileSize(uri);
		return fileSize >= maxFileSize;
	}

	public final boolean isJpeg(@NonNull Uri uri) {
		// A null MIME type compares unequal and counts as not JPEG.
		String type = context.getContentResolver().getType(uri);
		return TextUtils.equals(type, "image/jpeg");
	}

	public void pickFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		albumLauncher.launch(intent);
	}

	public void launchCamera() {
		ensurePhotoUri();
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 表示对目标应用临时授权该Uri所代表的文件
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setAction(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the full-size image straight into photoUri, which the grant flags
		// let it access.
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoUri);
		cameraLauncher.launch(intent);
	}

	public final void startCrop(Uri source) { // 使用UCrop进行裁剪
		ensureCroppedUri();
		UCrop uCrop = UCrop.of(source, croppedUri).withAspectRatio(cropConfig.aspectX, cropConfig.aspectY).withMaxResultSize(cropConfig.outWidth, cropConfig.outHeight);
		UCrop.Options options = new UCrop.Options();
		// Forces JPEG output so the result matches what needsCrop accepts.
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		options.setHideBottomControls(true);
		uCrop.withOptions(options);
		cropLauncher.launch(uCrop.getIntent(context));
	}
}
