/*
 * Models a traveller: personal data, usable ID cards with one of them selected, and order-only
 * fields such as the ticket type and address. PersonModel objects are saved as a JSON array string
 * by personsToString and toJSONObject, and restored by readPersons and the JSON constructor, which
 * read the same keys. createFromPassengerItemModel builds one from a server passenger item and
 * selects its first card. initDefaultCard can switch the selection to the card flagged as default,
 * and getInlandDispalyName picks nameCN or nameEN according to that selected card's type.
 */
package ctrip.business.viewmodel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.system.model.CustomerIDCardItemModel;
import ctrip.business.system.model.CustomerPassengerItemModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonModel extends CtripBusinessBean{
	public static final long serialVersionUID = -648745237469121574L;

	public static String GLOBAL_FIGHT_PASSANGERS = "GLOBAL_FIGHT_PASSANGERS";
	public static String INLAND_FIGHT_PASSANGERS  = "INLAND_FIGHT_PASSANGERS";
	public static String TRAIN_PASSANGERS = "TRAIN_PASSANGERS";
	public static String HOTEL_PASSANGERS = "HOTEL_PASSANGERS";
	public static String VACATION_TRAVELLERS = "VACATION_TRAVELLERS";

	/******************个人信息model***********************/
	public int inforID = 0;
	public String nameCN = "";
	public String nameEN = "";
	public String firstName = "";
	public String lastName = "";
	public String nameFinal = "";
	public int gender = 0;
	public String  birthday= "";
	public String nationality = "";
	public String mobilephone = "";
	public String mobilephoneFG = "";
	public String email = "";
	public int flag = 0;
	/**
	 * Converted to and from a JSON array under the key "iDCardOperateItemList"; initDefaultCard
	 * chooses idCardChildModel from it.
	 */
	public ArrayList<IDCardChildModel> iDCardOperateItemList = new ArrayList<IDCardChildModel>();//可使用（包括默认和非默认）的证件信息列表;若为空, 则没有可使用的证件
	/**
	 * The selected card; getInlandDispalyName reads its iDCardType, and toJSONObject writes it
	 * under "idCardChildModel".
	 */
	public IDCardChildModel idCardChildModel = new IDCardChildModel();
	/****************end********************************/

	/****************订单信息model**********************/
	//订单model中乘机人特有字段
	public String arrivalAddress = "";
	public String arrivalPostCode = "";
	public String localAddress = "";
	public String passportType = "";

	public int flightTicketType = 0; //票面类型 0:成人票, 1：儿童 , 2：婴儿
	public boolean isBuyInsurance = false;
	public AffiliatedModel affiliateModel = new AffiliatedModel(this);
	public ArrayList<AirlinePassengerCardViewModel> airlinePassengerCardList = new ArrayList<AirlinePassengerCardViewModel>();
	public ArrayList<AirlinePassengerCardViewModel> didSelectedAirlineCardList = new ArrayList<AirlinePassengerCardViewModel>();
	//常用旅客编辑状态：已保存、已修改、新增、编辑中
	public boolean isSaved = false;
	public boolean isModified = false;
	public boolean isAdd = false;
	public boolean isEdit = false;
	/****************end********************************/

	@Override
	public PersonModel clone(){
		// The card and the card list are copied separately so the clone's cards are not the
		// original's objects. If any step throws, the exception is logged and the method returns
		// whatever was built so far, which is null when super.clone itself failed.
		PersonModel object = null;
		try {
			object = (PersonModel) super.clone();
			// A null selected card is replaced with a new empty card in the copy, leaving the
			// original null.
			if(idCardChildModel != null){
				object.idCardChildModel = idCardChildModel.clone();
			}else{
				object.idCardChildModel = new IDCardChildModel();
			}
			object.iDCardOperateItemList = ListUtil.cloneList(iDCardOperateItemList);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return object;
	}

	public PersonModel() {
	}

	/**
	 * Reads the keys toJSONObject writes. Any exception, such as a missing key or a value of
	 * another type, is swallowed, so that field and every field after it keep their defaults.
	 */
	public PersonModel(JSONObject jsonObject) {
		try {
			inforID = (Integer) jsonObject.get("inforID");
			nameCN = (String) jsonObject.get("nameCN");
			nameEN = (String) jsonObject.get("nameEN");
			firstName = (String) jsonObject.get("firstName");
			lastName = (String) jsonObject.get("lastName");
			nameFinal = (String) jsonObject.get("nameFinal");
			gender = (Integer) jsonObject.get("gender");
			birthday = (String) jsonObject.get("birthday");
			nationality = (String) jsonObject.get("nationality");
			mobilephone = (String) jsonObject.get("mobilephone");
			mobilephoneFG = (String) jsonObject.get("mobilephoneFG");
			email = (String) jsonObject.get("email");
			flag = (Integer) jsonObject.get("flag");
			arrivalAddress = (String) jsonObject.get("arrivalAddress");
			arrivalPostCode = (String) jsonObject.get("arrivalPostCode");
			localAddress = (String) jsonObject.get("localAddress");
			passportType = (String) jsonObject.get("passportType");
			flightTicketType = (Integer) jsonObject.get("flightTicketType");

			// A missing "idCardChildModel" stops the read here, so the card list also stays empty.
			idCardChildModel = new IDCardChildModel((JSONObject)jsonObject.get("idCardChildModel"));

			JSONArray cardArray = jsonObject.getJSONArray("iDCardOperateItemList");
			ArrayList<IDCardChildModel> idcards = new ArrayList<IDCardChildModel>();
			for(int m = 0, n = cardArray.length(); m < n; m++){
				JSONObject mJsonObject = cardArray.getJSONObject(m);
				idcards.add(new IDCardChildModel(mJsonObject));
			}
			// The list is swapped in only after every entry has parsed; a failure partway through
			// keeps the empty default list.
			iDCardOperateItemList = idcards;
		} catch (Exception e) {
		}
	}

	/**
	 * passportType is always set to "P" and nameFinal is not copied. Each card's idCardName is
	 * looked up from the database by its type id. The first card becomes the selected one whatever
	 * its flag; calling initDefaultCard afterwards switches to the flagged default.
	 */
	public static PersonModel createFromPassengerItemModel(CustomerPassengerItemModel info){
		PersonModel userInfoChildModel = new PersonModel();
		userInfoChildModel.inforID = info.inforID;
		userInfoChildModel.nameCN = info.nameCN;
		userInfoChildModel.nameEN = info.nameEN;
		userInfoChildModel.firstName = info.firstName;
		userInfoChildModel.lastName = info.lastName;
		userInfoChildModel.gender = info.gender;
		userInfoChildModel.birthday = info.birthday;
		userInfoChildModel.nationality = info.nationality;
		userInfoChildModel.mobilephone = info.mobilephone;
		userInfoChildModel.mobilephoneFG = info.mobilephoneFG;
		userInfoChildModel.email = info.email;
		userInfoChildModel.flag = info.flag;
		userInfoChildModel.passportType = "P";

		ArrayList<IDCardChildModel> idCardChildmodelList = new ArrayList<IDCardChildModel>();
		for(CustomerIDCardItemModel cardItem : info.iDCardItemList){
			IDCardChildModel item = new IDCardChildModel();
			item.iDCardType = cardItem.iDCardType;
			item.iDCardNo = cardItem.iDCardNo;
			item.iDCardTimelimit = cardItem.iDCardTimelimit;
			item.idCardName = DatabaseAccess.getIdCardTypeById(item.iDCardType+"").idCardName;
			item.flag = cardItem.flag;
			idCardChildmodelList.add(item);
		}
		userInfoChildModel.iDCardOperateItemList = idCardChildmodelList;
		IDCardChildModel tempChildModel = new IDCardChildModel();
		// With no cards, the selected card is a new empty IDCardChildModel rather than null.
		if(idCardChildmodelList != null && idCardChildmodelList.size() > 0){
			tempChildModel = idCardChildmodelList.get(0);
		}
		userInfoChildModel.idCardChildModel = tempChildModel;
		return userInfoChildModel;
	}

	/**
	 * Despite their names, nameCNIsValid is true when nameCN fails its checks (getLength below 4
	 * or above 40, or no Chinese), and nameENIsValid is true when nameEN fails its checks (empty,
	 * longer than 40, or containing Chinese). Type 1 always gives nameCN. Otherwise nameEN is used
	 * only when nameCN fails and nameEN passes. For example, nameCN with getLength 2 and nameEN
	 * "LI MING" give "LI MING".
	 */
	public String getInlandDispalyName(){
		String displayName = "";
		boolean nameCNIsValid = false;
		boolean nameENIsValid = false;

		if(idCardChildModel.iDCardType == 1)//是身份证
			displayName = nameCN;
		else{
			int cnNameLenth = StringUtil.getLength(nameCN);
			nameCNIsValid = (cnNameLenth<4||cnNameLenth>40||!StringUtil.containsChinese(nameCN));
			nameENIsValid = (StringUtil.isEmpty(nameEN)||nameEN.length()>40||StringUtil.containsChinese(nameEN));
			if(nameCNIsValid && !nameENIsValid)
				displayName = nameEN;
			else
				displayName = nameCN;
		}

		// Second pass: for type 2 with a nationality other than "CN", nameEN wins when both names
		// pass their checks, overriding the first pass, which chose nameCN in that case.
		if(idCardChildModel.iDCardType == 2 && !nationality.equals("CN")){
			int cnNameLenth = StringUtil.getLength(nameCN);
			nameCNIsValid = (cnNameLenth<4||cnNameLenth>40||!StringUtil.containsChinese(nameCN));
			nameENIsValid = (StringUtil.isEmpty(nameEN)||nameEN.length()>40||StringUtil.containsChinese(nameEN));
			if(!nameCNIsValid && !nameENIsValid)
				displayName = nameEN;
		}

		return displayName;
	}

	/**
	 * A null or empty list gives null rather than "[]". Null entries are skipped, so the array can
	 * be shorter than the input list.
	 */
	public static String personsToString(ArrayList<PersonModel> passengers){
		String personsJsonString = null;
		if(passengers == null || passengers.size() == 0)
			return null;
		
		ArrayList<JSONObject> jsonList = new ArrayList<JSONObject>();
		for(PersonModel person : passengers){
			if(person != null)
				jsonList.add(person.toJSONObject());
		}
		JSONArray jsonArray = new JSONArray(jsonList);
		personsJsonString = jsonArray.toString();

		return personsJsonString;
	}

	/**
	 * On a parse error the trace is printed and the people read so far are returned; the result is
	 * never null.
	 */
	public static ArrayList<PersonModel> readPersons(String string){
		ArrayList<PersonModel> personList = new ArrayList<PersonModel>();
		try {
			JSONArray personArray = new JSONArray(string);
			for(int i = 0, n = personArray.length(); i < n; i++)
				personList.add(new PersonModel(personArray.getJSONObject(i)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return personList;
	}

	/**
	 * 初始化默认证件信息，取默认证件为idCardChildModel的值；无默认证件，则用证件列表中的第一个
	 */
	public void initDefaultCard(){
		// The first card is the fallback. Each card with bit 0 of flag set then replaces it, so
		// the last flagged card wins. For example, flags 0, 1, 3 select index 2.
		if(iDCardOperateItemList != null && iDCardOperateItemList.size() > 0){
			int cardNumber = iDCardOperateItemList.size();
			idCardChildModel = iDCardOperateItemList.get(0);
			for(int i = 0; i < cardNumber; i++)
				if((iDCardOperateItemList.get(i).flag & 1) == 1)
					idCardChildModel = iDCardOperateItemList.get(i);//默认证件
		}
	}


	/**
	 * Keys match the ones the JSON constructor reads. The card list goes in as a nested JSONArray
	 * of IDCardChildModel.toJSONObject results.
	 */
	public JSONObject toJSONObject() {
	    HashMap map = new HashMap();
	    map.put("inforID", inforID);
	    map.put("nameCN", nameCN);
	    map.put("nameEN", nameEN);
	    map.put("firstName", firstName);
	    map.put("lastName", lastName);
	    map.put("nameFinal", nameFinal);
	    map.put("gender", gender);
	    map.put("birthday", birthday);
	    map.put("nationality", nationality);
	    map.put("mobilephone", mobilephone);
	    map.put("mobilephoneFG", mobilephoneFG);
	    map.put("email", email);
	    map.put("flag", flag);
	    map.put("arrivalAddress", arrivalAddress);
	    map.put("arrivalPostCode", arrivalPostCode);
	    map.put("localAddress", localAddress);
	    map.put("passportType", passportType);
	    map.put("flightTicketType", flightTicketType);

	    map.put("idCardChildModel", idCardChildModel.toJSONObject());

	    ArrayList<JSONObject> jsonList = new ArrayList<JSONObject>();
	    for(IDCardChildModel activity : iDCardOperateItemList)
	    	jsonList.add(activity.toJSONObject());
	    JSONArray jsonArray = new JSONArray(jsonList);
	    map.put("iDCardOperateItemList", jsonArray);
	    return new JSONObject(map);
	}
}
