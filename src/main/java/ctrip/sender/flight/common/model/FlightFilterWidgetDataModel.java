/*
 * Builds and holds the option lists for the flight filter screen: time bands, aircraft sizes,
 * domestic and international cabins, airports, airlines and stop cities. Each list holds
 * FlightFilterSimpleDataModel entries, and an entry with ID -1 and an empty value means no limit.
 * Construction fills the fixed lists. The airport lists are filled later from the local database
 * when a depart or arrive city code is set, and airlines are appended one code at a time. Static
 * helpers build the cabin lists and map an incoming cabin code to the filter's own cabin
 * numbering.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;

/**
 * 机票筛选控件数据类
 */
public class FlightFilterWidgetDataModel extends ViewModel {
	/**
	 * Every list field gets a fresh list here, then initList replaces each of them during
	 * construction.
	 */
	public ArrayList<FlightFilterSimpleDataModel> timeList = new ArrayList<FlightFilterSimpleDataModel>();
	/**
	 * Set only through the setters below, which also rebuild the matching airport list.
	 */
	private String departCityCode = "";
	private String arriveCityCode = "";
	public ArrayList<FlightFilterSimpleDataModel> departAirportList = new ArrayList<FlightFilterSimpleDataModel>();
	public ArrayList<FlightFilterSimpleDataModel> arriveAirportList = new ArrayList<FlightFilterSimpleDataModel>();
	public ArrayList<FlightFilterSimpleDataModel> craftTypeList = new ArrayList<FlightFilterSimpleDataModel>();
	public ArrayList<FlightFilterSimpleDataModel> flightClassList = new ArrayList<FlightFilterSimpleDataModel>();
	// 国际舱位列表
	public ArrayList<FlightFilterSimpleDataModel> intFlightClassList = new ArrayList<FlightFilterSimpleDataModel>();
	public ArrayList<FlightFilterSimpleDataModel> airlineList = new ArrayList<FlightFilterSimpleDataModel>();
	public ArrayList<FlightFilterSimpleDataModel> stopCityList = new ArrayList<FlightFilterSimpleDataModel>();

	// 标识国内筛选列表中是否有不限
	public boolean unlimitedFlightClass = false;

	/**
	 * Filter-side cabin codes: 0 to 3 for single cabins and 9 for the combined business and first
	 * cabin.
	 */
	public static final int economicalGrade = 0; // 经济舱
	public static final int superEconomical = 1; // 超经
	public static final int businessGrade = 2; // 公务舱
	public static final int firstClass = 3; // 头等舱
	public static final int businessGradeAndFirstClass = 9; // 公务舱、头等舱 （虚拟舱位）
	
	
	/**
	 * Translates an incoming cabin code to the filter codes above: 2 to 1, 3 to 2, 4 to 3, 5 to 9.
	 * Any other input, including 0 and 1, gives 0, the economy code. For example,
	 * changeFlightClass(5) returns businessGradeAndFirstClass, which is 9.
	 */
	public static int changeFlightClass(int oldClass){
		int newClass = 0;
		switch (oldClass) {
		case 2:  // 超级经济舱
			newClass = superEconomical;
			break;
		case 3:  // 公务舱
			newClass = businessGrade;
			break;
		case 4:  // 头等舱
			newClass = firstClass;
			break;
		case 5:  // 公务舱、头等舱 （虚拟舱位）
			newClass = businessGradeAndFirstClass;
			break;
		default:
			break;
		}
		return newClass;
	}
	
	/**
	 * Returns a new economy entry with ID and value "0" on each call, so the domestic and
	 * international lists never share one instance.
	 */
	public static FlightFilterSimpleDataModel getEconomicalSimpleDataModel(){
	    FlightFilterSimpleDataModel simpleModel = new FlightFilterSimpleDataModel();
	    simpleModel.dataID = "0";
	    simpleModel.dataName = "经济舱";
        simpleModel.dataValue ="0";
        return simpleModel;
	}

	/**
	 * Fills the fixed lists, then appends a no-limit entry to airlineList and stopCityList;
	 * flightClassList gets no no-limit entry on this path.
	 */
	public FlightFilterWidgetDataModel() {
		super();
		initList();
		initAirlineList();
		initStopCityList();
	}

	/**
	 * 是否有不限的头等舱、公务舱、经济舱
	 * 
	 * @param unlimitedFlightClass
	 */
	public FlightFilterWidgetDataModel(boolean unlimitedFlightClass) {
		// The flag must be set before insertUnlimtInlandFlightClassList reads it. initList must
		// also run first, because it replaces flightClassList and would drop an entry inserted
		// earlier.
		this.unlimitedFlightClass = unlimitedFlightClass;
		initList();
		insertUnlimtInlandFlightClassList();
		initAirlineList();
		initStopCityList();
	}

	/**
	 * Each call returns a new no-limit entry, so inserted entries are never shared between lists.
	 */
	private FlightFilterSimpleDataModel getUnlimitedDataModel() {
		FlightFilterSimpleDataModel filterSimpleModel = new FlightFilterSimpleDataModel();
		filterSimpleModel.dataID = "-1";
		filterSimpleModel.dataName = "不限";
		filterSimpleModel.dataValue = "";
		return filterSimpleModel;
	}

	/** 国内机票筛选   有不限项*/
	private void insertUnlimtInlandFlightClassList() {
		// Inserted at index 0 so the no-limit choice leads, ahead of economy and the combined
		// cabin.
		if(unlimitedFlightClass){
			flightClassList.add(0, getUnlimitedDataModel());
		}
	}

	/** 初始化 */
	private void initList() {
		// intFlightClassList uses the variant without a leading no-limit entry. Airports, airlines
		// and stop cities start empty here and are filled by later steps.
		timeList = getInfoToTimeList();
		craftTypeList = getInfoToCraftTypeList();
		flightClassList = getInfoToFlightClassList();
		intFlightClassList = getInfoToIntFlightClassList2();
		departAirportList = new ArrayList<FlightFilterSimpleDataModel>();
		arriveAirportList = new ArrayList<FlightFilterSimpleDataModel>();
		airlineList = new ArrayList<FlightFilterSimpleDataModel>();
		stopCityList = new ArrayList<FlightFilterSimpleDataModel>();
	}

	/** 国际舱位列表，首项为不限 */
	public static ArrayList<FlightFilterSimpleDataModel> getInfoToIntFlightClassList(){
		// Starts from the four-entry international list and prepends a default entry, which the
		// FlightFilterSimpleDataModel constructor sets to the no-limit values, giving five
		// entries.
		ArrayList<FlightFilterSimpleDataModel> list = getInfoToIntFlightClassList2();
		list.add(0, new FlightFilterSimpleDataModel());
		return list;
	}

	/** 初始化航空公司 */
	private ArrayList<FlightFilterSimpleDataModel> initAirlineList() {
		// Appends to airlineList rather than replacing it, so it relies on initList having emptied
		// the list; another call would add a second no-limit entry.
		FlightFilterSimpleDataModel airlineModel = new FlightFilterSimpleDataModel();
		airlineModel.dataID = "-1";
		airlineModel.dataName = "不限";
		airlineModel.dataValue = "";
		airlineList.add(airlineModel);
		return airlineList;
	}

	/** 初始化经停城市 */
	public ArrayList<FlightFilterSimpleDataModel> initStopCityList() {
		// Public and appending: each call adds another no-limit entry to the existing stopCityList
		// and returns that same list.
		FlightFilterSimpleDataModel stopCityModel = new FlightFilterSimpleDataModel();
		stopCityModel.dataID = "-1";
		stopCityModel.dataName = "不限";
		stopCityModel.dataValue = "";
		stopCityList.add(stopCityModel);
		return stopCityList;
	}
	
	/** 初始化时间数组 */
	private ArrayList<FlightFilterSimpleDataModel> getInfoToTimeList() {
		// The local list hides the field of the same name; initList assigns the result. It yields
		// five entries: no limit, then four six-hour bands whose value is start and end as HHmm
		// joined by "|", e.g. "0600|1200", and the last band ends at "2400".
		ArrayList<FlightFilterSimpleDataModel> timeList = new ArrayList<FlightFilterSimpleDataModel>();
		
		FlightFilterSimpleDataModel unlimitedModel = new FlightFilterSimpleDataModel();
		unlimitedModel.dataID = "-1";
		unlimitedModel.dataName = "不限";
		unlimitedModel.dataValue = "";
		timeList.add(unlimitedModel);
		
		FlightFilterSimpleDataModel mModel0 = new FlightFilterSimpleDataModel();
		mModel0.dataID = "0";
		mModel0.dataName = "00:00--06:00";
		mModel0.dataValue = "0000|0600";
		timeList.add(mModel0);

		FlightFilterSimpleDataModel mModel6 = new FlightFilterSimpleDataModel();
		mModel6.dataID = "1";
		mModel6.dataName = "06:00--12:00";
		mModel6.dataValue = "0600|1200";
		timeList.add(mModel6);

		FlightFilterSimpleDataModel mModel12 = new FlightFilterSimpleDataModel();
		mModel12.dataID = "2";
		mModel12.dataName = "12:00--18:00";
		mModel12.dataValue = "1200|1800";
		timeList.add(mModel12);

		FlightFilterSimpleDataModel mModel18 = new FlightFilterSimpleDataModel();
		mModel18.dataID = "3";
		mModel18.dataName = "18:00--24:00";
		mModel18.dataValue = "1800|2400";
		timeList.add(mModel18);
		return timeList;
	}

	/** 初始化机型大 中 小数组 */
	private ArrayList<FlightFilterSimpleDataModel> getInfoToCraftTypeList() {
		// No limit, then large, medium and small with IDs 0 to 2; their values are the strings
		// "L", "M" and "S", the same letters as the size enum constants.
		ArrayList<FlightFilterSimpleDataModel> craftTypeList = new ArrayList<FlightFilterSimpleDataModel>();
		FlightFilterSimpleDataModel unlimitedCraftModel = new FlightFilterSimpleDataModel();
		unlimitedCraftModel.dataID = "-1";
		unlimitedCraftModel.dataName = "不限";
		unlimitedCraftModel.dataValue = "";
		craftTypeList.add(unlimitedCraftModel);
		
		FlightFilterSimpleDataModel l_Model = new FlightFilterSimpleDataModel();
		l_Model.dataID = "0";
		l_Model.dataName = "大机型";
		l_Model.dataValue = "L";
		craftTypeList.add(l_Model);
		
		FlightFilterSimpleDataModel m_Model = new FlightFilterSimpleDataModel();
		m_Model.dataID = "1";
		m_Model.dataName = "中机型";
		m_Model.dataValue = "M";
		craftTypeList.add(m_Model);
		
		FlightFilterSimpleDataModel s_Model = new FlightFilterSimpleDataModel();
		s_Model.dataID = "2";
		s_Model.dataName = "小机型";
		s_Model.dataValue = "S";
		craftTypeList.add(s_Model);
		return craftTypeList;
	}

	/** 初始化国内舱位列表（0，经济舱；9，公务舱+头等舱） */
	public static ArrayList<FlightFilterSimpleDataModel> getInfoToFlightClassList(){
		// The domestic list has two entries: economy (0) and the combined business/first cabin,
		// whose ID and value are both "9" built from businessGradeAndFirstClass + "". Inside this
		// method the local firstClass hides the static constant of the same name.
		ArrayList<FlightFilterSimpleDataModel> flightClassList = new ArrayList<FlightFilterSimpleDataModel>();
		
		flightClassList.add(getEconomicalSimpleDataModel());
		
		FlightFilterSimpleDataModel firstClass = new FlightFilterSimpleDataModel();
		firstClass.dataID = businessGradeAndFirstClass+"";
		firstClass.dataName = "公务舱/头等舱";
		firstClass.dataValue =businessGradeAndFirstClass+"";
		flightClassList.add(firstClass);
		return flightClassList;
	}

	/** 获取国际舱位列表 */
	public static ArrayList<FlightFilterSimpleDataModel> getInfoToIntFlightClassList2(){
		// The international list has economy 0, super economy 1, business 2 and first 3; its IDs
		// and values are the strings of economicalGrade through firstClass, and the combined cabin
		// 9 is not included.
		ArrayList<FlightFilterSimpleDataModel> intFlightClassList = new ArrayList<FlightFilterSimpleDataModel>();
		
		intFlightClassList.add(getEconomicalSimpleDataModel());
		
		FlightFilterSimpleDataModel superEconomicalClass = new FlightFilterSimpleDataModel();
        superEconomicalClass.dataID = "1";
        superEconomicalClass.dataName = "超级经济舱";
        superEconomicalClass.dataValue ="1";
        intFlightClassList.add(superEconomicalClass);

		FlightFilterSimpleDataModel businessClass = new FlightFilterSimpleDataModel();
		businessClass.dataID = "2";
		businessClass.dataName = "公务舱";
		businessClass.dataValue = "2";
		intFlightClassList.add(businessClass);
		
		FlightFilterSimpleDataModel firstClass = new FlightFilterSimpleDataModel();
		firstClass.dataID = "3";
		firstClass.dataName = "头等舱";
		firstClass.dataValue = "3";
		intFlightClassList.add(firstClass);
		return intFlightClassList;
	}


	public String getDepartCityCode() {
		return departCityCode;
	}

	/**
	 * An empty code keeps the old airport list, and any other code rebuilds it from the database.
	 * A null code passes the check and is handed to the query.
	 */
	public void setDepartCityCode(String departCityCode) {
		this.departCityCode = departCityCode;
		if (!"".equals(this.departCityCode))// 设置出发城市后，重置出发机场
			departAirportList = getInfoToDepartAirportList();
	}

	public String getArriveCityCode() {
		return arriveCityCode;
	}

	/**
	 * Same rule as the depart setter, applied to the arrival side.
	 */
	public void setArriveCityCode(String arriveCityCode) {
		this.arriveCityCode = arriveCityCode;
		if (!"".equals(this.arriveCityCode))// 设置到达城市后，重置到达机场
			arriveAirportList = getInfoToArriveAirportList();
	}

	/** 初始化出发地（需根据出发城市代码从本地数据库中查询所有机场） */
	private ArrayList<FlightFilterSimpleDataModel> getInfoToDepartAirportList() {
		// If the query returns null or nothing, the result is an empty list with no no-limit
		// entry. Otherwise no limit comes first, then one entry per airport, with the airport name
		// as the label and the airport code as the value.
		ArrayList<FlightFilterSimpleDataModel> departAirportList = new ArrayList<FlightFilterSimpleDataModel>();
		ArrayList<CityModel> cityModelList = FlightDBUtils
				.getAirportListByCityCode(departCityCode);// 数据库通过城市id获取所有机场
		if (cityModelList != null && cityModelList.size() > 0) {
			FlightFilterSimpleDataModel defaultDepartCityMd = new FlightFilterSimpleDataModel();
			defaultDepartCityMd.dataID = "-1";
			defaultDepartCityMd.dataName = "不限";
			defaultDepartCityMd.dataValue = "";
			departAirportList.add(defaultDepartCityMd);
			FlightFilterSimpleDataModel cmodel = null;
			for (CityModel ct : cityModelList) {
				cmodel = new FlightFilterSimpleDataModel();
				// indexOf returns the first equal element's position and scans the list on each
				// call, so with distinct entries the IDs run "0", "1", "2" in query order.
				cmodel.dataID = cityModelList.indexOf(ct) + "";
				cmodel.dataName = ct.airportName;
				cmodel.dataValue = ct.airportCode;
				departAirportList.add(cmodel);
			}
		}
		return departAirportList;
	}

	/** 初始化到达地（需根据到达城市代码从本地数据库中查询所有机场） */
	private ArrayList<FlightFilterSimpleDataModel> getInfoToArriveAirportList() {
		// Mirrors the depart version using arriveCityCode, with the same empty-result and ID
		// rules.
		ArrayList<FlightFilterSimpleDataModel> arriveAirportList = new ArrayList<FlightFilterSimpleDataModel>();
		ArrayList<CityModel> cityModelList = FlightDBUtils
				.getAirportListByCityCode(arriveCityCode);
		if (cityModelList != null && cityModelList.size() > 0) {
			FlightFilterSimpleDataModel defaultArriveCityMd = new FlightFilterSimpleDataModel();
			defaultArriveCityMd.dataID = "-1";
			defaultArriveCityMd.dataName = "不限";
			defaultArriveCityMd.dataValue = "";
			arriveAirportList.add(defaultArriveCityMd);
			FlightFilterSimpleDataModel cmodel = null;
			for (CityModel ct : cityModelList) {
				cmodel = new FlightFilterSimpleDataModel();
				cmodel.dataID = cityModelList.indexOf(ct) + "";
				cmodel.dataName = ct.airportName;
				cmodel.dataValue = ct.airportCode;
				arriveAirportList.add(cmodel);
			}
		}
		return arriveAirportList;
	}

	/** 添加查询航空公司，给相应数组赋值 */
	public boolean addAirlineInfoByAirlineCode(String nAirlineCode) {
		// Looks up the airline name by code and appends an entry only when that name is not empty;
		// the return value says whether it was appended. Codes are not checked against existing
		// entries, so adding the same code twice gives two entries.
		boolean ret = false;
		FlightFilterSimpleDataModel airlineModel = new FlightFilterSimpleDataModel();
		airlineModel.dataID = nAirlineCode;
		airlineModel.dataName = FlightDBUtils.getAirlineNameByCode(nAirlineCode).airlineName;
		airlineModel.dataValue = nAirlineCode;
		// A null name also gets appended, since "".equals(null) is false.
		if (!"".equals(airlineModel.dataName)) {// 未取到名称则不添加
			airlineList.add(airlineModel);
			ret = true;
		}
		return ret;
	}

	/**
	 * 本类clone方法，返回FlightFilterWidgetDataModel类
	 * @return
	 */
	@Override
	public FlightFilterWidgetDataModel clone(){
		// The result comes from ViewModel's clone, cast to this type. On any exception it is
		// logged through LogUtil.d and null is returned, so callers must handle null.
		FlightFilterWidgetDataModel newModel = null;
		// Clone机票筛选条件数据模型
		try{
			newModel = (FlightFilterWidgetDataModel)super.clone();
		}
		catch (Exception ex){
			LogUtil.d("Exception", ex);
			return null;
		}
		return newModel;
	}
}
