/*
 * Steps a PeakFocusController through its picture scales and its LUT states. Zoom is switched in
 * steps that cycle back to the whole picture. A LUT request is accepted only when its file path
 * exists, and a refusal is reported through the LUT check event.
 */
package focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.dorratec.videotransmission.param.DownloadRequest;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.PictureScaleParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The Wi-Fi camera's picture aids: zoom steps keep the centre, a LUT whose file is missing is refused. */
@RunWith(RobolectricTestRunner.class)
public class PeakFocusControllerTest {

    @Test
    public void zoomStepsShrinkAroundTheCentreAndWrapToTheWholePicture() {
        PeakFocusController controller = new PeakFocusController();
        controller.switchPictureScale();
        PictureScaleParams x2 = controller.getPictureScale();
        assertEquals(PictureScale.SCALE_X2, x2.getScale());
        // At 2x the visible rect is the middle half on each axis, 0.25 to 0.75 of width and
        // height, which keeps the centre at 0.5.
        assertEquals(new RectF(0.25f, 0.25f, 0.75f, 0.75f), x2.getRect());
        controller.switchPictureScale();
        controller.switchPictureScale();
        controller.switchPictureScale();
        // Four switches in all bring the scale back to 1x and the rect to the whole picture.
        assertEquals(PictureScale.SCALE_X1, controller.getPictureScale().getScale());
        assertEquals(new RectF(0f, 0f, 1f, 1f), controller.getPictureScale().getRect());
    }

    @Test
    public void aLutIsAppliedOnlyWhenItsFileIsThere() throws Exception {
        PeakFocusController controller = new PeakFocusController();
        controller.sendLut(new DownloadRequest("gone", "/no/such/file.cube"));
        assertFalse(controller.isLutEnabled());
        assertFalse(controller.getLutCheckEvent().getValue().isSuccess());

        // An existing temporary file is accepted; deleteOnExit removes it when the JVM ends.
        File file = File.createTempFile("lut", ".cube");
        file.deleteOnExit();
        DownloadRequest lut = new DownloadRequest("lut", file.getPath());
        controller.sendLut(lut);
        assertTrue(controller.isLutEnabled());
        assertEquals(lut, controller.getLutState().getLut());
        controller.closeLut();
        assertFalse(controller.isLutEnabled());
    }
}
