/*
 * Reads framed packets from a socket stream: an 8-byte header that holds the body length, then
 * exactly that many body bytes. Both methods throw when the stream ends early, so callers get
 * either complete data or an exception.
 */
package ctrip.business.comm;

import ctrip.business.handle.SerializeReader;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class PacketReader {

    /**
     * 取报文长度
     *
     * @return 成功为长度 <br>
     * 失败的可能原因：
     * <ol>
     * <li>没读够长度</li>
     * <li>连接被关闭</li>
     * </ol>
     */
    static public int readPacketLength(InputStream stream) throws IOException {
        // Reads repeat until all 8 header bytes arrive or the stream ends, so a header split across
        // two TCP segments is still read whole.
        byte[] recvBuff = new byte[8];
        int byteSize = 0;
        while (byteSize < 8) {
            int n = stream.read(recvBuff, byteSize, 8 - byteSize);
            if (n == -1) {
                break;
            }
            byteSize += n;
        }

        // A short header is thrown as RuntimeException, not IOException; LongConnection.readLength
        // catches Exception, so both count as a failed length read.
        if (byteSize != 8) {
            throw new RuntimeException("readByteSize=" + byteSize
                    + ",it must be 8!");
        }

        // The 8 bytes are decoded by SerializeReader.readInt(8); a negative length is rejected
        // here, so readFully is never passed one from this path.
        SerializeReader srHead = new SerializeReader(recvBuff);
        int reportLength = srHead.readInt(8);
        if (reportLength < 0) {
            throw new RuntimeException("reportLength=" + reportLength
                    + ",it must not be negative!");
        }
        return reportLength;
    }

    /**
     * 读整个包，按sleepLength分段读取
     */
    static public byte[] readFully(InputStream is, int needLength, int sleepLength)
            throws IOException {
        int index = 0;
        byte[] bytes;
        int length = 0;
        // Example: needLength 3000 with sleepLength 1024 starts a 1024-byte buffer that grows to
        // 2048 and then to 3000, the cap, and each read asks for at most 1024 bytes.
        if (needLength > sleepLength) {
            // 缓冲区随实际收到的数据逐步扩大
            bytes = new byte[Math.max(sleepLength, 1)];
            while (index < needLength) {
                if (index == bytes.length) {
                    // Doubling is done in long so buffers above 2^30 bytes cannot overflow int;
                    // capping at needLength keeps the result within int range.
                    long grown = Math.min((long) needLength, (long) bytes.length * 2);
                    bytes = Arrays.copyOf(bytes, (int) grown);
                }
                int chunk = Math.min(Math.min(sleepLength, needLength - index),
                        bytes.length - index);
                length = is.read(bytes, index, chunk);
                // 如果没有读到数据，循环中断
                if (length == -1) {
                    break;
                }
                index += length;
            }
            if (index < needLength) {
                throw new EOFException("totalLength!=needLength : needLength=" + needLength +
                        ",totalLength=" + index);
            }
        } else {
            // A small body is read until all bytes arrive or the stream ends.
            bytes = new byte[needLength];
            // A needLength of 0 allocates an empty array and returns it without reading.
            while (index < needLength) {
                length = is.read(bytes, index, needLength - index);
                if (length == -1) {
                    break;
                }
                index += length;
            }
        }

        // Only the small-body branch can reach this check with too few bytes, because the
        // large-body branch throws EOFException first.
        if (index != needLength) {
            throw new RuntimeException("totalLength!=needLength : needLength=" + needLength +
                    ",totalLength=" + index);
        }

        return bytes;
    }

}
