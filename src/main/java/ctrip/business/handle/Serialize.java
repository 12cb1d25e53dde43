/*
 * Entry point of the binary message format. serialize writes a bean into a growable writer and
 * returns exactly the bytes written, and deserialize reads a new instance of the given class from
 * a byte array. Both hand the root to JavaBeanParser as a class-only FieldModel, which has no
 * annotation.
 */
package ctrip.business.handle;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.serializer.JavaBeanParser;

import java.io.UnsupportedEncodingException;

/**
 * 二元包序列化入口：请求对象写成报文体，报文体读回响应对象。
 */
public class Serialize {

    /** 报文体写入器的初始容量 */
    private static final int INIT_CAPACITY = 1024;

    /**
     * 按字段注解顺序把对象写成字节。
     */
    public static byte[] serialize(CtripBusinessBean bean, String charsetName) {
        if (bean == null) {
            throw new SerializeException("serialize bean can't be null!");
        }
        if (charsetName == null || charsetName.length() == 0) {
            // An empty or null charset falls back to the bean's own charset, so by default each
            // request decides its own encoding.
            charsetName = bean.getCharsetName();
        }
        SerializeWriter writer = new SerializeWriter(INIT_CAPACITY, charsetName);
        try {
            JavaBeanParser.instance.serialze(writer, new FieldModel(bean.getClass()), bean);
        } catch (UnsupportedEncodingException e) {
            // The checked encoding failure is rethrown unchecked, so serialize needs no throws
            // clause.
            throw new SerializeException("UnsupportedEncoding:" + charsetName, e);
        }
        return writer.toByteArr();
    }

    /**
     * 按字段注解顺序从字节读出指定类的对象。
     */
    public static Object deserialize(byte[] data, Class<?> clazz, String charsetName) {
        if (data == null) {
            throw new SerializeException("deserialize data can't be null!");
        }
        if (clazz == null) {
            throw new SerializeException("deserialize class can't be null!");
        }
        SerializeReader reader;
        if (charsetName == null || charsetName.length() == 0) {
            // Without a charset the reader uses its own default.
            reader = new SerializeReader(data);
        } else {
            reader = new SerializeReader(data, charsetName);
        }
        return JavaBeanParser.instance.deserialze(reader, new FieldModel(clazz));
    }
}
