/*
 * Encodes one step of a file transfer: a direction byte, a two-byte index, a file-type byte, a
 * four-byte length and a text field, read back in the same order. The same body serves the open,
 * length and chunk steps, and only the index value tells them apart.
 */
package messages;

import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileType;

/**
 * One step of a file transfer: open a file (index -1), its length (index 0) or one chunk of data (index 1 and up).
 * The reply has the same body layout; it fills in the fields.
 */
public class FileTransferMessage extends BlCommandMessage {
    public static final int COMMAND = 0x0B;

    public Direction direction;
    public int index;
    public FileType fileType;
    public int length;
    public String data;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public Direction getDirection() {
        return direction;
    }

    public FileTransferMessage setDirection(Direction direction) {
        this.direction = direction;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public FileTransferMessage setIndex(int index) {
        this.index = index;
        return this;
    }

    public FileType getFileType() {
        return fileType;
    }

    public FileTransferMessage setFileType(FileType fileType) {
        this.fileType = fileType;
        return this;
    }

    public int getLength() {
        return length;
    }

    public FileTransferMessage setLength(int length) {
        this.length = length;
        return this;
    }

    public String getData() {
        return data;
    }

    public FileTransferMessage setData(String data) {
        this.data = data;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        // A null direction or file type is sent as 0, here and for the file type two lines below.
        out.u8(direction == null ? 0 : direction.value);
        out.u16(index);
        out.u8(fileType == null ? 0 : fileType.value);
        out.i32(length);
        // The chunk content travels in the text field, not as raw bytes.
        out.str(data);
    }

    @Override
    protected void readBody(Reader in) {
        direction = Direction.from(in.u8());
        // The index is read signed, so the open step's -1 comes back as -1 and not as 65535, which
        // is what an unsigned two-byte read would give.
        index = in.s16();
        fileType = FileType.from(in.u8());
        length = in.i32();
        data = in.str();
    }
}
