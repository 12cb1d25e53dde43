/*
 * Pairs an HTTP service code with its address, both starting as empty strings.
 */
package ctrip.viewcache.system;

public class HttpServiceCodesModel {
	public String serviceCode = "";//http请求编码	
	public String uri = "";//地址
}
