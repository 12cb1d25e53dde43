/*
 * Converts between text and gzip data held either in a String or in a byte array. compress gzips a
 * string's bytes and carries the result in a String, which uncompress(String) turns back into
 * bytes and inflates into UTF-8 text. uncompress(byte[]) inflates raw bytes with no text step.
 */
package ctrip.sender.train.help;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ZipUtil {

    public static String compress(String str) throws IOException {
        // Null or empty input is returned as is, without being gzipped.
        if (str == null || str.length() == 0) {
            return str;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes());
        gzip.close();
        // Gzip bytes are mapped one-to-one onto chars with ISO-8859-1, which uncompress(String)
        // reverses, so every byte survives the round trip.
        return out.toString("ISO-8859-1");
    }

    public static String uncompress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
        GZIPInputStream gunzip = new GZIPInputStream(in);
        byte[] buffer = new byte[1024 * 5];
        int n;
        // read returns -1 only at the end of the gzip stream, so the loop drains all inflated data
        // in 5 KB chunks.
        while ((n = gunzip.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("utf-8");
    }


    public static byte[] uncompress(byte[] str) throws IOException {
        // Unlike the String overloads, empty input yields null rather than an empty array.
        if (str == null || str.length == 0) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(str);
        GZIPInputStream gunzip = new GZIPInputStream(in);
        byte[] buffer = new byte[1024 * 5];
        int n;
        while ((n = gunzip.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
