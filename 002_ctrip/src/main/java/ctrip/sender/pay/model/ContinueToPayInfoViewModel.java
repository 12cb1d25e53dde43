package ctrip.sender.pay.model;

public class ContinueToPayInfoViewModel {
}
