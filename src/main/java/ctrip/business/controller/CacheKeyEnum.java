/*
 * Enum whose constants name the global session values, from user identity to server time.
 */
package ctrip.business.controller;

/**
 * BusinessController中保存的全局属性的键
 */
public enum CacheKeyEnum {
	user_id, user_name, client_id, client_id_createByClient, token, uuid, mac, ip, ipForPayment, resSourceID, system_time_from_server
}
