/*
 * Encodes a move-line status as tag 10 plus one status byte; parseFrom reads that layout back.
 */
package com.dorratec.protocol.message.bl.otherevent;

import util.ArrayUtils;

/**
 * 移动线状态事件
 */
public class MoveLineEvent extends OtherEventBase
{
   public MoveLineStatus status = MoveLineStatus.QUERY;

   @Override
   public byte[] toBytes()
   {
      return ArrayUtils.concat(new byte[]{10},
            new byte[][]{{(byte) status.value}});
   }

   @Override
   public boolean parseFrom(byte[] b)
   {
      boolean success = false;
      // A lone tag byte throws when b[1] is read; any other tag leaves status unchanged and
      // returns false.
      if (10 == b[0])
      {
         success = true;
         status = MoveLineStatus.toMoveLineStatus(b[1]);
      }
      return success;
   }

   @Override
   public void clear()
   {
      // Resets to STARTED, not the QUERY a new instance starts with.
      status = MoveLineStatus.STARTED;
   }

   public MoveLineStatus getStatus()
   {
      return status;
   }

   public void setStatus(MoveLineStatus status)
   {
      this.status = status;
   }
}
