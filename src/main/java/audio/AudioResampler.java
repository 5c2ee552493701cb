/*
 * Decodes audio from a content Uri or a file path, converts each PCM block's channels and writes
 * the result to an output file, then reports the outcome to a ResampleListener. Callers set the
 * listener, call setUriSource or setFileSource, then call start. The setters mark the job
 * configured, and start builds a HardWaveDecoder whose listener is a ResampleCallback holding this
 * object. That callback fills sampleRate, byteNumber and channelCount from the decoded format and
 * writes the data. At the end it reports success or hands off to resample on a worker thread. Each
 * finishing path ends in release, which also clears the listener, so it must be set again before
 * reuse.
 */
package audio;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorratec.common.util.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import wave.HardWaveDecoder;
import app.util.FileUtil;
import app.util.LogUtil;

public class AudioResampler implements AudioProducer {

	public static final String TAG = "AudioResampler";

	/**
	 * Set this before calling a setter, because the setters report config errors through it as
	 * well as the final result.
	 */
	public ResampleListener listener;

	/**
	 * Filled from the decoded format by ResampleCallback; it falls back to inputSampleRate, and
	 * only a value other than that triggers the resample pass.
	 */
	public int sampleRate;

	/**
	 * Bytes per sample from the format's bit width, e.g. 16 bits gives 2; 0 when the width key is
	 * absent.
	 */
	public int byteNumber;

	public int channelCount;


	//input
	public int inputSampleRate = 48000;
	public int inputChannels = 2;

	//output
	public int outputChannels = 2;

	/**
	 * start uses inputUri when it is non-null, otherwise inputPath.
	 */
	public Uri inputUri;
	public String inputPath;

	public String outputPath;

	/**
	 * Created in start and nulled by release; ResampleCallback calls its start once the format is
	 * known.
	 */
	public HardWaveDecoder resampler;
	public FileInputStream inputStream = null;
	public FileOutputStream outputStream = null;

	/**
	 * Gate for start: true only after a setter accepted its arguments; release clears it.
	 */
	public boolean configured;

	public AudioResampler() {
	}

	//不需要资源的时候释放
	@Override
	public void release() {
		// Closes the streams, releases and detaches the decoder and drops the listener, so no
		// further callbacks reach the caller.
		IoUtils.closeQuietly(inputStream);
		IoUtils.closeQuietly(outputStream);

		if (resampler != null) {
			resampler.release();
			resampler.setListener(null);
			resampler = null;
		}
		configured = false;

		setListener(null);
	}

	public void setListener(ResampleListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces any file at path with a new empty one and wraps it in a buffered stream. Any
	 * failure is only logged and null is returned, which ResampleCallback.onData then meets as a
	 * NullPointerException and reports as a write error.
	 */
	public final BufferedOutputStream createOutputStream(String path) {
		BufferedOutputStream byteArrayOutputStream = null;
		try {
			File outFile = new File(path);
			if (outFile.exists()) {
				outFile.delete();
			}
			outFile.createNewFile();
			byteArrayOutputStream = new BufferedOutputStream(new FileOutputStream(outFile));

		} catch (Exception ex) {
			LogUtil.info(TAG, "GetBufferedOutputStreamFromFile异常");
		}
		return byteArrayOutputStream;
	}

	/**
	 * Accepts only a non-null Uri and a non-empty output path; otherwise configured stays false
	 * and a config error goes to the listener if one is set.
	 */
	public void setUriSource(Uri uri, String outputPath) {
		if (uri != null && !TextUtils.isEmpty(outputPath)) {
			configured = true;
			this.inputUri = uri;
			this.outputPath = outputPath;
		} else {
			configured = false;
			if (listener != null) {
				listener.onError("error,audio resample config error", null);
			}
		}
	}

	/**
	 * Requires inputPath to be a non-empty file per FileUtil and outputPath to be non-empty; on
	 * failure start does nothing.
	 */
	public void setFileSource(String inputPath, String outputPath) {

		if (!FileUtil.isNonEmptyFile(inputPath) || TextUtils.isEmpty(outputPath)) {
			configured = false;
			if (listener != null) {
				listener.onError("error,audio resample config error", null);
			}
			return;
		}

		configured = true;
		this.inputPath = inputPath;
		this.outputPath = outputPath;
	}


	//重采样调整采样率
	public final void resample() {

		// Runs on the resample executor after decoding: the converter is given the decoded rate,
		// outputPath and the input and output channel settings, and the file it returns is moved
		// onto outputPath. A failed move reports an error; an IOException reports the file as not
		// found.
		try {
			String inputFile = AudioFormatConverter.rewriteAudioFile(sampleRate, outputPath, inputSampleRate, inputChannels, outputChannels);

			boolean isSuccess = FileUtil.moveFile(inputFile, outputPath);

			if (listener != null) {
				if (isSuccess) {
					LogUtil.debug(TAG, "resample success");
					listener.onSuccess(outputPath);
				} else {
					listener.onError("error,sample rate adjust error while audio resample", null);
				}
			}

		} catch (IOException e) {
			if (listener != null) {
				listener.onError("error,resample audio file not found", e);
			}
		} finally {
			IoUtils.closeQuietly(inputStream);
			IoUtils.closeQuietly(outputStream);

			// Release in finally so the decoder and listener are dropped whatever the outcome.
			release();
		}
	}

	/**
	 * Does nothing unless a setter configured this object. The callback is installed before the
	 * source is set, and the decoder's own start is called later from onFormatChanged.
	 */
	public void start() {

		if (configured) {

			resampler = new HardWaveDecoder();

			resampler.listener = new ResampleCallback(this);

			if (inputUri != null) {
				resampler.setDataSource(inputUri);
			} else {
				resampler.init(inputPath);
			}

			if (resampler != null) {
				resampler.setSparse(false);
			}

		}

	}

	/**
	 * onError receives a reason and, when one was caught, the exception; the exception may be
	 * null.
	 */
	public interface ResampleListener {
		void onSuccess(String path);

		void onError(String reason, @Nullable Exception exception);
	}
}
