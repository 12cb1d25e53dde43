package ctrip.sender.pay.model;

public class ThirdPayViewModel {
}
