/*
 * Routes the PushService logging calls to the PushRegistrar singleton: logError passes a null
 * first argument with stage and message to registerDevice, while logMessage and logCode use
 * registerDeviceWithDefaults, logCode with a null message.
 */
package push;

import androidx.annotation.RestrictTo;

import com.dorratec.push.data.PushRegistrar;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class BasePushService implements PushService {

    @Override
    public void logError(int stage, String message) {
        PushRegistrar.InstanceHolder.getInstance().registerDevice(null, stage, message);
    }

    @Override
    public void logMessage(String message, int stage) {
        PushRegistrar.InstanceHolder.getInstance().registerDeviceWithDefaults(message, stage);
    }

    @Override
    public void logCode(int stage) {
        PushRegistrar.InstanceHolder.getInstance().registerDeviceWithDefaults(null, stage);
    }
}
