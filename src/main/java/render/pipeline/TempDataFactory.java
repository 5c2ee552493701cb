/*
 * Writes submitted byte arrays to temporary files in the background. The thread takes tasks from a
 * blocking queue and passes each to a two-thread pool. The pool writes the bytes through a
 * memory-mapped file and reports the path to the listener. When the loop ends, pending tasks are
 * dropped, the pool is drained and the files in the temp directory are deleted. Call setTempDir
 * and setListener before start, since the workers read both fields directly.
 */
package render.pipeline;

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

public class TempDataFactory extends Thread {
    public final String tag = "TempDataFactory";

    public ExecutorService executor = Executors.newFixedThreadPool(2);

    public LinkedBlockingQueue<TempDataTask> taskQueue = new LinkedBlockingQueue<>();

    public volatile boolean running = true;

    public String tempDir = "";

    public TempFileListener listener = null;

    public class TempDataTask {
        public byte[] data;
        public String name;
    }

    public interface TempFileListener {
        void onFileWritten(final String tag, final String filePath);
    }

    public TempDataFactory() {

    }

    public void setTempDir(final String tempDir) {
        this.tempDir = tempDir;
    }

    public void setListener(final TempFileListener listener) {
        this.listener = listener;
    }

    /**
     * 清理临时文件夹
     */
    public final void clearTempDir() {
        deleteRecursive(new File(tempDir));
    }

    /**
     * Deletes files anywhere under the given path, but leaves the directories themselves in place.
     * A null or missing path does nothing.
     */
    public final void deleteRecursive(final File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isFile()) {
            dir.delete();
            return;
        }
        // 递归删除目录中的子目录下
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (final File file : files) {
                deleteRecursive(file);
            }
        }
    }

    public void quit() {
        running = false;
    }

    /**
     * The name is not used for the file on disk; it comes back only as the listener's tag
     * argument.
     */
    public void submit(final String imageName, final byte[] data) throws Exception {
        TempDataTask task = new TempDataTask();
        task.data = data;
        task.name = imageName;
        taskQueue.put(task);
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            TempDataTask task;
            try {
                // An interrupt while waiting ends the loop and goes straight to cleanup.
                task = taskQueue.take();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e(tag, "");
                break;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    FileChannel wChannel = null;
                    try {
                        byte[] data = task.data;
                        String name = task.name;
                        // A random UUID plus the current milliseconds keeps names distinct when
                        // two workers write at the same time.
                        File file = new File(tempDir, UUID.randomUUID().toString() + System.currentTimeMillis() + ".temp");
                        RandomAccessFile oldRamFile = new RandomAccessFile(file, "rw");
                        wChannel = oldRamFile.getChannel();
                        // Mapping the new file read-write for data.length bytes grows it to that
                        // size before the bytes are copied in.
                        MappedByteBuffer mmap = wChannel.map(FileChannel.MapMode.READ_WRITE, 0, data.length);
                        mmap.put(data);
                        // Runs on a pool thread, so up to two callbacks may run at the same time.
                        if (listener != null) {
                            listener.onFileWritten(name, file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (wChannel != null) {
                            try {
                                wChannel.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
        // Tasks not yet handed to the pool are discarded. awaitTermination waits for work already
        // in the pool before the directory is cleared.
        taskQueue.clear();
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        clearTempDir();
    }
}
