package app.camera.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorratec.zyplay.app.data.db.entities.CameraConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera configuration: the bundled template until one is saved, then the saved one. */
@RunWith(RobolectricTestRunner.class)
public class CameraConfigDataSourceTest {

    @Test
    public void templateUntilSavedThenTheSavedOne() {
        CameraConfiguration template = CameraConfigDataSource.readCachedConfiguration(0);
        assertNotNull(template);
        assertNotNull(template.getPhoto());

        template.setIso(400);
        CameraConfigDataSource.writeConfiguration(template);
        assertEquals(400, CameraConfigDataSource.readCachedConfiguration(0).getIso());
        // The template itself ignores what was saved.
        assertEquals(0, CameraConfigDataSource.readConfiguration(0).getIso());
    }
}
