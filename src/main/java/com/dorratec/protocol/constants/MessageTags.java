package com.dorratec.protocol.constants;

import java.util.Locale;

/** Log labels of the identity frames (command 0x12), one per status code. */
public final class MessageTags {
    private MessageTags() {
    }

    /** For example status 3 gives "0x12|0x03". */
    public static String getTag(int statusCode) {
        return String.format(Locale.US, "0x12|0x%02X", statusCode & 0xFF);
    }
}
