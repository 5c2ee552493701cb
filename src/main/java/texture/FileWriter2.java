/*
 * Writes byte arrays to files. The static writeBytes writes a whole array at once; open, repeated
 * write and close stream data into one file. Both paths create missing parent directories and
 * delete any existing file, so output starts empty. Errors are logged and swallowed, so callers
 * get no signal of failure. write and close do nothing while no stream is open.
 */
package texture;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileWriter2 {

    public FileOutputStream stream;


    public static void writeBytes(String filePath, byte[] data) {
        if (filePath == null || data == null) {
            return;
        }
        File f = new File(filePath);
        f.getParentFile().mkdirs();
        if (f.exists()) {
            f.delete();
        }
        try {
            f.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(f)) {
                fileOutputStream.write(data);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            Log.e("JBaseEncoder", "Utils  writeData:" + e1.toString());
        }
    }

    public void close() {
        if (stream != null) {
            try {
                stream.close();
                // Cleared only when close succeeds; after a failed close stream stays set and
                // write still tries it.
                stream = null;
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public void write(byte[] data) {
        if (stream != null && data != null) {
            try {
                stream.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Call close before reopening: a second open replaces stream without closing the first.
     */
    public void open(String filePath) {
        if (filePath == null) {
            return;
        }
        File f = new File(filePath);
        f.getParentFile().mkdirs();
        if (f.exists()) {
            f.delete();
        }
        try {
            f.createNewFile();
            stream = new FileOutputStream(f);
        } catch (IOException e1) {
            e1.printStackTrace();
            Log.e("JBaseEncoder", "Utils  writeData:" + e1.toString());
        }

    }
}
