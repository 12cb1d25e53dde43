/*
 * Describes one bundled product offered with a domestic flight: its type, name, info page link,
 * price, and whether the user has it selected.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.handle.PriceType;
import ctrip.enumclass.FlightPackageTypeEnum;

public class FlightInlandCartridgeViewModel {
        // 组合产品类型
        public FlightPackageTypeEnum type = FlightPackageTypeEnum.FLIGHT_PACKAGE_NONE;
        // 组合产品名称
        public String name = "";
        // 组合产品介绍页面URL
        public String url = "";
        // 组合产品是否选中
        public boolean isSelected = false;
        // 组合产品价格
        public PriceType price = new PriceType();

}
