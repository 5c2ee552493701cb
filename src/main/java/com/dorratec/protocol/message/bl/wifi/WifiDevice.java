/*
 * Maps Wi-Fi device kinds to and from their one-byte device codes.
 */
package com.dorratec.protocol.message.bl.wifi;

public enum WifiDevice
{
   UN_KNOW,
   EVO2,
   CARENA3;

   public static final byte CODE_UNKNOWN = 0;
   public static final byte CODE_CARENA3 = 0x20;


   public static byte toDeviceCode(WifiDevice device)
   {
      byte code = CODE_UNKNOWN;
      switch (device)
      {
         case CARENA3:
            code = CODE_CARENA3;
            break;
         default:
            break;
      }
      return code;
   }

   public static WifiDevice toDevice(int value)
   {
      // Every value but 0x20 decodes to EVO2, including 0. UN_KNOW and EVO2 both encode to 0 and
      // decode back as EVO2, so UN_KNOW is never returned.
      WifiDevice device = EVO2;// wifi设备，默认Evo2
      switch (value)
      {
         case CODE_CARENA3:
            device = CARENA3;
            break;
         default:
            break;
      }

      return device;
   }


}
