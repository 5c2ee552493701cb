/*
 * Stand-in for the gimbal's own files and its move line (the part of the gimbal at the other end
 * of the BLE link that answers messages.FileTransferMessage and messages.MoveLineMessage): a
 * GimbalStandIn hands it those frames. Not a model of any real product's firmware.
 */
package device;

import com.dorratec.device.BoxEventDispatcher;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.Functions;
import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileType;
import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gimbal.GimbalUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import messages.FileTransferMessage;
import messages.MoveLineMessage;
import utils.Range;

/**
 * Its files go as Stabilizer reads and writes them: a file is opened (index -1, with a direction
 * and a file type), its length told (index 0), then its chunks of CHUNK characters go one by one
 * (index 1 and up). It gives its support file (FileType.SUPPORT: the functions of the model it
 * plays, as JSON in Functions' field names: the model's working modes, motor strengths and move
 * limits, the camera brands it drives, a reconnect within AUTO_CONNECT s of a drop, its Fn key
 * with two gestures, a move line unless it is a phone gimbal, and CCS while its box is plugged
 * in), its modules file where the model has modules (its firmware version and its main board), a
 * path shot it was sent (FileType.PATHSHOT, kept once all of its characters are in) and that
 * path's points (FileType.PATHPOINT: the frames of each stretch).
 * Its move line (MoveLineMessage) runs the path shot kept: started, it turns through the path at
 * its plain rate (GimbalStandIn.TURN_RATE; a frame takes at least FRAME_MS), and pushes the
 * frames taken so far as its device information's progress (key 6, from 0 to their sum); stopped,
 * it holds where it is. A query reads the state (STOPPED until a run, then STARTED, MOVING,
 * FINISHED or STOPPED).
 */
public class GimbalFiles {
    /** Characters of a file a chunk carries. */
    public static final int CHUNK = 10;
    /** The least time a frame of a path shot takes, in ms. */
    public static final long FRAME_MS = 100;
    /** Its keys as the support file lists them ([group, key, [events]]): the Fn key (11), its gestures 6 and 3. */
    public static final String KEYS = "[[1, 11, [6, 3]]]";
    /** The camera brands it drives (its camera manufacturer register, the brand it recognises). */
    public static final CameraManufacturer[] CAMERAS = {CameraManufacturer.SONY, CameraManufacturer.PANASONIC, CameraManufacturer.CANON};
    /** Seconds within which the app links again after a drop (GimbalStandInDevice.drop). */
    public static final int AUTO_CONNECT = 5;

    private final GimbalStandIn gimbal;
    /** The file open for reading, as it was when opened. */
    private volatile String reading = "";
    /** The file being written: its type, its characters and how many chunks are in. */
    private FileType writing;
    private char[] written = new char[0];
    private int chunksIn;
    /** The path shot kept (its JSON), or null before one is sent. */
    private volatile String pathShot;
    private volatile MoveLineStatus status = MoveLineStatus.STOPPED;
    private final CompositeDisposable run = new CompositeDisposable();

    GimbalFiles(GimbalStandIn gimbal) {
        this.gimbal = gimbal;
    }

    /** The reply to a file-transfer or move-line frame, or null when the frame does not parse. */
    byte[] answer(int command, byte[] request) {
        if (command == MoveLineMessage.COMMAND) {
            MoveLineMessage message = new MoveLineMessage();
            if (!message.parseFrom(request)) {
                return null;
            }
            if (message.getStatus() == MoveLineStatus.STARTED) {
                start();
            } else if (message.getStatus() == MoveLineStatus.STOPPED) {
                stop();
            }
            return message.setStatus(status).toBytes();
        }
        FileTransferMessage message = new FileTransferMessage();
        if (!message.parseFrom(request)) {
            return null;
        }
        if (message.getDirection() == Direction.RECV) {
            read(message);
        } else {
            write(message);
        }
        return message.toBytes();
    }

    private void read(FileTransferMessage message) {
        int index = message.getIndex();
        if (index < 0) {
            reading = content(message.getFileType());
            message.setData(message.getFileType().getFileName());
        } else if (index == 0) {
            message.setLength(reading.length());
        } else {
            String file = reading;
            int from = Math.min(file.length(), (index - 1) * CHUNK);
            message.setData(file.substring(from, Math.min(file.length(), from + CHUNK)));
        }
    }

    private synchronized void write(FileTransferMessage message) {
        int index = message.getIndex();
        if (index < 0) {
            writing = message.getFileType();
            written = new char[0];
            chunksIn = 0;
        } else if (index == 0) {
            written = new char[Math.max(0, message.getLength())];
            chunksIn = 0;
        } else {
            String data = message.getData() == null ? "" : message.getData();
            int from = (index - 1) * CHUNK;
            for (int i = 0; i < data.length() && from + i < written.length; i++) {
                written[from + i] = data.charAt(i);
            }
            chunksIn++;
            if (writing == FileType.PATHSHOT && chunksIn == (written.length + CHUNK - 1) / CHUNK) {
                pathShot = new String(written);
            }
        }
    }

    /** The file of a type as it reads now (empty when it has none). */
    private String content(FileType type) {
        switch (type) {
            case SUPPORT:
                return support();
            case MODULES:
                return modules();
            case PATHSHOT:
                return pathShot == null ? "" : pathShot;
            default:
                List<Stretch> stretches = stretches();
                if (stretches.isEmpty()) {
                    return "";
                }
                JsonArray frames = new JsonArray();
                for (Stretch stretch : stretches.subList(1, stretches.size())) {
                    frames.add(stretch.frames);
                }
                return frames.toString();
        }
    }

    /** Phone gimbals (the phone is their camera) have no move line. */
    private boolean hasMoveLine() {
        Model model = gimbal.getModel();
        return !model.name().startsWith("SMOOTH") && model != Model.CINEPEER_CQ5;
    }

    private String support() {
        Functions defaults = Functions.defaultsOf(gimbal.getModel());
        JsonObject file = new JsonObject();
        JsonArray modes = new JsonArray();
        for (WorkingMode mode : defaults.workingModes) {
            modes.add(mode.code);
        }
        file.add("workingModes", modes);
        JsonArray strengths = new JsonArray();
        for (Strength strength : defaults.motorStrength) {
            strengths.add(strength.value);
        }
        file.add("motorStrength", strengths);
        JsonArray limits = new JsonArray();
        for (Range<Integer> range : new Range[]{defaults.moveLimit.pitch, defaults.moveLimit.roll, defaults.moveLimit.yaw}) {
            JsonArray limit = new JsonArray();
            limit.add(range.min);
            limit.add(range.max);
            limits.add(limit);
        }
        file.add("moveLimit", limits);
        JsonArray cameras = new JsonArray();
        for (CameraManufacturer camera : CAMERAS) {
            cameras.add(camera.value);
        }
        file.add("cameraList", cameras);
        file.addProperty("autoConnect", AUTO_CONNECT);
        file.add("keyRedefine", JsonParser.parseString(KEYS));
        // bit 0: a move line; bit 8: run over BLE
        file.addProperty("moveline", hasMoveLine() ? 0x101 : 0);
        file.addProperty("ccs", gimbal.boxPlugged() ? 1 : 0);
        return file.toString();
    }

    private String modules() {
        if (!GimbalUtils.supportsModules(gimbal.getModel())) {
            return "";
        }
        JsonObject file = new JsonObject();
        file.addProperty("version", gimbal.read(InteractCode.VERSION_R) / 100.0);
        JsonObject board = new JsonObject();
        board.addProperty("suffix", "gcu");
        board.addProperty("link", 0);
        board.addProperty("dependency", false);
        JsonArray internal = new JsonArray();
        internal.add(board);
        file.add("internal", internal);
        file.add("external", new JsonArray());
        return file.toString();
    }

    /** One stretch of the path: from one point to the next, the frames taken on the way. */
    private static final class Stretch {
        final float[] to;
        final int frames;

        Stretch(float[] to, int frames) {
            this.to = to;
            this.frames = frames;
        }
    }

    /**
     * The kept path's stretches: the first leads to its first point and takes no frame; then each
     * transition leads to the point after it and takes a frame each shot interval of its elapsed
     * time (at least one). A point's missing angle is where the gimbal is (pitch, roll, yaw).
     */
    private List<Stretch> stretches() {
        String path = pathShot;
        List<Stretch> stretches = new ArrayList<>();
        if (path == null) {
            return stretches;
        }
        float[] here = gimbal.angles();
        JsonArray items = JsonParser.parseString(path).getAsJsonArray();
        int frames = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if ("transition".equals(item.get("type").getAsString())) {
                int elapsed = item.has("elapsedTime") ? item.get("elapsedTime").getAsInt() : 0;
                int interval = item.has("shotInterval") ? Math.max(1, item.get("shotInterval").getAsInt()) : 1000;
                frames = Math.max(1, elapsed / interval);
            } else if (stretches.isEmpty() || frames > 0) {
                stretches.add(new Stretch(angles(item, here), frames));
                frames = 0;
            }
        }
        return stretches.size() < 2 ? new ArrayList<>() : stretches;
    }

    private static float[] angles(JsonObject point, float[] here) {
        String[] names = {"pitch", "roll", "yaw"};
        float[] angles = new float[3];
        for (int axis = 0; axis < 3; axis++) {
            angles[axis] = point.has(names[axis]) ? point.get(names[axis]).getAsFloat() : here[axis];
        }
        return angles;
    }

    /**
     * Runs the kept path shot from where the gimbal is: it turns to the path's first point, then
     * along each stretch, at TURN_RATE (a frame at least FRAME_MS), and each frame taken pushes the
     * progress. Nothing kept: it stays STOPPED.
     */
    private synchronized void start() {
        List<Stretch> stretches = stretches();
        if (stretches.isEmpty()) {
            return;
        }
        run.clear();
        status = MoveLineStatus.STARTED;
        pushProgress(0);
        float[] from = gimbal.angles();
        long at = 0;
        int taken = 0;
        int total = total(stretches);
        for (Stretch stretch : stretches) {
            float farthest = 0;
            for (int axis = 0; axis < 3; axis++) {
                farthest = Math.max(farthest, Math.abs(stretch.to[axis] - from[axis]));
            }
            long ms = Math.max((long) (farthest / GimbalStandIn.TURN_RATE * 1000), stretch.frames * FRAME_MS);
            if (stretch.frames == 0) {
                float[] to = stretch.to;
                run.add(Schedulers.computation().scheduleDirect(() -> take(to, 0, false), at + ms, TimeUnit.MILLISECONDS));
            }
            for (int frame = 1; frame <= stretch.frames; frame++) {
                float done = frame / (float) stretch.frames;
                float[] pose = new float[3];
                for (int axis = 0; axis < 3; axis++) {
                    pose[axis] = from[axis] + (stretch.to[axis] - from[axis]) * done;
                }
                int progress = ++taken;
                boolean last = progress == total;
                run.add(Schedulers.computation().scheduleDirect(() -> take(pose, progress, last),
                        at + ms * frame / stretch.frames, TimeUnit.MILLISECONDS));
            }
            at += ms;
            from = stretch.to;
        }
    }

    private static int total(List<Stretch> stretches) {
        int total = 0;
        for (Stretch stretch : stretches) {
            total += stretch.frames;
        }
        return total;
    }

    /**
     * A frame taken on the path (progress 0: at the path's start): the gimbal is at this pose and
     * pushes the frames taken so far.
     */
    private synchronized void take(float[] pose, int progress, boolean last) {
        if (status != MoveLineStatus.STARTED && status != MoveLineStatus.MOVING) {
            return;
        }
        gimbal.holdAt(pose[0], pose[1], pose[2]);
        status = last ? MoveLineStatus.FINISHED : MoveLineStatus.MOVING;
        if (progress > 0) {
            pushProgress(progress);
        }
    }

    private void pushProgress(int progress) {
        gimbal.pushInfo(Collections.singletonMap(BoxEventDispatcher.KEY_CODE, String.valueOf(progress)));
    }

    /** Its move line stops where it is. */
    synchronized void stop() {
        run.clear();
        status = MoveLineStatus.STOPPED;
    }

    /** As a fresh gimbal: no run, no path shot kept. */
    synchronized void rest() {
        run.clear();
        status = MoveLineStatus.STOPPED;
        pathShot = null;
        reading = "";
        writing = null;
    }
}
