/*
 * Holds one flight city picker request. The three picker fields are fixed when it is built, while
 * the business exchange model can still be set afterwards.
 */
package ctrip.base.logical.model.exchangeModel;

import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 打开机票城市选择页的请求：选择类型（即请求码）、出发还是到达、当前选中的城市，
 * 以及调用方另行放入的业务请求（有它时经业务跳转打开）。由 ExchangeRequestModelBuilder 创建，FlightCityLauncher 读取。
 */
public class ExchangeRequestModel {

    private final int selectCityType;
    private final boolean isLeftSelected;
    private final CityModelForCityList selectedCity;
    private CtripBussinessExchangeModel bussinessExchangeModel;

    /**
     * The constructor is package-private, so it is reached through ExchangeRequestModelBuilder.
     * The builder's request code becomes the select-city type, and its depart flag becomes
     * isLeftSelected.
     */
    ExchangeRequestModel(ExchangeRequestModelBuilder builder) {
        this.selectCityType = builder.requestCode;
        this.isLeftSelected = builder.isDepart;
        this.selectedCity = builder.selectedCity;
    }

    public int getSelectCityType() {
        return selectCityType;
    }

    /** 出发城市（左侧）为 true */
    public boolean isLeftSelected() {
        return isLeftSelected;
    }

    public CityModelForCityList getSelectedCity() {
        return selectedCity;
    }

    public CtripBussinessExchangeModel getBussinessExchangeModel() {
        return bussinessExchangeModel;
    }

    public void setBussinessExchangeModel(CtripBussinessExchangeModel bussinessExchangeModel) {
        this.bussinessExchangeModel = bussinessExchangeModel;
    }
}
