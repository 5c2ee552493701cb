/*
 * Runs CamFileListApi against a local CameraStandIn that serves the files added in each test. It
 * covers one listed page together with its next page number, a page past the end, a video's
 * detail, and a missing file. Callbacks write their results into volatile fields because replies
 * may arrive off the test thread. await polls until outcome is set and drains the main looper each
 * round, so that callbacks posted there run.
 */
package camapi;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorratec.device.net.entities.FileList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import devicefile.FileDetail;
import wificam.CameraStandIn;

/** The SD album lists the camera's files page by page and reads one file's detail (stand-in camera). */
@RunWith(RobolectricTestRunner.class)
public class CamFileListApiTest {

    private CameraStandIn camera;
    private volatile String outcome;
    private volatile List<FileList.ExFile> files;
    /**
     * Holds the value passed to onStart; after page 1 is requested it is expected to be 2.
     */
    private volatile int nextPage;
    private volatile FileDetail detail;

    @Before
    public void setUp() throws Exception {
        camera = CameraStandIn.start();
    }

    @After
    public void tearDown() {
        camera.close();
    }

    @Test
    public void firstPageListsTheCameraFilesAndNamesTheNextPage() throws Exception {
        camera.addFile("photo", "DSC0001.JPG", new byte[]{1, 2, 3});
        camera.addFile("video", "MOV0002.MP4", new byte[]{4, 5});
        camera.addFile("photo", "DSC0003.JPG", new byte[]{6});

        // Page 1 with size 2 over three files returns the first two, starting with the first one
        // added.
        CamFileListApi.getFileList(1, 2, "all", listCallback());
        await();

        assertEquals("success", outcome);
        assertEquals(2, files.size());
        assertEquals("DSC0001.JPG", files.get(0).getName());
        assertEquals(2, nextPage);
    }

    @Test
    public void pageBeyondTheFilesIsEmpty() throws Exception {
        camera.addFile("photo", "DSC0001.JPG", new byte[]{1});

        // Page 2 of size 20 starts past the single file, so the empty callback fires instead of
        // success.
        CamFileListApi.getFileList(2, 20, "all", listCallback());
        await();

        assertEquals("empty", outcome);
    }

    @Test
    public void detailOfAVideoGivesItsUrlAndState() throws Exception {
        CameraStandIn.CamFile file = camera.addFile("video", "MOV0002.MP4", new byte[]{4, 5});

        CamFileListApi.fetchFileDetail(file.id, new CamFileListApi.FileDetailCallback() {
            @Override
            public void onSuccess(FileDetail result) {
                detail = result;
                outcome = "success";
            }

            @Override
            public void onFailure(Throwable t) {
                outcome = "failure";
            }
        });
        await();

        assertEquals("success", outcome);
        assertNotNull(detail);
        assertEquals("videos?id=" + file.id, detail.getUrlPath());
        assertEquals(1, detail.getState());
        assertEquals(2, detail.getSize());
    }

    @Test
    public void detailOfAMissingFileFails() throws Exception {
        CamFileListApi.fetchFileDetail("99", new CamFileListApi.FileDetailCallback() {
            @Override
            public void onSuccess(FileDetail result) {
                outcome = "success";
            }

            @Override
            public void onFailure(Throwable t) {
                outcome = "failure";
            }
        });
        await();

        assertEquals("failure", outcome);
    }

    private CamFileListApi.FileListCallback listCallback() {
        return new CamFileListApi.FileListCallback() {
            @Override
            public void onStart(int startPage) {
                nextPage = startPage;
            }

            @Override
            public void onSuccess(List<FileList.ExFile> fileList) {
                files = fileList;
                outcome = "success";
            }

            @Override
            public void onError(String errorMsg) {
                outcome = "error";
            }

            @Override
            public void empty() {
                outcome = "empty";
            }
        };
    }

    /**
     * Sleeps 20 ms per round for at most WAIT_MS in total, so 250 rounds if WAIT_MS were 5000. It
     * then returns even if nothing arrived, leaving the assertions to fail.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 20 && outcome == null; i++) {
            Thread.sleep(20);
            // Idling after each sleep runs any callback that was posted to the main thread in the
            // meantime.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
