/*
 * Encodes and decodes a settings packet: one media-type byte, a four-byte time, then either two
 * two-byte angles and a payload or two four-byte speeds. When encoding, extended chooses between
 * the two layouts; parseFrom always reads the angle layout. The flag from isValid, false after
 * construction, is passed to every byte conversion.
 */
package app.message3;

import com.dorratec.protocol.message.usb.media.MediaType;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import util.ArrayUtils;
import util.ByteUtils;

public class SettingsMessage extends MediaTypeMessage {

    /**
     * 2 字节，偏航角
     */
    public int yawAngle;

    /**
     * 2 字节，俯仰角
     */
    public int pitchAngle;

    /**
     * 4 字节，水平速度
     */
    public int panSpeed;

    /**
     * 4 字节，俯仰速度
     */
    public int tiltSpeed;

    /**
     * 时间戳
     */
    public int time;

    public byte[] payload;

    public boolean extended;

    public SettingsMessage() {
        setMediaType(MediaType.VIDEO_RMP);
        setValid(false);
    }

    @Override
    public byte[] toBytes() {
        // An UNKNOWN media type yields an empty array instead of a packet.
        if (this.getMediaType().equals(MediaType.UNKNOWN)) {
            return ArrayUtils.empty();
        }
        byte[] mediaTypes = {(byte) this.getMediaType().value};
        byte[] timeByte = ByteUtils.intToBytes(time, isValid());
        // 扩展格式：两字节角度后接负载
        if (extended) {
            // The angles are cast to short, so only their low 16 bits are sent, and 70000 goes out
            // as 4464. The result is 9 bytes plus the payload length.
            return ArrayUtils.concat(mediaTypes, timeByte, ByteUtils.shortToBytes((short) yawAngle, isValid()), ByteUtils.shortToBytes((short) pitchAngle, isValid()), payload);
        }
        // This layout is always 13 bytes: 1 + 4 + 4 + 4.
        return ArrayUtils.concat(mediaTypes, timeByte, ByteUtils.intToBytes(panSpeed, isValid()), ByteUtils.intToBytes(tiltSpeed, isValid()));
    }

    @Override
    public void clear() {
        // extended and the valid flag are left as they are, so a reused message keeps its layout
        // choice.
        setMediaType(MediaType.VIDEO_RMP);
        setTime(0);
        setYawAngle(0);
        setPitchAngle(0);
        setPanSpeed(0);
        setTiltSpeed(0);
        setPayload(null);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        try {
            // Needs at least 9 bytes, and a 12-byte input leaves a 3-byte payload. A shorter input
            // throws BufferUnderflowException partway through; it is caught and false is returned,
            // with the fields read so far already overwritten.
            ByteBuffer bb = ByteBuffer.wrap(bytes);
            mediaType = MediaType.from(bb.get());
            // An unknown type byte returns false after mediaType has already been set to UNKNOWN.
            if (mediaType.equals(MediaType.UNKNOWN)) {
                return false;
            }
            time = ByteUtils.bytesToInt(bb.get(), bb.get(), bb.get(), bb.get(), isValid());
            yawAngle = ByteUtils.bytesToShort(bb.get(), bb.get(), isValid());
            pitchAngle = ByteUtils.bytesToShort(bb.get(), bb.get(), isValid());
            payload = new byte[bb.remaining()];
            bb.get(payload);
            return true;
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取水平速度
     *
     * @return 水平速度
     */
    public int getPanSpeed() {
        return panSpeed;
    }

    /**
     * 获取时间戳
     *
     * @return 时间戳
     */
    public int getTime() {
        return time;
    }

    /**
     * 获取俯仰角度
     *
     * @return 俯仰角度
     */
    public int getPitchAngle() {
        return pitchAngle;
    }

    /**
     * 获取俯仰速度
     *
     * @return 俯仰速度
     */
    public int getTiltSpeed() {
        return tiltSpeed;
    }

    /**
     * 获取偏航角角度
     *
     * @return 偏航角
     */
    public int getYawAngle() {
        return yawAngle;
    }

    public byte[] getPayload() {
        return payload;
    }

    /**
     * 设置负载
     *
     * @param payload 负载
     */
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /**
     * 设置水平速度
     */
    public void setPanSpeed(int panSpeed) {
        this.panSpeed = panSpeed;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * 设置俯仰角度
     */
    public void setPitchAngle(int pitchAngle) {
        this.pitchAngle = pitchAngle;
    }

    /**
     * 设置俯仰速度
     */
    public void setTiltSpeed(int tiltSpeed) {
        this.tiltSpeed = tiltSpeed;
    }

    /**
     * 设置偏航角
     */
    public void setYawAngle(int yawAngle) {
        this.yawAngle = yawAngle;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extend) {
        this.extended = extend;
    }
}
