/*
 * Decodes a bitmap from a hex string by turning the text into bytes two characters at a time and
 * handing them to BitmapFactory. It returns null whenever either step fails.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * bitmap的编解码
 */

public class BitmapCodec {

    /**
     * 十六进制字符串转换为byte[]数组
     *
     * @param hex 十六进制字符串
     * @return byte数组, 字符串为空、长度为奇数或无法解析时返回null
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null)
            return null;
        hex = hex.trim();
        int len = hex.length();
        if (len == 0)
            return null;
        if (len % 2 == 1)
            // 长度为奇数则无法转换
            return null;
        byte[] hexbytes = new byte[len / 2];
        int pos = 0;
        try {
            for (; pos < hex.length(); pos += 2) {
                // Each pair is parsed with a 0X prefix and narrowed to a byte, so "ff" becomes 255
                // and then -1. Any pair that is not hex throws, and the catch returns null for the
                // whole string.
                hexbytes[pos / 2] = (Integer.decode("0X" + hex.substring(pos, pos + 2))).byteValue();
            }

        } catch (Exception e) {

            return null;
        }

        return hexbytes;
    }

    public static Bitmap decodeBitmap(String str) {
        Bitmap bitmap = null;
        byte[] data = hexToBytes(str);
        if (data == null) {
            return null;
        }
        // BitmapFactory returns null for bytes it cannot decode, so a null here means the
        // image data was unreadable.
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap;
    }
}
