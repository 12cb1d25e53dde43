package ctrip.business.handle.annotation;

/**
 * 二元包字段的序列化类型，决定字段在报文中的宽度与读写方式（见handle/serializer下各处理器）。
 */
public enum SerializeType {
    /** 定长字段，长度取length（UTF-8下String放大1.5倍） */
    Default,
    /** 4位长度前缀加内容 */
    Dynamic,
    /** 10位长度前缀加内容 */
    Dynamic10,
    /** 4位整数 */
    Int4,
    /** 10位整数 */
    Int10,
    /** 20位整数 */
    Int20,
    /** 4位数量加元素 */
    List,
    /** 4位空标志（0空，1非空）加对象 */
    NullableClass,
    /** 对象 */
    Class,
    /** 浮点，长度取length */
    Decimal,
    /** 6位浮点 */
    Decimal1,
    /** 10位浮点 */
    Decimal2,
    /** 12位浮点 */
    Decimal6,
    /** 4位枚举值 */
    Enum,
    /** 4位按位或合并的枚举值 */
    EnumB,
    /** 10位价格（值/100） */
    Price,
    /** 8位日期 */
    Date,
    /** 4位时间 */
    Time,
    /** 14位日期时间 */
    DateTime,
    /** 1位布尔 */
    Boolean,
    /** 2位代码 */
    Code2,
    /** 3位代码 */
    Code3,
    /** 4位代码 */
    Code4,
    /** 8位代码 */
    Code8,
    /** 定长，长度取length */
    FixedLength,
    /** 4位长度前缀加内容 */
    VariableLength,
    /** 10位长度前缀加字节 */
    ByteArray
}
