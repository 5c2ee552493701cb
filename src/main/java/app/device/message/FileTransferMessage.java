/*
 * File transfer message with tag 0x06. Its FileTransferBody holds the file name, type, direction,
 * offset and chunk size set by the caller, along with the total size and chunk count read back
 * from it.
 */
package app.device.message;

import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileTransferBody;
import com.dorratec.protocol.message.bl.file.FileTransferHeader;
import com.dorratec.protocol.message.bl.file.FileType;

public class FileTransferMessage extends BaseMessage2<FileTransferHeader, FileTransferBody> {

    public FileTransferMessage() {
        super(new FileTransferHeader(), new FileTransferBody());
    }

    public void setFileType(FileType fileType) {
        getBody().setFileType(fileType);
    }

    public void setOffset(int offset) {
        // No range check is made here before the value is handed to the body.
        getBody().setOffset(offset);
    }

    @Override
    public String getTag() {
        return "0x06|" + "传输文件";
    }

    public String getFileName() {
        return getBody().getFileName();
    }

    public Direction getDirection() {
        return getBody().getDirection();
    }

    public int getTotalSize() {
        return getBody().getTotalSize();
    }

    public FileType getFileType() {
        return getBody().getFileType();
    }

    /**
     * Read from the body; setChunkSize writes the chunk size, which is a separate field from this
     * count.
     */
    public int getChunkCount() {
        return getBody().getChunkCount();
    }

    public void setFileName(String fileName) {
        getBody().setFileName(fileName);
    }

    public void setDirection(Direction direction) {
        getBody().setDirection(direction);
    }

    public void setChunkSize(int size) {
        getBody().setChunkSize(size);
    }

}
