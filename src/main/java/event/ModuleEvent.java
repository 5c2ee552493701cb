package event;

import deviceinfo.DeviceInfo;

import java.util.Map;

/** Device information that a module acknowledgement carries. */
public class ModuleEvent extends DeviceInfo {
    public ModuleEvent(Map<Integer, String> fields) {
        super(fields);
    }
}
