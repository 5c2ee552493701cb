/*
 * Exercises the camera view only through its control, path and status objects: setting a record
 * control value starts or stops recording and the status reports the outcome, while setting the
 * photo control yields the captured data.
 */
package com.dorratec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens drive the camera through its controls: record 0 starts (asking the path provider), 2 stops; photo 1 takes a frame. */
@RunWith(RobolectricTestRunner.class)
public class CameraViewTest {

    /**
     * JUnit builds a new test object for each test, so every test gets a fresh, idle camera view.
     */
    private final CameraView view = new CameraView(RuntimeEnvironment.getApplication());

    @Test
    public void recordStartsAndStops() {
        // A file in the app's cache directory, which the test expects to be writable.
        String path = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_1.mp4").getPath();
        view.getRecordPath().setPathProvider(() -> path);
        view.getRecordControl().set(CameraView.RECORD_START);
        assertEquals(path, view.getRecordPath().getPath());
        assertTrue(view.isRecording());
        view.getRecordControl().set(CameraView.RECORD_STOP);
        assertFalse(view.isRecording());
        assertEquals(CameraView.RECORD_STOPPED, (int) view.getRecordStatus().get());
    }

    @Test
    public void recordingToAPathThatCannotBeWrittenFails() {
        // A path outside the app's storage, where starting must end in the failed status instead
        // of recording.
        view.getRecordPath().setPathProvider(() -> "/album/VID_1.mp4");
        view.getRecordControl().set(CameraView.RECORD_START);
        assertFalse(view.isRecording());
        assertEquals(CameraView.RECORD_FAILED, (int) view.getRecordStatus().get());
    }

    @Test
    public void stopWhileIdleChangesNothing() {
        view.getRecordControl().set(CameraView.RECORD_STOP);
        assertEquals(CameraView.RECORD_IDLE, (int) view.getRecordStatus().get());
    }

    @Test
    public void takingAPhotoDeliversAJpeg() {
        view.getPhotoControl().set(CameraView.PHOTO_TAKE);
        byte[] jpeg = view.getPhotoData().get().getData();
        assertNotNull(jpeg);
        // Checks the first two bytes against the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
