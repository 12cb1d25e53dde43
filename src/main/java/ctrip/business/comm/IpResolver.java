/*
 * Picks the server address for each service code, opens sockets to it, and counts consecutive
 * failures per IP. Payment services use the payment server when one is configured and otherwise
 * fall back to the main server. Addresses are cached in static BusinessConfig fields; an empty IP
 * or a port of zero or less counts as unset and is read again from the stored system parameters on
 * the next call.
 */
package ctrip.business.comm;

import ctrip.business.controller.BusinessConfig;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.util.CtripSystemParam;
import ctrip.foundation.util.StringUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;

/**
 * 服务器地址解析：地址来自服务器设置（BusinessConfig.mainServerIp/Port，
 * 由SettingCtripIpConfigFragment保存为系统参数androidPhoneEnvIP/androidPhoneEnvPort），
 * 支付服务有设置时用支付服务器地址
 */
public class IpResolver {

	/**
	 * 每个IP连续失败的次数
	 */
	private static final HashMap<String, Integer> failCounts = new HashMap<String, Integer>();

	/**
	 * 取服务器IP，BusinessConfig中没有时读系统参数
	 *
	 * @param serviceCode 业务号
	 * @return IP
	 */
	public static String getIp(String serviceCode) {
		// While the payment IP is empty, its system parameter is read on every call; if it stays
		// empty, the main server is used.
		if (KeepAliveConfig.isPaymentServices(serviceCode)) {
			if (StringUtil.isEmpty(BusinessConfig.paymentServerIp)) {
				BusinessConfig.paymentServerIp = readSystemParam(DatabaseAccess.iphonePaymentServerIp);
			}
			if (!StringUtil.isEmpty(BusinessConfig.paymentServerIp)) {
				return BusinessConfig.paymentServerIp;
			}
		}
		if (StringUtil.isEmpty(BusinessConfig.mainServerIp)) {
			BusinessConfig.mainServerIp = readSystemParam(DatabaseAccess.androidPhoneEnvIp);
		}
		if (StringUtil.isEmpty(BusinessConfig.mainServerIp)) {
			// If there is neither a cached nor a stored main IP, the call fails with
			// IllegalStateException instead of returning an empty address.
			throw new IllegalStateException("没有设置服务器IP:" + DatabaseAccess.androidPhoneEnvIp);
		}
		return BusinessConfig.mainServerIp;
	}

	/**
	 * 取服务器端口，BusinessConfig中没有时读系统参数；长连、短链用同一个设置
	 *
	 * @param isTestAndroidSocketTool 长连接调用时为true
	 * @param serviceCode 业务号
	 * @return 端口
	 */
	public static int getPort(boolean isTestAndroidSocketTool, String serviceCode) {
		// The payment port is tried only when a payment IP is already cached in BusinessConfig;
		// otherwise the main port is returned, even for payment services.
		if (KeepAliveConfig.isPaymentServices(serviceCode) && !StringUtil.isEmpty(BusinessConfig.paymentServerIp)) {
			if (BusinessConfig.paymentServerPort <= 0) {
				BusinessConfig.paymentServerPort = StringUtil.toInt(readSystemParam(DatabaseAccess.iphonePaymentServerPort));
			}
			if (BusinessConfig.paymentServerPort > 0) {
				return BusinessConfig.paymentServerPort;
			}
		}
		if (BusinessConfig.mainServerPort <= 0) {
			BusinessConfig.mainServerPort = StringUtil.toInt(readSystemParam(DatabaseAccess.androidPhoneEnvPort));
		}
		if (BusinessConfig.mainServerPort <= 0) {
			throw new IllegalStateException("没有设置服务器端口:" + DatabaseAccess.androidPhoneEnvPort);
		}
		return BusinessConfig.mainServerPort;
	}

	/**
	 * 创建连接，连接超时用KeepAliveConfig.getConnectTimeOut()
	 */
	public static Socket createSocket(String ip, int port) throws IOException {
		Socket socket = new Socket();
		try {
			socket.setTcpNoDelay(true);
			socket.connect(new InetSocketAddress(ip, port), KeepAliveConfig.getConnectTimeOut());
		} catch (IOException e) {
			// The socket is closed before the exception is rethrown, so a failed connect does not
			// leave it open.
			socket.close();
			throw e;
		}
		return socket;
	}

	/**
	 * 记录一次通信的结果
	 *
	 * @param ip 服务器IP
	 * @param success 是否成功
	 */
	public static void reportResult(String ip, boolean success) {
		int count;
		synchronized (failCounts) {
			// Success resets the count to 0 and each failure adds one: two failures give 1 and
			// then 2, and the next success gives 0.
			count = success ? 0 : getFailCount(ip) + 1;
			failCounts.put(ip, count);
		}
		CommLog.logMessage("", "服务器" + ip + (success ? "通信成功" : "通信失败，连续失败" + count + "次"));
	}

	/**
	 * Reads the shared map without locking, so callers must hold the failCounts lock; an IP never
	 * reported counts as 0.
	 */
	private static int getFailCount(String ip) {
		Integer count = failCounts.get(ip);
		return count == null ? 0 : count;
	}

	private static String readSystemParam(String paramName) {
		CtripSystemParam param = DatabaseAccess.getSystemParam(paramName);
		// A missing parameter becomes the empty string, which the callers treat as unset.
		return param == null ? "" : param.getParamValue();
	}
}
