package ctrip.business.bus;

// 业务、对象
public abstract class BusObject {
}
