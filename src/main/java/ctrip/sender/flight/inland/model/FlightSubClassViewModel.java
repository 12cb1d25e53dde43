package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * One bookable sub-class row. prices is created non-null in the constructor.
 */
public class FlightSubClassViewModel extends ViewModel
{
    // index 号
    public int indexNo = 0;
    // 产品ID
    public String productId = "";
    // 优惠信息
    public FlightListPromptViewModel promption = new FlightListPromptViewModel();
    // 舱等级别值 数字越大 舱等级越高
    public int classGrade = 0;
    // 舱等级别显示名称 头等舱 公务舱 经济舱等
    public String classGradeForDisplay = "";

    // 子舱等名称
    public String subClass = "";
    // 该政策的价格 无税
    public PriceType prices;
    // 折扣
    public String discount = "";
    // 该舱位还可以卖几张票
    public int count = 0;

    public FlightSubClassViewModel()
    {
        // Created here so callers can fill prices without checking for null.
        prices = new PriceType();
    }
}
