/*
 * Plain mutable holder of account payment fields, where every field starts as an empty string
 * rather than null.
 */
package ctrip.android.view.train.util;

/**
 * 12306账户支付的参数：渠道、设备、账户、支付流水号、支付标记及银行
 */
public class Train6PayInfo {
    public String channel = "";
    public String deviceId = "";
    public String userName = "";
    public String userPassword = "";
    public String sequenceNo = "";
    public String payFlag = "";
    public String bank = "";
}
