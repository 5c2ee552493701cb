/*
 * Encoder callbacks that, besides the inherited logging, report the output path and the progress.
 */
package encode;

import media.recorder.LogSink;

public interface EncoderListener extends LogSink {

    void onOutputPath(String path);

    void onProgress(long progress);
}
