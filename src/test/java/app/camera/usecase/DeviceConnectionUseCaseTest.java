/*
 * Exercises DeviceConnectionUseCase and CameraSdcardUseCase by feeding them CCSParams made by
 * params() and reading the LiveData they expose. Each CCSParams carries a single id-to-value pair
 * with NO_ERROR status. Each test ends by calling run() on the use case it built.
 */
package app.camera.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The camera's ready flag, a request for control and the SD card gate that the camera dialogs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionUseCaseTest {

    private static CCSParams params(short id, String value) {
        Map<Short, String> values = new HashMap<>();
        values.put(id, value);
        return new CCSParams(CCSStatus.NO_ERROR, values);
    }

    @Test
    public void readyFollowsTheWifiLinkAndTheCamerasFlag() {
        // Constructed with true, the use case reports ready as TRUE before any params arrive.
        DeviceConnectionUseCase useCase = new DeviceConnectionUseCase(true);
        assertEquals(Boolean.TRUE, useCase.isReady().getValue());
        // A ready flag of "0" from the camera turns the value FALSE.
        useCase.applyParams(params(CCSParams.ID_READY, "0"));
        assertEquals(Boolean.FALSE, useCase.getReadyLiveData().getValue());
        // Losing the Wi-Fi link clears the camera-ready value to null, not to false.
        useCase.onWifiConnectionChanged(false);
        assertNull(useCase.getCameraReadyLive().getValue());
        useCase.run();
    }

    @Test
    public void aRefusedRequestForControlReportsStatusTwo() {
        DeviceConnectionUseCase useCase = new DeviceConnectionUseCase(true);
        useCase.applyParams(params(CCSParams.ID_CONTROL, "0"));
        useCase.refresh();
        assertNull(useCase.getResultState().getValue());
        // The first "0" for ID_CONTROL followed by refresh() leaves no result. Only this second
        // "0" produces STATUS_REFUSED.
        useCase.applyParams(params(CCSParams.ID_CONTROL, "0"));
        assertEquals(DeviceConnectionUseCase.CtrlResult.STATUS_REFUSED, useCase.getResultState().getValue().getStatus());
        useCase.run();
    }

    @Test
    public void theAlbumOpensAtOnceWhenTheCardIsNotSupported() {
        // With true for both the flag and the LiveData, the album sync state stays null.
        CameraSdcardUseCase useCase = new CameraSdcardUseCase(true, new MutableLiveData<>(true));
        assertNull(useCase.getAlbumSyncState());
        useCase.run();
    }
}
