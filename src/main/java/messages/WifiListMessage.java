package messages;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the networks that the Wi-Fi device's search found. The reply carries their names, one
 * after another (index and name, as the Wi-Fi device's protocol.wifi.message.IndexNameMessage
 * gives each).
 */
public class WifiListMessage extends BlCommandMessage {
    public static final int COMMAND = 0x39;

    public List<String> names = new ArrayList<>();

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public List<String> getNames() {
        return names;
    }

    public WifiListMessage setNames(List<String> names) {
        this.names = names == null ? new ArrayList<>() : names;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(names.size());
        for (String name : names) {
            out.str(name);
        }
    }

    @Override
    protected void readBody(Reader in) {
        int count = in.u8();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count && in.hasMore(); i++) {
            list.add(in.str());
        }
        names = list;
    }
}
