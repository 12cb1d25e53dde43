package ctrip.business.handle;

import ctrip.business.handle.utils.HandleLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;

/**
 * Cursor over a byte array for fixed-width fields; every read moves currentIndex past what it
 * consumed.
 */
public class SerializeReader {
    private byte[] data = null;
    private int currentIndex = 0;
    private String charsetName = "";

    public SerializeReader(final byte[] data) {
        this.data = data;

        // GBK is the default when no charset is given.
        charsetName = "GBK";
    }

    public SerializeReader(final byte[] data, final String paramString) {
        this.data = data;
        charsetName = paramString;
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

    public byte[] readByteArr(final int paramInt) {
        byte[] arrayOfByte = new byte[paramInt];

        // Throws when fewer than paramInt bytes remain, and the cursor does not move in that case.
        System.arraycopy(data, currentIndex, arrayOfByte, 0, paramInt);

        currentIndex += paramInt;
        return arrayOfByte;
    }

    /**
     * Reads a fixed-width decimal text field; blank text gives 0, and non-numeric text throws
     * NumberFormatException.
     */
    public int readInt(final int paramInt) {
        String str = readString(paramInt);
        int i = 0;

        if (!StringUtil.isEmpty(str)) {
            i = Integer.parseInt(str);
        }

        return i;
    }

    public byte[] readRemainingByte() {
        int i = data.length - currentIndex;
        // Returns null instead of an empty array once the data is used up.
        if (i <= 0) {
            return null;
        }

        byte[] arrayOfByte = readByteArr(i);

        return arrayOfByte;
    }

    public String readString(final int length) {
        String result = "";
        try {
            // Surrounding whitespace is trimmed, so padding never reaches the caller.
            result = new String(data, currentIndex, length, charsetName);
            LogUtil.d("==========[" + result + "]");
            result = result.trim();
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            // With an unknown charset the result is "" and the field is still skipped.
            HandleLogUtil.e("UnsupportedEncodingException", localUnsupportedEncodingException);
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
     * Moves the cursor without any bounds check.
     */
    public void skip(final int paramInt) {
        currentIndex += paramInt;
    }
}
