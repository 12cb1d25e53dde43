/*
 * Gzips in memory over java.util.zip streams: compress writes the head and then the body into a
 * single gzip stream, so one decompress returns both joined, and decompress inflates a whole array
 * through FileStore.copyStream.
 */
package ctrip.foundation.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip of the packets: the head and body are compressed as one.
 */
public class GzipUtil {

    public static byte[] compress(byte[] head, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            // A null head or body is skipped, and with both null the result is still a gzip
            // stream, just with no content.
            if (head != null) {
                gzip.write(head);
            }
            if (body != null) {
                gzip.write(body);
            }
            // Closing finishes deflation and writes the gzip trailer, so reading out before this
            // step would give cut-off data.
            gzip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
            FileStore.copyStream(gzip, out);
            gzip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
