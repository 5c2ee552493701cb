/*
 * Builds and parses the channel-scan body: a refresh flag, a result flag, a one-byte channel
 * count, then three bytes per channel. writeBody and readBody use the same order field for field,
 * so the request and the reply share one layout. readBody puts a new list in channels instead of
 * filling the old one.
 */
package messages;

import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a channel scan (refresh true) or asks for the channels found. The reply carries the
 * result and the channels: number, status code and signal of each.
 */
public class ChannelScanMessage extends BlCommandMessage {
    public static final int COMMAND = 0x0E;

    public boolean refresh;
    public boolean result;
    public List<Channel> channels = new ArrayList<>();

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public ChannelScanMessage setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public Boolean getResult() {
        return result;
    }

    public ChannelScanMessage setResult(boolean result) {
        this.result = result;
        return this;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public ChannelScanMessage setChannels(List<Channel> channels) {
        this.channels = channels == null ? new ArrayList<>() : channels;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        // The channel count is written as a single byte, so the list is expected to hold at most
        // 255 channels.
        out.bool(refresh).bool(result).u8(channels.size());
        for (Channel channel : channels) {
            out.u8(channel.getNumber()).u8(Channel.Status.to(channel.status)).u8(channel.getSignal());
        }
    }

    @Override
    protected void readBody(Reader in) {
        refresh = in.bool();
        result = in.bool();
        int count = in.u8();
        List<Channel> list = new ArrayList<>();
        // The loop ends at the announced count or as soon as the reader reports no more bytes, so
        // a short reply gives fewer channels.
        for (int i = 0; i < count && in.hasMore(); i++) {
            int number = in.u8();
            Channel.Status status = Channel.Status.from(in.u8());
            // The cast to byte keeps the sign: a wire byte of 196 (0xC4) becomes -60.
            list.add(new Channel(number, status, (byte) in.u8()));   // signal: dBm, signed
        }
        channels = list;
    }
}
