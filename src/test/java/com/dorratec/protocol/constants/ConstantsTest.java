/*
 * Checks the protocol constant enums. Every Model converts to its code and back, and no two models
 * share a code. WorkingMode round-trips through to and from. Unknown codes of several enums give
 * the fallback each one uses. It also checks how Active reads activation codes and, by reflection,
 * that InteractCode's public int fields are distinct and never 32.
 */
package com.dorratec.protocol.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Each constant maps to its code and back; unknown codes take the documented fallback. */
public class ConstantsTest {

    @Test
    public void everyModelRoundTripsThroughItsCode() {
        for (Model model : Model.values()) {
            assertEquals(model, Model.from(model.getCode()));
        }
        // -7 is no model's code, so from falls back to UNKNOWN rather than null.
        assertEquals(Model.UNKNOWN, Model.from(-7));
    }

    @Test
    public void modelCodesAreDistinct() {
        java.util.Set<Integer> codes = new java.util.HashSet<>();
        for (Model model : Model.values()) {
            assertTrue(model + " repeats a code", codes.add(model.getCode()));
        }
    }

    @Test
    public void workingModeRoundTripsAndUnknownIsNull() {
        for (WorkingMode mode : WorkingMode.values()) {
            assertEquals(mode, WorkingMode.from(WorkingMode.to(mode)));
        }
        // WorkingMode has no fallback: 0x0F gives null.
        assertNull(WorkingMode.from(0x0F));
    }

    @Test
    public void fallbacksOfUnknownCodes() {
        assertNull(Strength.from(99));
        assertEquals(BoxWorkingMode.UNCONNECTED, BoxWorkingMode.from(9));
        assertEquals(CameraManufacturer.CLOSE, CameraManufacturer.from(9));
        assertEquals(PowerMode.ON, PowerMode.from(5));
        assertEquals(PowerMode.OFF, PowerMode.from(0));
        // JoystickSpeed converts through valueOf(int), not from, and maps 42 to MEDIUM.
        assertEquals(JoystickSpeed.MEDIUM, JoystickSpeed.valueOf(42));
        assertEquals(ConnectionMethod.BLE, ConnectionMethod.from(7));
    }

    @Test
    public void activationIsRequiredUnlessTheCodeSaysNone() {
        assertEquals(Active.NONE, Active.from(0));
        assertEquals(Active.REQUIRED, Active.from(1));
        assertEquals(Active.REQUIRED, Active.from(5));
        assertEquals(Active.REQUIRED, Model.SMOOTH4.getFunctions().activate);
    }

    @Test
    public void registerAddressesAreDistinctAndSkipTheStatusRegister() throws Exception {
        java.util.Set<Integer> codes = new java.util.HashSet<>();
        for (java.lang.reflect.Field field : InteractCode.class.getFields()) {
            // The loop expects every public field to be a static int constant, read with
            // getInt(null).
            int code = field.getInt(null);
            assertTrue(field.getName(), codes.add(code));
            assertTrue(field.getName(), code != 32);
        }
    }
}
