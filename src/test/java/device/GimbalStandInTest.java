package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.WorkingMode;

import messages.BlRegisterMessage;
import messages.RegisterMessage;

import org.junit.Test;

/** The gimbal stand-in answers register frames: writes are stored, reads return them. */
public class GimbalStandInTest {

    /**
     * Builds a plain register frame; reads pass 0 as their value.
     */
    private static RegisterMessage register(int code, int value) {
        RegisterMessage message = new RegisterMessage();
        message.setCode(code);
        message.setValue(value);
        return message;
    }

    @Test
    public void aWrittenWorkingModeIsReadBack() {
        GimbalStandIn gimbal = new GimbalStandIn(Model.SMOOTH4);
        // The reply to the write is ignored; only the value stored for the read below matters.
        gimbal.answer(register(InteractCode.WORK_MODE_CODE_W, WorkingMode.L.code).toBytes());

        RegisterMessage reply = new RegisterMessage();
        assertTrue(reply.parseFrom(gimbal.answer(register(InteractCode.WORK_MODE_CODE_R, 0).toBytes())));
        assertEquals(InteractCode.WORK_MODE_CODE_R, reply.getCode());
        assertEquals(WorkingMode.L, WorkingMode.from(reply.getValue()));
    }

    @Test
    public void sequencedRequestsKeepTheirSequenceAndReportTheModel() {
        GimbalStandIn gimbal = new GimbalStandIn(Model.WEEBILL2);
        BlRegisterMessage request = new BlRegisterMessage();
        request.setSequence(9);
        request.setCode(InteractCode.DEVICE_CATEGORY_R);

        BlRegisterMessage reply = new BlRegisterMessage();
        assertTrue(reply.parseFrom(gimbal.answer(request.toBytes())));
        // The echoed sequence 9 lets a caller match the reply to its request.
        assertEquals(9, reply.getSequence());
        assertEquals(Model.WEEBILL2, Model.from(reply.getValue()));
    }

    @Test
    public void motorForceIsWrittenThroughItsSetRegister() {
        GimbalStandIn gimbal = new GimbalStandIn(Model.CRANE3);
        gimbal.answer(register(InteractCode.SET_MOTOR_FORCE, 2).toBytes());
        assertEquals(2, gimbal.read(InteractCode.GET_MOTOR_FORCE));
    }

    @Test
    public void otherFramesGetNoAnswer() {
        // Three bytes that form no frame give null rather than an exception.
        assertNull(new GimbalStandIn(Model.SMOOTH4).answer(new byte[]{1, 2, 3}));
    }
}
