/*
 * Sequential reader over a byte array. A single cursor, currentIndex, starts at 0; each read
 * consumes bytes at the cursor and moves it past them. Text fields are fixed-width, decoded with
 * charsetName (GBK unless another is given) and trimmed; readInt parses such a field as decimal.
 * Callers must read fields in the order they were written, or move the cursor with setCurrentIndex
 * or skip.
 */
package ctrip.business.handle;

import ctrip.business.handle.utils.HandleLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class SerializeReader {
    private byte[] data = null;
    private int currentIndex = 0;
    private String charsetName = "";

    public SerializeReader(final byte[] data) {
        this.data = data;

        charsetName = "GBK";
    }

    public SerializeReader(final byte[] data, final String charset) {
        this.data = data;
        charsetName = charset;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public byte[] getData() {
        return data;
    }

    public byte readByte() {
        byte b = data[(currentIndex++)];

        return b;
    }

    public byte[] readByteArr(final int length) {
        byte[] bytes = new byte[length];

        // Throws when fewer than length bytes remain, and the cursor does not move in that case.
        System.arraycopy(data, currentIndex, bytes, 0, length);

        currentIndex += length;
        return bytes;
    }

    /**
     * A 4-byte field holding " 42 " trims to "42" and yields 42; Integer.parseInt throws
     * NumberFormatException for non-numeric text passed to it.
     */
    public int readInt(final int length) {
        String text = readString(length);
        int i = 0;

        if (!StringUtil.isEmpty(text)) {
            i = Integer.parseInt(text);
        }

        return i;
    }

    /**
     * Returns null, not an empty array, when the cursor is at or past the end; otherwise it reads
     * everything left and the cursor ends at data.length.
     */
    public byte[] readRemainingByte() {
        int i = data.length - currentIndex;
        if (i <= 0) {
            return null;
        }

        byte[] bytes = readByteArr(i);

        return bytes;
    }

    /**
     * The cursor advances by length even when the charset is unsupported and "" is returned, so
     * later fields stay aligned; if length runs past the data, the String constructor throws
     * before the cursor moves.
     */
    public String readString(final int length) {
        String result = "";
        try {
            result = new String(data, currentIndex, length, charsetName);
            LogUtil.d("==========[" + result + "]");
            result = result.trim();
        } catch (UnsupportedEncodingException e) {
            HandleLogUtil.e("UnsupportedEncodingException", e);
        }

        currentIndex += length;

        return result;
    }

    public void setCharsetName(final String charsetName) {
        this.charsetName = charsetName;
    }

    public void setCurrentIndex(final int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setData(final byte[] data) {
        this.data = data;
    }

    /**
     * No bounds check here; a read after skipping past the end throws.
     */
    public void skip(final int count) {
        currentIndex += count;
    }
}
