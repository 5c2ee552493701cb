/*
 * Owns one AudioRecord from open to release. start opens it if needed and launches a reader
 * thread, which copies each read into a fresh array and passes it to every listener on that
 * thread. stop ends the loop, waits briefly for the thread and releases the recorder, so the next
 * start opens a new one.
 */
package app.camera.controller;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the microphone (16-bit mono PCM at 44.1 kHz) on a thread of its own and hands each
 * chunk it reads to its listeners.
 */
public class AudioCapture {
    public static final int SAMPLE_RATE = 44100;

    /** Hears each chunk of PCM read from the microphone. */
    public interface Listener {
        void onData(byte[] data);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private AudioRecord audioRecord;
    private int bufferSize;
    private Thread thread;
    private volatile boolean recording;

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isRecording() {
        return recording;
    }

    /** Opens the microphone; start then reads from it. */
    @SuppressLint("MissingPermission")
    public void prepare() {
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Never below 2048 bytes. At 16-bit mono 44.1 kHz that is 1024 samples, about 23 ms of
        // audio per read.
        bufferSize = Math.max(min, 2048);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    public void start() {
        if (recording) return;
        if (audioRecord == null) prepare();
        // Held in a local so the thread keeps reading this recorder after stop nulls the field.
        final AudioRecord record = audioRecord;
        if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) return;
        record.startRecording();
        recording = true;
        thread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            while (recording) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    // A fresh copy for each read, because buffer is reused by the next read; all
                    // listeners receive the same array.
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    for (Listener listener : listeners) {
                        listener.onData(chunk);
                    }
                } else if (read < 0) {
                    // A negative count is an error code from read, and the loop ends on it.
                    break;
                }
            }
        }, "AudioCapture");
        thread.start();
    }

    public void stop() {
        recording = false;
        Thread t = thread;
        thread = null;
        if (t != null) {
            try {
                // Waits at most 500 ms for the reader loop to notice that recording is false.
                t.join(500);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
            }
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
