/*
 * Checks two ActivationViewModel rules without a server. prepareActivation fails at the device
 * check when DeviceManager has no gimbal, and keyOf turns a code string into an 11-byte key.
 */
package com.dorratec.device.active;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorratec.device.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Activation needs a connected gimbal; the server's code becomes the gimbal's 11-byte key. */
@RunWith(RobolectricTestRunner.class)
public class ActivationViewModelTest {

    @Test
    public void withoutAGimbalTheDeviceCheckFails() {
        // DeviceManager is a shared singleton, so disconnecting first drops any gimbal an earlier
        // test left connected.
        DeviceManager.getInstance().disconnect();
        ActivationViewModel viewModel = new ActivationViewModel();
        viewModel.getUserId().setValue(7);
        viewModel.prepareActivation(false);
        assertEquals(ActivationViewModel.ActivationStatus.ACTIVATION_STATUS_DEVICE_FAIL, viewModel.getActivationStatus().getValue());
    }

    @Test
    public void theCodeIsCutOrFilledToTheKeyLength() {
        // "AB" keeps its two bytes and the other nine are zero; sixteen characters are cut to the
        // first eleven.
        assertArrayEquals(new byte[]{'A', 'B', 0, 0, 0, 0, 0, 0, 0, 0, 0}, ActivationViewModel.keyOf("AB"));
        assertEquals(11, ActivationViewModel.keyOf("0123456789ABCDEF").length);
    }
}
