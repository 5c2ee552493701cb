/*
 * Converts the channel mode to and from integer codes 0 to 2.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

public enum ChannelMode
{
   UNKNOWN,
   MANUAL,
   AUTO;


   public static final int CODE_UNKNOWN = 0;
   public static final int CODE_MANUAL = 1;
   public static final int CODE_AUTO = 2;

   public static int toCode(ChannelMode status)
   {
      int code = CODE_UNKNOWN;
      switch (status)
      {
         case MANUAL:
            code = CODE_MANUAL;
            break;
         case AUTO:
            code = CODE_AUTO;
            break;
         default:
            break;
      }
      return code;
   }

   /**
    * Any value other than 1 or 2 decodes as UNKNOWN, so UNKNOWN round-trips through code 0. A null
    * mode passed to toCode throws from its switch.
    */
   public static ChannelMode toStatus(int value)
   {
      ChannelMode status = UNKNOWN;
      switch (value)
      {
         case CODE_MANUAL:
            status = MANUAL;
            break;
         case CODE_AUTO:
            status = AUTO;
            break;
         default:
            break;
      }
      return status;
   }


}
