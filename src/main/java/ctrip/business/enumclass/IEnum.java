/*
 * Contract for enums carried as an int: read the code with getValue and replace it with setValue.
 */
package ctrip.business.enumclass;

/**
 * 二元包枚举接口：枚举以整数值在报文中传输（见EnumParser、EnumArrParser）。
 */
public interface IEnum {
    int getValue();

    void setValue(int value);
}
