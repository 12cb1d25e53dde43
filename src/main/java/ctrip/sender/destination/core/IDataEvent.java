/*
 * Single callback that gets a result code together with the processed result.
 */
package ctrip.sender.destination.core;

/**
 * 由ThreadProxy在后台执行完后回调，resultCode为处理结果码
 */
public interface IDataEvent<T> {
	void onProcessFinish(int resultCode, T result);
}
