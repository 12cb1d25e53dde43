/*
 * Three levels of sign-out cleanup share one core. clear empties the session cache and in-memory
 * records and marks the login status LogOUT, clean also resets the stored settings, and clearAll
 * deletes stored records instead.
 */
package ctrip.cache.cleaner;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.database.DatabaseAccess;
import ctrip.viewcache.UserRecordUtil;

/**
 * Drops what the app keeps about the signed-in user: the session cache, the remembered selections
 * held in memory and, on logout, the stored sign-in.
 */
public class CacheCleaner {

    /** After a refused sign-in: the session data and the in-memory user records go. */
    public static void clear() {
        SessionCache.getInstance().clear();
        UserRecordUtil.getInstance().cleanAllRecord();
        ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.LogOUT);
    }

    /** On logout: as clear(), and the stored ticket no longer signs in automatically. */
    public static void clean() {
        // Runs clear first, so the status is already LogOUT when the ticket is blanked and auto
        // sign-in is set to F.
        clear();
        DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, "");
        DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, "F");
    }

    /** Clearing the app's cache: the session data and every stored user record. */
    public static void clearAll() {
        SessionCache.getInstance().clear();
        // Leaves the login status and the stored ticket untouched.
        UserRecordUtil.getInstance().deletAllRecord();
    }
}
