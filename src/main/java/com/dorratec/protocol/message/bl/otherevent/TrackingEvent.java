/*
 * Encodes a tracking event as tag 22, then delay, duration, a one-byte flag, offset and a trailing
 * payload, and decodes the same layout through a ByteBuffer. isValid() is passed both to
 * ByteUtils.intToBytes and to PacketReader.wrap, so encoding and decoding use the same setting.
 */
package com.dorratec.protocol.message.bl.otherevent;

import java.nio.ByteBuffer;
import java.util.Objects;

import util.ArrayUtils;
import util.ByteUtils;
import util.PacketReader;

public class TrackingEvent extends OtherEventBase
{
   public byte[] payload = new byte[0];
   public int delay;
   public int duration;
   public int flag2;
   public int offset;



   @Override
   public void clear()
   {
      setDelay(0);
      setDuration(0);
      setFlag(false);
      setOffset(0);
      setPayload(new byte[0]);
   }

   @Override
   public byte[] toBytes()
   {
      return ArrayUtils.concat(new byte[]{22}, ByteUtils.intToBytes(delay, isValid()),
            ByteUtils.intToBytes(duration, isValid()), new byte[]{(byte) flag2}, ByteUtils.intToBytes(offset, isValid()), payload);
   }

   @Override
   public boolean parseFrom(byte[] b)
   {
      // The fixed part is 14 bytes (1 + 4 + 4 + 1 + 4). Shorter input makes a get call throw
      // BufferUnderflowException, and exactly 14 bytes leaves an empty payload.
      ByteBuffer buffer = PacketReader.wrap(b, isValid());
      if (buffer.get() != 22)// buffer.get()获取当前位置的元素并且将buffer的位置加1
      {

         return false;
      }
      delay = buffer.getInt();
      duration = buffer.getInt();
      // flag2 keeps the signed byte, so isFlag is true only for the value 1.
      flag2 = buffer.get();
      offset = buffer.getInt();
      byte[] bs = new byte[buffer.remaining()];// buffer.remaining() 返回buffer中剩余的元素数量
      buffer.get(bs);
      payload = bs;
      return true;
   }

   public byte[] getPayload()
   {
      return payload;
   }

   public boolean isFlag()
   {
      return flag2 == 1;
   }

   public int getDelay()
   {
      return delay;
   }

   public int getDuration()
   {
      return duration;
   }



   public int getOffset()
   {
      return offset;
   }

   public void setPayload(byte[] payload)
   {
      Objects.requireNonNull(payload);// Objects.requireNonNull用于检查指定对象不为null。如果为null,则抛出异常NullPointerException
      this.payload = payload;
   }

   public void setFlag(boolean flag)
   {
      this.flag2 = flag ? 1 : 0;
   }

   public void setDelay(int delay)
   {
      // Negative delays clamp to 0, for example -5 becomes 0; parseFrom assigns delay directly
      // without this clamp.
      this.delay = Math.max(0, delay);// Math.max返回两个int值的较大值。
   }

   public void setDuration(int duration)
   {
      this.duration = duration;
   }



   public void setOffset(int offset)
   {
      this.offset = offset;
   }
}
