/*
 * getInstance4Interface wraps a handler in a JDK dynamic proxy for one interface;
 * getInstance4Clazz defers to SingletonManger.getInstance.
 */
package ctrip.sender.destination.help;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * 按接口生成代理实例，按类取单例
 */
public class BeanFactory {

	@SuppressWarnings("unchecked")
	public static <T> T getInstance4Interface(Class<T> clazz, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] { clazz }, handler);
	}

	public static <T> T getInstance4Clazz(Class<T> clazz) {
		return SingletonManger.getInstance(clazz);
	}
}
