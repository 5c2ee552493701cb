/*
 * Writes a file of zero bytes whose length matches a given audio duration, on the file executor,
 * and reports the path or an IOException to a BlankAudioListener. The finally block closes the
 * stream on every exit, including the early return after success.
 */
package audio;

import androidx.annotation.Nullable;

import com.dorratec.common.util.IoUtils;

import java.io.FileOutputStream;
import java.io.IOException;

import app.util.LogUtil;
import common.ThreadPools;
import pcm.AudioTimeUtils;

public class BlankAudioProducer implements AudioProducer {

	public static final String TAG = "BlankAudioProducer";
	public FileOutputStream outputStream;

	public BlankAudioListener listener;

	public BlankAudioProducer() {
	}

	public void setListener(BlankAudioListener listener) {
		this.listener = listener;
	}

	public void generateBlankFile(String outPath, long duration) {
		ThreadPools.fileExecutor().execute(() -> {
			try {
				outputStream = new FileOutputStream(outPath);
				// The byte count comes from AudioTimeUtils for the span from 0 to duration, and
				// the long result is cast to int.
				int totalReadLen = (int) AudioTimeUtils.computeByteLength(0L, duration);
				LogUtil.debug(TAG, "file size totalReadLen:" + totalReadLen + ",audio duration:" + duration);
				int readOneByte = 0;
				byte[] blankArr = new byte[1024];
				// Writes 1024-byte chunks until fewer remain, then writes the remainder and
				// reports success; e.g. 2500 bytes gives 1024, 1024, 452. A multiple of 1024 ends
				// with a zero-length write.
				while (readOneByte <= totalReadLen) {

					int needWriteLen = totalReadLen - readOneByte;
					if (needWriteLen < blankArr.length) {
						outputStream.write(blankArr, 0, needWriteLen);
						if (listener != null) {
							listener.onSuccess(outPath);
						}
						return;
					} else {
						outputStream.write(blankArr, 0, blankArr.length);
					}
					readOneByte += blankArr.length;
				}
			} catch (IOException e) {
				if (listener != null) {
					listener.onError("error,blank audio file not found", e);
				}
			} finally {
				release();
			}
		});
	}

	@Override
	public void release() {
		IoUtils.closeQuietly(outputStream);
	}

	public interface BlankAudioListener {
		void onSuccess(String path);

		void onError(String reason, @Nullable Exception exception);
	}
}
