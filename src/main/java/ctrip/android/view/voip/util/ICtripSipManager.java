package ctrip.android.view.voip.util;

import ctrip.android.view.voip.exception.CtripSipException;
import ctrip.android.view.voip.listener.CtripSipListenerInterface;

import java.util.HashMap;

/**
 * VOIP管理类接口
 */
public interface ICtripSipManager {

	/**
	 * 添加VOIP事件监听
	 * @param csl
	 */
	public void addSipListener(CtripSipListenerInterface csl);

	/**
	 * 初始化，包括发语音包间隔、注册过期、INVITE过期、stun服务器、代理服务器
	 */
	public void init();

	/**
	 * 设置参数，包括代理服务器、用户名、密码、鉴权域、服务器域、服务器域端口、
	 * PJSIP_TRANSPORT_PROTO类型，expires、采样率、音频类型、音频端口、dtmf负载类型、
	 * stun服务器、stun为true、stun_port，配置参数的Hashmap
	 * @param account
	 * @throws CtripSipException
	 */
	public void setAccount(HashMap<String, String> account) throws CtripSipException;

	/**
	 * VOIP账号注册
	 */
	public void register();

	/**
	 * 主动呼叫
	 * @param telNumber 电话号码
	 */
	public void makeCall(String telNumber);

	/**
	 * 挂机
	 */
	public void hangup();

	/**
	 * VOIP注销
	 */
	public void unregister();

	/**
	 * VOIP销毁
	 */
	public void destroy();

	/**
	 * 静音
	 */
	public void hold();

	/**
	 * 取消静音
	 */
	public void unhold();

	/**
	 * 发送DTMF
	 * @param dtmf
	 */
	public void sendDTMF(String dtmf);

	/**
	 * 移除listener
	 */
	public void removeAllListener();

	/**
	 * 移除VOIP事件监听
	 * @param csl
	 */
	public void removeSipListener(CtripSipListenerInterface csl);
}
