/*
 * Data holder for one entry of the page-code table, filled by the jump model manager from its JSON
 * resource; the nested types group the login, cache bean and sender settings.
 */
package ctrip.android.activity.jump;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * How a link's page code (ctrip://wireless/<jumpCode>?...) is opened: jumpType "1" starts the
 * native page className with a cache bean filled from the link, "2" opens an H5 page, "0" and "3"
 * first send the request named by senderInfo and open the page with its answer. loginRule tells
 * whether a login is needed first.
 */
public class JumpModel {
	/**
	 * The key the table stores the entry under; it is empty when the JSON entry gave none.
	 */
	public String jumpCode = "";
	public String jumpType = "";
	public String className = "";
	/**
	 * The manager's parser always sets this, with type NoNeed by default; cacheConfig and
	 * senderInfo stay null when the entry lacks them.
	 */
	public LoginRule loginRule;
	public CacheConfig cacheConfig;
	public SenderInfo senderInfo;

	/**
	 * type: NoNeed, NeedMember, NeedNoneMember, NeedLookupMember or NeedOrderMember.
	 */
	public static class LoginRule {
		public String type = "NoNeed";
	}

	/**
	 * The cache bean class for the page, and which link parameter fills which of its fields
	 * (field name to link parameter name).
	 */
	public static class CacheConfig {
		public String className = "";
		public HashMap<String, String> paramMap = new HashMap<String, String>();
	}

	/**
	 * The sender method to call: params are its parameter types in order ("cachebean" for the page's
	 * cache bean, else String, int, long, double or boolean), and paramMapping names for a parameter
	 * position ("0", "1"...) the link parameter that gives its value.
	 */
	public static class SenderInfo {
		public String className = "";
		public String methodName = "";
		public ArrayList<String> params = new ArrayList<String>();
		public HashMap<String, String> paramMapping = new HashMap<String, String>();
	}
}
