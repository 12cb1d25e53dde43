/*
 * Keeps the train module's locally stored configuration dictionaries in step with the server
 * gateway. initDictConfig checks a stored last-update time. When that time is stale, it fetches a
 * list of dictionary hashes, refetches each dictionary whose value changed, and then compares Lua
 * file hashes, recording the outcome in the shared initStatus field. loadDictionaries first
 * retries the station and Lua loaders before calling initDictConfig. initDictionaries polls
 * initStatus, re-triggers initDictConfig until success or timeout, and always hands control back
 * to the fragment, which is cast to TrainInquireFragment.
 */
package ctrip.android.view.train.util;

import android.support.v4.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.android.view.train.fragment.TrainInquireFragment;
import ctrip.base.core.http.CtripHTTPCallback;
import ctrip.base.core.http.CtripHTTPClientV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.database.TrainDatabase;
import ctrip.business.train.model.DictConfigModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.util.CitySelectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainConfigUtil {

	/**
	 * Shared progress of the dictionary sync. initDictConfig and its HTTP callback write it from
	 * whatever thread they run on, and initDictionaries polls it. It is null until first assigned.
	 */
	public static ConfigInitStatusEnum initStatus;
	
	/**
	 * Fields are read with opt getters, so a missing key yields 0 or an empty string instead of
	 * failing. Null or empty input gives an empty list. An element that is not an object throws
	 * JSONException, which ends the loop and returns only the entries parsed before it.
	 */
	public static ArrayList<DictConfigModel> parseDictConfigs(JSONArray jsoArray) {
		ArrayList<DictConfigModel> result = new ArrayList<DictConfigModel>();
		if (jsoArray != null && jsoArray.length() > 0) {
			try {
				for (int i = 0; i < jsoArray.length(); i++) {
					JSONObject jso = jsoArray.getJSONObject(i);
					DictConfigModel dict = new DictConfigModel();
					dict.setDictID(jso.optInt("dictID"));
					dict.setDictType(jso.optString("dictType"));
					dict.setDictCode(jso.optString("dictCode"));
					dict.setDictValue(jso.optString("dictValue"));
					dict.setDictDesc(jso.optString("dictDesc"));
					dict.setDictSeq(jso.optString("dictSeq"));
					
					dict.operateType = 1;
					
					result.add(dict);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	/**
	 * Runs the station and Lua initializers synchronously on the calling thread, then blanks the
	 * stored last-update time that initDictConfig reads.
	 */
	public static void refreshDictionaries() {
		TrainStationInitializer.getInstance().ensureInitialized();
		TrainLuaScriptLoader.getInstance().syncScriptsToDb();
		
		TrainDatabase.saveHashConfig("last.update.dict.time", "");
		CitySelectUtil.getInstance().getCityList(4121);
	}

	/**
	 * The outer thread keeps the caller free. If both loaders already succeeded, it goes straight
	 * to initDictConfig. Otherwise it shows a progress dialog that back and outside touches cannot
	 * dismiss, and starts the retry thread.
	 */
	public static void loadDictionaries(final Fragment fragment) {
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (TrainLuaScriptLoader.getInstance().getInitStatus() == ConfigInitStatusEnum.init_success &&
						TrainStationInitializer.getInstance().getInitStatus() == ConfigInitStatusEnum.init_success) {
						initDictConfig(fragment);
						return;
					}
					CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "load_tag");
					builder.setBackable(false).setSpaceable(false).setDialogContext(CtripBaseApplication.getInstance().getResources().getString(2131563045));
					CtripDialogExchangeModel model = builder.creat();
					final CtripProcessDialogFragment dialog = (CtripProcessDialogFragment)DialogHelper2.showDialogFragment(
						fragment.getActivity().getSupportFragmentManager(), model, null, (CtripBaseActivityV2) fragment.getActivity());
					new Thread(new Runnable() {
						public void run() {
							ConfigInitStatusEnum stationInitStatus = TrainStationInitializer.getInstance().getInitStatus();
							ConfigInitStatusEnum luaInitStatus = TrainLuaScriptLoader.getInstance().getInitStatus();
							// Only rounds where a loader reports init_fail are counted. A loader
							// still at init_ing is neither restarted nor counted, just re-read
							// after the 50 ms pause. The third failing round makes retryTimes 3
							// and breaks before sleeping.
							int retryTimes = 0;
							// retry the failed initializers, giving up after three failed rounds
							while (stationInitStatus != ConfigInitStatusEnum.init_success ||
								luaInitStatus != ConfigInitStatusEnum.init_success) {
								
								try {
									if (stationInitStatus == ConfigInitStatusEnum.init_notstart ||
										stationInitStatus == ConfigInitStatusEnum.init_fail) {
										TrainStationInitializer.getInstance().ensureInitialized();
									}
									if (luaInitStatus == ConfigInitStatusEnum.init_notstart ||
										luaInitStatus == ConfigInitStatusEnum.init_fail) {
										TrainLuaScriptLoader.getInstance().syncScriptsToDb();
									}
									if (stationInitStatus == ConfigInitStatusEnum.init_fail ||
										luaInitStatus == ConfigInitStatusEnum.init_fail) {
										retryTimes++;
									}
									if (retryTimes >= 3) {
										break;
									}
									Thread.sleep(50);
    	            	
									stationInitStatus = TrainStationInitializer.getInstance().getInitStatus();
									luaInitStatus = TrainLuaScriptLoader.getInstance().getInitStatus();
								} catch (Exception e) {
								}
							}
								
							// Reached after success or after giving up, so initDictConfig runs
							// even when a loader never succeeded.
							dialog.dismissSelf();

							initDictConfig(fragment);
						}
					}).start();
				}
			}).start();
		
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Polls initStatus every 500 ms and restarts initDictConfig whenever the status is
	 * init_notstart or init_fail. retryTimes is incremented after each sleep and the loop breaks
	 * when it reaches 17, so the wait is at most 17 × 500 ms = 8.5 s. The finally block always
	 * dismisses the dialog and calls afterDictConfigInit, after a timeout or an exception as well
	 * as after success.
	 */
	public static void initDictionaries(final Fragment fragment) {
		final TrainInquireFragment inquireFragment = (TrainInquireFragment) fragment;
		if (initStatus != ConfigInitStatusEnum.init_success) {
			final CtripProcessDialogFragment dialog = Train6Util.showProgressDialog(fragment, false);
			new Thread(new Runnable() {
				public void run() {
					try {
						while (initStatus != ConfigInitStatusEnum.init_success) {
							if (initStatus == ConfigInitStatusEnum.init_notstart ||
								initStatus == ConfigInitStatusEnum.init_fail) {
							    initDictConfig(fragment);
							}
							Thread.sleep(500);
							
							if (++retryTimes > 16) {
								break;
							}	
						}
					} catch (Exception e) {
					} finally {
						dialog.dismissSelf();
						inquireFragment.afterDictConfigInit();
					}
				}
				private int retryTimes = 0;
			}).start();
		} else {
			inquireFragment.afterDictConfigInit();
		}
	}
	
	/**
	 * Only types in the comma-terminated list are fetched. For example, "CTRIP.CONFIG.BUS"
	 * lowercases to "ctrip.config.bus", and "ctrip.config.bus," is found in the list. Empty or
	 * unlisted types return true without a request. Only an exception from the request or the
	 * parse returns false. A non-positive code or an empty entry list also returns true and leaves
	 * the stored dictionary untouched.
	 */
	private static boolean fetchDictByType(String dictType) {
		if (StringUtil.isEmpty(dictType)) return true;
		
		String dictTypes = "ctrip.config.train.12306,ctrip.config.train,ctrip.config.train.note,ctrip.file.filehash,ctrip.file.train,ctrip.config.bus,";
		if (dictTypes.contains(dictType.toLowerCase() + ",")) {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("dictType", dictType);
			String url = TrainGatewayUrl.buildUrl(TrainGatewayUrl.TrainGatewayRequestType.TrainGatewayType_DictConfig, data);
			String trainOldConfigData;
			try {
				trainOldConfigData = CtripHTTPClientV2.syncGet(url);
				JSONObject joBack = new JSONObject(trainOldConfigData);
				if (joBack.optInt("code", 0) > 0) {
					ArrayList<DictConfigModel> dicts = parseDictConfigs(joBack.optJSONArray("return"));
					if (dicts.size() > 0) {
						TrainDatabase.replaceDictConfigs(dictType, dicts);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 更新lua文件
	 */
	static void updateLuaFile() {
		// For each local Lua file, compares its hash, ignoring case, with the dictDesc of the
		// matching ctrip.file.lua entry. On a mismatch it fetches that one entry, applies it, and
		// evicts the cached script. Each file's request is caught separately, so one failure does
		// not stop the rest.
		HashMap<String, String> localLuaList = TrainLuaScriptLoader.getInstance().reloadFileHashes();
		Set<String> luaFileNameList = localLuaList.keySet();
		for (String luaFileName : luaFileNameList) {
			String localMd5 = localLuaList.get(luaFileName);
			String serverMd5 = TrainDatabase.getDictConfig("ctrip.file.lua", luaFileName)
				.getDictDesc();
			if (!localMd5.equalsIgnoreCase(serverMd5)) {
				HashMap<String, String> data = new HashMap<String, String>();
				data.put("dictType", "ctrip.file.lua");
				data.put("dictCode", luaFileName);
				String url = TrainGatewayUrl.buildUrl(TrainGatewayUrl.TrainGatewayRequestType.TrainGatewayType_DictConfig, data);
				String trainOldConfigData;
				try {
					trainOldConfigData = CtripHTTPClientV2.syncGet(url);
					JSONObject joBack = new JSONObject(trainOldConfigData);
					if (joBack.optInt("code", 0) > 0) {
						ArrayList<DictConfigModel> dicts = parseDictConfigs(joBack.optJSONArray("return"));
						if (dicts.size() > 0) {
							LogUtil.e("updateLuaFile-----");
							TrainDatabase.applyDictConfigs(dicts);
							TrainLuaScriptLoader.getInstance().removeScript(luaFileName);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Freshness is decided by adding an offset to the stored last-update time with DateUtil and
	 * comparing the result with the current time; while that time is not yet past, success is
	 * reported at once. Otherwise the status becomes init_ing and the hash dictionary is requested
	 * asynchronously, so the method returns before the result is known.
	 */
	public static void initDictConfig(final Fragment fragment) {
		final TrainInquireFragment inquireFragment = (TrainInquireFragment) fragment;
		String lastUpdateTime = TrainDatabase.getHashConfig("last.update.dict.time");
		lastUpdateTime = DateUtil.addToCalendar(lastUpdateTime, 12, 5);
		if (DateUtil.compareCalendar(lastUpdateTime, DateUtil.getCurrentTime(), 
			5) >= 0) {
			initStatus = ConfigInitStatusEnum.init_success;
			inquireFragment.onDictConfigInitSuccess();
		} else {
			initStatus = ConfigInitStatusEnum.init_ing;
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("dictType", "hash");
			data.put("dictCode", "ctrip");
			String url = TrainGatewayUrl.buildUrl(TrainGatewayUrl.TrainGatewayRequestType.TrainGatewayType_DictConfig, data);
			LogUtil.e("url:" + url);
			

			CtripHTTPClientV2.asyncGet(url,
				new CtripHTTPCallback() {
					@Override
					public void onSuccess(String result) {
						LogUtil.e("url:success");
						try {
							JSONObject joBack = new JSONObject(result);
							// A missing or non-positive code marks failure without touching stored
							// data or notifying the fragment.
							if (joBack.optInt("code", 0) <= 0) {
								initStatus = ConfigInitStatusEnum.init_fail;
								return;
							}
							
							ArrayList<DictConfigModel> newDicts = 
								parseDictConfigs(joBack.optJSONArray("return"));
							ArrayList<DictConfigModel> oldDicts = TrainDatabase.getAllDictConfigs();
							for (DictConfigModel newDictConfigModel : newDicts) {
								// a dictionary changed when no stored entry carries its value
								boolean changed = true;
								for (DictConfigModel oldDictConfigModel :oldDicts) {
									if (oldDictConfigModel.getDictValue().equals(newDictConfigModel.getDictValue())) {
										changed = false;
										break;
									}
								}
								
								// The dictCode of a hash entry names the dictionary type to fetch.
								// The hash entry is saved only after that fetch succeeds, so a
								// failed download leaves the old value stored and the next sync
								// sees the entry as changed again.
								if (changed && fetchDictByType(newDictConfigModel.getDictCode())) {
									TrainDatabase.saveDictConfig(newDictConfigModel);
								}	
							}
							updateLuaFile();
							initStatus = ConfigInitStatusEnum.init_success;
							inquireFragment.onDictConfigInitSuccess();
						} catch (Exception e) {
							e.printStackTrace();
							initStatus = ConfigInitStatusEnum.init_fail;
						} finally {
							// The time is stored only on success, so any failure keeps the data
							// stale and the next call syncs again.
							if (initStatus == ConfigInitStatusEnum.init_success) {
								TrainDatabase.saveHashConfig("last.update.dict.time", DateUtil.getCurrentTime());
							}
						}
					}
					@Override
					public void onError(Exception e) {
						LogUtil.e("url:fail");
						initStatus = ConfigInitStatusEnum.init_fail;
					}
				});
		}
	}

	/**
	 * Also reported by the station and Lua loaders. Pollers here restart work only on
	 * init_notstart or init_fail and simply wait on init_ing.
	 */
	public static enum ConfigInitStatusEnum {
		init_notstart, init_ing, init_success, init_fail;
	}
}
