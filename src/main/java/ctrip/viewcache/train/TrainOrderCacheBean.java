/*
 * Keeps the state of a train booking in progress: the chosen train and seat, passengers, stations
 * and dates, delivery, coupon, sale package and order result fields, which pages read and write
 * directly. Recent passengers and the chosen package id are stored per user through SaveRecordUtil
 * under CACHEBEAN_NAMEKEY. getAllRecordData reads them back and also returns the recent contact
 * phone from ContactRecordUtil. Every read and write uses the same user id rule: a fixed
 * non-member id under NonMemberLogin, otherwise the user_id attribute, so a record is only found
 * again under the same login state. Passenger helpers find the first adult and attach it to the
 * non-adult passengers.
 */
package ctrip.viewcache.train;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.handle.PriceType;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.train.model.SeatItemInforModel;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.train.model.TrainItemInforModel;
import ctrip.business.train.model.TrainSeatInfoModel;
import ctrip.business.train.model.TrainStopInfoModel;
import ctrip.business.train.model.TrainValidateContactModel;
import ctrip.business.train.model.TrainValidateContactResultModel;
import ctrip.business.viewmodel.AffiliatedModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.train.viewmodels.TrainSalePackageInfoViewModel;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TrainOrderCacheBean extends TourActivityCache
{
    /**
     * Page name under which this bean's records are stored and looked up; changing it leaves
     * records already saved under the old name unread.
     */
    public static final String CACHEBEAN_NAMEKEY = "TrainOrderCacheBean";

    /**
     * Record key holding the serialized recent passengers, and also the key of the passenger list
     * in the map getAllRecordData returns.
     */
    public final static String TRAIN_PASSANGERS="TRAIN_PASSANGERS";

	public String slogan = "";
	//选中的车次
	public TrainItemInforModel selectTrainItemModel = new TrainItemInforModel();
    public TrainInfoModel trainItemModel = new TrainInfoModel();
	//选中的坐席
	public TrainSeatInfoModel seatItemModel = new TrainSeatInfoModel();
	//选中的坐席
	public SeatItemInforModel selectSeatItemModel = new SeatItemInforModel();
	//选中的乘客
    public ArrayList<PersonModel> selectPassengerList = new ArrayList<PersonModel>();
    //选中的联系地址
    public boolean isSelectInvoice = false;//是否选中地址
    public CustomerAddressItemModel selectInvoiceAddressModel = new CustomerAddressItemModel();
    
    public CityModel departStationModel = new CityModel();
    public CityModel arriveStationModel = new CityModel();
    public String departDate = "";
    public String arriveDate = "";
    public String PackagePrompt = "";
    public boolean isBookable = false; //订单是否可预订
	
	//联系方式
    public String contactPhone = "";  //选中的联系电话
    public PriceType totalPrice = new PriceType();
    //订单确认
    public int orderID = 0;
    public String orderResultMessage = "";
    
    //是否使用优惠券
    public boolean isUseCoupon = false;
    public String couponCode = "";  //优惠券码
    public PriceType couponPrice = new PriceType(0);  //优惠券面额
    public String couponDesc = "";
    //是否选中取票
    public boolean isDeliveryTicket = false;              
    //收件人名字
    public String deliveryReceiverName = "";
    
    public String deliveryAddress = "";  //收货地址
    public int deliveryAreaID = 0;  //配送地址Id
    public String deliveryAreaDesc = "";
    public PriceType deliveryFee = new PriceType(0);  //配送费用
    public PriceType deliveryServiceFee = new PriceType(0);  //手续费
    public String deliveryDesc = "";  //配送方式和手续费说明
    public int deliveryTypeID = 0;  //配送类型
    
    //SaleDelivery
    public boolean isSaleDelivery = false;//是否选中送票服务     
    
    public boolean isOffsetTicket = false; //是否是轧票
    public boolean isAcceptSeat = false;
    
    /**
     * Unlike the other string fields, this one and alternativeSeatDesc start as null.
     */
    public String alternativeSeat;  //接收备选坐席
    public String alternativeSeatDesc;

    public ArrayList<TrainStopInfoModel> trainStopInfoList = new ArrayList<TrainStopInfoModel>();
    
    public ArrayList<TrainSalePackageInfoViewModel> salePackageList = new ArrayList<TrainSalePackageInfoViewModel>();
    public TrainSalePackageInfoViewModel salePackageSelected = null;
    
    /**
     * Default order type; getOrderType does not read this field and derives the type from
     * isDeliveryTicket instead.
     */
    public String orderType = "E";  //订单类型，P或E
    
    public ArrayList<TrainValidateContactModel> validateContactModelList = new ArrayList<TrainValidateContactModel>();
    public ArrayList<TrainValidateContactResultModel> validateContactResultModelList = new ArrayList<TrainValidateContactResultModel>();
    public String validateContactMessage = "";
    
    public String payGuid = "";
    
    /**
     * Record key for the last chosen sale package id; it is a mutable static field shared by all
     * instances.
     */
    public static String TRAIN_SELECT_PACKAGE = "TRAIN_PACKAGE";
    /**
     * Filled by getAllRecordData from the stored package id; it stays 0 when nothing is stored.
     */
    public int lastSelectPackageID = 0;
    
    /**
     * Builds a map of restored choices: the recent passengers under TRAIN_PASSANGERS when any
     * survive, and the recent contact phone under KEY_COMMON_CONTACT, which is put in every case.
     * As a side effect it sets lastSelectPackageID. When no record exists for the user, the map
     * holds only the contact phone.
     */
    public HashMap<String, Object> getAllRecordData()
    {
    	ContactRecordUtil contactRecordUtil = ContactRecordUtil.getInstance();
    	HashMap<String, String> hashMap = new HashMap<String, String>();
    	HashMap<String, Object> hashMapResult = new HashMap<String, Object>();
    	//读取保存的记录
    	String userid = null;
    	if(ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin){
    		userid = "Ctrip&NonMember%Record";
    	}else{
    		userid = BusinessController.getAttribute(CacheKeyEnum.user_id);
    	}
    	HashMap<String, String> hs = DatabaseAccess.getUserInfoPageMap(userid, CACHEBEAN_NAMEKEY);
        if (hs != null)
        {
            if (hs.containsKey(TRAIN_PASSANGERS))
            {
            	ArrayList<PersonModel> listPM = null;
            	String personStr=hs.get(TRAIN_PASSANGERS);
            	// An empty stored string leaves listPM null, which sends members to the id-list
            	// branch below and, for non-members, skips the passenger entry.
            	if(!StringUtil.isEmpty(personStr))
            	{
            		listPM=PersonModel.readPersons(personStr);
            	}
            	//兼容老用户切换版本后乘机人保存方式的不同，老用户只存了infoId，现在乘机人信息以字符串形式存取，包含更多信息
            
            	if(ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
            		
                    // Non-members get the stored persons as they are, even an empty list, because
                    // no session person list is checked for them.
                    if (listPM != null ){
                    	hashMapResult.put("TRAIN_PASSANGERS", listPM);
                    }
                    
            	} else {
            			// Members keep only stored passengers whose inforID is positive and
            			// matches a person in the session list. The session person takes the
            			// stored ticket type, but the stored entry is what goes into the result.
            			// Example: stored ids 5 and 9 with only 5 in the session returns one
            			// passenger, id 5. If the session list holds the same inforID twice, the
            			// stored entry is added twice.
            			if(listPM !=null && listPM.size()>0){
                			ArrayList<PersonModel> _personlist = SessionCache.getInstance().getPersonList();
                			ArrayList<PersonModel> _pm_list = new ArrayList<PersonModel>();
                			if(_personlist != null && _personlist.size() > 0 ){
                				for(int i=0; i < listPM.size(); i++)
                				{
                					int inforID = listPM.get(i).inforID;
                					if (inforID>0){
	                    				for(PersonModel pm:_personlist){
	                    					if (pm.inforID == inforID) {
	                    						pm.flightTicketType=listPM.get(i).flightTicketType;
	                    						_pm_list.add(listPM.get(i));
	                    					}
	                    				}
                					}
                				}
                			}
            				// Nothing is put when no match survives, so callers must read a
            				// missing key as no recent passengers.
            				if (_pm_list != null && _pm_list.size() > 0) {
                				hashMapResult.put("TRAIN_PASSANGERS", _pm_list);
                			}
            			} else {
            				
            				// In this branch the stored value is read as colon-separated inforIDs,
            				// e.g. "5:9". Each id must be above 0 and match a session person, and
            				// the session person itself is added, not a stored copy.
            				String _str = hs.get(TRAIN_PASSANGERS);
                			String[] _strList = StringUtil.split(_str,":");
                			
                			if (_strList != null) {
                				ArrayList<PersonModel> _personlist = SessionCache.getInstance().getPersonList();
                				ArrayList<PersonModel> _pm_list = new ArrayList<PersonModel>();
                				
                				for(int i=0;i< _strList.length;i++) {
                					int _id = StringUtil.toInt(_strList[i]);
                					if(_id>0){
                    					if (_personlist != null && _personlist.size() > 0) {
                        					for (PersonModel pm : _personlist) {
                        						if (pm.inforID == _id) {
                        							_pm_list.add(pm);
                        						}
                        					}
                        				}
                					}
                				}
                					
                				if (_pm_list != null && _pm_list.size() > 0) {
                    				hashMapResult.put("TRAIN_PASSANGERS", _pm_list);
                    			}
                			}
            			}
            		}
            	}
            if(hs.containsKey(TRAIN_SELECT_PACKAGE))
            {
              String strPackageID=hs.get(TRAIN_SELECT_PACKAGE);
              // A stored value that is not a decimal integer makes Integer.parseInt throw
              // NumberFormatException out of this method.
              lastSelectPackageID=Integer.parseInt(strPackageID);
            }
        }
        
        hashMapResult.put(KEY_COMMON_CONTACT, contactRecordUtil.getContactPhone());
        
        return hashMapResult;
    }

    
	
    /**
     * Returns "P" when ticket delivery is chosen and "E" otherwise, worked out again on each call.
     */
    public String getOrderType()
    {
    	String orderType;
    	if(isDeliveryTicket )
    		orderType="P";
    		else
    			 orderType="E";
    	
    	return orderType;
    }
    /**
     * 保存最近乘客
     */
    public void savePassenger(){
    	String userid = null;
    	if(ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin){
    		userid = "Ctrip&NonMember%Record";
    	}else{
    		userid = BusinessController.getAttribute(CacheKeyEnum.user_id);
    	}
    	// Serializes the whole current selection with personsToString and replaces the previous
    	// record; getAllRecordData reads it back with readPersons.
    	SaveRecordUtil.saveRecord(userid, CACHEBEAN_NAMEKEY, TRAIN_PASSANGERS, PersonModel.personsToString(selectPassengerList));
    }
    
    public void saveToRecordByPackage()
    {
     // Nothing is written when no package is selected, so the previously stored id remains.
     if(salePackageSelected!=null)
     {
       String keyID=TRAIN_SELECT_PACKAGE;
       // Stored as the decimal package id, which getAllRecordData parses back into
       // lastSelectPackageID.
       String value=""+salePackageSelected.packageID;
     	String userid = null;
     	if(ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin){
     		userid = "Ctrip&NonMember%Record";
     	}else{
     		userid = BusinessController.getAttribute(CacheKeyEnum.user_id);
     	}
     	SaveRecordUtil.saveRecord(userid, CACHEBEAN_NAMEKEY, keyID, value);
     	
    	
     }
    }

    /**
     * 保存最近联系人电话号码
     */
    public void saveToRecordByContactPhone(){
    	ContactRecordUtil contactRecordUtil = ContactRecordUtil.getInstance();
    	// Storing the phone is left to ContactRecordUtil; getAllRecordData returns it under
    	// KEY_COMMON_CONTACT.
    	contactRecordUtil.saveContactPhone(contactPhone);
    	
    }
    /**
     * Map key under which getAllRecordData returns the recent contact phone.
     */
    public final static String KEY_COMMON_CONTACT="KEY_COMMON_CONTACT";
    
    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public void saveViewData(String fromButtonTag, TourActivityCache tourActivityCache){
    	super.saveViewData(fromButtonTag, tourActivityCache);
    }

	/**
	 * Sets the package list and preselects the first package that SalePackageUtil.isSelectable
	 * accepts for departDate, so departDate must be set before this call. When the list is null or
	 * empty, or no package is selectable, salePackageSelected keeps whatever value it had.
	 */
	public void setSalePackageList(ArrayList<TrainSalePackageInfoViewModel> salePackageList) {

		this.salePackageList = salePackageList;
		if(salePackageList!=null && salePackageList.size()>0)
		{
          for(int i=0;i<salePackageList.size();i++)
          {
        	  TrainSalePackageInfoViewModel salModel=salePackageList.get(i);
        	  if(ctrip.train.util.SalePackageUtil.isSelectable(this.departDate,salModel))
        	  {
        		  this.salePackageSelected=salModel;
        		  break;
        	  }
          }
		}

	}
	
    /*
     * 用来更新同行人的PersonModel，要同时更新同行成人的未同行儿童
     * 同时要使得同行儿童的affiliateModel和同行成人的一致
     */
    public AffiliatedModel updateAffiliateModel(){
    	// Only the first passenger whose flightTicketType is 0 becomes the model, and later adults
    	// are ignored. Example: for [child A, adult B, adult C, child D] the model is built from B
    	// and set on A and D, and it is returned.
    	boolean beFound = false;
    	AffiliatedModel affiliatedModel = null;
    	ArrayList<PersonModel> list = new ArrayList<PersonModel>();
    	if(selectPassengerList != null && selectPassengerList.size() != 0){
    		for(PersonModel pm : selectPassengerList){
        		if(pm.flightTicketType == 0){				//成人
        			if(beFound == false ){
        				affiliatedModel = new AffiliatedModel(pm);
        				beFound = true;
        			}
        		}else{				//未成年人　affiliatedModel 待同行人确定后设置
        			list.add(pm);	  
        		}
        	}
    	
    		//设置同行的人，如果有同行儿童的affiliateModel，则儿童的affiliateModel要设置成成人的
    		if(affiliatedModel == null)
    			System.out.println("抱歉未找到同行成人");
    	
    		// Non-adults are assigned even when no adult was found, which sets their
    		// affiliateModel to null.
    		if(list != null && list.size() > 0){
    			for(PersonModel pm : list){
    				pm.affiliateModel = affiliatedModel;
    			}
    		}
    	}else{
    		System.out.println("请确认你有选择乘客，再执行此操作");
    	}
    	
    	// Null when the list is empty or holds no adult.
    	return affiliatedModel;
    }
    
    /*
     * 检查乘客中是否包含成人
     */
    public boolean whetherHaveAdult(){
    	// True as soon as any passenger has flightTicketType 0; a null or empty list prints a
    	// message and gives false.
    	if(selectPassengerList != null && selectPassengerList.size() != 0){
    		for(PersonModel pm : selectPassengerList){
    			if(pm.flightTicketType == 0){		//成人
    				return true;
    	    	}
    		}
    	}else{
    		System.out.println("请确认你有选择乘客，再执行此操作");
    	}
    	
    	return false;
    }

}
