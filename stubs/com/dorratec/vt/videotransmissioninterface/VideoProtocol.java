// Stand-in for the video transmission library's video codec type (not served by any registry):
// only the constants that the app's files name.
package com.dorratec.vt.videotransmissioninterface;

public enum VideoProtocol {
    H264,
    H265
}
