package app.protocol.messages;

/**
 * The camera's identity as the box reports it in its parameters: a comma-separated record whose
 * first field is the camera's id and whose second is its name.
 */
public class CameraInfo extends CsvRecord {

    public CameraInfo(String raw) {
        super(raw);
    }

    public static CameraInfo parse(String raw) {
        return new CameraInfo(raw);
    }

    public String getId() {
        return getFirst();
    }

    public String getName() {
        return getSecond();
    }
}
