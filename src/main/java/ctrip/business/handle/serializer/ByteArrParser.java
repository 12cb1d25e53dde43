/*
 * Writes a byte array as a length prefix followed by the raw bytes, and reads it back in the same
 * order. The annotation type sets the prefix width: ByteArray and FixedLength use a 10-wide
 * prefix, VariableLength a 4-wide one. The read side must choose the same width as the write side,
 * because the prefix decides how many bytes are taken next.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.business.util.LogUtil;

import java.io.UnsupportedEncodingException;

/**
 * byte数组类型的处理器<br>
 * 
 */
public class ByteArrParser extends AbstractParser {

    /**
     * 单例
     */
    public static ByteArrParser instance = new ByteArrParser();

    @Override
    public byte[] deserialze(SerializeReader in, FieldModel field) {
        int length = 0;
        byte[] result = null;
        FieldAnnotationModel fieldMetaModel = field.getFieldAnnotation();
        switch (fieldMetaModel.type) {
            case ByteArray:
                length = in.readInt(10);
                break;
            case VariableLength:
                length = in.readInt(4);
                break;
            case FixedLength:
                length = in.readInt(10);
                break;
            default:
                throw new SerializeException("Error SerializeType:"
                        + fieldMetaModel.type);
        }
        // Negative lengths are rejected before any payload is read.
        if (length < 0) {
            throw new SerializeException("Error byte array length:" + length);
        }
        // Zero reads no payload and returns null, so an empty array and a null array look the same
        // to the caller.
        if (length==0){
            result = null;
        }else{
            LogUtil.d("fieldName =" + field.toString() + " field type =" + field.getFieldClass().getName() + " field length =" + length + " value =");
            result = in.readByteArr(length);
        }
        return result;
    }

    @Override
    public void serialze(SerializeWriter out, FieldModel field, Object value) throws UnsupportedEncodingException {
        FieldAnnotationModel fieldMetaModel = field
                .getFieldAnnotation();
        byte[] result = null;
        if (value != null) {
            result = (byte[]) value;
        }
        switch (fieldMetaModel.type) {
            case ByteArray:
                // Example: a 3-byte array writes the number 3 in a 10-wide prefix, then the 3
                // bytes.
                if (result != null) {
                    out.writeInt(result.length, 10);
                    out.write(result);
                } else {
                    // For null, the 10-wide prefix slot is skipped instead of written, and no
                    // payload follows.
                    out.skip(10);
                }
                break;
            case VariableLength:
                if (result != null) {
                    out.writeInt(result.length, 4);
                    out.write(result);
                } else {
                    // For VariableLength, null is written as an explicit 0 prefix, which the
                    // reader turns back into null.
                    out.writeInt(0, 4);
                }
                break;
            case FixedLength:
                if (result != null) {
                    out.writeInt(result.length, 10);
                    out.write(result);
                } else {
                    out.skip(10);
                }
                break;
            default:
                throw new SerializeException("Error SerializeType:"
                        + fieldMetaModel.type);
        }

    }

}
