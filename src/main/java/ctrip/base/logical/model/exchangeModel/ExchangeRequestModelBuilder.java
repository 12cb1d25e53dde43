/*
 * Collects the request code, the depart side and the selected city; each build copies their
 * current values into a new ExchangeRequestModel.
 */
package ctrip.base.logical.model.exchangeModel;

import ctrip.business.viewmodel.CityModelForCityList;

/**
 * ExchangeRequestModel 的 Builder
 */
public class ExchangeRequestModelBuilder {

    /**
     * These are the defaults when a setter is not called: request code 0, the depart (left) side
     * and no selected city. The fields are package-private so that the model's constructor can
     * read them.
     */
    int requestCode = 0;
    boolean isDepart = true;
    CityModelForCityList selectedCity;

    /** 请求码，同时是城市选择页的选择类型 */
    public ExchangeRequestModelBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ExchangeRequestModelBuilder setDepart(boolean isDepart) {
        this.isDepart = isDepart;
        return this;
    }

    public ExchangeRequestModelBuilder setSelectedCity(CityModelForCityList selectedCity) {
        this.selectedCity = selectedCity;
        return this;
    }

    public ExchangeRequestModel build() {
        return new ExchangeRequestModel(this);
    }
}
