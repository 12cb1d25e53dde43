/*
 * Copies the values of a SerializeField annotation into public mutable fields and adds the derived
 * isPriceField flag; the no-argument constructor leaves every field at its declared default.
 */
package ctrip.business.handle;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * {@link SerializeField}注解的值模型，供各字段处理器读取。
 */
public class FieldAnnotationModel {
    /** 字段顺序 */
    public int index = 0;
    /** 序列化类型 */
    public SerializeType type = SerializeType.Default;
    /** 是否必填 */
    public boolean require = false;
    /** 定长长度 */
    public int length = 0;
    /** 服务端类型名 */
    public String serverType = "";
    /** 格式说明 */
    public String format = "";
    /** 注解中声明的类型名 */
    public String metadata = "";
    /** 是否价格字段（服务端类型为Price，值按分存储） */
    public boolean isPriceField = false;

    public FieldAnnotationModel() {
    }

    /**
     * A null annotation throws on the first element read.
     */
    public FieldAnnotationModel(SerializeField serializeField) {
        index = serializeField.index();
        type = serializeField.type();
        require = serializeField.require();
        length = serializeField.length();
        serverType = serializeField.serverType();
        format = serializeField.format();
        // Holds the SerializeType constant's name, so type Default gives "Default".
        metadata = serializeField.type().name();
        // Exact, case-sensitive match: "Price" gives true, while "price" or "" gives false.
        isPriceField = "Price".equals(serverType);
    }

    @Override
    public String toString() {
        // Leaves out require, format, metadata and isPriceField.
        return "index=" + index + ",type=" + type + ",length=" + length + ",serverType=" + serverType;
    }
}
