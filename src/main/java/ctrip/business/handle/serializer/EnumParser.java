/*
 * Stores a single enum as its getValue in a 4-wide integer and turns the integer back into an enum
 * through SerializerUtils.getEnumByValue with the field's class.
 */
package ctrip.business.handle.serializer;

import ctrip.business.enumclass.IEnum;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.business.handle.utils.SerializerUtils;
import ctrip.business.util.LogUtil;

import java.io.UnsupportedEncodingException;

/**
 * 枚举类型的处理器<br>
 * 
 */
public class EnumParser extends AbstractParser {

    /**
     * 单例
     */
    public static EnumParser instance = new EnumParser();

    @Override
    public Object deserialze(SerializeReader in, FieldModel field) {
        int serializeLength = 4;
        int value = in.readInt(serializeLength);
        // This lookup may give null; the logging below handles that case and the null is returned
        // to the caller.
        IEnum result = SerializerUtils.getEnumByValue(value, field.getFieldClass());
        if (result == null){
            LogUtil.d("fieldName =" + field.toString() + " field type =" + field.getFieldClass().getName() + " field length =" + serializeLength + " value =" + value);
        }else{
            LogUtil.d("fieldName =" + field.toString() + " field type =" + field.getFieldClass().getName() + " field length =" + serializeLength + " value =" + result.getValue());
        }
        return result;
    }

    @Override
    public void serialze(SerializeWriter out, FieldModel field, Object value) throws UnsupportedEncodingException {
        // A null enum is written as -1.
        int result = -1;
        if (value != null) {
            result =((IEnum)value ).getValue();
        }
        out.writeInt(result, 4);
    }
}
