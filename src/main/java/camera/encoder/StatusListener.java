/*
 * A MediaLogger that also receives encoding progress timestamps in microseconds and the output
 * path.
 */
package camera.encoder;

import media.events.MediaLogger;

public interface StatusListener extends MediaLogger {
    
    void onProgress(long presentationTimeUs);
    
    void onOutputPath(String outPath);
}
