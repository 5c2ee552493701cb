/*
 * A Runnable that calls SpcMainActivity.resetRemoteState when run; neither constructor stores
 * anything.
 */
package app.sport.callbacks;

import com.dorratec.zyplay.app.sport.main.SpcMainActivity;

public final class SportMainStarter implements Runnable {

    public SportMainStarter() {
    }

    public SportMainStarter(int i) {
    }

    @Override
    public final void run() {
        SpcMainActivity.resetRemoteState();
    }
}
