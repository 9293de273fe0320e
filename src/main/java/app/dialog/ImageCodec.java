/*
 * Converts a hex string to bytes and decodes those bytes into an Android Bitmap; hexToBitmap
 * relies on hexToBytes returning null for any malformed input.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 十六进制字符串转字节与图片的工具类
 */
public class ImageCodec {
    /**
     * Returns null for null, blank or odd-length input, and for any pair that is not hex, because
     * Integer.decode then throws. Each pair becomes one byte, so "1aFF" gives {26, -1} after the
     * narrowing cast.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null)
            return null;
        hexString = hexString.trim();
        int len = hexString.length();
        if (len == 0 || len % 2 == 1)
            return null;

        byte[] b = new byte[len / 2];
        try {
            for (int i = 0; i < hexString.length(); i += 2) {
                b[i / 2] = (byte) Integer.decode("0X" + hexString.substring(i, i + 2)).intValue();
            }
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the hex is invalid or when BitmapFactory cannot decode the bytes as an
     * image.
     */
    public static Bitmap hexToBitmap(String val) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = hexToBytes(val);
            if (bytes == null)
                return null;
            InputStream inputStream = new ByteArrayInputStream(bytes);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            inputStream.close();
        } catch (IOException e) {
        }
        return bitmap;
    }
}
