package ctrip.android.view.hotel.inland;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.hotel.inland.fragment.HotelInquireFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.SingleQueryViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class HotelInquireActivity extends CtripBaseActivityV2 {

	private HotelInquireFragment fragment;

	//处理从HTC传来的数据	start
	//uri样例：ctrip://hotelSearch/city=321&date=20140403&hotleID=382202
	private boolean isFromHtc = false;
	/**
	 * Stays -1 unless the link carries a hotleID that parses as an integer.
	 */
	private int hotelIdFromHtc = -1;
	/**
	 * Written together with checkInCalendar, either by parseHtcUri or by onCreate when the link
	 * had no usable date, so checkInCalendar is non-null whenever this string is non-empty.
	 */
	private String checkInDate = "";
	private Calendar checkInCalendar = null;
	/**
	 * Starts as an empty model and is replaced only when HotelDBUtils finds the link's city id.
	 */
	private CityModel cityModel = new CityModel();
	//处理从HTC传来的数据	end

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any launch that carries a URI sets the app-wide flag, whatever its scheme, before
		// super.onCreate runs; onNewIntent sets it again for hotelSearch links.
		Intent intent = getIntent();
		if(intent != null && intent.getData() != null) {
			//如果是从外部调起的酒店页面,标注app本身没有恢复activity
			CtripBaseApplication.getInstance().isPaused = true;
		}
		super.onCreate(savedInstanceState);
		// The framework does not call onNewIntent for the intent that created the activity, so it
		// is called here to parse the link before the fragment arguments are built.
		onNewIntent(getIntent());
		setContentView(2130903854);
		Bundle recreateBundle = new Bundle();
		// Cache data from the previous page takes precedence, and the link fields are used only
		// when no HotelInquireMainCacheBean arrived; with neither, the fragment gets an empty
		// bundle.
		if (mViewData != null && mViewData instanceof HotelInquireMainCacheBean) {//获取上一页传来的参数
			CtripPageExchangeModel exChangeModel = new CtripPageExchangeModel();
			exChangeModel.setViewData(mViewData);
			recreateBundle.putParcelable("KEY_Hotel_Inquire_Cachebean", exChangeModel);
		} else if (isFromHtc) {//如果是从HTC传入数据
			HotelInquireMainCacheBean cacheBean = new HotelInquireMainCacheBean();
			cacheBean.cityModelForCityList.cityModel = cityModel;
			Calendar serverTime = HotelCacheableDB.instance().getCurrentDateForHotel(cityModel.cityID, "", "");
			// Without a parsed date, check-in is the day after the hotel server date for the city:
			// server day D gives check-in D+1 and check-out D+2.
			if(StringUtil.isEmpty(checkInDate)){
				checkInCalendar = DateUtil.addToCalendar((Calendar) serverTime.clone(), Calendar.DATE, 1);
				checkInDate = DateUtil.formatCalendar(checkInCalendar, 6);
			}
			cacheBean.checkInDate = checkInDate;
			// Check-out is always one day after the check-in date.
			cacheBean.checkOutDate = DateUtil.formatCalendar(DateUtil.addToCalendar((Calendar) checkInCalendar.clone(), Calendar.DATE, 1), 6);
			CtripPageExchangeModel exChangeModel = new CtripPageExchangeModel();
			exChangeModel.setViewData(cacheBean);
			recreateBundle.putParcelable("KEY_Hotel_Inquire_Cachebean", exChangeModel);
			recreateBundle.putInt("key_hotelid_from_htc", hotelIdFromHtc);
			recreateBundle.putBoolean("key_is_from_htc", isFromHtc);
		}
		fragment = HotelInquireFragment.newInstance(recreateBundle);
		FragmentTransactionHelper.initFragment(getSupportFragmentManager(), fragment,
				fragment.getTagName(), 2131366181);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		if (intent != null && intent.getData() != null) {
			Uri uri = intent.getData();
			Log.i("Ctrip", "Recieve uri from external, uri=" + uri.toString());
			if ("ctrip".equals(uri.getScheme()) && "hotelSearch".equals(uri.getHost())) {
				//如果是从外部调用	<data android:scheme="ctrip" android:host="hotelSearch" />
				CtripBaseApplication.getInstance().isPaused = true;//设置app本身没有恢复activity标志
				// The bare link with nothing after the slash skips parsing, so on a fresh activity
				// isFromHtc stays false and onCreate builds no link data.
				if (!("ctrip://hotelSearch/".equals(uri.toString()))) {
					parseHtcUri(uri);
				}
				setIntent(intent);//如果是新调用，要覆盖旧intent
			}
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results and results without data are ignored.
		if (resultCode == RESULT_OK && data != null) {
			// Each case looks up HotelInquireFragment by tag and drops the result when that
			// fragment is not attached.
			switch (requestCode) {
			case 4097:// 选择城市
				if (getSupportFragmentManager() != null) {
					Fragment fragment = getSupportFragmentManager().findFragmentByTag("HotelInquireFragment");
					if (fragment != null && fragment instanceof HotelInquireFragment) {
						HotelInquireFragment inquireFragment = (HotelInquireFragment) fragment;
						CityModelForCityList cityData = (CityModelForCityList) data.getSerializableExtra("key_city_data");
						if (cityData != null) {
							//国际和国内的data中传过来的数据不一样，所以加这些逻辑区分
							if (inquireFragment != null) {
								inquireFragment.isCityDataNull = cityData == null;//这个用于表明是使用的哪套逻辑
								// Type 1 splits on the chosen city's country: Global goes to
								// updateDestination and anything else to updateInlandCity. Type 2
								// always uses updateDestination, and other types leave the
								// fragment untouched.
								if (inquireFragment.cityChoiceType == 1) {
									//城市
									if (cityData.cityModel.countryEnum == CityModel.CountryEnum.Global) {
										//国际
										inquireFragment.updateDestination(cityData);
									} else {
										//国内
										inquireFragment.updateInlandCity(cityData);
									}
								} else if (inquireFragment.cityChoiceType == 2) {
									//区域
									inquireFragment.updateDestination(cityData);
								}
							}
						}
					}
				}
				break;

			case 12292:// 国内日期选择
				if (getSupportFragmentManager() != null) {
					Fragment fragment = getSupportFragmentManager().findFragmentByTag("HotelInquireFragment");
					if (fragment != null && fragment instanceof HotelInquireFragment) {
						HotelInquireFragment inquireFragment = (HotelInquireFragment) fragment;
						Calendar calendar = (Calendar) data.getSerializableExtra("key_calendar_single_date");
						if (calendar != null) {
							inquireFragment.updateCheckInDate(calendar);
						}
					}
				}
				break;

			case 110:// 修改查询条件
				if (getSupportFragmentManager() != null) {
					final Fragment fragment = getSupportFragmentManager().findFragmentByTag("HotelInquireFragment");
					if (fragment != null && fragment instanceof HotelInquireFragment) {
						HotelInquireFragment inquireFragment = (HotelInquireFragment) fragment;
						SingleQueryViewModel query = (SingleQueryViewModel) data.getSerializableExtra("myhotelquery");
						if (query != null) {
							inquireFragment.updateQuery(query);
						}
					}
				}
				break;

			case 4112:
				if(getSupportFragmentManager()!=null){
					final Fragment fragment=getSupportFragmentManager().findFragmentByTag("HotelInquireFragment");
					if(fragment!=null&&fragment instanceof HotelInquireFragment){
						final HotelInquireFragment inquireFragment = (HotelInquireFragment) fragment;

						// 获取新打开页面的返回参数
						CityModel cityModel = (CityModel) data.getSerializableExtra("hotel_cityModel");
						HotelSeniorFilterModel seniorFilterModel = (HotelSeniorFilterModel) data.getSerializableExtra("hotel_filteModel");
						String checkinDate = data.getStringExtra("hotel_checkinDate");
						String checkoutDate = data.getStringExtra("hotel_checkoutDate");
						boolean isTodayBeforeDawn = data.getBooleanExtra("hotel_is_todaybeforedawn", false);
						int roomNum = data.getIntExtra("hotel_room_num", 1);
					}
				}
				break;

			case 16385:// 登录后
				if (getSupportFragmentManager() != null) {
					final Fragment fragment = getSupportFragmentManager().findFragmentByTag("HotelInquireFragment");
					if (fragment != null && fragment instanceof HotelInquireFragment) {
						HotelInquireFragment inquireFragment = (HotelInquireFragment) fragment;
						inquireFragment.refreshAfterLogin();
					}
				}
				break;
			default:
				break;
			}
		}

	}

	private void parseHtcUri(Uri uri) {
		Log.i("Ctrip", "Recieve uri from HTC, uri=" + uri.toString());

		String uriParamStr = uri.getEncodedPath();
		// Drops the leading slash; a null or empty path gives no parameters.
		uriParamStr = StringUtil.isEmpty(uriParamStr) ? "" : uriParamStr.substring(1);
		String[] uriParamArray = uriParamStr.split("&");
		int paramCount = uriParamArray.length;
		HashMap<String, String> paramsMap = new HashMap<String, String>(paramCount);
		for(int i=0; i<paramCount; i++) {
			String paramDetail = uriParamArray[i];
			String[] keyAndValue = paramDetail.split("=");
			// Only pieces that split into exactly two parts are kept, so "a=b=c", "flag", "a=" and
			// an empty path are dropped; a repeated key keeps its last value.
			if (keyAndValue.length == 2) {
				paramsMap.put(keyAndValue[0], keyAndValue[1]);
			}
		}

		// Set even when no parameter parses, so any non-bare hotelSearch link makes onCreate build
		// a cache bean with an empty city and a next-day check-in.
		isFromHtc = true;
		String cityId = paramsMap.get("city");
		if (cityId != null) {
			CityModel city = HotelDBUtils.getCityModelByCityId(cityId);
			if (city != null) {
				this.cityModel = city;
			}
		}
		String date = paramsMap.get("date");
		Calendar serverTime = DateUtil.getCurrentCalendar();
		if (!StringUtil.isEmpty(date)) {
			// A date containing a dash is parsed as yyyy-MM-dd, otherwise as yyyyMMdd, and the
			// result is written into the Calendar from getCurrentCalendar.
			int indexOfDivide = date.indexOf("-");
			SimpleDateFormat formatter;
			if (indexOfDivide != -1) {
				formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			} else {
				formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
			}
			// An unparsable date is only logged, leaving checkInDate as it was (empty on first
			// launch), so onCreate picks the next day.
			try {
				Date dt = formatter.parse(date);
				serverTime.setTimeInMillis(dt.getTime());
				checkInDate = DateUtil.formatCalendar(serverTime, 6);
				checkInCalendar = serverTime;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// A missing hotleID makes Integer.valueOf(null) throw NumberFormatException, as a
		// non-numeric value does, so hotelIdFromHtc keeps its earlier value (-1 at first).
		try {
			hotelIdFromHtc = Integer.valueOf(paramsMap.get("hotleID"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

}
