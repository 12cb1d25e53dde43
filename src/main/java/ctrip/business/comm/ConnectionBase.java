/*
 * Base for a socket connection that tracks its address, status and timing; subclasses override the
 * empty reset and onRequest hooks. resolveAddress picks the target host and port for a request and
 * writes them back onto it, so a later retry can reuse them.
 */
package ctrip.business.comm;

import java.net.Socket;

public class ConnectionBase {

	/**
	 * Guards status reads and writes made through setStatus and getStatus.
	 */
	private Object lock = new Object();
	/**
	 * socket连接
	 */
	protected Socket socket = null;
	/**
	 * 连接状态
	 */	
	protected volatile ConnectionStatus status = ConnectionStatus.idle;
	/**
	 * 连接IP
	 */	
	protected String ip = "";
	/**
	 * 连接port
	 */	
	protected int port = 0;
	/**
	 * 创建的起始时间
	 */
	protected long startTime = 0;
	/**
	 * 链接消耗时间
	 */	
	protected long connectCost = 0;
	
	private String tag = "";
	
	public ConnectionBase(){
		
	}
	
	public void reset() {
	}

	public void setStatus(ConnectionStatus status) {
		synchronized (lock) {
			this.status = status;
		}
	}
	
	public void  onRequest(KeepAliveRequest request){
		
	}
	
	public void setTag(String tag){
		this.tag = tag;
	}
	
	public boolean resolveAddress(KeepAliveRequest req,boolean isTestAndroidSocketTool){
		try {
			// noReuse requests always go to the fixed test address from KeepAliveConfig.
			if(req.noReuse){
				ip = KeepAliveConfig.BAFFLE_IP_TEST;
				port = KeepAliveConfig.BAFFLE_PORT_TEST;

			}else{
				// A closed request reuses the address stored on it by an earlier call, skipping a
				// new lookup.
				if(req.closed){
					// 使用上一次解析的IP和端口
					ip = req.extraInfo;
					port = req.retryIndex;
				}else{
					ip = IpResolver.getIp(req.serviceName);
					port = IpResolver.getPort(isTestAndroidSocketTool, req.serviceName);
				}
			}
			// Stores the chosen address on the request: extraInfo holds the IP and retryIndex the
			// port, which both the closed branch above and ActionLogBuilder read back.
			req.extraInfo = ip;
			req.retryIndex = port;
			
			return true;
		} catch (Exception ex) {
			// Any exception from the lookup is recorded on the request as GET_IP_FAIL and reported
			// as false rather than thrown; ip may already hold the new value if only the port
			// lookup threw.
			req.setFailType(KeepAliveFailEnum.GET_IP_FAIL);
			req.setException(ex);
			return false;
		}
	}

	public ConnectionStatus getStatus() {
		synchronized (lock) {
			return status;
		}

	}

	public long getConnectCost() {
		return connectCost;
	}
	
	public long getStartTime(){
		return startTime;
	}
	
}
