/*
 * Bridges decoder events to an AudioResampler. It learns the PCM layout from the format, opens the
 * output file and converts and writes each PCM block. On end or error it closes the file and then
 * finishes, schedules a resample or reports the failure. It writes straight into the resampler's
 * public fields, which resample later reads.
 */
package audio;

import android.media.MediaFormat;

import com.dorratec.common.util.IoUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;

import wave.BaseWaveDecoder;
import app.util.LogUtil;
import common.ThreadPools;

public class ResampleCallback implements BaseWaveDecoder.Listener {

	public final AudioResampler outer;


	public ResampleCallback(AudioResampler outer) {
		this.outer = outer;
	}

	public BufferedOutputStream output;

	@Override
	public void onFormatChanged(MediaFormat format) {
		int bits = 0;
		// A missing bit width leaves bits at 0, so byteNumber is 0; 16 bits gives 2. A missing
		// channel count or sample rate falls back to outputChannels or inputSampleRate.
		if (format.containsKey("bit-width")) {
			bits = format.getInteger("bit-width");
		}
		outer.byteNumber = bits / 8;
		outer.channelCount =
				format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : outer.outputChannels;
		outer.sampleRate =
				format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : outer.inputSampleRate;
		LogUtil.debug(AudioResampler.TAG, "mByteNumber:" + outer.byteNumber + ",mChannelCount" + outer.channelCount + ",mSampleRate" + outer.sampleRate);
		// The output file is opened and the decoder started only once the format is known.
		output = outer.createOutputStream(outer.outputPath);
		outer.resampler.start();
		LogUtil.debug(AudioResampler.TAG, "resample start");
	}

	@Override
	public void onData(byte[] pcm, long timeUs) {

		byte[] newResult = AudioFormatConverter.convertChannels(outer.byteNumber, outer.inputChannels, pcm);

		newResult = AudioFormatConverter.convertChannelsWithWidth(outer.channelCount,outer.outputChannels,outer.inputChannels,newResult);

		try {
			output.write(newResult);
		} catch (IOException | NullPointerException ex) {
			IoUtils.closeQuietly(output);
			if (outer.listener != null) {
				outer.listener.onError("error,audio data write error while audio resample", ex);
			}
			outer.release();
		}

	}

	@Override
	public void onEnd() {
		IoUtils.closeQuietly(output);
		//adjust the samplerate

		if (outer.sampleRate != outer.inputSampleRate){
			// A decoded rate other than inputSampleRate, e.g. 44100 against the default 48000, is
			// handled on the resample executor, where resample reports and releases by itself.
			ThreadPools.resampleExecutor().execute(() -> {
				LogUtil.debug(AudioResampler.TAG, "resample resample....");
				outer.resample();
			});
		}else{
			LogUtil.debug(AudioResampler.TAG, "resample success");
			if (outer.listener != null) {
				outer.listener.onSuccess(outer.outputPath);
			}
			outer.release();
		}

	}

	@Override
	public void onError(String msg) {
		IoUtils.closeQuietly(output);
		if (outer.listener != null) {
			outer.listener.onError(msg, null);
		}
		outer.release();
	}
}
