/*
 * Constants mark the stage a business thread has reached.
 */
package ctrip.business.controller;

/**
 * 业务线程状态：发送中、已取消、已完成
 */
public enum ThreadStateEnum {
	activite, cancel, finish
}
