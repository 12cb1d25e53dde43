/*
 * Holds the temporary-order state of an international flight booking: whether it is a temp order,
 * which buttons to show, whether passenger name and gender may change, plus its id and
 * description.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.ViewModel;

public class IntFlightTempOrderViewModel extends ViewModel {

    public IntFlightTempOrderViewModel() {
    }
    public boolean isTempOrder = false;// 是否是临时单
    public boolean isShowTempOrderBtn = false;// 是否显示转ID生成订单按钮
    public boolean isCanBeTempOrderWhenOut = false;// 是否可以转临时单
    public boolean isPassengerNameCanChange = true;// 乘客姓名能否修改
    public boolean isPassengerGenderCanChange = true;// 乘客性别能否修改
    /**
     * Zero while no temporary order id has been assigned.
     */
    public long tempOrderID = 0;
    public String tempOrderDesc = "";// 临时单描述
}
