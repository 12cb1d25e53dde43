/*
 * URL-encodes a string, encrypts it with AES in CBC mode with PKCS5 padding under the public
 * static key and the fixed IV, and returns the ciphertext as Base64 text. Each step is traced into
 * logBuffer, and toHex formats bytes for that trace. The cipher is rebuilt on every call, so a new
 * AES_KEY takes effect on the next call. The key must be 16, 24 or 32 bytes long, or init throws.
 */
package ctrip.android.view.hotel.common.helper;

import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts URL-encoded input with AES in CBC mode.
 */
public class AesEncryptor {
    // Placeholder: supply the real 32-byte AES key.
    public static byte[] AES_KEY = new byte[32];
    /**
     * CBC needs an IV as long as the AES block, which is 16 bytes.
     */
    private final static byte[] AES_IV = new byte[]{
            0x1D, 0x23, 0x34, 0x09,
            0x41, 0x03, 0x61, 0x62,
            0x1D, 0x2F, 0x34, 0x09,
            0x41, 0x03, 0x61, 0x62};
    //用于输出
    private final static StringBuilder logBuffer = new StringBuilder();

    /**
     * Returns null when anything fails. For example, "a b" is encoded to "a+b", which is 3 bytes;
     * padding fills one 16-byte block, and Base64.DEFAULT turns that into 24 characters plus a
     * trailing newline.
     */
    public static String encrypt(String input) {
        String value = null;
        try {
            //加密
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            IvParameterSpec iv = new IvParameterSpec(AES_IV);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), iv);
            String utf8 = URLEncoder.encode(input, "utf-8");
            // Clears the buffer so it holds only the trace of the latest call.
            logBuffer.setLength(0);
            logBuffer.append("utf-8:").append(utf8).append("\n");
            byte[] encryptBytes = cipher.doFinal(utf8.getBytes("utf-8"));
            logBuffer.append("enctypt :hex:" + AesEncryptor.toHex(encryptBytes)).append("\n");
            byte[] resultBytes = Base64.encode(encryptBytes, Base64.DEFAULT);
            logBuffer.append("enctypt :base64:" + AesEncryptor.toHex(resultBytes)).append("\n");
            value = new String(resultBytes, "utf-8");
            logBuffer.append("value :" + value).append("\n");
        } catch (java.lang.Exception e) {
            System.out.println("[Exception]:" + e.getMessage());
            value = null;
        }
        return value;
    }

    /**
     * Masking with 0xFF stops sign extension: byte -1 gives "ff", shown as "FF", and 0x0A gives
     * "a", padded to "0A". An empty array gives "".
     */
    public static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            String item = Integer.toHexString(buf[i] & 0xFF);
            if (item.length() == 1) {
                item = "0" + item;
            }
            result.append(item.toUpperCase());
        }
        return result.toString();
    }
}
