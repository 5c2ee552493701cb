package com.dorratec.protocol.message.bl.ccs;

import java.util.Objects;

/**
 * The video stream a transmission device offers, as its CCS parameter reports it:
 * "protocol,name,port,url" (see CCSParams.ID_VIDEO_PARAMS). The _PRI protocols are the device's
 * private stream format; the others are plain H.264/H.265.
 */
public class VideoParams {
    public enum Protocol {
        H264(0),
        H265(1),
        H264_PRI(2),
        H265_PRI(3);

        public final int code;

        Protocol(int code) {
            this.code = code;
        }

        /** Unknown codes count as H264. */
        public static Protocol from(int code) {
            for (Protocol protocol : values()) {
                if (protocol.code == code) {
                    return protocol;
                }
            }
            return H264;
        }
    }

    private final Protocol protocol;
    private final String name;
    private final int port;
    private final String url;

    public VideoParams(Protocol protocol, String name, int port, String url) {
        this.protocol = protocol;
        this.name = name == null ? "" : name;
        this.port = port;
        this.url = url == null ? "" : url;
    }

    /**
     * Reads "protocol,name,port,url"; missing or unreadable fields keep their defaults
     * (H264, "", 0, ""). For example "2,live,554,rtsp://host/live" gives H264_PRI on port 554.
     */
    public static VideoParams parse(String value) {
        String[] parts = value == null ? new String[0] : value.split(",", 4);
        Protocol protocol = Protocol.H264;
        int port = 0;
        try {
            if (parts.length > 0 && !parts[0].isEmpty()) {
                protocol = Protocol.from(Integer.parseInt(parts[0].trim()));
            }
            if (parts.length > 2 && !parts[2].isEmpty()) {
                port = Integer.parseInt(parts[2].trim());
            }
        } catch (NumberFormatException ignored) {
            // a malformed number keeps the default
        }
        return new VideoParams(protocol, parts.length > 1 ? parts[1] : "", port, parts.length > 3 ? parts[3] : "");
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public String getName() {
        return name;
    }

    public int getPort() {
        return port;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoParams)) {
            return false;
        }
        VideoParams that = (VideoParams) o;
        return port == that.port && protocol == that.protocol && name.equals(that.name) && url.equals(that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(protocol, name, port, url);
    }

    @Override
    public String toString() {
        return "VideoParams{protocol=" + protocol + ", name='" + name + "', port=" + port + ", url='" + url + "'}";
    }
}
