/*
 * A serializable row of extra order details; subDetailInfoList nests further rows and is null when
 * there are none.
 */
package ctrip.sender.pay.model;

import java.util.ArrayList;

/**
 * 订单附加信息的一行：名称、值、备注，可带下一级明细
 */
public class PayOrderAdditionalDetailInfoModel implements java.io.Serializable {
    public String name = "";
    public String value = "";
    public String remark = "";
    public ArrayList<PayOrderAdditionalDetailInfoModel> subDetailInfoList = null;
}
