/*
 * Reads and writes setup values kept as user settings through DatabaseAccess. These are the saved
 * client id, a check of whether the running app version differs from the stored one, and a
 * one-time replacement of the placeholder client id. The replacement updates the cache at once and
 * writes to the database on a separate thread.
 */
package ctrip.business.util;

import android.os.Build;

import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.StringUtil;

import java.io.File;

public class VersionControlUtil {

	
	
	/**
	 * A fixed database path that replaces the caller's file on Android versions older than Jelly
	 * Bean.
	 */
	protected static String DB_File_Path = "/data/data/ctrip.android.unicom/databases/ctrip.db";
	/**
	 * 获取数据库中保存的渠道号
	 * 
	 * @return
	 */
	public static String getClientID(String openid) {
		// The result comes only from the stored clientId setting; the openid argument plays no
		// part.
		return DatabaseAccess.getUserSetting(DatabaseAccess.clientId);
	}

	/**
	 * 判断是否为新版本
	 * 
	 * @param androidversion
	 *            版本
	 * @param dbFilePath
	 *            数据库文件
	 * @return
	 */
	public static boolean isNewVersion(String androidversion, File dbFilePath) {
		boolean result = true;
		LogUtil.e("version" + androidversion);
		// 判断数据信息是否存在
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			dbFilePath = new File(DB_File_Path);
		}
		// With no database file the app counts as new. Otherwise it is new when the stored version
		// is missing or differs from AppConfig.appVersion.
		if (dbFilePath.exists()) {
			String currentVersion = DatabaseAccess.getUserSetting(DatabaseAccess.ctripWirelessVersion);
			LogUtil.e("currentVersion" + currentVersion);
			// 获取当前版本是否相同
			if (currentVersion == null || !currentVersion.equals(AppConfig.appVersion)) {
				result = true;
			}else {
				result = false;
			}
		}else {
			result = true;
		}
		return result;
	}

	/**
	 * 保存渠道号到缓存和数据库
	 * 
	 * @param clientId
	 */
	synchronized public static void writeClientID(final String clientId) {
		String currentClientId = BusinessController.getAttribute(CacheKeyEnum.client_id);
		// The write happens only when the new id is non-empty and at least 20 characters long, and
		// the cached id still equals the fixed placeholder string. Once replaced, later calls
		// return here.
		if (StringUtil.isEmpty(clientId) || clientId.length() < 20 || !("00000000000000000000".equals(currentClientId))) {
			return;
		}

		// The cache is updated before the database, so readers of the cache see the new id at
		// once.
		BusinessController.setAttribute(CacheKeyEnum.client_id, clientId);

		// 在另一个线程写数据库
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Database failures are only logged. The changed flag is saved before the id
				// itself.
				try {
					DatabaseAccess.saveUserSetting(DatabaseAccess.clientIdChanged, "1");
					DatabaseAccess.saveUserSetting(DatabaseAccess.clientId, clientId);

				} catch (Exception e) {
					LogUtil.e("VersionControlUtil.writeClientID", e);
				}
			}
		}).start();
	}

}
