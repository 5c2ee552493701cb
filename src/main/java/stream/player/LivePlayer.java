/*
 * Backs a BasePlayer with a live pusher built from the context, keeping all base behaviour and
 * reporting no hardware encoding.
 */
package stream.player;

import android.content.Context;

import com.dorratec.livepusher.dorratec.DorraTecLivePusher;

public class LivePlayer
    extends BasePlayer {

    public LivePlayer(Context context) {
        super(new DorraTecLivePusher(context));
    }

    @Override
    public boolean isHardwareEncoding() {
        return false;
    }
}
