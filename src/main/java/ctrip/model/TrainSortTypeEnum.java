/*
 * Lists the sort orders for a train list, each with a code name, a Chinese label and an int value.
 * The values 1, 2, 4, 8, 16 and 32 are each a separate bit. getValue and setValue expose that
 * value through IEnum.
 */
package ctrip.model;

import ctrip.business.enumclass.IEnum;

/**
 * 排序类型
 *
 */
public enum TrainSortTypeEnum implements IEnum {
    /**
     * 价格升序
     */
    PriceAsc("PriceAsc", "价格升序", 1),
    /**
     * 价格降序
     */
    PriceDesc("PriceDesc", "价格降序", 2),

    /**
     * 出发时间升序
     */
    DepartTimeAsc("DepartTimeAsc", "出发时间升序", 4),
    /**
     * 出发时间降序
     */
    DepartTimeDesc("DepartTimeDesc", "出发时间降序", 8),
    /**
     * 旅程时长升序
     */
    JourneyTimeAsc("JourneyTimeAsc", "旅行时长升序", 16),
    /**
     * 旅程时长降序
     */
    JourneyTimeDesc("JourneyTimeDesc", "旅行时长降序", 32);


    TrainSortTypeEnum(String _name, String _dis, int _value) {
        this.name = _name;
        this.dis = _dis;
        this.value = _value;
    }

    public String name;
    public String dis;
    public int value;

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }
}
