/*
 * Holds one request or response log record. CtripDataServerUtil.sendLog and sendLogs copy each of
 * its sixteen fields into JSON under a key spelled the same as the field.
 */
package ctrip.business.baffle;

public class DataLog {
	private String client_id;// 服务端生成的唯一标识
	private String client_id_createByClient;// 客户端生成的唯一标识
	private String caller_info;
	private String data_body;
	private String data_head;
	private String data_headPrefix;
	private String ip;
	private Integer platform_code;
	private String port;
	private String service_code;
	private String thread_id;
	private String token;
	private Integer log_type;
	private String mantis_user_name;
	/**
	 * mantis_user_id and occur_time are primitives, so they default to 0 and always appear in the
	 * JSON that is sent.
	 */
	private int mantis_user_id;
	private long occur_time;

	/**
	 * Only the two client ids start as empty strings; the other String and Integer fields start
	 * null. org.json's put removes a key when the value is null, so unset fields are left out of
	 * the sent JSON while the ids appear as "".
	 */
	public DataLog() {
		client_id = "";
		client_id_createByClient = "";
	}

	public String getCaller_info() {
		return caller_info;
	}

	public String getClient_id() {
		return client_id;
	}

	public String getClient_id_createByClient() {
		return client_id_createByClient;
	}

	public String getData_body() {
		return data_body;
	}

	public String getData_head() {
		return data_head;
	}

	public String getData_headPrefix() {
		return data_headPrefix;
	}

	public String getIp() {
		return ip;
	}

	public Integer getLog_type() {
		return log_type;
	}

	public int getMantis_user_id() {
		return mantis_user_id;
	}

	public String getMantis_user_name() {
		return mantis_user_name;
	}

	public long getOccur_time() {
		return occur_time;
	}

	public Integer getPlatform_code() {
		return platform_code;
	}

	public String getPort() {
		return port;
	}

	public String getService_code() {
		return service_code;
	}

	public String getThread_id() {
		return thread_id;
	}

	public String getToken() {
		return token;
	}

	public void setCaller_info(String caller_info) {
		this.caller_info = caller_info;
	}

	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}

	public void setClient_id_createByClient(String client_id_createByClient) {
		this.client_id_createByClient = client_id_createByClient;
	}

	public void setData_body(String data_body) {
		this.data_body = data_body;
	}

	public void setData_head(String data_head) {
		this.data_head = data_head;
	}

	public void setData_headPrefix(String data_headPrefix) {
		this.data_headPrefix = data_headPrefix;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setLog_type(Integer log_type) {
		this.log_type = log_type;
	}

	public void setMantis_user_id(int mantis_user_id) {
		this.mantis_user_id = mantis_user_id;
	}

	public void setMantis_user_name(String mantis_user_name) {
		this.mantis_user_name = mantis_user_name;
	}

	public void setOccur_time(long occur_time) {
		this.occur_time = occur_time;
	}

	public void setPlatform_code(Integer platform_code) {
		this.platform_code = platform_code;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setService_code(String service_code) {
		this.service_code = service_code;
	}

	public void setThread_id(String thread_id) {
		this.thread_id = thread_id;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
