/*
 * Asks for the Wi-Fi channel ids the module can use. The body is a count byte followed by one byte
 * per id, so ids 1, 6 and 11 are written as 3, 1, 6, 11.
 */
package messages;

/** Asks for the ids of the Wi-Fi channels that the module can use. */
public class WifiChannelIdsMessage extends BlCommandMessage {
    public static final int COMMAND = 0x2B;

    public int[] ids = new int[0];

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int[] getIds() {
        return ids;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(ids.length);
        for (int id : ids) {
            out.u8(id);
        }
    }

    @Override
    protected void readBody(Reader in) {
        // A fresh array sized by the count byte replaces ids only after every id has been read.
        int[] read = new int[in.u8()];
        for (int i = 0; i < read.length; i++) {
            read[i] = in.u8();
        }
        ids = read;
    }
}
