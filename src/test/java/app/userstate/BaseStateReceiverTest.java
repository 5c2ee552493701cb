/*
 * Delivers ReportTracker intents straight to a BaseStateReceiver subclass's onReceive and records
 * which callback each one reaches. Four intents go in order: 398 with errcode 206, 886 with 10184
 * and "banned", 29, and 12345. They must yield exactly "token 206", "punished 10184 banned" and
 * "login", so the unknown code reaches no callback and the order is kept.
 */
package app.userstate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorratec.net.Punish;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import report.ReportTracker;

/** ReportTracker's codes reach their callbacks: 396-398 an invalid token, 886 a punishment, 29 a login; others none. */
@RunWith(RobolectricTestRunner.class)
public class BaseStateReceiverTest {

    private final List<String> calls = new ArrayList<>();
    private final BaseStateReceiver receiver = new BaseStateReceiver(0) {
        @Override
        public void onTokenInvalid(int errCode) {
            calls.add("token " + errCode);
        }

        @Override
        public void onPunished(int code, String errMsg, Punish punish) {
            // The recorded code is the intent's errcode, 10184, not the code 886; the Punish
            // object is not checked.
            calls.add("punished " + code + " " + errMsg);
        }

        @Override
        public void onLogin() {
            calls.add("login");
        }
    };

    /**
     * Builds the intent with the action and its three extras and calls onReceive directly, with no
     * broadcast system involved.
     */
    private void send(int code, int errcode, String errmsg) {
        Intent intent = new Intent(ReportTracker.ACTION);
        intent.putExtra(ReportTracker.EXTRA_CODE, code);
        intent.putExtra(ReportTracker.EXTRA_ERRCODE, errcode);
        intent.putExtra(ReportTracker.EXTRA_ERRMSG, errmsg);
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void codesGoToTheirCallbacks() {
        send(398, 206, null);
        send(886, 10184, "banned");
        send(29, 0, null);
        send(12345, 0, null);

        assertEquals(List.of("token 206", "punished 10184 banned", "login"), calls);
    }
}
