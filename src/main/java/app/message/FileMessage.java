/*
 * Pairs a FileHeader with a FileBody that describes a file by name, direction, size, type and
 * offset. Each value has a getter and a setter that forward to the body field of the same name.
 */
package app.message;

import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileBody;
import com.dorratec.protocol.message.bl.file.FileHeader;
import com.dorratec.protocol.message.bl.file.FileType;

public class FileMessage
        extends EncryptedMessage<FileHeader,FileBody> {

    public FileMessage() {
        super(new FileHeader(), new FileBody());
    }

    public String getFileName() {
        return getBody().getFileName();
    }

    public Direction getDirection() {
        return getBody().getDirection();
    }

    public int getSize() {
        return getBody().getSize();
    }

    public FileType getFileType() {
        return getBody().getFileType();
    }

    public int getOffset() {
        return getBody().getOffset();
    }

    public void setFileName(String fileName) {
        getBody().setFileName(fileName);
    }

    public void setDirection(Direction direction) {
        getBody().setDirection(direction);
    }

    public void setSize(int size) {
        getBody().setSize(size);
    }

    public void setFileType(FileType fileType) {
        getBody().setFileType(fileType);
    }

    /**
     * Getters return whatever the body holds, so after a successful parseFrom they reflect the
     * parsed bytes.
     */
    public void setOffset(int offset) {
        getBody().setOffset(offset);
    }
}
