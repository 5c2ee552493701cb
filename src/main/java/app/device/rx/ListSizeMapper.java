package app.device.rx;

import app.device.message.FileTransferMessage;

import io.reactivex.functions.Function;

/**
 * Maps a file transfer message to its file name.
 */
public final class ListSizeMapper implements Function<FileTransferMessage, String> {
    public ListSizeMapper() {}

    public ListSizeMapper(int i) {}

    @Override
    public String apply(FileTransferMessage message) {
        // Only the file name is read; the rest of the message is dropped.
        return message.getFileName();
    }
}
