/*
 * Pusher backed by a new LivePushEngine for the given context; it keeps the base behaviour and
 * reports no hardware encoder.
 */
package live.pusher;

import android.content.Context;

import com.dorratec.livepusher.dorratec.LivePushEngine;

public class DefaultPusher extends AbstractPusher {

    public DefaultPusher(Context context) {
        super(new LivePushEngine(context));
    }

    @Override
    public boolean isHardwareEncoder() {
        return false;
    }
}
