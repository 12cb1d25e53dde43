/*
 * Converts an int field to and from text. Fixed types write the decimal digits in a set width
 * (Int4 4, Int10 10, Int20 20, Default and FixedLength the annotation's length), while
 * VariableLength and Dynamic write a 4-wide byte count followed by the text's bytes. FixedLength
 * and VariableLength fields marked isPriceField pass through SerializerUtils.toDecimalString and
 * toDecimalInt instead of plain digits. Both methods decide the width and the price rule from the
 * same annotation, so they must change together.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.utils.SerializerUtils;

import java.io.UnsupportedEncodingException;

/**
 * 数字类型字段的处理器。<br>
 */
public class IntParser extends AbstractParser {

    /**
     * 单例
     */
    public static IntParser instance = new IntParser();

    @Override
    public Integer deserialze(SerializeReader in, FieldModel field) {
        int serializeLength = 4;
        Integer result = null;
        FieldAnnotationModel fieldMetaModel = field
                .getFieldAnnotation();
        switch (fieldMetaModel.type) {
            case Int4:
                serializeLength = 4;
                break;
            case Int10:
                serializeLength = 10;
                break;
            case Int20:
                serializeLength = 20;
                break;
            case Default:
                serializeLength = fieldMetaModel.length;
                break;
            case FixedLength:
                serializeLength = fieldMetaModel.length;
                break;
            case VariableLength:
                // For VariableLength and Dynamic the width is not in the annotation; this 4-wide
                // length tells how many characters follow.
                serializeLength = in.readInt(4);
                break;
            case Dynamic:
                serializeLength = in.readInt(4);
                break;
            default:
                throw new SerializeException("Error SerializeType:"
                        + fieldMetaModel.type);
        }
        String strValue = in.readString(serializeLength);
        // Empty text gives 0 for a primitive int field, which cannot hold null; this check comes
        // first, so an empty price field also gets 0.
        if("".equals(strValue) && field.getFieldClass().isPrimitive()){
            result = 0;
        }else if ((fieldMetaModel.type == SerializeType.FixedLength
                || fieldMetaModel.type == SerializeType.VariableLength)
                && fieldMetaModel.isPriceField) {
            result = SerializerUtils.toDecimalInt(strValue);
        } else {
            System.out.println("fieldName =" + field.getName()+" field type =" + field.getFieldClass().getName() + " field length =" + serializeLength + " value ="
                    + strValue);
            // For an Integer field, empty text gives null; any other text must be a plain decimal
            // integer or parseInt throws NumberFormatException.
            result = "".equals(strValue) ? null : Integer.parseInt(strValue);
        }
        return result;
    }

    @Override
    public void serialze(SerializeWriter out, FieldModel field, Object value) throws UnsupportedEncodingException {
        FieldAnnotationModel fieldMetaModel = field
                .getFieldAnnotation();
        int serializeLength = 0;
        // A null value is written as 0, so a null Integer reads back as 0 rather than null.
        int fieldValue = 0;
        if (value != null) {
            fieldValue = (int) value;
        }
        // Example: 42 becomes "42", written into a 10-wide slot for Int10.
        String str = fieldValue + "";
        if ((fieldMetaModel.type == SerializeType.FixedLength
                || fieldMetaModel.type == SerializeType.VariableLength)
                && fieldMetaModel.isPriceField) {
            str = SerializerUtils.toDecimalString(fieldValue);
        }

        // For VariableLength and Dynamic, the 4 set here is the width of the length prefix, not of
        // the value.
        switch (fieldMetaModel.type) {
            case Int4:
                serializeLength = 4;
                break;
            case Int10:
                serializeLength = 10;
                break;
            case Int20:
                serializeLength = 20;
                break;
            case Default:
                serializeLength = fieldMetaModel.length;
                break;
            case FixedLength:
                serializeLength = fieldMetaModel.length;
                break;
            case VariableLength:
                serializeLength = 4;
                break;
            case Dynamic:
                serializeLength = 4;
                break;
            default:
                throw new SerializeException("Field："+field.getName()+" Error SerializeType:"
                        + fieldMetaModel.type);
        }

        // The second switch picks the layout: fixed types write the text straight into its slot,
        // while length-prefixed types write a count first.
        switch (fieldMetaModel.type) {
            case Int4:
            case Int10:
            case Int20:
            case Default:
            case FixedLength:
                out.writeString(str, serializeLength);
                break;
            case VariableLength:
            case Dynamic:
                // The prefix is the byte count of str in the writer's charset, followed by exactly
                // those bytes.
                byte[] bytes = SerializerUtils.getByteArrByStr(str,out.getCharsetName());
                out.writeInt(bytes.length, serializeLength);
                out.write(bytes);
                break;
            default:
                throw new SerializeException("Field："+field.getName()+" Error SerializeType:"
                        + fieldMetaModel.type);
        }
    }

}
