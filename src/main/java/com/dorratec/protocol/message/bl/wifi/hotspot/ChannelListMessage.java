/*
 * Encodes and parses a Wi-Fi channel-list message: a header byte built from TYPE_CODE and the
 * device, a mode byte, then text. encode sends only a NUL string as the text, while parseFrom
 * reads it either as a connected flag or as NUL-separated channel entries.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import java.util.ArrayList;
import java.util.List;

import codec.HeaderCodec;

import wifi.WifiDeviceMessage;

import util.ArrayUtils;
import util.IntParser;
import util.StringUtils;

public class ChannelListMessage extends WifiDeviceMessage
{
   public static final int TYPE_CODE = 0x0B;
   public static final int VALUE_FALSE = 0;
   public static final int VALUE_TRUE = 1;
   public boolean connected;
   public boolean autoMode;
   public List<Channel> channels;


   public ChannelListMessage()
   {
      autoMode = true;
      channels = new ArrayList<>();
   }

   @Override
   public byte[] encode()
   {
      byte[] typeCodeArr = new byte[]{HeaderCodec.encode(TYPE_CODE, device, isBigEndian())};
      // Auto mode writes 0 and manual mode writes 1, matching parseFrom, which reads 0 as auto.
      byte[] byteArr = new byte[]{(byte) (autoMode ? VALUE_FALSE : VALUE_TRUE)};
      byte[] endArr = StringUtils.toBytes("\0");
      return ArrayUtils.concat(typeCodeArr, byteArr, endArr);

   }

   @Override
   public void clear()
   {
      autoMode = true;
      channels.clear();
   }

   @Override
   public boolean parseFrom(byte[] b)
   {
      boolean success = true;
      byte firstValue = b[0];
      byte[] headerValArr = HeaderCodec.decode(firstValue, isBigEndian());
      // The device sits at index 0 of the decoded header when big-endian and at index 1 otherwise,
      // with the type in the other slot. device changes even if the type check below fails.
      device = WifiDevice.toDevice(isBigEndian() ? headerValArr[0] : headerValArr[1]);
      int valIndex = isBigEndian() ? 1 : 0;
      int type = headerValArr[valIndex];
      if (type != TYPE_CODE)
      {
         success = false;
      } else
      {
         byte valByte = b[1];
         autoMode = (valByte == VALUE_FALSE);
         String content = StringUtils.fromBytes(b, 2, b.length - 2);
         if (autoMode)
         {
            // connected is true only when the text parses to 1.
            connected = (IntParser.parseInt(content) == VALUE_TRUE);
         } else
         {
            channels = parseChannels(content);
         }
      }
      return success;

   }

   /**
    * Items of exactly ",,," are skipped, and each other item is status,number,signal, so "1,11,70"
    * adds Channel(11, BUSY, 70) if IntParser reads 1, 11 and 70. Entries are appended to the
    * current list, which is returned, and an item with fewer than three fields throws.
    */
   public final List<Channel> parseChannels(String content)
   {

      if (StringUtils.isNotEmpty(content))
      {
         String[] items = StringUtils.split(content, '\0');
         for (String item : items)
         {
            if (!",,,".equals(item))
            {
               String[] values = item.split(",");

               Channel.Status status = Channel.Status.from(IntParser.parseInt(values[0]));
               int number = IntParser.parseInt(values[1]);
               int signal = IntParser.parseInt(values[2]);
               channels.add(new Channel(number, status, signal));
            }
         }
      }
      return channels;
   }

   public boolean isConnected()
   {
      return connected;
   }

   public List<Channel> getChannels()
   {
      return channels;
   }

   public boolean isAutoMode()
   {
      return autoMode;
   }

   public void setAutoMode(boolean autoMode)
   {
      this.autoMode = autoMode;
   }
}
