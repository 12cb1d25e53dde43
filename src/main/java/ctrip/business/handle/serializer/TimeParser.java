/*
 * Reads and writes date and time fields as fixed-width strings, choosing the width from the field
 * annotation's type: Date, Time or DateTime. Both methods map each type to the same width, so the
 * reader and writer agree on how many characters a field takes. Any other type raises
 * SerializeException before anything is read or written. The class holds no state, so the shared
 * static instance can serve any field.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;

import java.io.UnsupportedEncodingException;

public class TimeParser extends AbstractParser {

    public static TimeParser instance = new TimeParser();

    /**
     * Reads a string of the chosen width, for example 14 for DateTime, and returns it as is,
     * without parsing it into a date.
     */
    @Override
    public String deserialze(SerializeReader reader, FieldModel fieldModel) {
        FieldAnnotationModel fieldAnnot=fieldModel.getFieldAnnotation();
        final int length;
        switch (fieldAnnot.type) {
            case Date:
                length = 8;//无时间的日期字段，指定长度为8
                break;
            case Time:
                length = 4;//无日期的时间字段，指定长度为4
                break;
            case DateTime://完整的时间字段：日期+时间，指定长度为14
                length = 14;
                break;
            default:
                throw new SerializeException("Error SerializeType:"+fieldAnnot.type);
        }
        String time = reader.readString(length);
        // Prints the field name, its class, the width and the value read to standard output on
        // every call.
        System.out.println("[fieldName ="+ fieldModel.getName() + " field type ="+ fieldModel.getFieldClass().getName() + " field length =" + length + " value =" + time+"]" );
        return time;
    }

    @Override
    public void serialze(SerializeWriter writer, FieldModel fieldModel, Object object) throws UnsupportedEncodingException {
        FieldAnnotationModel fieldAnnot=fieldModel.getFieldAnnotation();
        // A null value is written as an empty string, but the fixed width is still passed to
        // writeString.
        String time = object!=null ? (String)object : "";
        int length;
        switch (fieldAnnot.type) {
            case Date:
                length = 8;//无时间的日期字段，指定长度为8
                break;
            case Time:
                length = 4;//无日期的时间字段，指定长度为4
                break;
            case DateTime://完整的时间字段：日期+时间，指定长度为14
                length = 14;
                break;
            default:
                throw new SerializeException("Field："+ fieldModel.getName() +" Error SerializeType:"+fieldAnnot.type);
        }
        writer.writeString(time, length);
    }
}
