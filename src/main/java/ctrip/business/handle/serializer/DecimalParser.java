/*
 * Carries decimal values as strings in a width picked from the annotation type; no numeric parsing
 * or formatting happens here, so the caller's text is written as given and read back as text. Both
 * methods keep the same type-to-width table, which must change together so a read takes exactly
 * the characters a write produced.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;

import java.io.UnsupportedEncodingException;

/**
 * 浮点类型字段的处理器。<br>
 */
public class DecimalParser extends AbstractParser {

    /**
     * 单例
     */
    public static DecimalParser instance = new DecimalParser();

    @Override
    public String deserialze(SerializeReader in, FieldModel field) {
        FieldAnnotationModel fieldMetaModel = field
                .getFieldAnnotation();
        int serializeLength = 0;
        // Widths: Decimal1 6, Decimal2 10, Decimal6 12, and Decimal the annotation's length; any
        // other type is rejected.
        switch (fieldMetaModel.type) {
            case Decimal1:
                serializeLength = 6;
                break;
            case Decimal2:
                serializeLength = 10;
                break;
            case Decimal6:
                serializeLength = 12;
                break;
            case Decimal:
                serializeLength = fieldMetaModel.length;
                break;
            default:
                throw new SerializeException("Error SerializeType:"
                        + fieldMetaModel.type);

        }
        // Exactly serializeLength characters are taken, so a wrong width shifts every field read
        // after this one.
        String result = in.readString(serializeLength);
        System.out.println( "[fieldName ="+ field.getName()+
        		" field type =" + field.getFieldClass().getName() + " field length ="
				+ serializeLength + " value ="
				+ result
    
				+ "]");
        return result;
    }

    @Override
    public void serialze(SerializeWriter out, FieldModel field, Object value) throws UnsupportedEncodingException {
        FieldAnnotationModel fieldMetaModel = field
                .getFieldAnnotation();
        int serializeLength = 0;
        // A null value is written as an empty string spread over the full width.
        String fieldValue = "";
        if (value != null) {
            // The value must already be a String; a numeric object fails this cast.
            fieldValue = (String) value;
        }
        switch (fieldMetaModel.type) {
            case Decimal1:
                serializeLength = 6;
                break;
            case Decimal2:
                serializeLength = 10;
                break;
            case Decimal6:
                serializeLength = 12;
                break;
            case Decimal:
                serializeLength = fieldMetaModel.length;
                break;
            default:
                throw new SerializeException("Error SerializeType:"
                        + fieldMetaModel.type);
        }
        out.writeString(fieldValue, serializeLength);
    }

}
