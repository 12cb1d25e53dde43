/*
 * Names three ways of entering a product detail page, numbered 1 to 3, each with a code name and a
 * label; unlike the other enums shown, it has no NULL entry and no toString.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

/**ESGT产品瀑布 搜则 搜索详情列表类型
 * */
public enum ESGTDetailSearchType implements IEnum {
    goDetail("goDetail", "列表直接进详情", 1),    // 产品列表列表内的动作，若有机票条件进该枚举
    goDetailWithPackage("goDetailWithPackage", "单个产品重选航班后进详情", 2),//详情重选选义额该枚举
    /**
     * The name here is "TIME_DESC", not the constant's own name, so getName returns that string
     * for this entry.
     */
    goDetailWithFlightId("TIME_DESC", "创建订单机票满仓重选航班后进详情", 3),//重选航班该枚举
    ;
    private String name;// 数据的唯一编码
    private String dis;// 描述
    private int value;// 枚举对应的值

    ESGTDetailSearchType(String name, String dis, int value) {
        this.name = name;
        this.dis = dis;
        this.value = value;
    }

    public String getDis() {
        return dis;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        return value;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }
}
