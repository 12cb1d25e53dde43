/*
 * Holds the state of the flight list filter: a time range, the depart and arrive city codes, the
 * chosen airports, aircraft type, airline and cabin class, and a list of airlines. Selections
 * start as empty model objects rather than null. clean clears the chosen values but keeps the city
 * codes and airline list, and clone copies the model.
 */
package ctrip.business.viewmodel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.util.LogUtil;

import java.util.ArrayList;

/**
 * <p>
 * 用于过滤的航班信息类
 * </p>
 */
public class FlightFilterInfoModel  extends CtripBusinessBean implements  Cloneable{

	private static final long serialVersionUID = -6208493327282299343L;
	/**
	 * 时间段
	 */
	private String fCTimeHorizon = "";
	/**
	 * 出发城市 3 字码
	 */
	private String departCityCode = "";
	/**
	 * 到达城市 3字码
	 */
	private String arriveCityCode = "";

	/**
	 * 选择的出发机场 可以为空
	 */
	private SimpleDataModel fCDepartAirport = new SimpleDataModel();

	/**
	 * 选择的到达机场 可以为空
	 */
	private SimpleDataModel fCArriveAirport = new SimpleDataModel();

	/**
	 * 机型 可以为空
	 **/
	private SimpleDataModel fCCraftType = new SimpleDataModel();

	/**
	 * 航空公司 可以为空
	 **/
	private SimpleDataModel fCAirlineModel = new SimpleDataModel();

	/**
	 * 舱位 可以为空
	 **/
	private FlightClassModel fCFlightClassModel = new FlightClassModel();

	/**
	 * 航空公司list
	 **/
	private ArrayList<SimpleDataModel> airlineList = new ArrayList<SimpleDataModel>();

	@Override
	public void clean() {
		// departCityCode, arriveCityCode and airlineList are left as they are, so a cleared filter
		// keeps the same route and airline list.
		fCTimeHorizon = "";
		fCDepartAirport = new SimpleDataModel();
		fCArriveAirport = new SimpleDataModel();
		fCCraftType = new SimpleDataModel();
		fCAirlineModel = new SimpleDataModel();
		fCFlightClassModel = new FlightClassModel();
	}

	/**
	 * 重写克隆方法
	 * 
	 */
	@Override
	public FlightFilterInfoModel clone() {
		FlightFilterInfoModel flightFilterInfoModel = null;
		try {
			// This method does not clone the nested selection objects or the airline list itself;
			// if cloning throws, the error is logged and null is returned.
			flightFilterInfoModel = (FlightFilterInfoModel) super.clone();
		} catch (Exception ex) {
			LogUtil.d("Exception", ex);
		}
		return flightFilterInfoModel;
	}

	/**
	 * Returns the stored list itself, so adding or removing items through it changes this model.
	 */
	public ArrayList<SimpleDataModel> getAirlineList() {
		return airlineList;
	}

	public String getArriveCityCode() {
		return arriveCityCode;
	}

	public String getDepartCityCode() {
		return departCityCode;
	}

	public SimpleDataModel getfCAirlineModel() {
		return fCAirlineModel;
	}

	public SimpleDataModel getfCArriveAirport() {
		return fCArriveAirport;
	}

	public SimpleDataModel getfCCraftType() {
		return fCCraftType;
	}

	public SimpleDataModel getfCDepartAirport() {
		return fCDepartAirport;
	}

	public FlightClassModel getfCFlightClassModel() {
		return fCFlightClassModel;
	}

	public String getfCTimeHorizon() {
		return fCTimeHorizon;
	}

	public void setAirlineList(ArrayList<SimpleDataModel> airlineList) {
		this.airlineList = airlineList;
	}

	public void setArriveCityCode(String arriveCityCode) {
		this.arriveCityCode = arriveCityCode;
	}

	public void setDepartCityCode(String departCityCode) {
		this.departCityCode = departCityCode;
	}

	/**
	 * Setters store the given reference as is, including null, which replaces the empty default
	 * object.
	 */
	public void setfCAirlineModel(SimpleDataModel fCAirlineModel) {
		this.fCAirlineModel = fCAirlineModel;
	}

	public void setfCArriveAirport(SimpleDataModel fCArriveAirport) {
		this.fCArriveAirport = fCArriveAirport;
	}

	public void setfCCraftType(SimpleDataModel fCCraftType) {
		this.fCCraftType = fCCraftType;
	}

	public void setfCDepartAirport(SimpleDataModel fCDepartAirport) {
		this.fCDepartAirport = fCDepartAirport;
	}

	public void setfCFlightClassModel(FlightClassModel fCFlightClassModel) {
		this.fCFlightClassModel = fCFlightClassModel;
	}

	public void setfCTimeHorizon(String fCTimeHorizon) {
		this.fCTimeHorizon = fCTimeHorizon;
	}

}
