package vt;

import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;
import com.dorratec.vt.videotransmissioninterface.VideoProtocol;

/**
 * What the video transmission player needs to open the camera's stream: the track (stream id: the
 * raw stream's receiver takes it as the camera's replay port, VtReceiver.setReplayPort), the
 * stream's address (path, e.g. udp://...), the port the phone receives on, the video codec and the
 * stream's transport protocol.
 */
public class PlayParams {
    public int streamId;
    public String path;
    public int port;
    public VideoProtocol videoProtocol = VideoProtocol.H264;
    public GallaRenProtocol streamProtocol;

    public PlayParams(int streamId) {
        this.streamId = streamId;
    }

    public int getStreamId() {
        return streamId;
    }

    /** The stream's address, as the player opens it. */
    public String getUrl() {
        return path;
    }

    public String getPath() {
        return path;
    }

    public int getPort() {
        return port;
    }

    public VideoProtocol getVideoProtocol() {
        return videoProtocol;
    }

    public GallaRenProtocol getStreamProtocol() {
        return streamProtocol;
    }

    @Override
    public String toString() {
        return "PlayParams{streamId=" + streamId + ", path='" + path + "', port=" + port
                + ", videoProtocol=" + videoProtocol + ", streamProtocol=" + streamProtocol + '}';
    }
}
