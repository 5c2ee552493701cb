/*
 * Builds and parses the hotspot command of the Wi-Fi device protocol. toBytes sends an encoded
 * command byte, a mode byte and a terminator. parseFrom accepts a reply only when its decoded
 * command is COMMAND_HOTSPOT, and then fills either enabled or channels. parseChannels appends to
 * the existing list, so clear should run before an instance is reused for another parse.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import datautil.ByteUtils;
import datautil.NumberUtils;
import datautil.StringUtils;

import java.util.ArrayList;
import java.util.List;

import packet.PacketCodec;

import wifi.WifiDeviceMessage;

public class HotspotMessage extends WifiDeviceMessage {
    public static final int COMMAND_HOTSPOT = 0x0b;

    public static final int STATUS_CLOSED = 0;

    public static final int STATUS_OPEN = 1;

    public boolean enabled;

    public boolean allChannels = true;

    public List<Channel> channels = new ArrayList<>();

    public HotspotMessage() {
        super(0);
    }

    @Override
    public byte[] toBytes() {
        byte[] cmd = new byte[]{PacketCodec.encodeCommand(COMMAND_HOTSPOT, device, deviceFirst)};
        // Mode 0 asks about all channels at once and 1 asks per channel; parseFrom reads the same
        // byte back at index 1 of a reply.
        byte[] type = new byte[]{(byte) (allChannels ? 0x00 : 0x01)};
        byte[] end = StringUtils.getBytes("\0");
        return ByteUtils.concat(cmd, type, end);
    }

    @Override
    public void clear() {
        allChannels = true;
        channels.clear();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public boolean isAllChannels() {
        return allChannels;
    }


    /**
     * Splits the payload on NUL into status,index,frequency records and adds one Channel for each
     * record. For example, "1,6,2437" gives index 6, frequency 2437 and the status for 1. Records
     * equal to ",,," are skipped, and an empty payload leaves the list unchanged.
     */
    public final List<Channel> parseChannels(String channelsString) {
        if (!StringUtils.isNotEmpty(channelsString)) {
            return channels;
        }
        String[] moreChannelsString = StringUtils.split(channelsString, '\0');
        for (String channelString : moreChannelsString) {
            if (!",,,".equals(channelString)) {
                String[] fields = channelString.split(",", -1);
                Channel.Status status = Channel.Status.from(NumberUtils.parseInt(fields[0], 0));
                int index = NumberUtils.parseInt(fields[1], 0);
                int frequency = NumberUtils.parseInt(fields[2], 0);
                channels.add(new Channel(index, status, frequency));
            }
        }

        return channels;
    }

    public void setAllChannels(boolean allChannels) {
        this.allChannels = allChannels;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // decodeCommand yields two bytes whose order follows deviceFirst: device then command when
        // it is true, command then device otherwise.
        byte[] cmd = PacketCodec.decodeCommand(bytes[0], deviceFirst);
        device = WifiDevice.toDevice(deviceFirst ? cmd[0] : cmd[1]);
        boolean confirmation = (deviceFirst ? cmd[1] : cmd[0]) == COMMAND_HOTSPOT;
        if (confirmation) {
            allChannels = bytes[1] == 0x00;
            String payload = StringUtils.fromBytes(bytes, 2, bytes.length - 2);
            if (allChannels) {
                // In all-channel mode the payload is a single number, parsed with 0 as its
                // fallback; only STATUS_OPEN (1) marks the hotspot enabled.
                enabled = NumberUtils.parseInt(payload, 0) == STATUS_OPEN;
            } else {
                channels = parseChannels(payload);
            }
            return true;
        }
        return false;
    }
}
