/*
 * Builds an outgoing message in a byte array that grows on demand, and moves one cursor past every
 * write. Text and numbers are written at fixed widths in the writer's charset. toByteArr copies
 * out only the bytes written so far.
 */
package ctrip.business.handle;

import ctrip.business.handle.utils.SerializerUtils;

import java.io.UnsupportedEncodingException;

/**
 * 二元包写入器，{@link SerializeReader}的对应写端：按定宽写入文本字段，每次写入后游标后移。
 */
public class SerializeWriter {
    private byte[] data = null;
    private int currentIndex = 0;
    private String charsetName = "";

    public SerializeWriter() {
        this(256, "GBK");
    }

    public SerializeWriter(final int capacity) {
        this(capacity, "GBK");
    }

    public SerializeWriter(final int capacity, final String charsetName) {
        // A non-positive capacity falls back to 16 bytes, so the doubling in ensureCapacity never
        // starts from zero.
        data = new byte[capacity > 0 ? capacity : 16];
        this.charsetName = charsetName;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public void setCharsetName(final String charsetName) {
        this.charsetName = charsetName;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private void ensureCapacity(final int needLength) {
        int minCapacity = currentIndex + needLength;
        if (minCapacity > data.length) {
            // Growth doubles the array, or jumps straight to the needed size when doubling is not
            // enough: with 16 bytes, 10 used and 30 more needed, the minimum is 40, which is above
            // 32, so the new array holds 40.
            int newCapacity = data.length * 2;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            byte[] newData = new byte[newCapacity];
            // Only the written prefix is copied, because bytes past the cursor are never read.
            System.arraycopy(data, 0, newData, 0, currentIndex);
            data = newData;
        }
    }

    public void writeByte(final byte b) {
        ensureCapacity(1);
        data[currentIndex++] = b;
    }

    /**
     * 原样写入全部字节。
     */
    public void write(final byte[] bytes) {
        if (bytes == null) {
            // A null array writes nothing and leaves the cursor in place.
            return;
        }
        ensureCapacity(bytes.length);
        System.arraycopy(bytes, 0, data, currentIndex, bytes.length);
        currentIndex += bytes.length;
    }

    /**
     * 写入定宽文本：按当前编码转成字节，超长截断，不足以空格补足（读取端会去掉首尾空白）。
     */
    public void writeString(final String value, final int length) throws UnsupportedEncodingException {
        if (length <= 0) {
            return;
        }
        byte[] bytes = SerializerUtils.getByteArrByStr(value, charsetName);
        ensureCapacity(length);
        // Truncation counts bytes, not characters, and padding uses spaces: "AB" at width 4
        // becomes A, B, space, space.
        int copyLength = Math.min(bytes.length, length);
        System.arraycopy(bytes, 0, data, currentIndex, copyLength);
        for (int i = copyLength; i < length; i++) {
            data[currentIndex + i] = ' ';
        }
        currentIndex += length;
    }

    /**
     * 写入定宽十进制整数，左侧补0（负数为"-"加补0的绝对值）。
     */
    public void writeInt(final int value, final int length) throws UnsupportedEncodingException {
        // Widening to long keeps Math.abs of Integer.MIN_VALUE positive. A minus sign uses up one
        // of the digits: -42 at width 5 becomes "-0042". A value that does not fit, such as 12345
        // at width 4, is rejected below instead of being truncated.
        String digits = String.valueOf(Math.abs((long) value));
        int width = value < 0 ? length - 1 : length;
        StringBuilder sb = new StringBuilder(length);
        if (value < 0) {
            sb.append('-');
        }
        for (int i = digits.length(); i < width; i++) {
            sb.append('0');
        }
        sb.append(digits);
        if (sb.length() > length) {
            throw new SerializeException("value " + value + " does not fit in " + length + " digits");
        }
        writeString(sb.toString(), length);
    }

    /**
     * 跳过若干字节，留空（0字节，读取端按空白处理）。
     */
    public void skip(final int length) {
        ensureCapacity(length);
        for (int i = 0; i < length; i++) {
            data[currentIndex + i] = 0;
        }
        currentIndex += length;
    }

    /**
     * 已写入的全部字节。
     */
    public byte[] toByteArr() {
        byte[] result = new byte[currentIndex];
        System.arraycopy(data, 0, result, 0, currentIndex);
        return result;
    }
}
