/*
 * Converts between byte arrays, ByteBuffers and strings for binary data: big-endian integers from
 * whole or sliced arrays, UTF-8 text, and a comma-separated hex dump. The slice variants all go
 * through subBytes. When the source is null, empty or too short for the range, subBytes returns a
 * zero-filled array of the requested length, so those reads give 0 or a string of NUL characters
 * instead of throwing.
 */
package com.ixtevan.imsdk.utils;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class ByteConverUtils {

    public static int bytesToInt(byte[] b) {
        int mask = 0xff;
        int temp = 0;
        int res = 0;
        // Big-endian: each byte shifts the result up 8 bits, so {0,0,1,2} gives 0x0102 = 258. With
        // more than four bytes only the last four remain, and an empty array gives 0.
        for (int i = 0; i < b.length; i++) {
            res <<= 8;
            temp = b[i] & mask;
            res |= temp;
        }
        return res;
    }

    public static int bytesToInt(byte[] result, int star, int len) {
        byte[] b = subBytes(result, star, len);
        if (!isBytesNull(b))
            return bytesToInt(b);
        return (int) 0;
    }

    public static short bytesToShort(byte[] b) {
        // Keeps the low 16 bits, so only the last two bytes matter.
        return (short) bytesToInt(b);
    }

    public static short bytesToShort(byte[] result, int star, int len) {
        byte[] b = subBytes(result, star, len);
        if (!isBytesNull(b))
            return bytesToShort(b);
        return (short) 0;
    }

    public static boolean isBytesNull(byte[] b) {
        return b == null || b.length == 0;
    }

    public static byte[] byteBufferToBytes(ByteBuffer buf) {
        // Reads from position to limit, which moves the buffer's position to its limit. A
        // read-only buffer gets null instead.
        byte[] b = new byte[buf.limit() - buf.position()];

        if (buf.isReadOnly()) {
            return null;
        } else {
            buf.get(b);
        }
        return b;
    }

    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        if (src != null && src.length > 0) {
            // Copies only when begin+count fits inside src; otherwise the zero-filled array is
            // returned as is.
            if (src.length > begin && src.length >= begin + count) {
                System.arraycopy(src, begin, bs, 0, count);
            }
        }
        return bs;
    }

    public static String byteBufferToString(ByteBuffer buffer) {
        CharBuffer charBuffer = null;
        try {
            Charset charset = Charset.forName("UTF-8");
            CharsetDecoder decoder = charset.newDecoder();
            // Decoding moves the position up to the limit. The flip that follows resets the
            // position to 0 so the same bytes can be read again. Malformed UTF-8 ends in the catch
            // and returns null.
            charBuffer = decoder.decode(buffer);
            ((Buffer) buffer).flip();
            return charBuffer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String convert2HexStr(byte[] bs) {
        StringBuffer bf = new StringBuffer();
        for (int i = 0; i < bs.length; i++)
            bf.append(Long.toString(bs[i] & 0xff, 16) + ",");
        return bf.length() == 0 ? "" : bf.toString().substring(0, bf.length() - 1);
    }

    public static String bytesToString(byte[] bt) {
        try {
            return new String(bt, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String bytesToString(byte[] data, int star, int len) {
        try {
            byte[] strs = subBytes(data, star, len);
            return new String(strs, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void main(String[] args) {
        byte[] data = {0, 0, 0, 0x10};
        System.out.println(ByteConverUtils.bytesToInt(data));
    }
}
