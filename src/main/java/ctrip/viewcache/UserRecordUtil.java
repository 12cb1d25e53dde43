/*
 * Keeps one user's saved form values in memory and writes each change to the database on a
 * background thread. A single cached instance holds two lists: the logged-in user's records and
 * records stored under a fixed non-member ID. Reads search these lists by bean name and key. Saves
 * update the list first and then start a thread that persists the value.
 */
package ctrip.viewcache;

import ctrip.business.cache.CacheBean;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class UserRecordUtil
{
	/**
	 * Set by each save call; its value is copied for that call's background writer thread.
	 */
	boolean											bIsRecordExist				= false;

	/**
	 * Private, so instances come only from getInstance; both lists are loaded as the instance is
	 * built.
	 */
	private UserRecordUtil(String userid)
	{
		this.userID = userid;
		getAllRecord();
	}

	public final static String						KEY_CARRENTAL_SITE_HISTORY	= "KEY_CARRENTAL_SITE_HISTORY";
	public final static String						KEY_ORDER_CONTACT			= "KEY_ORDER_CONTACT";
	public final static String						KEY_ORDER_CONTACT_HOTEL		= "KEY_ORDER_CONTACT_HOTEL";
	public final static String						KEY_ORDER_CONTACT_CAR		= "KEY_ORDER_CONTACT_CAR";
	public final static String						KEY_ORDER_POST_ADDRESS		= "KEY_ORDER_POST_ADDRESS";
	private String									userID;
	private ArrayList<UserSelectRecord>				arrayList					= new ArrayList<UserSelectRecord>();
	private ArrayList<UserSelectRecord>				nonMemberArrayList			= new ArrayList<UserSelectRecord>();

	/**
	 * Only one instance is cached at a time; it is replaced when the user changes or set to null
	 * by the clean and delete methods.
	 */
	private static UserRecordUtil	userRecordUtil				= null;

	/**
	 * Static and independent of the cached lists. It builds a probe from bean name and key,
	 * removes at most the first match from the given list, and returns whether anything was
	 * removed.
	 */
	public static boolean clearByKey(ArrayList<UserSelectRecord> list, String cacheBeanName, String key)
	{
		UserSelectRecord userSelectRecord = new UserSelectRecord();
		userSelectRecord.setCacheBeanName(cacheBeanName);
		userSelectRecord.setItem_key(key);
		return list.remove(userSelectRecord);
	}

	private void getAllRecord()
	{
		arrayList = DatabaseAccess.getAllUserInfoByUserId(userID);
		// Non-member records load under one fixed ID no matter which user is logged in, so every
		// instance sees the same non-member set.
		nonMemberArrayList = DatabaseAccess.getAllUserInfoByUserId("Ctrip&NonMember%Record");
	}

	public static ArrayList<UserSelectRecord> getAllRecordWithoutId()
	{
		return DatabaseAccess.getAllUserInfo();
	}

	public static UserRecordUtil getInstance()
	{
		// Rebuilds the instance whenever the stored ID differs from the current user_id, for
		// example after switching accounts, which reloads both lists.
		if (userRecordUtil == null || !userRecordUtil.userID.equals(BusinessController.getAttribute(CacheKeyEnum.user_id)))
		{
			userRecordUtil = new UserRecordUtil(BusinessController.getAttribute(CacheKeyEnum.user_id));
		}
		return userRecordUtil;
	}

	/**
	 * Only builds a probe with bean name and key set; nothing is looked up or stored.
	 */
	public static UserSelectRecord getUserSelectRecordByKey(String cacheBeanName, String key)
	{
		UserSelectRecord userSelectRecord = new UserSelectRecord();
		userSelectRecord.setCacheBeanName(cacheBeanName);
		userSelectRecord.setItem_key(key);
		return userSelectRecord;
	}

	public static void saveAllRecordWithoutId(ArrayList<UserSelectRecord> list)
	{
		DatabaseAccess.saveAllUserInfo(list);
	}

	public void cleanAllRecord()
	{
		arrayList = new ArrayList<UserSelectRecord>();
		// Dropping the cached instance makes the next getInstance reload from the database, which
		// this method leaves untouched.
		userRecordUtil = null;
	}

	public void deletAllRecord()
	{
		// Clears stored rows before dropping the instance, so the next getInstance reloads from
		// the cleared database.
		DatabaseAccess.cleanAllUserInfo();
		arrayList = new ArrayList<UserSelectRecord>();
		userRecordUtil = null;
	}

	public void deletNonMemberRecord()
	{
		// Touches only non-member data; the cached instance and the member list stay as they are.
		DatabaseAccess.cleanUserInfo("Ctrip&NonMember%Record");
		nonMemberArrayList = new ArrayList<UserSelectRecord>();
	}

	public String getNonMemeberSaveRecord(TourActivityCache cache, String key)
	{
		return getNonMemeberSaveRecord(cache.getClass().getSimpleName(), key);
	}

	public String getNonMemeberSaveRecord(String cacheBeanName, String key)
	{
		String value = "";
		UserSelectRecord userSelectRecord = new UserSelectRecord();
		userSelectRecord.setCacheBeanName(cacheBeanName);
		userSelectRecord.setItem_key(key);
		// A null list is replaced with an empty one so indexOf below cannot throw.
		if (nonMemberArrayList == null)
		{
			nonMemberArrayList = new ArrayList<UserSelectRecord>();
		}
		// indexOf compares against a probe holding only bean name and key; a miss leaves the
		// result as an empty string.
		int index = nonMemberArrayList.indexOf(userSelectRecord);
		if (index >= 0)
		{
			value = nonMemberArrayList.get(index).getItem_value();
		}
		return value;
	}

	public String getSelectRecord(CacheBean cache, String key)
	{
		return getSelectRecord(cache.getClass().getSimpleName(), key);
	}

	public String getSelectRecord(TourActivityCache cache, String key)
	{
		return getSelectRecord(cache.getClass().getSimpleName(), key);
	}

	public String getSelectRecord(String cacheBeanName, String key)
	{
		String value = "";
		UserSelectRecord userSelectRecord = new UserSelectRecord();
		userSelectRecord.setCacheBeanName(cacheBeanName);
		userSelectRecord.setItem_key(key);
		if (arrayList == null)
		{
			arrayList = new ArrayList<UserSelectRecord>();
		}
		// Same lookup as the non-member read but over the member list; for example, a key never
		// saved returns "".
		int index = arrayList.indexOf(userSelectRecord);
		if (index >= 0)
		{
			value = arrayList.get(index).getItem_value();
		}
		return value;
	}

	public void nonMemeberSaveRecord(TourActivityCache cache, String key, final String value)
	{
		nonMemeberSaveRecord(cache.getClass().getSimpleName(), key, value);
	}

	public void nonMemeberSaveRecord(final String cacheBeanName, final String key, final String value)
	{
		UserSelectRecord userSelectRecord = new UserSelectRecord();
		userSelectRecord.setCacheBeanName(cacheBeanName);
		userSelectRecord.setItem_key(key);
		userSelectRecord.setItem_value(value);
		userSelectRecord.setUserid("Ctrip&NonMember%Record");
		if (nonMemberArrayList == null)
		{
			nonMemberArrayList = new ArrayList<UserSelectRecord>();
		}
		int index = nonMemberArrayList.indexOf(userSelectRecord);
		if (index >= 0)
		{
			bIsRecordExist = true;
			nonMemberArrayList.get(index).setItem_value(value);
		}
		else
		{
			bIsRecordExist = false;
			nonMemberArrayList.add(userSelectRecord);
		}
		// A later save may overwrite the field before this thread runs, so the thread gets a local
		// copy.
		final boolean isRecordExist = bIsRecordExist;
		// The caller returns without waiting, and each save starts its own thread.
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				DatabaseAccess.saveUserInfo("Ctrip&NonMember%Record", cacheBeanName, key, value, isRecordExist);
			}
		}).start();
	}

	public void saveSelectRecord(CacheBean cache, String key, final String value)
	{
		saveSelectRecord(cache.getClass().getSimpleName(), key, value);
	}

	public void saveSelectRecord(TourActivityCache cache, String key, final String value)
	{
		saveSelectRecord(cache.getClass().getSimpleName(), key, value);
	}

	public void saveSelectRecord(final String cacheBeanName, final String key, final String value)
	{
		UserSelectRecord userSelectRecord = new UserSelectRecord();
		userSelectRecord.setCacheBeanName(cacheBeanName);
		userSelectRecord.setItem_key(key);
		userSelectRecord.setItem_value(value);
		userSelectRecord.setUserid(BusinessController.getAttribute(CacheKeyEnum.user_id));
		// The list is changed before the write starts, so getSelectRecord returns the new value at
		// once, even while the database write is still pending.
		int index = arrayList.indexOf(userSelectRecord);
		if (index >= 0)
		{
			bIsRecordExist = true;
			arrayList.get(index).setItem_value(value);
		}
		else
		{
			bIsRecordExist = false;
			arrayList.add(userSelectRecord);
		}
		final boolean isRecordExist = bIsRecordExist;
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				DatabaseAccess.saveUserInfo(BusinessController.getAttribute(CacheKeyEnum.user_id), cacheBeanName, key, value, isRecordExist);
			}
		}).start();
	}
}
