/*
 * Computes the MD5 digest of a file's bytes or of a string and returns it as uppercase hex, two
 * characters per byte. The file is read in 8192-byte chunks. The string is encoded with the
 * platform default charset, so its hash can change with that setting.
 */
package com.dorratec.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5计算
 */
public class Md5Utils {

    /**
     * 得到文件的MD5值
     */
    public static String computeFileMd5(File file) {
        // A null, missing or non-regular file, such as a directory, gives an empty string instead
        // of a digest.
        if (null == file || !file.isFile() || !file.exists())
            return "";
        StringBuilder hexValue = new StringBuilder();
        byte[] md5Byte = new byte[8192];
        FileInputStream in = null;
        try {
            int length;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((length = in.read(md5Byte)) != -1) {
                messageDigest.update(md5Byte, 0, length);
            }
            md5Byte = messageDigest.digest();
            for (byte b : md5Byte) {
                // Masking stops negative bytes from sign-extending, so byte -1 becomes 255 and
                // gives "ff"; the value 10 gives "a", padded to "0a".
                int value = ((int) b) & 0xff;
                String hex = Integer.toHexString(value);
                if (hex.length() == 1)
                    hex = "0" + hex;
                hexValue.append(hex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // If reading fails before the digest is taken, the builder is still empty and an empty
        // string comes back.
        return hexValue.toString().toUpperCase();
    }

    /**
     * 进行字符串的MD5值计算
     */
    public static String computeStringMd5(String s) {
        try {
            final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                    '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            byte[] btInput = s.getBytes(Charset.defaultCharset());
            mdInst.update(btInput, 0, btInput.length);
            byte[] md = mdInst.digest();
            StringBuilder builder = new StringBuilder(32);
            for (byte b : md) {
                // The high nibble is written first, then the low one, so 0xAB gives "ab"; the mask
                // drops sign bits.
                builder.append(hexDigits[(b >> 4) & 0x0f]);
                builder.append(hexDigits[(b >> 0) & 0x0f]);
            }
            s = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable, the input itself comes back uppercased.
        return s.toUpperCase();
    }
}
