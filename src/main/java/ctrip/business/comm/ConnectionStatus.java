/*
 * Four states for whether a kept-alive connection is busy, reusable or removable.
 */
package ctrip.business.comm;

public enum ConnectionStatus {
	running, // 表示连接正在被使用，该连接不可用
	idle, // 表示连接正常，有Connection：keep-alive,可用
	remove,// 表示连接有Connection：keep-alive但不可用，将删除该连接
	runningKeepAlive// 表示第一个连接请求异常，第二个连接请求正常，有Connection：keep-alive，可用
}
