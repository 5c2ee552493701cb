/*
 * Builds CCSParams from a status and a map of short ids to text, then checks the typed getters.
 * These cover the model, the USB and PTZ flags, and the comma-separated video parameters. An empty
 * map gives each getter's default, and a malformed video string keeps the VideoParams defaults.
 */
package com.dorratec.protocol.message.bl.ccs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.Model;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** CCS parameters read typed values from the id-to-text map of a CCS reply. */
public class CCSParamsTest {

    @Test
    public void readsModelFlagsAndVideoParams() {
        Map<Short, String> values = new HashMap<>();
        values.put(CCSParams.ID_MODEL, String.valueOf(Model.WEEBILL2.getCode()));
        values.put(CCSParams.ID_USB_VT, "1");
        // STATE_UPDATED is expected to count as updated but not as synced.
        values.put(CCSParams.ID_PTZ_PARAMS_STATE, String.valueOf(CCSParams.STATE_UPDATED));
        // The fields are protocol code, name, port and URL; code 2 is expected to read as
        // H264_PRI.
        values.put(CCSParams.ID_VIDEO_PARAMS, "2,live,554,rtsp://127.0.0.1/live");
        CCSParams params = new CCSParams(CCSStatus.NO_ERROR, values);

        assertTrue(params.isModelLoaded());
        assertEquals(Model.WEEBILL2, params.getModel());
        assertTrue(params.isUsbVt());
        assertTrue(params.isPtzParamsUpdated());
        assertFalse(params.isPtzParamsSynced());
        VideoParams video = params.getVideoParams();
        assertEquals(VideoParams.Protocol.H264_PRI, video.getProtocol());
        assertEquals(554, video.getPort());
        assertEquals("rtsp://127.0.0.1/live", video.getUrl());
    }

    @Test
    public void absentValuesGiveDefaults() {
        CCSParams params = new CCSParams(CCSStatus.WAIT, new HashMap<>());
        assertFalse(params.isModelLoaded());
        assertNull(params.getModel());
        assertNull(params.getVideoParams());
        assertEquals("", params.getSerialNumber());
        assertEquals(CCSParams.WireControlerType.UNKNOW, params.getWireControlerType());
        assertEquals(SDStatus.UNSUPPORTED, params.getSdStatus());
    }

    @Test
    public void malformedVideoParamsKeepDefaults() {
        // Neither x nor port is a number and no URL field follows. Parsing therefore keeps
        // protocol H264, port 0 and an empty URL instead of failing.
        VideoParams video = VideoParams.parse("x,name,port");
        assertEquals(VideoParams.Protocol.H264, video.getProtocol());
        assertEquals(0, video.getPort());
        assertEquals("", video.getUrl());
    }
}
