package utils;

import com.dorratec.protocol.message.bl.other.UpgradeLink;

/** The upgrade link in a module's register value: its low byte (the high byte is the device id). */
public final class UpgradeLinks {
    private UpgradeLinks() {
    }

    public static UpgradeLink from(int registerValue) {
        return UpgradeLink.from(registerValue & 0xFF);
    }
}
