/*
 * Packs an enum array into one 4-wide integer by OR-ing each element's getValue, and unpacks it
 * with SerializerUtils.getEnumArrByValue using the array's component type. Example: elements with
 * values 1 and 4 are written as 5.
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
 * 枚举数组权限类型的处理器。<br>
 */
public class EnumArrParser extends AbstractParser {

    /**
     * 单例
     */
    public static EnumArrParser instance = new EnumArrParser();

    @Override
    public Object deserialze(SerializeReader in, FieldModel field) {
        field.getFieldAnnotation();
        int serializeLength = 4;

        // 各枚举值按位或合并为一个整数
        int value = in.readInt(serializeLength);
        // The component type, not the array type, selects which enum class the integer is split
        // into.
        IEnum[] enumArr = SerializerUtils.getEnumArrByValue(value, field
                .getFieldClass().getComponentType());
        LogUtil.d( "[fieldName =" + field.toString() + " field type =" + field.getFieldClass().getName() + " field length =" + serializeLength + " value ="
                + enumArr[0].getValue() + "]");
        return enumArr;
    }

    @Override
    public void serialze(SerializeWriter out, FieldModel field, Object value) throws UnsupportedEncodingException {
        int result = 0;
        field.getFieldAnnotation();
        // A null or empty array writes 0; repeated elements leave the result unchanged, since
        // OR-ing a value twice adds nothing.
        if (value != null) {
            IEnum[] enumArr = (IEnum[]) value;
            for (IEnum tempEnum : enumArr) {
                result |= tempEnum.getValue();
            }
        }

        int serializeLength = 4;

        out.writeInt(result, serializeLength);
    }
}
