/*
 * Each inherited setter is overridden to return this builder's type, so a chain of calls can still
 * reach setCityType and build. build returns a CityExchangeModel.
 */
package ctrip.base.logical.model.exchangeModel;

import ctrip.business.viewmodel.CityModelForCityList;

/**
 * CityExchangeModel 的 Builder
 */
public class CityExchangeModelBuilder extends ExchangeRequestModelBuilder {

    /** 城市选择页的选择类型，同时是请求码 */
    public CityExchangeModelBuilder setCityType(int cityType) {
        // The city type is stored only as the request code; no separate field holds it.
        setRequestCode(cityType);
        return this;
    }

    @Override
    public CityExchangeModelBuilder setDepart(boolean isDepart) {
        super.setDepart(isDepart);
        return this;
    }

    @Override
    public CityExchangeModelBuilder setSelectedCity(CityModelForCityList selectedCity) {
        super.setSelectedCity(selectedCity);
        return this;
    }

    @Override
    public CityExchangeModel build() {
        return new CityExchangeModel(this);
    }
}
