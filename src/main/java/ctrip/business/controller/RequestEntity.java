/*
 * Carries one business request to whatever sends it: the request bean, the token of the thread it
 * belongs to, and flags that choose how it goes out (cache, connection pool, background, short
 * connection, resend scan, HTTP framework). The class has no logic of its own. A new instance
 * holds a null bean, a token of "" and every flag false. resendFlag and isHttpFramework are public
 * fields with no accessors, so callers read and write them directly. Several differently named
 * setters and getters share one field, so the value written last is the value every alias reads.
 */
package ctrip.business.controller;

import ctrip.business.CtripBusinessBean;

/**
 * 一次业务请求：请求Bean、线程标识和发送方式
 */
public class RequestEntity {
	/**
	 * 请求Bean
	 */
	private CtripBusinessBean businessBean = null;

	/**
	 * 所属线程标识
	 */
	private String token = "";

	/**
	 * 是否扫描连接池轮询补偿
	 */
	public boolean resendFlag = false;

	/**
	 * 是否为Http框架的请求
	 */
	public boolean isHttpFramework = false;

	/**
	 * 是否使用缓存
	 */
	private boolean useCache = false;

	/**
	 * 是否不用连接池
	 */
	private boolean poolDisabled = false;

	/**
	 * 是否为后台请求（不打扰用户）
	 */
	private boolean background = false;

	/**
	 * 是否只作为缓存占位
	 */
	private boolean cacheHolder = false;

	/**
	 * 是否走了短链接
	 */
	private boolean shortConnection = false;

	public RequestEntity() {
	}

	/**
	 * create, getInstance and newInstance are interchangeable, and each returns a new entity that
	 * is never shared.
	 */
	public static RequestEntity create() {
		return new RequestEntity();
	}

	public static RequestEntity getInstance() {
		return new RequestEntity();
	}

	public static RequestEntity newInstance() {
		return new RequestEntity();
	}

	public CtripBusinessBean getBusinessBean() {
		return businessBean;
	}

	public void setBusinessBean(CtripBusinessBean businessBean) {
		this.businessBean = businessBean;
	}

	public CtripBusinessBean getRequestBean() {
		return businessBean;
	}

	public void setRequestBean(CtripBusinessBean requestBean) {
		this.businessBean = requestBean;
	}

	public CtripBusinessBean getRequest() {
		return businessBean;
	}

	public void setRequest(CtripBusinessBean request) {
		this.businessBean = request;
	}

	/**
	 * The entity holds one bean only. A second call to addRequest, add or attach replaces the
	 * first bean instead of adding to it.
	 */
	public void addRequest(CtripBusinessBean request) {
		this.businessBean = request;
	}

	public void add(CtripBusinessBean request) {
		this.businessBean = request;
	}

	public void attach(CtripBusinessBean request) {
		this.businessBean = request;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public boolean isUseCache() {
		return useCache;
	}

	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	public boolean isPoolDisabled() {
		return poolDisabled;
	}

	public void setPoolDisabled(boolean poolDisabled) {
		this.poolDisabled = poolDisabled;
	}

	public boolean isBackground() {
		return background;
	}

	public void setBackground(boolean background) {
		this.background = background;
	}

	public void setBackgroundRequest(boolean background) {
		this.background = background;
	}

	/**
	 * setSilent and setFlag write the same background flag as setBackground and
	 * setBackgroundRequest, so whichever runs last decides it.
	 */
	public void setSilent(boolean silent) {
		this.background = silent;
	}

	public void setFlag(boolean flag) {
		this.background = flag;
	}

	public boolean isCacheHolder() {
		return cacheHolder;
	}

	public void setCacheHolder(boolean cacheHolder) {
		this.cacheHolder = cacheHolder;
	}

	/**
	 * isShortConn and isShortConnection read the same field.
	 */
	public boolean isShortConn() {
		return shortConnection;
	}

	public boolean isShortConnection() {
		return shortConnection;
	}

	public void setShortConnection(boolean shortConnection) {
		this.shortConnection = shortConnection;
	}
}
