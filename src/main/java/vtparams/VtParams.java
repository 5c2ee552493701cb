package vtparams;

import vt.PlayParams;

/** The camera screen's name for the stream parameters it opens the video transmission with. */
public class VtParams extends PlayParams {
    public VtParams(int streamId) {
        super(streamId);
    }
}
