/*
 * Adds no state of its own; the builder's values reach the superclass constructor.
 */
package ctrip.base.logical.model.exchangeModel;

/**
 * 打开城市选择页的请求（选择类型、出发还是到达、当前选中的城市），由 CityExchangeModelBuilder 创建。
 */
public class CityExchangeModel extends ExchangeRequestModel {

    CityExchangeModel(CityExchangeModelBuilder builder) {
        super(builder);
    }
}
