/*
 * Reads the hotspot's current name with code 0x06. The request is the header byte alone, and a
 * matching reply gives the status in byte 1 and the name as UTF-8 text in the bytes after it.
 */
package hotspotmessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.PacketCodec;
import java.nio.charset.Charset;
import wifi.WifiDeviceMessage;

public class HotspotNameStatus extends WifiDeviceMessage {

  /**
   * 消息码
   */
  public static final int CODE = 0x06;

  /**
   * 热点状态
   */
  public HotspotStatus status;

  /**
   * 热点名称
   */
  public String name;

  public HotspotNameStatus() {
    super();
  }

  public HotspotNameStatus(int i) {
    super();
  }

  @Override
  public byte[] toBytes() {
    byte[] codeBytes = new byte[]{PacketCodec.encodeHeader(CODE, device, byteOrder)};
    return codeBytes;
  }

  @Override
  public void clear() {
    name = null;
    status = null;
  }

  public HotspotStatus getStatus() {
    return status;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean parseFrom(final byte[] bytes) {
    byte[] headerBytes = PacketCodec.decodeHeader(bytes[0], byteOrder);
    device = WifiDevice.toDevice(byteOrder ? headerBytes[0] : headerBytes[1]);
    int code = byteOrder ? headerBytes[1] : headerBytes[0];
    if (CODE == code) {
      status = HotspotStatus.toStatus(bytes[1]);
      // The length leaves out the first two bytes and the last byte, so a 7-byte reply decodes
      // bytes 2 to 5; a reply shorter than 3 bytes gives a negative length, and the String
      // constructor throws.
      name = new String(bytes, 2, bytes.length - 3, Charset.forName("utf-8"));
      return true;
    }
    return false;
  }
}
