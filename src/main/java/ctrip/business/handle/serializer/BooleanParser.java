/*
 * Encodes a boolean as the text "1" or "0" in a width chosen by the annotation's type, and decodes
 * it by comparing the read text with "1". Both methods hold the same type-to-width table, which
 * must stay identical so that a read takes exactly the characters a write produced.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;

import java.io.UnsupportedEncodingException;

/**
 * 布尔类型字段的处理器，用serializeType来切换类型<br>
 */
public class BooleanParser extends AbstractParser {

    /**
     * 单例
     */
    public static BooleanParser instance = new BooleanParser();

    @Override
    public Boolean deserialze(SerializeReader in, FieldModel field) {
        FieldAnnotationModel fieldMetaModel = field
                .getFieldAnnotation();
        int serializeLength = 0;
        // The Boolean type is always one character wide; FixedLength and Default take the
        // annotation's length, and any other type is rejected with a SerializeException.
        switch (fieldMetaModel.type) {
            case Boolean:
                serializeLength = 1;
                break;
            case FixedLength:
                serializeLength = fieldMetaModel.length;
                break;
            case Default:
                serializeLength = fieldMetaModel.length;
                break;
            default:
                throw new SerializeException("Error SerializeType:"
                        + fieldMetaModel.type);
        }
        String strValue = in.readString(serializeLength);
        System.out.println("fieldName =" + field.getName()+ " field type =" + field.getFieldClass().getName() + " field length =" + serializeLength + " value ="
				+ strValue);
        // Only text equal to "1" gives true; "0", an empty string or any other text gives false.
        return "1".equals(strValue) ?  true :  false ;
    }

    @Override
    public void serialze(SerializeWriter out, FieldModel field, Object value) throws UnsupportedEncodingException {
        FieldAnnotationModel fieldMetaModel = field
                .getFieldAnnotation();

        // A null value is written as false, so it reads back as false and never as null.
        boolean fieldValue = false;
        if (value != null) {
            // Unboxing cast: the value must be a Boolean.
            fieldValue = (boolean) value;
        }
        int serializeLength = 0;
        switch (fieldMetaModel.type) {
            case Boolean:
                serializeLength = 1;
                break;
            case FixedLength:
                serializeLength = fieldMetaModel.length;
                break;
            case Default:
                serializeLength = fieldMetaModel.length;
                break;
            default:
                throw new SerializeException("Field："+field.getName()+" Error SerializeType:"
                        + fieldMetaModel.type);
        }
        if (fieldValue) {
            out.writeString("1",serializeLength);
        }else{
                out.writeString("0",serializeLength);
        }
    }

}
