/*
 * Reads and writes string fields of the binary message. Code and fixed types use a set width,
 * padded with spaces on write and trimmed by the reader. Dynamic types carry a decimal byte-count
 * prefix of 4 or 10 digits before the bytes. Both directions must pick the same width from the
 * field's annotation and charset, or every later field in the message shifts.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.business.handle.utils.SerializerUtils;

import java.io.UnsupportedEncodingException;

/**
 * 字符串类型字段的处理器：定长字段按长度补足，动态字段先写长度前缀。<br>
 */
public class StringParser extends AbstractParser {

    /**
     * 单例
     */
    public static StringParser instance = new StringParser();

    @Override
    public String deserialze(SerializeReader in, FieldModel field) {
        // The field must carry an annotation, because its type decides the width.
        FieldAnnotationModel fieldMetaModel = field.getFieldAnnotation();
        int serializeLength = 0;
        switch (fieldMetaModel.type) {
            case Code2:
                serializeLength = 2;
                break;
            case Code3:
                serializeLength = 3;
                break;
            case Code4:
                serializeLength = 4;
                break;
            case Code8:
                serializeLength = 8;
                break;
            case Default:
                // The Default width depends on the charset, so reader and writer must use the same
                // charset for their widths to agree.
                serializeLength = SerializerUtils.adjustFixedLength(fieldMetaModel, in.getCharsetName());
                break;
            case FixedLength:
                serializeLength = fieldMetaModel.length;
                break;
            case Dynamic:
            case VariableLength:
                // 动态长度先读4位长度
                serializeLength = in.readInt(4);
                break;
            case Dynamic10:
                // 长动态长度先读10位长度
                serializeLength = in.readInt(10);
                break;
            default:
                throw new SerializeException("Error SerializeType:"
                        + fieldMetaModel.type);
        }
        // A negative prefix such as "-001" is rejected before anything is read.
        if (serializeLength < 0) {
            throw new SerializeException("Error string length:" + serializeLength);
        }
        return in.readString(serializeLength);
    }

    @Override
    public void serialze(SerializeWriter out, FieldModel field, Object value) throws UnsupportedEncodingException {
        FieldAnnotationModel fieldMetaModel = field.getFieldAnnotation();
        // A null value is written as empty: Code2 gives two spaces, and Dynamic gives the prefix
        // 0000 and no bytes.
        String fieldValue = "";
        if (value != null) {
            fieldValue = value.toString();
        }
        switch (fieldMetaModel.type) {
            case Code2:
                out.writeString(fieldValue, 2);
                break;
            case Code3:
                out.writeString(fieldValue, 3);
                break;
            case Code4:
                out.writeString(fieldValue, 4);
                break;
            case Code8:
                out.writeString(fieldValue, 8);
                break;
            case Default:
                out.writeString(fieldValue, SerializerUtils.adjustFixedLength(fieldMetaModel, out.getCharsetName()));
                break;
            case FixedLength:
                out.writeString(fieldValue, fieldMetaModel.length);
                break;
            case Dynamic:
            case VariableLength: {
                // 长度前缀按字节计，读取端据此读取同样多的字节
                byte[] bytes = SerializerUtils.getByteArrByStr(fieldValue, out.getCharsetName());
                // Example in GBK: "ab" gives 0002ab, and two Chinese characters give 0004 followed
                // by four bytes. A value over 9999 bytes makes writeInt throw.
                out.writeInt(bytes.length, 4);
                out.write(bytes);
                break;
            }
            case Dynamic10: {
                byte[] bytes = SerializerUtils.getByteArrByStr(fieldValue, out.getCharsetName());
                // Same layout with a 10-digit prefix, for values too long for four digits.
                out.writeInt(bytes.length, 10);
                out.write(bytes);
                break;
            }
            default:
                // Numeric, date and class types belong to other parsers and are refused here.
                throw new SerializeException("Field：" + field.getName() + " Error SerializeType:"
                        + fieldMetaModel.type);
        }
    }

}
