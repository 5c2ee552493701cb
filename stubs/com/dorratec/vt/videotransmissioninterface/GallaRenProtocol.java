// Stand-in for the video transmission library's stream protocol type (not served by any registry):
// only the constants that the app's files name.
package com.dorratec.vt.videotransmissioninterface;

public enum GallaRenProtocol {
    /** Raw frames handed over by the transmission module itself. */
    RAW,
    /** MPEG transport stream (the camera's non-http stream URLs). */
    TS,
    /** Motion JPEG over http. */
    MJPEG
}
