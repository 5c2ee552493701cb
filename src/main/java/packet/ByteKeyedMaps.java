/*
 * Converts between maps of small integer keys to strings and a packed byte form where each entry
 * is a key followed by the value's bytes and a 0x00 terminator. Byte keys have both a parser and a
 * serializer; two-byte little-endian keys only a parser.
 */
package packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import util.ArrayUtils;
import com.dorratec.zyplay.app.pro.ui.view.OptionWithSub.Pair2;
import util.StringUtils;

public class ByteKeyedMaps {
    public static Map<Integer,String> parseByteKeyedMap(byte[] allData,int startOffset ){
        Map<Integer,String> map = new HashMap<Integer,String>();
        byte[] datas = ArrayUtils.subArray(allData,startOffset,allData.length-startOffset);
        // Fewer than two bytes cannot hold a key plus terminator, so an empty map is returned.
        if(datas.length<2){
            return map;
        }

        ByteBuffer dataByteBuffer = ByteBuffer.wrap(datas);
        dataByteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Runs while at least two bytes remain; a trailing single byte, or an entry whose
        // terminator never comes, is left out of the map.
        while (dataByteBuffer.limit()-dataByteBuffer.position()-1 > 0){
            byte key = dataByteBuffer.get();
            // Marking after the key lets the scan find the 0x00, then reset and read the value
            // with its terminator in one get; e.g. 01 'a' 'b' 00 02 00 parses to {1:"ab", 2:""}.
            dataByteBuffer.mark();
            while(dataByteBuffer.limit()-dataByteBuffer.position()>0){
                byte b = dataByteBuffer.get();
                if( b== 0x00){
                    int index=dataByteBuffer.position();
                    dataByteBuffer.reset();
                    byte[] value = new byte[index-dataByteBuffer.position()];
                    dataByteBuffer.get(value);
                    String vstr = new String(value,0,value.length-1,Charset.defaultCharset());
                    // The key is sign-extended, so 0x80 to 0xFF become -128 to -1; a repeated key
                    // keeps the last value.
                    map.put( (int)key,vstr);
                    break;
                }
            }

        }
        return map;
    }


    public static byte[] serializeByteKeyedMap(Map<Integer,String> map){

        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            for (Map.Entry<Integer,String> kv: map.entrySet()){
                // byteValue keeps only the low eight bits, so keys 1 and 257 both come out as
                // 0x01.
                o.write(kv.getKey().byteValue());
                o.write(StringUtils.toBytes(kv.getValue()));
                o.write(0x00);
            }
        } catch (IOException e) {
                e.printStackTrace();
        }
        return o.toByteArray();
    }



    public static Map<Short,String> parseShortKeyedMap(byte[] allData,int startOffset){
        Map<Short,String> map = new HashMap<Short,String>();
        byte[] datas = ArrayUtils.subArray(allData,startOffset,allData.length-startOffset);
        if(datas.length<2){
            return map;
        }

        ByteBuffer dataByteBuffer = ByteBuffer.wrap(datas);
        dataByteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        while (dataByteBuffer.limit()-dataByteBuffer.position()-1 > 0){
            // Keys are read little-endian, so bytes 34 12 give 0x1234.
            short key = dataByteBuffer.getShort();
            dataByteBuffer.mark();
            while(dataByteBuffer.limit()-dataByteBuffer.position()>0){
                byte b = dataByteBuffer.get();
                if( b== 0x00){
                    int index=dataByteBuffer.position();
                    dataByteBuffer.reset();
                    byte[] value = new byte[index-dataByteBuffer.position()];
                    dataByteBuffer.get(value);
                    String vstr = new String(value,0,value.length-1,Charset.defaultCharset());
                    map.put( key,vstr);
                    break;
                }
            }

        }
        return map;
    }

    /**
     * value为null时返回(0, "")
     */
    public static Pair2<Short,String> makePair(short key,String value){
        if(value!=null) {
            return new Pair2<Short,String>(key, value);
        }else{
            return new Pair2<Short,String>((short)0, "");
        }
    }
}
