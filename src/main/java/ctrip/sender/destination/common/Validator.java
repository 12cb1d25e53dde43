package ctrip.sender.destination.common;

/**
 * Returning null or an empty builder means valid. Any text is the error message.
 */
public interface Validator {
	/**
	 * 从方法的入参中取出所要使用的参数
	 * @param args
	 * @return 返回null时表示成功
	 */
	StringBuilder doValidated(Object[] args);
}
