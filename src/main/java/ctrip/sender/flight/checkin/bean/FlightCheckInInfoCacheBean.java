/*
 * Holds the check-in form state (chosen airline, passenger and certificate data, airline and
 * certificate lists) and remembers the user's last airline code, certificate and mobile number
 * between sessions. Each of the three save methods writes one entry under the name
 * FLIGHT_CHECKININFO_CACHEBEAN and the key returned by getUID, and getAllRecordData reads the same
 * entries back into one map of ready-to-use values. The certificate is stored as a JSON string of
 * three fields, so saveLastCertModelToRecord and getAllRecordData must agree on those field names.
 * saveViewData passes passenger and flight data on to the seat-choosing or sequence-list cache.
 */
package ctrip.sender.flight.checkin.bean;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.enumclass.PageFromEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInCertViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightCheckInInfoCacheBean extends TourActivityCache {
    public PageFromEnum pageFrom;
    public FlightAirlinePolicyInformationViewModel selectedAirlineModel;
    public FlightCheckInPassengerInformationViewModel passengerInfoViewModel;
    public String notification = "";
    public String checkInNotice = "";
    public ArrayList<FlightAirlinePolicyInformationViewModel> airlineList;
    public ArrayList<FlightCheckInCertViewModel> certTypeList;
    public String disableCheckInMsg;
    public boolean showErrorMsg;
    /**
     * Copied unchanged to FlightCheckInSequenceListCacheBean by saveViewData.
     */
    public String detrToken = "";
    public int checkTime = 5;
    /**
     * Handed by reference to the seat-choosing cache in saveViewData;
     * FlightCheckInListCacheBean.saveViewData replaces it with its own selected flight.
     */
    public FlightCheckInInformationViewModel selectedCheckInInfoViewModel = new FlightCheckInInformationViewModel();

    /**
     * 缓存数据用的Name和Key
     */
    public static final String FLIGHT_CHECKININFO_CACHEBEAN = "FlightCheckInInfoCacheBean";

    //缓存数据用的Name和Key
    public static final String LAST_AIRLINE_CODE = "lastAirlineCode"; //上次值机选择的航空公司airlineCode

    //  缓存数据用的Name和Key
    public static final String LAST_CERT_MODEL = "lastCertModel"; //上次值乘机人证件数据

    //缓存数据用的Name和Key
    public static final String LAST_MOBILE_NUMBER = "lastMobileNumber"; //上次值乘机人手机号


    /**
     * 获取UID
     *
     * @return 返回UID
     */


    public static String getUID() {
        // Every non-member login uses the same fixed key, so their saved records are not kept
        // apart per user; members are keyed by the user_id attribute.
        String uid;
        boolean isNonMemberLogin = ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin;
        if (isNonMemberLogin) {
            uid = "Ctrip&NonMember%Record";
        } else {
            uid = BusinessController.getAttribute(CacheKeyEnum.user_id);
        }

        return uid;
    }


    /**
     * 获取所有用户填写过得数据
     */
    public HashMap<String, Object> getAllRecordData() {

        // Reads every saved entry for the current user key. The result holds a String for the
        // airline code and the mobile number and a FlightCheckInCertViewModel for the certificate;
        // a key is absent when nothing usable was saved, and with no records at all the map is
        // empty, not null.
        HashMap<String, String> allRecordDic = DatabaseAccess.getUserInfoPageMap(getUID(), FLIGHT_CHECKININFO_CACHEBEAN);
        HashMap<String, Object> tempDic = new HashMap<>();

        if (allRecordDic != null) {
            //lastAirlineCode
            if (allRecordDic.containsKey(LAST_AIRLINE_CODE)) {
                String lastAirlineCode = allRecordDic.get(LAST_AIRLINE_CODE);
                // Blank codes are dropped, so callers never get an empty airline code.
                if (lastAirlineCode != null && !StringUtil.emptyOrNull(lastAirlineCode)) {
                    tempDic.put(LAST_AIRLINE_CODE, lastAirlineCode);
                }
            }

            //lastCertModel
            if (allRecordDic.containsKey(LAST_CERT_MODEL)) {
                String saveCertModelString = allRecordDic.get(LAST_CERT_MODEL);
                // Decodes the JSON written by saveLastCertModelToRecord; the field names read
                // below must match the ones written there.
                HashMap<String, String> certModelDic = SaveRecordUtil.jsonStringToHashMap(saveCertModelString);

                FlightCheckInCertViewModel lastCertModel = new FlightCheckInCertViewModel();

                // Maps the stored number back to a type. For example, a saved "2" parses to 2 and
                // becomes PP, and any value other than 1, 2 or 3 becomes NULL.
                int lastCertTypeRaw = StringUtil.toInt(certModelDic.get("lastCertType"));
                if (lastCertTypeRaw == 1) {
                    lastCertModel.certType = FlightInlandCheckInCredentialTypeEnum.NI;
                } else if (lastCertTypeRaw == 2) {
                    lastCertModel.certType = FlightInlandCheckInCredentialTypeEnum.PP;
                } else if (lastCertTypeRaw == 3) {
                    lastCertModel.certType = FlightInlandCheckInCredentialTypeEnum.TN;
                } else {
                    lastCertModel.certType = FlightInlandCheckInCredentialTypeEnum.NULL;
                }

                lastCertModel.certName = certModelDic.get("lastCertName");
                lastCertModel.certNumber = certModelDic.get("lastCertNumber");

                // Unlike the other two entries, the certificate is added whenever its key exists,
                // even if its name and number are empty.
                tempDic.put(LAST_CERT_MODEL, lastCertModel);
            }

            //mobileNumber lastMobileNumber
            if (allRecordDic.containsKey(LAST_MOBILE_NUMBER)) {
                String lastMobileNumber = allRecordDic.get(LAST_MOBILE_NUMBER);
                if (!StringUtil.emptyOrNull(lastMobileNumber)) {
                    tempDic.put(LAST_MOBILE_NUMBER, lastMobileNumber);
                }

            }
        }
        return tempDic;
    }


    public ArrayList<FlightCheckInCertViewModel> getCertModelList() {
        // Builds a fresh list on each call, in the fixed order NI, PP, TN, with empty numbers for
        // the user to fill in.
        ArrayList<FlightCheckInCertViewModel> modelList = new ArrayList<>();
        FlightCheckInCertViewModel nicert = new FlightCheckInCertViewModel();
        nicert.certType = FlightInlandCheckInCredentialTypeEnum.NI;
        nicert.certName = "身份证";
        nicert.certNumber = "";
        modelList.add(nicert);
        FlightCheckInCertViewModel pp = new FlightCheckInCertViewModel();
        pp.certType = FlightInlandCheckInCredentialTypeEnum.PP;
        pp.certName = "护照";
        pp.certNumber = "";
        modelList.add(pp);
        FlightCheckInCertViewModel tn = new FlightCheckInCertViewModel();
        tn.certType = FlightInlandCheckInCredentialTypeEnum.TN;
        tn.certName = "票号";
        tn.certNumber = "";
        modelList.add(tn);
        return modelList;
    }

    /**
     * 存储lastAirlineCode
     */
    public void saveLastAirlineCodeToRecord() {
        // Nothing is written when no airline is selected or its code is null or empty.
        if (null == selectedAirlineModel
                || selectedAirlineModel.airlineCode == null
                || selectedAirlineModel.airlineCode.equals("")) {
            return;
        }
        SaveRecordUtil.saveRecord(getUID(), FLIGHT_CHECKININFO_CACHEBEAN, LAST_AIRLINE_CODE, selectedAirlineModel.airlineCode + "");
    }

    /**
     * 存储lastCertModel
     */
    public void saveLastCertModelToRecord() {
        // Nothing is saved when there is no certificate, its type is NULL, or its number is null;
        // an empty number passes this check and is saved.
        if (null == passengerInfoViewModel
                || passengerInfoViewModel.certViewModel == null
                || passengerInfoViewModel.certViewModel.certType == FlightInlandCheckInCredentialTypeEnum.NULL
                || passengerInfoViewModel.certViewModel.certNumber == null) {
            return;
        }
        String saveKey = getUID();
        String saveName = FLIGHT_CHECKININFO_CACHEBEAN;
        String saveCertModelKey = LAST_CERT_MODEL;

        HashMap<String, String> saveCertModelDic = new HashMap<>();
        // The type is stored as its getValue number, which getAllRecordData turns back into a
        // type.
        saveCertModelDic.put("lastCertType", passengerInfoViewModel.certViewModel.certType.getValue() + "");
        saveCertModelDic.put("lastCertName", passengerInfoViewModel.certViewModel.certName);
        saveCertModelDic.put("lastCertNumber", passengerInfoViewModel.certViewModel.certNumber);

        String saveCertModelString = SaveRecordUtil.jsonHashMapToString(saveCertModelDic);
        SaveRecordUtil.saveRecord(saveKey, saveName, saveCertModelKey, saveCertModelString);
    }

    /**
     * 存储lastMobileNumber
     */
    public void saveLastMobileNumberToRecord() {
        // Only a non-empty mobile number is saved.
        if (null == passengerInfoViewModel.mobileNumber || passengerInfoViewModel.mobileNumber.equals("")) {
            return;
        }

        String saveKey = getUID();
        String saveName = FLIGHT_CHECKININFO_CACHEBEAN;
        String saveMobileKey = LAST_MOBILE_NUMBER;

        String saveMobileNumber = passengerInfoViewModel.mobileNumber;

        SaveRecordUtil.saveRecord(saveKey, saveName, saveMobileKey, saveMobileNumber);
    }

    public FlightCheckInInfoCacheBean() {
        // Defaults to PAGE_FROM_OTHER until a caller sets the page of origin.
        pageFrom = PageFromEnum.PAGE_FROM_OTHER;
        selectedAirlineModel = new FlightAirlinePolicyInformationViewModel();
        passengerInfoViewModel = new FlightCheckInPassengerInformationViewModel();
        airlineList = new ArrayList<>();
        certTypeList = new ArrayList<>();
        // certTypeList ends up holding the three default certificate types built by
        // getCertModelList.
        certTypeList = getCertModelList();
    }

    @Override
    public void saveViewData(String identity, TourActivityCache target) {
        // For the seat-choosing cache, a new passenger model is built from the form, with the seat
        // number copied into seatNumberForDisplay. The flight model and the certificate object are
        // shared by reference, not copied.
        if( target instanceof FlightCheckInChooseCacheBean ) {
            FlightCheckInChooseCacheBean chooseCacheBean = ( FlightCheckInChooseCacheBean ) target;
            chooseCacheBean.currentAirlineModel = selectedCheckInInfoViewModel;
            FlightChooseSeatPassengerViewModel chooseSeatPassengerViewModel = new FlightChooseSeatPassengerViewModel();
            chooseSeatPassengerViewModel.passengerName = passengerInfoViewModel.passengerName;
            chooseSeatPassengerViewModel.seatNumberForDisplay = passengerInfoViewModel.seatNumber;
            chooseSeatPassengerViewModel.certViewModel = passengerInfoViewModel.certViewModel;
            chooseSeatPassengerViewModel.mobileNumber = passengerInfoViewModel.mobileNumber;
            chooseSeatPassengerViewModel.ticketNumber = passengerInfoViewModel.ticketNumber;
            chooseCacheBean.passengerModel = chooseSeatPassengerViewModel;
        } else if( target instanceof FlightCheckInSequenceListCacheBean ) {
            FlightCheckInSequenceListCacheBean chooseCacheBean = ( FlightCheckInSequenceListCacheBean ) target;
            FlightCheckInPassengerInformationViewModel chooseSeatPassengerViewModel = new FlightCheckInPassengerInformationViewModel();
            chooseSeatPassengerViewModel.certViewModel = passengerInfoViewModel.certViewModel;
            chooseSeatPassengerViewModel.mobileNumber = passengerInfoViewModel.mobileNumber;
            chooseCacheBean.passengerInfoViewModel = chooseSeatPassengerViewModel;
            chooseCacheBean.detrToken=detrToken;
        }
    }
}
