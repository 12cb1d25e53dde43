/*
 * Holds the state of one QTE or price-change query: the query number, the change type, the
 * book-query result, the sold-out and price-change flags, the price, tax and fuel charge, and
 * whether the order and payment pages still need to query. clean() puts these back to their
 * starting values before the next query, but it leaves currentQTEChangeType as it was set.
 */
package ctrip.model;

import ctrip.business.enumclass.FlightQTEChangeTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.enumclass.IntlFlightBookQueryResultEnum;

/**
 * QTE/变价相关数据model
 *
 */
public class QTEInfoModel {

    /**
     * QTE查询
     */
    public String qTESnNo = "";
    /**
     * 变价类型
     */
    public FlightQTEChangeTypeEnum currentQTEChangeType = FlightQTEChangeTypeEnum.NULL;
    /**
     * bookQueryPage接口是否查询成功
     */
    public IntlFlightBookQueryResultEnum bookQueryResult = IntlFlightBookQueryResultEnum.NULL;
    /**
     * 是否满舱
     */
    public boolean isSeatSoldOut = false;
    /**
     * 价格是否变
     */
    public boolean isPriceChange = false;
    /**
     * 价格
     */
    public PriceType qTEPrice = new PriceType();
    /**
     * 税费
     */
    public PriceType qTETax = new PriceType();
    /**
     * 燃油费是否包含在里面
     */
    public boolean isContainOil = false;
    /**
     * 燃油费
     */
    public PriceType qTEFuelCharge = new PriceType();
    /**
     * 订单页是否需要查询QTE
     */
    public boolean isNeedQTESearchInOrderPage = true;
    /**
     * 支付页是否需要查询QTE
     */
    public boolean isNeedQTESearchInPaymentPage = true;

    /**
     * 清理上一次查询的数据
     */
    public void clean() {
        this.bookQueryResult = IntlFlightBookQueryResultEnum.NULL;
        this.isSeatSoldOut = false;
        this.isPriceChange = false;
        this.qTESnNo = "";
        // Each price holder is replaced by a new PriceType rather than reset in place, so code
        // that still holds the previous object keeps the previous values.
        this.qTEPrice = new PriceType();
        this.qTETax = new PriceType();
        this.isContainOil = false;
        this.qTEFuelCharge = new PriceType();
        // Both search flags return to true, their initial value, so the order page and the payment
        // page will each query again.
        this.isNeedQTESearchInOrderPage = true;
        this.isNeedQTESearchInPaymentPage = true;
    }
}
