/*
 * Converts a list field to and from the packet as a 4-wide element count followed by each element,
 * one after another, handled by JavaBeanParser. Both directions build a FieldModel from the
 * field's getFieldParmClass, so elements are always treated as beans of that class. Reading and
 * writing must use the same element class and the same count width, or every later field in the
 * stream is read from the wrong position.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.business.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 集合依赖对象处理器 <br>
 * 
 * 调用相应产生到具体对象解析器 {@link JavaBeanParser} 完成对象解析<br>
 */
public class ArrayListParser extends AbstractParser {

    /**
     * 单例
     */
    public static ArrayListParser instance = new ArrayListParser();

    @Override
    public ArrayList deserialze(SerializeReader in, FieldModel field) {
        ArrayList result = null;
        // 1.读取当前集合的大小
        int size = in.readInt(4);
        // A count of 0 yields null rather than an empty list, so a null list and an empty list
        // both read back as null.
        if (size == 0) {
            return null;
        }
        if (size < 0) {
            throw new SerializeException("Error list size:" + size);
        }
        result = new ArrayList();
        // 2.使用BeanParser来解析集合中的对象
        AbstractParser cusParser = JavaBeanParser.instance;
        // Elements carry no annotation of their own; this model only names the element class for
        // JavaBeanParser.
        FieldModel listFieldMetaModel = new FieldModel(
                field.getFieldParmClass());
        for (int i = 0; i < size; i++) {
            result.add(cusParser.deserialze(in, listFieldMetaModel));
        }
        LogUtil.d("fieldName =" + field.toString() +  " field type =" + field.getFieldClass().getName());
        return result;
    }

    @Override
    public void serialze(SerializeWriter out, FieldModel field, Object value) throws UnsupportedEncodingException {
            if (value == null) {
                out.writeInt(0, 4);
            } else {
                // The value must be an ArrayList; any other List type fails this cast.
                ArrayList arrlist = (ArrayList) value;
                // 1.写入集合大小
                out.writeInt(arrlist.size(), 4);
                // 2.使用BeanParser来解析集合中的对象
                AbstractParser cusParser = JavaBeanParser.instance;
                FieldModel listFieldMetaModel = new FieldModel(
                        field.getFieldParmClass());
                for (Object listObject : arrlist) {
                    cusParser.serialze(out, listFieldMetaModel, listObject);
                }
            }
    }

}
