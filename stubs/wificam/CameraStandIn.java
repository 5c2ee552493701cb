// Stand-in for the Wi-Fi camera (the device at 192.168.2.1, HTTP and UDP): an HTTP server on
// 127.0.0.1 and a free port (server.StubServer) that answers the project's own camera endpoints
// (com.dorratec.device.net.StabilizerApi's file list, detail and contents; the parameter list at
// url("/v1/params") in CameraApi's shape, for the camera's params url), and a UDP sender of plain
// frames on this machine: its live stream (streamFrames) goes to streamPort in the app's media message
// format, and the phone's feedback on it comes back to the camera's own stream socket (its replay
// port), as videoParams() tells them. start() points the app's requests for 192.168.2.1 at it through
// NetConfiguration's host alias and puts the camera's own Wi-Fi network (WPA2, its ssid and
// password) on the air, where the phone's radio under the host finds it (ON_AIR); close() takes
// both away. It has a name, a brand and a shooting mode (photo or video); its shutter takes a photo and
// its recording makes a video, each kept as a file.
// It keeps its network's channel (auto: the quietest it hears, or one set), the phone
// that controls it and the video quality it sends, which the gimbal stand-in reads and changes.
// Not a model of any real camera.
// Example: try (CameraStandIn camera = CameraStandIn.start()) { camera.addFile("photo", "a.jpg", bytes); ... }
package wificam;

import com.dorratec.net.NetConfiguration;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.usb.media.MediaType;

import app.message.MediaMessage;

import server.StubRequest;
import server.StubServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraStandIn implements Closeable {
    public static final String CAMERA_HOST = "192.168.2.1";

    /** One file the camera holds. */
    public static final class CamFile {
        public final String id;
        public final String name;
        public final String type;
        public final byte[] data;
        public final String createAt;
        public final int width;
        public final int height;

        CamFile(String id, String name, String type, byte[] data, String createAt, int width, int height) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.data = data;
            this.createAt = createAt;
            this.width = width;
            this.height = height;
        }
    }

    public final StubServer server;
    /** The files, oldest first; remove(id) takes one away (the camera deleting it). */
    public final List<CamFile> files = new CopyOnWriteArrayList<>();
    /** The parameter list: each name (iso, shutterspeed, whitebalance, ...) with its choices. */
    public final Map<String, List<String>> choices = new LinkedHashMap<>();
    /** The current value of each parameter; setValue changes it (as the camera's own control does). */
    public final Map<String, String> values = new LinkedHashMap<>();
    private int nextId = 1;
    /** The networks of the cameras that are running, as a phone's radio finds them. */
    public static final List<CameraStandIn> ON_AIR = new CopyOnWriteArrayList<>();
    /** The camera's own Wi-Fi network (WPA2): its name and the password it takes. */
    public volatile String ssid;
    public volatile String password = "cam12345";
    /** The camera's model code, as the box it sits on reports it (an accessory of the app's product list). */
    public volatile int modelCode = Model.COV_01.getCode();
    /** Its storage card: in the camera, and opened to the app (as the app last set it through the gimbal). */
    public volatile boolean cardIn = true;
    public volatile boolean cardOpen;
    /** The 2.4 GHz channels its network may use. */
    public static final int[] CHANNELS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Other networks it hears: channel to signal (dBm). At first the other network that the phone
     * finds beside the cameras' (on 2412 MHz: channel 1).
     */
    public final Map<Integer, Integer> heard = new ConcurrentHashMap<>(Collections.singletonMap(1, -55));
    /** Its network's channel, and whether it picks the channel itself (auto) or keeps a set one. */
    public volatile boolean autoChannel = true;
    public volatile int channel;
    /** The phone (by its id) that controls the camera; null while none does. */
    public volatile String controller;
    /** Whether the phone in control hands it over when another asks. */
    public volatile boolean yieldsControl = true;
    /** The video qualities it sends ("id,width,height,label") and the one it sends now. */
    public final List<String> qualities = Arrays.asList("0,1280,720,720P", "1,1920,1080,1080P", "2,3840,2160,4K");
    public volatile String quality = "1,1920,1080,1080P";
    /** The port on this machine (the phone) that its live stream goes to. */
    public final int streamPort;
    /** Its own stream socket, at its replay port: the phone's feedback on the frames comes here. */
    private final DatagramSocket replaySocket;
    /** The feedback datagrams the phone has sent on the stream, first first. */
    public final List<byte[]> feedback = new CopyOnWriteArrayList<>();
    private int nextFrame;

    private CameraStandIn(StubServer server) throws IOException {
        this.server = server;
        replaySocket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            streamPort = free.getLocalPort();
        }
        Thread listener = new Thread(this::takeFeedback, "camera-stream-feedback");
        listener.setDaemon(true);
        listener.start();
        choice("iso", "100", "100", "200", "400", "800", "1600");
        choice("shutterspeed", "1/60", "1/30", "1/60", "1/125", "1/250");
        choice("whitebalance", "auto", "auto", "daylight", "cloudy", "tungsten");
        choice("exposurecompensation", "0", "-1", "-0.3", "0", "0.3", "1");
        choice("f-number", "2.8", "2.8", "4", "5.6", "8");
        choice("focusmode", "AF-S", "AF-S", "AF-C", "MF");
        choice("capturemode", "single", "single", "continuous");
        choice("imagequality", "fine", "fine", "normal");
        choice("flashmode", "off", "off", "auto");
        server.add("GET", "/v1/file/list", this::list);
        server.add("GET", "/v1/file/detail", this::detail);
        server.add("GET", "/photos", r -> content(r));
        server.add("GET", "/videos", r -> content(r));
        server.add("GET", "/thumbnails", r -> content(r));
        server.add("GET", "/v1/params", r -> params());
        channel = quietest();
    }

    /** Starts the camera on 127.0.0.1 and a free port and points 192.168.2.1 at it. */
    public static CameraStandIn start() throws IOException {
        CameraStandIn camera = new CameraStandIn(StubServer.start());
        NetConfiguration.getInstance().addHostAlias(CAMERA_HOST, camera.server.url());
        camera.ssid = "CAMERA-" + camera.server.port();
        ON_AIR.add(camera);
        return camera;
    }

    private void choice(String name, String value, String... all) {
        choices.put(name, new ArrayList<>(Arrays.asList(all)));
        values.put(name, value);
    }

    public synchronized CamFile addFile(String type, String name, byte[] data) {
        CamFile file = new CamFile(String.valueOf(nextId++), name, type, data, "2026-01-0" + (1 + files.size() % 9) + " 10:00:00", 1920, 1080);
        files.add(file);
        return file;
    }

    public CamFile find(String id) {
        for (CamFile file : files) {
            if (file.id.equals(id)) {
                return file;
            }
        }
        return null;
    }

    private Object list(StubRequest r) {
        int start = r.intParam("start", 0);
        int count = r.intParam("count", 20);
        String type = r.param("type");
        List<CamFile> chosen = new ArrayList<>();
        for (CamFile file : files) {
            if (type == null || type.isEmpty() || "all".equals(type) || type.equals(file.type)) {
                chosen.add(file);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = start; i < Math.min(chosen.size(), start + count); i++) {
            CamFile file = chosen.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", file.id);
            item.put("name", file.name);
            item.put("type", file.type);
            item.put("size", file.data.length);
            item.put("createAt", file.createAt);
            item.put("thumbnail", "thumbnails?id=" + file.id);
            item.put("duration", "video".equals(file.type) ? "00:00:10" : null);
            page.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", chosen.size());
        answer.put("list", page);
        return answer;
    }

    private Object detail(StubRequest r) {
        CamFile file = find(r.param("id"));
        if (file == null) {
            return StubServer.Reply.json(404, "{\"errcode\":404,\"errmsg\":\"no file\"}");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", 0);
        answer.put("id", file.id);
        answer.put("name", file.name);
        answer.put("type", file.type);
        answer.put("url", ("video".equals(file.type) ? "videos" : "photos") + "?id=" + file.id);
        answer.put("size", file.data.length);
        answer.put("createAt", file.createAt);
        answer.put("width", file.width);
        answer.put("height", file.height);
        answer.put("state", "video".equals(file.type) ? 1 : 0);
        return answer;
    }

    /** @return false when the camera holds no file with that id */
    public boolean remove(String id) {
        CamFile file = find(id);
        return file != null && files.remove(file);
    }

    private Object content(StubRequest r) {
        CamFile file = find(r.param("id"));
        if (file == null) {
            return new StubServer.Reply(404, "text/plain", new byte[0]);
        }
        return new StubServer.Reply(200, "video".equals(file.type) ? "video/mp4" : "image/jpeg", file.data);
    }

    /** The parameter list in CameraApi's shape: each name with its choices under "ALL". */
    private synchronized Object params() {
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> mode = new LinkedHashMap<>();
        mode.put("ALL", Arrays.asList("photo", "video"));
        answer.put("mode", mode);
        for (Map.Entry<String, List<String>> e : choices.entrySet()) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("ALL", e.getValue());
            one.put("current", Arrays.asList(values.get(e.getKey())));
            answer.put(e.getKey(), one);
        }
        return answer;
    }

    /** Sets a parameter to one of its choices; returns false (and keeps the value) for any other. */
    public synchronized boolean setValue(String name, String value) {
        List<String> allowed = name == null ? null : choices.get(name);
        if (allowed == null || !allowed.contains(value)) {
            return false;
        }
        values.put(name, value);
        return true;
    }

    /** Its own name, as it tells the gimbal's Wi-Fi device (and its camera information). */
    public volatile String name = "Camera";
    /** Its brand, by the name of the app's camera brands (PelmeFen: SONY, CANON, ...), as a gimbal's Wi-Fi device recognises it. */
    public volatile String brand = "SONY";
    /** Its shooting mode, one of its "mode" choices (photo, video). */
    public volatile String mode = "video";
    /** True while it records a video. */
    public volatile boolean recording;

    /** Its shutter: it takes a photo, kept as a new file (a bare JPEG: start and end markers). */
    public synchronized CamFile takePhoto() {
        return addFile("photo", "IMG_" + nextId + ".jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }

    /** Starts (true) or stops (false) a video; a video stopped is kept as a new file. Returns whether it records now. */
    public synchronized boolean record(boolean on) {
        if (recording && !on) {
            addFile("video", "VID_" + nextId + ".mp4", new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        recording = on;
        return recording;
    }

    /**
     * What it hears on each channel, as {channel, busy (1) or idle (0), signal in dBm}: busy where
     * another network is (those it hears, and the other cameras on the air), else the noise floor.
     */
    public List<int[]> scan() {
        List<int[]> found = new ArrayList<>();
        for (int number : CHANNELS) {
            Integer signal = heard.get(number);
            for (CameraStandIn other : ON_AIR) {
                if (other != this && other.channel == number) {
                    signal = signal == null ? -50 : Math.max(signal, -50);
                }
            }
            found.add(new int[]{number, signal == null ? 0 : 1, signal == null ? -100 : signal});
        }
        return found;
    }

    /** The idle channel with the weakest signal, as auto mode picks it. */
    private int quietest() {
        int[] best = null;
        for (int[] one : scan()) {
            if (best == null || one[2] < best[2]) {
                best = one;
            }
        }
        return best[0];
    }

    /** Auto mode: it moves its network to the quietest channel. */
    public synchronized void setAutoChannel() {
        autoChannel = true;
        channel = quietest();
    }

    /** A set channel; false (keeping its own) for one it cannot use. */
    public synchronized boolean setChannel(int number) {
        for (int allowed : CHANNELS) {
            if (allowed == number) {
                autoChannel = false;
                channel = number;
                return true;
            }
        }
        return false;
    }

    /** A phone asks for control: it gets it when none holds it, it holds it, or the holder yields. */
    public synchronized boolean requestControl(String phone) {
        if (controller == null || controller.equals(phone) || yieldsControl) {
            controller = phone;
        }
        return phone.equals(controller);
    }

    /** Sets the video quality by its label (a record's fourth field); false for one it lacks. */
    public synchronized boolean setQuality(String record) {
        String[] asked = record == null ? new String[0] : record.split(",");
        for (String one : qualities) {
            if (asked.length >= 4 && one.split(",")[3].equals(asked[3])) {
                quality = one;
                return true;
            }
        }
        return false;
    }

    /** Its camera information "id,name,quality id,quality label": its network and the quality it sends. */
    public String info() {
        String[] now = quality.split(",");
        return ssid + "," + name + "," + now[0] + "," + now[3];
    }

    /**
     * Sends each datagram, as given, to 127.0.0.1:port: the plain frames of a stream (the caller
     * frames them in the app's media message format).
     */
    public void sendFrames(int port, List<byte[]> datagrams) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            for (byte[] datagram : datagrams) {
                socket.send(new DatagramPacket(datagram, datagram.length, InetAddress.getLoopbackAddress(), port));
            }
        }
    }

    public String url() {
        return server.url();
    }

    /**
     * The video parameters of its live stream, as a transmission box reports them (the CCS value
     * "protocol,name,port,url"): its private H.264 stream (2: frames in the app's media message
     * format), its network's name, its replay port (where the feedback goes) and the stream's
     * address on this machine (udp://127.0.0.1:streamPort).
     */
    public String videoParams() {
        return "2," + ssid + "," + replaySocket.getLocalPort() + ",udp://127.0.0.1:" + streamPort;
    }

    /**
     * Sends the next count frames of its live stream to streamPort, one datagram each (a video media
     * message: frame number, part 0 of 1, the frame). The first frame of the stream is a key frame
     * with its parameter sets (plain H.264 NAL units: SPS, PPS, IDR slice); the others are plain
     * slices. The frame bytes are placeholders, not a picture.
     */
    public synchronized void streamFrames(int count) throws IOException {
        List<byte[]> datagrams = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int number = nextFrame++;
            byte[] frame = number == 0
                    ? new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0x1e, 0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80, 0, 0, 0, 1, 0x65, (byte) 0x88, 0, 0}
                    : new byte[]{0, 0, 0, 1, 0x41, (byte) 0x9a, (byte) number, 0};
            MediaMessage message = new MediaMessage();
            message.setEncrypted(true);     // the layout with the part numbers and the frame
            message.setMediaType(MediaType.VIDEO_RMP);
            message.setPacketCount(number);
            message.setLength(0);
            message.setTimestamp(1);
            message.setPayload(frame);
            datagrams.add(message.toBytes());
        }
        sendFrames(streamPort, datagrams);
    }

    /** Keeps each datagram the phone sends to its stream socket, until the camera closes. */
    private void takeFeedback() {
        byte[] buffer = new byte[2048];
        while (!replaySocket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                replaySocket.receive(packet);
            } catch (IOException closed) {
                return;
            }
            feedback.add(Arrays.copyOf(packet.getData(), packet.getLength()));
        }
    }

    @Override
    public void close() {
        ON_AIR.remove(this);
        replaySocket.close();
        NetConfiguration.getInstance().removeHostAlias(CAMERA_HOST);
        server.stop();
    }
}
