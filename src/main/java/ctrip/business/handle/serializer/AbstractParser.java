package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;

import java.io.UnsupportedEncodingException;

/**
 * 二元包读取、写入抽象处理器。<br>
 */
public abstract class AbstractParser {

    /**
     * 将对象数据写入{@link SerializeWriter 二元包写入器} <br>
     * 
     * @param out
     *            二元包写入器
     * @param field
     *            字段元模型
     * @param value
     *            字段值
     */
    public abstract void serialze(SerializeWriter out,
            FieldModel field, Object value) throws UnsupportedEncodingException;

    /**
     * 从{@link SerializeReader 二元包读取器}中读取对象数据<br>
     * 
     * @param in
     *            二元包读取器
     * @param field
     *            字段元模型
     * @return 字段值
     * @throws SerializeException
     *             二元包解析异常
     */
    public abstract Object deserialze(SerializeReader in, FieldModel field);
}
