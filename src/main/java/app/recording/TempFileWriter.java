/*
 * Writes byte arrays to uniquely named files in a cache directory, off the caller's thread. write
 * queues a request; the run loop takes each one and hands it to a two-thread pool. A worker maps a
 * new file to the data length, copies the bytes in and reports the id and file path to the
 * listener. Because two workers run at once, callbacks may arrive in a different order than the
 * writes. When the loop ends, it drops pending requests, waits for started writes to finish and
 * deletes the cache contents.
 */
package app.recording;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 把数据写入缓存目录下临时文件的线程.
 **/
public class TempFileWriter extends Thread {

    public final String tag = "TempDataFactory";
    public ExecutorService writerPool = Executors.newFixedThreadPool(2);
    /**
     * 待处理的队列
     */
    public LinkedBlockingQueue<WriteRequest> pendingWrites = new LinkedBlockingQueue<>();


    public boolean running = true;

    public String cacheDir = "";

    public WriteListener listener = null;

    public TempFileWriter() {
        super();
    }

    /**
     * Deletes files and recurses into directories but leaves the directory entries themselves, so
     * clearCache empties cacheDir without removing its folder tree.
     */
    public final void deleteRecursively(File file) {
        if(file == null || !file.exists()){
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                deleteRecursively(f);
            }
        }
    }

    public final void clearCache() {
        File file = new File(cacheDir);
        deleteRecursively(file);
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setListener(WriteListener listener) {
        this.listener = listener;
    }

    public void requestStop() {
        this.running = false;
    }

    /**
     * The caller's array is queued as is, with no copy. The unbounded queue means put does not
     * block.
     */
    public void write(String id, byte[] data) throws Exception {
        WriteRequest request = new WriteRequest();
        request.data = data;
        request.key = id;
        pendingWrites.put(request);
    }

    @Override
    public void run() {
        super.run();
        // running is checked only between requests. After requestStop, a thread blocked in take
        // leaves the loop once one more request arrives or it is interrupted.
        while (running) {
            WriteRequest request = null;
            try {
                request = pendingWrites.take();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e(tag, "");
                break;
            }
            final WriteRequest r = request;
            writerPool.execute(new Runnable() {
                @Override
                public void run() {
                    FileChannel channel = null;
                    try {
                        byte[] rawPcmData = r.data;
                        String id = r.key;
                        RandomAccessFile accessFile = null;
                        // A random UUID plus the current milliseconds makes a name clash between
                        // concurrent workers practically impossible.
                        String name = UUID.randomUUID().toString() + System.currentTimeMillis();
                        File file = new File(cacheDir, name + ".temp");
                        accessFile = new RandomAccessFile(file, "rw");
                        channel = accessFile.getChannel();
                        // Mapping READ_WRITE with the data length grows the new file to exactly
                        // that size before the bytes are copied in.
                        MappedByteBuffer out = channel.map(FileChannel.MapMode.READ_WRITE, 0, rawPcmData.length);
                        out.put(rawPcmData);

                        // Reading listener once into a local keeps the null check and the call on
                        // the same object.
                        WriteListener l = listener;
                        if (l != null) {
                            l.onFileWritten(id, file.getAbsolutePath());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (channel != null) {
                            try {
                                channel.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        }
        pendingWrites.clear();
        writerPool.shutdown();
        try {
            // Waits with no practical limit for started writes to complete before the cache is
            // cleared.
            writerPool.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        clearCache();
    }

    public interface WriteListener{
        void onFileWritten(String id, String tempFilePath);
    }

    public class WriteRequest {
        public byte[] data;
        public String key;
    }


}
