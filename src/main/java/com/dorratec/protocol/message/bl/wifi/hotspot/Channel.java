/*
 * Immutable record of one channel's number, busy state and signal, with a nested enum that
 * converts the state to and from integer codes 0, 1 and 2.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

public class Channel
{
   public final int number;
   public final Status status;
   public final int signal;

   public Channel(int number, Status status, int signal)
   {
      this.number = number;
      this.status = status;
      this.signal = signal;
   }

   public int getNumber()
   {
      return number;
   }

   public int getSignal()
   {
      return signal;
   }

   public Status getStatus()
   {
      return status;
   }

   public enum Status
   {
      IDLE,
      BUSY,
      UNKNOWN;

      public static final int CODE_IDLE = 0;
      public static final int CODE_BUSY = 1;
      public static final int CODE_UNKNOWN = 2;

      /**
       * IDLE gives 0 and BUSY gives 1. UNKNOWN falls to the default code 2, and a null status
       * throws from the switch.
       */
      public static int to(Status status)
      {
         int code = CODE_UNKNOWN;
         switch (status)
         {
            case IDLE:
               code = CODE_IDLE;
               break;
            case BUSY:
               code = CODE_BUSY;
               break;
            default:
               break;
         }
         return code;
      }

      /**
       * Any value other than 0 or 1, including 2 and negatives, decodes as UNKNOWN, so from(to(s))
       * returns s for every constant.
       */
      public static Status from(int value)
      {
         Status state = UNKNOWN;
         switch (value)
         {
            case CODE_IDLE:
               state = IDLE;
               break;
            case CODE_BUSY:
               state = BUSY;
               break;
            default:
               break;
         }
         return state;
      }
   }
}
