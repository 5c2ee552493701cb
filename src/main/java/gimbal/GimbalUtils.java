package gimbal;

import androidx.core.util.Pair;

import com.dorratec.device.internal.TimeoutPolicy;
import com.dorratec.protocol.constants.Model;

import java.util.concurrent.TimeUnit;

/** Per-model protocol choices of the Stabilizer, and small value helpers. */
public final class GimbalUtils {
    private GimbalUtils() {
    }

    /**
     * BL models answer within a second (3 retries); the older register protocol gets 2 s and
     * 2 retries.
     */
    public static TimeoutPolicy timeoutPolicyOf(Model model) {
        if (model != null && model.isBl()) {
            return new TimeoutPolicy(1, TimeUnit.SECONDS, 3);
        }
        return new TimeoutPolicy(2, TimeUnit.SECONDS, 2);
    }

    /**
     * The models that carry modules and accessories (the transmission and lab models) read a
     * modules file and report a connected model apart from their own.
     */
    public static boolean supportsModules(Model model) {
        if (model == null) {
            return false;
        }
        switch (model) {
            case WEEBILL_LAB:
            case CRANE3_LAB:
            case COV_01:
            case COV_01_R:
            case COV_03:
            case COV_03_AI:
            case COV_05:
                return true;
            default:
                return false;
        }
    }

    /** Func-event models take key presses as event frames rather than button registers. */
    public static boolean usesEventProtocol(Model model) {
        return model != null && model.isFuncEvent();
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The two bytes of a register value: high byte first, low byte second, e.g. 0x0A50 gives
     * (10, 80). The MSC setters pack their two values the same way.
     */
    public static Pair<Integer, Integer> splitValue(Register register) {
        int value = register.value();
        return Pair.create(value >> 8 & 0xff, value & 0xff);
    }
}
