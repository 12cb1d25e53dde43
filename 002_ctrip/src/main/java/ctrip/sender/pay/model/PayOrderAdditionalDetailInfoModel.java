package ctrip.sender.pay.model;

public class PayOrderAdditionalDetailInfoModel {
}
