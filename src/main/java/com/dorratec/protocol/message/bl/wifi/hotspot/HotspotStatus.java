/*
 * Converts hotspot availability to and from integer codes that start at 1.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

/**
 * 热点信息
 */
public enum HotspotStatus
{
   NONE,//无信息
   ENABLE,//热点可用
   ERROR;//不可用

   public static final int CODE_NONE = 1;
   public static final int CODE_ENABLE = 2;
   public static final int CODE_ERROR = 3;

   public static int toCode(HotspotStatus status)
   {
      int code = CODE_NONE;
      switch (status)
      {
         case ENABLE:
            code = CODE_ENABLE;
            break;
         case ERROR:
            code = CODE_ERROR;
            break;
         default:
            break;
      }
      return code;
   }

   /**
    * Codes start at 1, so 0 and every value besides 2 and 3 decode as NONE, the same result as
    * code 1. A null passed to toCode throws from its switch.
    */
   public static HotspotStatus toStatus(int value)
   {
      HotspotStatus status = NONE;
      switch (value)
      {
         case CODE_ENABLE:
            status = ENABLE;
            break;
         case CODE_ERROR:
            status = ERROR;
            break;
         default:
            break;
      }
      return status;
   }


}
