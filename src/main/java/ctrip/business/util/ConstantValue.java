package ctrip.business.util;

/**
 * Fixed values shared by the business layer.
 */
public class ConstantValue {
    /** File name of the user info database (same as DbAccess gives DBType.ctripUserInfo). */
    public static final String DB_USERINFO_FILE = "ctrip_userinfo.db";
}
