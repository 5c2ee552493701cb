/*
 * Builds and reads the three-byte device-type event: tag 9, an on/off code, then the device type's
 * value. A new instance starts with code off and CAMERA as the type, and clear resets only the
 * type.
 */
package com.dorratec.protocol.message.bl.otherevent;

import util.ArrayUtils;

/**
 * 设置设备类型
 */
public class DeviceTypeEvent extends OtherEventBase
{
   public static final int STATE_OFF = 0x00;

   public static final int STATE_ON = 0x80;

   public DeviceType deviceType;
   public boolean enabled;
   public byte code;

   public DeviceTypeEvent()
   {
      code = STATE_OFF;
      clear();
   }

   @Override
   public byte[] toBytes()
   {
      // code is recomputed from enabled on every encode, so a value set directly in code is
      // overwritten. Enabled true writes (byte) 0x80, which is -128, and parseFrom treats only
      // that exact byte as enabled.
      code = enabled ? (byte) STATE_ON : (byte) STATE_OFF;
      return ArrayUtils.concat(new byte[]{9},
            new byte[][]{{code, (byte) deviceType.value}});
   }

   @Override
   public boolean parseFrom(byte[] b)
   {
      // Reads b[0] to b[2], so shorter input throws; enabled is set from the parsed code.
      boolean success = false;
      if (9 == b[0])
      {
         success = true;
         code = b[1];
         enabled = code == (byte) STATE_ON;
         deviceType = DeviceType.toDeviceType(b[2]);
      }

      return success;
   }

   @Override
   public void clear()
   {
      deviceType = DeviceType.CAMERA;
   }

   public DeviceType getDeviceType()
   {
      return deviceType;
   }

   public void setDeviceType(DeviceType type)
   {
      this.deviceType = type;
   }

   public void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
   }
}
