/*
 * Declares named public static final int ids and nothing else: no method computes or looks up
 * anything, and other code reads each id by field name. Each field is a compile-time constant, so
 * javac copies its value into every class file that uses it, and a changed number here reaches
 * callers only once they are recompiled as well. The names sort by character code, with uppercase
 * letters before underscores and underscores before lowercase letters. The values rise strictly in
 * that same order, so no two fields share a value and any of them can serve as a distinct case
 * label in a switch.
 */
package ctrip.business.share;

/* String resource ids used by the share module. */
public final class ShareResourceIds {
    /**
     * The four add-prefixed ids, 2131558411 to 2131558414, are one apart. The next field jumps to
     * 2131558688, though, so code must never reach one id by adding an offset to another. Always
     * name the field it needs.
     */
    public static final int addFocusFlights = 2131558411;
    public static final int addHotelOrders = 2131558412;
    public static final int addPublicNotice = 2131558413;
    public static final int addUserSetting = 2131558414;
    /**
     * This id stands alone, with gaps on both sides. Its value 2131558688 is 274 above
     * addUserSetting (2131558414) and 67 below cleanAllUserInfo (2131558755), so ranges checked
     * with comparisons like id >= a && id <= b take in no other field between those neighbours.
     */
    public static final int checkHistoryBrowseQuery = 2131558688;
    /**
     * The seven clean-prefixed ids run from 2131558755 to 2131558761 in steps of one.
     * cleanAllUserInfo sorts before cleanAllsearchHistory because 'U' has a lower character code
     * than 's'. A new field placed by that rule keeps names and values rising together like the
     * rest of the table.
     */
    public static final int cleanAllUserInfo = 2131558755;
    public static final int cleanAllsearchHistory = 2131558756;
    public static final int cleanDiscoveryPoiCount = 2131558757;
    public static final int cleanScheduleCache = 2131558758;
    public static final int cleanSearchHistory = 2131558759;
    public static final int cleanSearchHistoryHotel = 2131558760;
    public static final int cleanUserInfo = 2131558761;
    /**
     * The six clear-prefixed ids run from 2131558765 to 2131558770, starting four above
     * cleanUserInfo (2131558761). clearTreeExcept sorts ahead of clearTreeKeyValuei because 'E'
     * comes before 'K'.
     */
    public static final int clearCommentKeywordSearchHistory = 2131558765;
    public static final int clearGlobalAdTable = 2131558766;
    public static final int clearH5IncreaseData = 2131558767;
    public static final int clearHotelDestSearchHistory = 2131558768;
    public static final int clearTreeExcept = 2131558769;
    public static final int clearTreeKeyValuei = 2131558770;
    /**
     * The delete-prefixed names with an uppercase letter after the verb form one unbroken run of
     * 53 ids, 2131558957 to 2131559009. An id's distance from the first equals its place in the
     * run. For example, deleteCarInCityData is the fifteenth field and has 2131558957 + 14 =
     * 2131558971.
     */
    public static final int deleteAdActivityInfo = 2131558957;
    public static final int deleteAdUrlData = 2131558958;
    public static final int deleteAirportStationByBusinessModel = 2131558959;
    public static final int deleteAirportStrategy = 2131558960;
    public static final int deleteAllCityQueryHistory = 2131558961;
    public static final int deleteAllGrouponHotels = 2131558962;
    public static final int deleteAllLancherData = 2131558963;
    /**
     * These four names differ only in a trailing "s" or the word "Detail". Each still has its own
     * value, 2131558964 to 2131558967, so a typo between them compiles without error and silently
     * selects a neighbouring id.
     */
    public static final int deleteAttentionAirLineByTaskID = 2131558964;
    public static final int deleteAttentionAirLineByTaskIDs = 2131558965;
    public static final int deleteAttentionAirLineDetailByTaskID = 2131558966;
    public static final int deleteAttentionAirLineDetailByTaskIDs = 2131558967;
    public static final int deleteBrandCategoryByBusinessModel = 2131558968;
    public static final int deleteBrowseQueryMoreData = 2131558969;
    public static final int deleteCantonZoneByBusinessModel = 2131558970;
    public static final int deleteCarInCityData = 2131558971;
    public static final int deleteCarPortCityData = 2131558972;
    public static final int deleteCommentKeywordSearchHistory = 2131558973;
    public static final int deleteCommercialZoneByBusinessModel = 2131558974;
    public static final int deleteCtripCityByBusinessModel = 2131558975;
    public static final int deleteDebitCardData = 2131558976;
    public static final int deleteDictConfigByDictCode = 2131558977;
    public static final int deleteDictConfigByDictType = 2131558978;
    public static final int deleteEarliestSearchHistory = 2131558979;
    public static final int deleteEarliestSearchHistoryHotel = 2131558980;
    public static final int deleteH5IncreaseData = 2131558981;
    public static final int deleteHotelCityByNear = 2131558982;
    public static final int deleteHotelCommentUsefulSubmitHistory = 2131558983;
    public static final int deleteHotelDetailCache = 2131558984;
    public static final int deleteHotelnamesByBusinessModel = 2131558985;
    public static final int deleteLancherDataWithID = 2131558986;
    public static final int deleteMetroInfoByBusinessModel = 2131558987;
    public static final int deleteMetroStation = 2131558988;
    public static final int deleteMyHotelHistoryList = 2131558989;
    public static final int deleteNumLimitCityQueryHistory = 2131558990;
    public static final int deleteNumLimitCommentKeywordSearchHistory = 2131558991;
    public static final int deleteNumLimitHotelDestSearchHistory = 2131558992;
    public static final int deleteNumLimitSearchQueryHistory = 2131558993;
    public static final int deleteNumLimitSearchQueryHistoryHotel = 2131558994;
    public static final int deleteOrderSmsHistory = 2131558995;
    public static final int deleteOtherAddress = 2131558996;
    public static final int deleteOtherNation = 2131558997;
    public static final int deleteRailCity = 2131558998;
    public static final int deleteSpecialOffer = 2131558999;
    public static final int deleteTableCrafType = 2131559000;
    public static final int deleteTableFlightCity = 2131559001;
    public static final int deleteTableFlightCompany = 2131559002;
    public static final int deleteTableGlobalFlightCity = 2131559003;
    public static final int deleteTableHotelOverseasCity = 2131559004;
    public static final int deleteTableIDCard = 2131559005;
    public static final int deleteTableSubnetMask = 2131559006;
    public static final int deleteTrainStation = 2131559007;
    public static final int deleteVacationHotCityData = 2131559008;
    public static final int deleteVacationTicketCityData = 2131559009;
    /**
     * The three all-lowercase delete names sort after every mixed-case delete name, because
     * lowercase letters follow uppercase ones by character code. Their values restart after a gap:
     * 2131559015 is six above deleteVacationTicketCityData (2131559009). The names are used
     * exactly as written, underscore included.
     */
    public static final int deletedestinationcity = 2131559015;
    public static final int deletedestinationdefaultcity = 2131559016;
    public static final int deletevacation_city_sgtData = 2131559017;
    /**
     * The nine focusMessageList ids run from 2131560102 to 2131560110 without gaps. The first sits
     * 1085 above deletevacation_city_sgtData (2131559017), the largest delete id.
     */
    public static final int focusMessageListDeleteAllExpierRecord = 2131560102;
    public static final int focusMessageListDeleteMessage = 2131560103;
    public static final int focusMessageListGetAllListByFocusFlight = 2131560104;
    public static final int focusMessageListGetAllListOfDataBase = 2131560105;
    public static final int focusMessageListGetUnread = 2131560106;
    public static final int focusMessageListInsertList = 2131560107;
    public static final int focusMessageListInsertMessage = 2131560108;
    public static final int focusMessageListUpdateAlltoRead = 2131560109;
    public static final int focusMessageListUpdatetoRead = 2131560110;
    /**
     * The get-prefixed names with an uppercase letter after the verb form the largest unbroken
     * run, 203 ids from 2131560303 to 2131560505. getALINameByCardTypeID sorts before
     * getALLFlightCitiesMap because 'I' precedes 'L'. Position again gives the value:
     * getProvinceList is the 149th field and holds 2131560303 + 148 = 2131560451.
     */
    public static final int getALINameByCardTypeID = 2131560303;
    public static final int getALLFlightCitiesMap = 2131560304;
    public static final int getAdActivityInfoModelByVariousType = 2131560305;
    public static final int getAdUrlData = 2131560306;
    public static final int getAddressCityIDByName = 2131560307;
    public static final int getAddressCityIDByNameAndProvinceID = 2131560308;
    public static final int getAddressCityNameByID = 2131560309;
    public static final int getAddressProvinceIDByCityID = 2131560310;
    public static final int getAddressProvinceNameByID = 2131560311;
    public static final int getAirlineListByCondition = 2131560312;
    public static final int getAirlineNameByCode = 2131560313;
    public static final int getAirportListByCityCode = 2131560314;
    public static final int getAirportNameByCode = 2131560315;
    public static final int getAirportStrategyByCode = 2131560316;
    public static final int getAllAirlines = 2131560317;
    public static final int getAllAliDebitCard = 2131560318;
    public static final int getAllBrandTabs = 2131560319;
    public static final int getAllFocusFlights = 2131560320;
    public static final int getAllHotelCityIsHot = 2131560321;
    public static final int getAllHotelCityNotHot = 2131560322;
    public static final int getAllHotelHotCities = 2131560323;
    public static final int getAllLancherData = 2131560324;
    public static final int getAllNations = 2131560325;
    public static final int getAllPort = 2131560326;
    public static final int getAllTodayUnsubmitOrderCount = 2131560327;
    public static final int getAllUserInfo = 2131560328;
    public static final int getAllUserInfoOfUser = 2131560329;
    public static final int getAllUserInfoWithUserId = 2131560330;
    public static final int getAllUserSettingKey = 2131560331;
    public static final int getAssociateDataForDebitCard = 2131560332;
    public static final int getAttentionAirLineList = 2131560333;
    public static final int getAttentionAirLineListNotRead = 2131560334;
    public static final int getAvaliableStationListByCityId = 2131560335;
    public static final int getBoutiqueHotelList = 2131560336;
    public static final int getCDDNameByCardTypeID = 2131560337;
    public static final int getCDYNameByCardTypeID = 2131560338;
    /**
     * Names that differ only by a trailing digit are separate fields with separate values, here
     * 2131560339, 2131560340 and 2131560341. Callers must pick the exact one they mean, because
     * nothing here treats them as variants of a single id.
     */
    public static final int getCantonDataSyncModelLikeName = 2131560339;
    public static final int getCantonDataSyncModelLikeName1 = 2131560340;
    public static final int getCantonDataSyncModelLikeName2 = 2131560341;
    public static final int getCarProductCityByCityName = 2131560342;
    public static final int getCarProductCitys = 2131560343;
    public static final int getCarProductCitysByWord = 2131560344;
    public static final int getCarProductInCityByCityName = 2131560345;
    public static final int getCarProductInCitys = 2131560346;
    public static final int getCarProductInCitysByWord = 2131560347;
    public static final int getChainHotelBrandByCityIDSimple = 2131560348;
    public static final int getCityAirportNamebyAirportCode = 2131560349;
    public static final int getCityCodePutIntoListByMoreThanOneAirport = 2131560350;
    public static final int getCityListVersionByVersionkey = 2131560351;
    public static final int getCityListVersionList = 2131560352;
    public static final int getCityModelByDestID = 2131560353;
    public static final int getCityQueryHistoryData = 2131560354;
    public static final int getCommentKeywordSearchHistory = 2131560355;
    public static final int getCraftKindByCraftType = 2131560356;
    public static final int getCraftKindModel = 2131560357;
    public static final int getDCNameByCardTypeID = 2131560358;
    public static final int getDebitCardList = 2131560359;
    public static final int getDestSearchQueryHistoryData = 2131560360;
    public static final int getDestinationCityByName = 2131560361;
    public static final int getDestinationDomesticHotCitys = 2131560362;
    public static final int getDestinationDomesticNormalCitys = 2131560363;
    public static final int getDestinationGlobalHotCitys = 2131560364;
    public static final int getDestinationGlobalNormalCitys = 2131560365;
    public static final int getDictConfigByHash = 2131560366;
    public static final int getDictConfigItem = 2131560367;
    public static final int getDiscoveryPoiCount = 2131560368;
    public static final int getDistrictsByCityId = 2131560369;
    /**
     * getFlightCityByStr (2131560371) and getFlightCityByStr1 (2131560372) sit between
     * getFlightCities and getFlightCityLikeByAirportCode. "Cities" sorts before "CityB" because
     * 'i' precedes 'y', and "CityB" sorts before "CityL".
     */
    public static final int getFlightCities = 2131560370;
    public static final int getFlightCityByStr = 2131560371;
    public static final int getFlightCityByStr1 = 2131560372;
    public static final int getFlightCityLikeByAirportCode = 2131560373;
    public static final int getFlightCityLikeDestinationCityName = 2131560374;
    public static final int getFlightConcernCities = 2131560375;
    public static final int getFlightConcernGlobalCities = 2131560376;
    public static final int getFlightKeyword = 2131560377;
    public static final int getFlightVarKeyword = 2131560378;
    public static final int getForeignNameByItemCode = 2131560379;
    public static final int getGlobalADManageModel = 2131560380;
    public static final int getGroupCityByCityId = 2131560381;
    public static final int getGroupCityByCityName = 2131560382;
    public static final int getH5IncreaseDataList = 2131560383;
    public static final int getH5IncreaseDataModelByPath = 2131560384;
    public static final int getHistoryBrowseQuery = 2131560385;
    public static final int getHotFlightCities = 2131560386;
    public static final int getHotFlightConcernCities = 2131560387;
    public static final int getHotFlightConcernGlobalCities = 2131560388;
    public static final int getHotNations = 2131560389;
    public static final int getHotPort = 2131560390;
    public static final int getHotRailwayCityList = 2131560391;
    public static final int getHotelAirportStationByAirportStationIDSimple = 2131560392;
    public static final int getHotelAirportStationByCityIDAndAirportStationIDSimple = 2131560393;
    public static final int getHotelAirportStationListByCityIDSimple = 2131560394;
    public static final int getHotelBrandByCityIDSimple = 2131560395;
    public static final int getHotelBrandList = 2131560396;
    public static final int getHotelCityByIDDomestic = 2131560397;
    public static final int getHotelCityByIDOverseas = 2131560398;
    public static final int getHotelCityByNameDomestic = 2131560399;
    public static final int getHotelCityByNameOverseas = 2131560400;
    /**
     * Domestic and overseas variants alternate with their digit-suffixed twins. Each of the four
     * fields from 2131560401 to 2131560404 is a distinct value, so a switch can give each one its
     * own branch.
     */
    public static final int getHotelCityInfoDomestic = 2131560401;
    public static final int getHotelCityInfoDomestic1 = 2131560402;
    public static final int getHotelCityInfoOverseas = 2131560403;
    public static final int getHotelCityInfoOverseas1 = 2131560404;
    public static final int getHotelCityLikeByNameDomestic = 2131560405;
    public static final int getHotelCityLikeByNameOverseas = 2131560406;
    public static final int getHotelCityListByParentCity = 2131560407;
    public static final int getHotelCityListLikeName = 2131560408;
    public static final int getHotelCommenricalByCityIDSimple = 2131560409;
    public static final int getHotelCommentUsefulSubmitHistory = 2131560410;
    public static final int getHotelDestSearchHistory = 2131560411;
    public static final int getHotelDetailCache = 2131560412;
    public static final int getHotelDetailCacheRecordCount = 2131560413;
    public static final int getHotelDistrictByCityIDAndLocationIDSimple = 2131560414;
    public static final int getHotelDistrictByCityIDSimple = 2131560415;
    public static final int getHotelMetroByCityIDAndMetroIdSimple = 2131560416;
    public static final int getHotelMetroByCityIDAndMetroName = 2131560417;
    public static final int getHotelMetroByCityIDSimple = 2131560418;
    public static final int getHotelMetroStationByLandMarkCodeSimple = 2131560419;
    public static final int getHotelModuleConfig = 2131560420;
    public static final int getHotelModuleConfigById = 2131560421;
    public static final int getHotelPageTagList = 2131560422;
    public static final int getHotelSearchQueryHistoryData = 2131560423;
    public static final int getHotelSearchQueryHistoryDataHotel = 2131560424;
    public static final int getIdCardListByEnumtype = 2131560425;
    public static final int getIdCardModelById = 2131560426;
    public static final int getIdCardTypeById = 2131560427;
    public static final int getInlandAirportStrategyList = 2131560428;
    public static final int getIntFlightVarKeyword = 2131560429;
    public static final int getIntlCities = 2131560430;
    public static final int getIntlFlightCityLikeByAirportCode = 2131560431;
    public static final int getIntlFlightCityLikeDestinationCityName = 2131560432;
    public static final int getIntlFlightCityModelByStr = 2131560433;
    public static final int getIntlFlightCityModelByStr1 = 2131560434;
    public static final int getIntlHotCities = 2131560435;
    public static final int getIsNeedUpdateByVersionKey = 2131560436;
    public static final int getLancherData = 2131560437;
    public static final int getLowFlightKeyword = 2131560438;
    public static final int getLowPriceNoReadCount = 2131560439;
    public static final int getNationNameByNationality = 2131560440;
    public static final int getNationResult = 2131560441;
    public static final int getNoticeList = 2131560442;
    public static final int getOutlandAirportStrategyList = 2131560443;
    public static final int getOverseasHotelCityListLikeName = 2131560444;
    public static final int getOverseasHotelCitysIsHot = 2131560445;
    public static final int getOverseasHotelCitysNoHot = 2131560446;
    public static final int getParamDicValueByKey = 2131560447;
    public static final int getPassengerAirlineCard = 2131560448;
    public static final int getPassengerAirlineCardList = 2131560449;
    public static final int getProvinceByName = 2131560450;
    public static final int getProvinceList = 2131560451;
    public static final int getProvinceModelLikeProName = 2131560452;
    public static final int getProvinceNameByID = 2131560453;
    public static final int getPublicNoticeListNotERead = 2131560454;
    public static final int getPublicNoticeNotReadedCount = 2131560455;
    public static final int getPushMessageModelList = 2131560456;
    public static final int getRailwayCityByCityCode = 2131560457;
    public static final int getRailwayCityByID = 2131560458;
    public static final int getRailwayCityByStationName = 2131560459;
    public static final int getRailwayCityList = 2131560460;
    public static final int getRailwayCityListByCityId = 2131560461;
    public static final int getRailwayStationByName = 2131560462;
    public static final int getRemarkSpecialOfferByID = 2131560463;
    /**
     * getResultCities8 (2131560464) comes before getResultCitiesV2 (2131560465) because the digit
     * '8' has a lower character code than 'V'. Digits sort ahead of every letter.
     */
    public static final int getResultCities8 = 2131560464;
    public static final int getResultCitiesV2 = 2131560465;
    public static final int getScheduleHistoryCity = 2131560466;
    public static final int getSelfGuidedTourCitiesByWord = 2131560467;
    public static final int getSelfGuidedTourCityByCityName = 2131560468;
    public static final int getSelfGuidedTourCitysByCityIdForVoice = 2131560469;
    public static final int getSelfGuidedTourCitysIsHot = 2131560470;
    public static final int getSelfGuidedTourCitysNotHot = 2131560471;
    public static final int getServerIPList = 2131560472;
    public static final int getSmsCountWithOrderId = 2131560473;
    public static final int getSmsCountWithOrderId1 = 2131560474;
    public static final int getSubTitleOrInvoiceByCondition = 2131560475;
    public static final int getSubwayStationByIDSimple = 2131560476;
    public static final int getSystemParamByName = 2131560477;
    public static final int getTicketSearchQueryHistoryData = 2131560478;
    public static final int getTodayHotelOrderList = 2131560479;
    public static final int getTodayReadyHotelOrderList = 2131560480;
    public static final int getTrainCityLikeDestinationCity = 2131560481;
    public static final int getTrainNo = 2131560482;
    public static final int getTrainSingleStation = 2131560483;
    public static final int getTrainStationHistory = 2131560484;
    public static final int getTrainStationList = 2131560485;
    public static final int getTreeKeyValue = 2131560486;
    public static final int getUserInfoBy = 2131560487;
    public static final int getUserInfoPageMap = 2131560488;
    public static final int getUserOperation = 2131560489;
    public static final int getUserSetting = 2131560490;
    public static final int getVacationCitiesByWord = 2131560491;
    public static final int getVacationCityByCityNameAndVacationType = 2131560492;
    public static final int getVacationDepartCityByID = 2131560493;
    public static final int getVacationDepartCityBycityIdAndTypeForVoice = 2131560494;
    public static final int getVacationDepartCitysListByTypeIsHot = 2131560495;
    public static final int getVacationDepartCitysListByTypeNotHot = 2131560496;
    public static final int getVacationGroupArriveCitysListDomesticIsHot = 2131560497;
    public static final int getVacationGroupArriveCitysListDomesticNotHot = 2131560498;
    public static final int getVacationGroupArriveCitysListGlobalIsHot = 2131560499;
    public static final int getVacationGroupArriveCitysListGlobalNotHot = 2131560500;
    public static final int getVacationSearchQueryHistoryData = 2131560501;
    public static final int getVacationTicketDestByCityName = 2131560502;
    public static final int getVacationTicketDestCitiesByWord = 2131560503;
    public static final int getVacationTicketDestCitysList = 2131560504;
    public static final int getVersionModelByVersionKey = 2131560505;
    /**
     * The two all-lowercase get names follow the mixed-case run after a gap of twelve.
     * getcitiesbyprovinceid is 2131560517, while the run ends at getVersionModelByVersionKey with
     * 2131560505.
     */
    public static final int getcitiesbyprovinceid = 2131560517;
    public static final int getnationsmodelbynationality = 2131560518;
    /**
     * The seven if-prefixed ids run from 2131561370 to 2131561376. The first is 852 above
     * getnationsmodelbynationality (2131560518), so the get and if groups cannot be told apart by
     * a fixed offset.
     */
    public static final int ifCityHotelHistoryAlreadyExist = 2131561370;
    public static final int ifCityQueryHistoryAlreadyExist = 2131561371;
    public static final int ifCommentKeywordSearchHistoryExist = 2131561372;
    public static final int ifDestCityQueryHistoryAlreadyExist = 2131561373;
    public static final int ifHotelDestSearchHistoryExist = 2131561374;
    public static final int ifSearchHistoryDataAlreadyExist = 2131561375;
    public static final int ifSearchHistoryDataAlreadyExistHotel = 2131561376;
    /**
     * The mixed-case insert names form an unbroken run of 58 ids, 2131561388 to 2131561445. That
     * count matches the 58-id mixed-case update run, but the two runs do not pair up by position,
     * because their names differ.
     */
    public static final int insertAdActivityInfo = 2131561388;
    public static final int insertAdUrlData = 2131561389;
    public static final int insertAirportStationByBusinessModel = 2131561390;
    public static final int insertAirportStrategy = 2131561391;
    public static final int insertAttentionAirLineModel = 2131561392;
    public static final int insertBrandCategoryByBusinessModel = 2131561393;
    public static final int insertCantonZoneByBusinessModel = 2131561394;
    public static final int insertCarInCityData = 2131561395;
    public static final int insertCarPortCityData = 2131561396;
    public static final int insertCityQueryHistoryData = 2131561397;
    public static final int insertCommentKeywordSearchHistory = 2131561398;
    public static final int insertCommercialZoneByBusinessModel = 2131561399;
    public static final int insertCtripCityByBusinessModel = 2131561400;
    public static final int insertDebitCardData = 2131561401;
    public static final int insertDestCityQueryHistoryData = 2131561402;
    public static final int insertDiscoveryPoiCount = 2131561403;
    public static final int insertFlightOrder = 2131561404;
    public static final int insertGlobalADManageinfo = 2131561405;
    public static final int insertH5IncreaseData = 2131561406;
    public static final int insertHistoryBrowseQuery = 2131561407;
    public static final int insertHotelCommentUsefulSubmitHistory = 2131561408;
    public static final int insertHotelDestSearchHistory = 2131561409;
    public static final int insertHotelDetailCache = 2131561410;
    public static final int insertHotelModuleConfig = 2131561411;
    public static final int insertHotelnamesByBusinessModel = 2131561412;
    public static final int insertLancherData = 2131561413;
    public static final int insertMetroInfoByBusinessModel = 2131561414;
    public static final int insertMetroStation = 2131561415;
    public static final int insertOrderId = 2131561416;
    public static final int insertOtherAddress = 2131561417;
    public static final int insertOtherNation = 2131561418;
    public static final int insertParamDic = 2131561419;
    public static final int insertPassengerAirlineCard = 2131561420;
    public static final int insertPushMessageModel = 2131561421;
    public static final int insertRailCity = 2131561422;
    public static final int insertSearchHistoryData = 2131561423;
    public static final int insertSearchHistoryDataHotel = 2131561424;
    public static final int insertSpecialOffer = 2131561425;
    public static final int insertSystemParam = 2131561426;
    public static final int insertTableCrafType = 2131561427;
    public static final int insertTableFlightCity = 2131561428;
    public static final int insertTableFlightCompany = 2131561429;
    public static final int insertTableGlobalFlightCity = 2131561430;
    public static final int insertTableGrouponHotels = 2131561431;
    public static final int insertTableHotelOverseasCity = 2131561432;
    public static final int insertTableIDCard = 2131561433;
    public static final int insertTableSubnetMask = 2131561434;
    public static final int insertTrainMap = 2131561435;
    public static final int insertTrainStation = 2131561436;
    public static final int insertTrainStationHistory = 2131561437;
    /**
     * insertTreeKeyValue and insertTreeKeyValuei are one letter apart and hold adjacent values,
     * 2131561438 and 2131561439. A slip between them type-checks and quietly uses the other id.
     */
    public static final int insertTreeKeyValue = 2131561438;
    public static final int insertTreeKeyValuei = 2131561439;
    public static final int insertUserInfo = 2131561440;
    public static final int insertVacationHotCityData = 2131561441;
    public static final int insertVacationTicketCityData = 2131561442;
    /**
     * These all-lowercase insert names sit at the end of the same unbroken run, unlike the
     * lowercase delete and update names, which follow a gap. Their values, 2131561443 to
     * 2131561445, come straight after insertVacationTicketCityData (2131561442).
     */
    public static final int insertdestinationcity = 2131561443;
    public static final int insertdestinationdefaultcity = 2131561444;
    public static final int insertvacation_city_sgtData = 2131561445;
    /**
     * The nine is-prefixed ids run from 2131561484 to 2131561492. isContainAttentionAirLine
     * precedes its ByDate and ByTaskID forms because a name that is a prefix of another sorts
     * first.
     */
    public static final int isCarProductCityByCityModel = 2131561484;
    public static final int isContainAttentionAirLine = 2131561485;
    public static final int isContainAttentionAirLineByDate = 2131561486;
    public static final int isContainAttentionAirLineByTaskID = 2131561487;
    public static final int isContainCity = 2131561488;
    public static final int isContainGlobalCity = 2131561489;
    public static final int isContainPushMessage = 2131561490;
    public static final int isContainVacationCityByLikeCityName = 2131561491;
    public static final int isDomesticByDestCityModel = 2131561492;
    /**
     * The nine message_showboard ids run from 2131561586 to 2131561594. message_showboard_delay
     * comes before message_showboard_delay_time because it is a prefix of it, and gate_change
     * comes before gate_create because 'h' precedes 'r'.
     */
    public static final int message_showboard_arrive = 2131561586;
    public static final int message_showboard_cancel = 2131561587;
    public static final int message_showboard_delay = 2131561588;
    public static final int message_showboard_delay_time = 2131561589;
    public static final int message_showboard_gate_change = 2131561590;
    public static final int message_showboard_gate_create = 2131561591;
    public static final int message_showboard_goback = 2131561592;
    public static final int message_showboard_needland = 2131561593;
    public static final int message_showboard_takeoff = 2131561594;
    /**
     * needInsert is a single id, 2131561912, which is 318 above message_showboard_takeoff
     * (2131561594) and well below the remove ids that follow.
     */
    public static final int needInsert = 2131561912;
    /**
     * The two remove ids are adjacent, 2131562270 and 2131562271, ordered by 'A' before 'F' after
     * the shared prefix.
     */
    public static final int removeAllOverTimeOrders = 2131562270;
    public static final int removeFocusFlights = 2131562271;
    /**
     * replaceTrainStation (2131562394) and resetHotportId (2131562395) are adjacent because "rep"
     * sorts before "res". resetHotportId and setHotportId further down share a suffix but are
     * unrelated values 145 apart.
     */
    public static final int replaceTrainStation = 2131562394;
    public static final int resetHotportId = 2131562395;
    /**
     * saveAllUserInfo has 2131562442 and is the only save-prefixed id. It is 63 below
     * selectGroupHotelCity, with no other field between them.
     */
    public static final int saveAllUserInfo = 2131562442;
    /**
     * selectGroupHotelCity (2131562505) sorts ahead of the select_ names because 'G' has a lower
     * character code than '_'. The three select_ ids that follow restart six higher, at
     * 2131562511.
     */
    public static final int selectGroupHotelCity = 2131562505;
    public static final int select_hotel_city = 2131562511;
    public static final int select_hotel_global_city = 2131562512;
    public static final int select_hotel_groupon_city = 2131562513;
    /**
     * The three set-prefixed ids run from 2131562539 to 2131562541. setH5IncreaseDataForceUpdate
     * comes first because the digit '5' sorts after 'H' but the 'H' itself precedes 'o' in
     * setHotportId.
     */
    public static final int setH5IncreaseDataForceUpdate = 2131562539;
    public static final int setHotportId = 2131562540;
    public static final int setUserSetting = 2131562541;
    /**
     * The 24 share_sdk ids run unbroken from 2131562580 to 2131562603, so the last one is the
     * first plus 23. share_sdk_cancel precedes share_sdk_cancel_info_button_text as a prefix, and
     * share_sdk_wechat precedes share_sdk_wechat_friend the same way.
     */
    public static final int share_sdk_app_name = 2131562580;
    public static final int share_sdk_cancel = 2131562581;
    public static final int share_sdk_cancel_info_button_text = 2131562582;
    public static final int share_sdk_connect_fail = 2131562583;
    public static final int share_sdk_copy = 2131562584;
    public static final int share_sdk_copy_fail_hint = 2131562585;
    public static final int share_sdk_copy_success_hint = 2131562586;
    public static final int share_sdk_email = 2131562587;
    public static final int share_sdk_failure = 2131562588;
    public static final int share_sdk_finish = 2131562589;
    public static final int share_sdk_more_info_button_text = 2131562590;
    public static final int share_sdk_none = 2131562591;
    public static final int share_sdk_param_error = 2131562592;
    public static final int share_sdk_qq = 2131562593;
    public static final int share_sdk_qzone = 2131562594;
    public static final int share_sdk_select_enail_send = 2131562595;
    public static final int share_sdk_sina = 2131562596;
    public static final int share_sdk_sms = 2131562597;
    public static final int share_sdk_success = 2131562598;
    public static final int share_sdk_tencent = 2131562599;
    public static final int share_sdk_wechat = 2131562600;
    public static final int share_sdk_wechat_friend = 2131562601;
    public static final int share_sdk_weixin_friend_line_not_support_tip = 2131562602;
    public static final int share_sdk_where = 2131562603;
    /**
     * train6_config_hotcity is a lone id, 2131563044. The digit right after "train" places it
     * before every update name.
     */
    public static final int train6_config_hotcity = 2131563044;
    /**
     * The mixed-case update names form an unbroken run of 58 ids, 2131563612 to 2131563669.
     * updateFlightOrder sorts before updateFlights because 'O' precedes 's', and
     * updateUrgentToNotice comes before updateUserInfo because 'r' precedes 's'.
     */
    public static final int updateAirportStationByBusinessModel = 2131563612;
    public static final int updateAirportStrategy = 2131563613;
    public static final int updateBrandCategoryByBusinessModel = 2131563614;
    public static final int updateCantonZoneByBusinessModel = 2131563615;
    public static final int updateCarInCityData = 2131563616;
    public static final int updateCarPortCityData = 2131563617;
    public static final int updateCityQueryHistoryTime = 2131563618;
    public static final int updateCommentKeywordSearchHistory = 2131563619;
    public static final int updateCommercialZoneByBusinessModel = 2131563620;
    public static final int updateCtripCityByBusinessModel = 2131563621;
    public static final int updateDebitCardData = 2131563622;
    public static final int updateDestCityQueryHistoryTime = 2131563623;
    public static final int updateDictConfig = 2131563624;
    public static final int updateDiscoveryPoiCount = 2131563625;
    public static final int updateFlightOrder = 2131563626;
    public static final int updateFlights = 2131563627;
    public static final int updateH5IncreasePath = 2131563628;
    public static final int updateHistoryBrowseQuery = 2131563629;
    public static final int updateHotelDestSearchHistory = 2131563630;
    public static final int updateHotelDetailCache = 2131563631;
    public static final int updateHotelModuleConfig = 2131563632;
    public static final int updateHotelModuleConfigTime = 2131563633;
    public static final int updateHotelOrders = 2131563634;
    public static final int updateHotelOrdersSubmit = 2131563635;
    public static final int updateHotelnamesByBusinessModel = 2131563636;
    public static final int updateLancherData = 2131563637;
    public static final int updateListVersion = 2131563638;
    public static final int updateListVersionByKey = 2131563639;
    public static final int updateListVersionByVersionKey = 2131563640;
    public static final int updateLowPriceAllMsgIsRead = 2131563641;
    public static final int updateMetroInfoByBusinessModel = 2131563642;
    public static final int updateMetroStation = 2131563643;
    public static final int updateOrderId = 2131563644;
    public static final int updateOtherAddress = 2131563645;
    public static final int updateOtherNation = 2131563646;
    public static final int updateParamDicByKey = 2131563647;
    public static final int updatePassengerAirlineCard = 2131563648;
    public static final int updatePublicIsReaded = 2131563649;
    /**
     * updatePublicNoticeAlltoRead and its digit-suffixed twin hold 2131563650 and 2131563651. As
     * with the other numbered pairs, each is its own id.
     */
    public static final int updatePublicNoticeAlltoRead = 2131563650;
    public static final int updatePublicNoticeAlltoRead1 = 2131563651;
    public static final int updateRailCity = 2131563652;
    public static final int updateSearchQueryHistoryTime = 2131563653;
    public static final int updateSearchQueryHistoryTimeHotel = 2131563654;
    public static final int updateSpecialOffer = 2131563655;
    public static final int updateSystemParamValueByName = 2131563656;
    public static final int updateSystemStateByName = 2131563657;
    public static final int updateTableCrafType = 2131563658;
    public static final int updateTableFlightCity = 2131563659;
    public static final int updateTableFlightCompany = 2131563660;
    public static final int updateTableGlobalFlightCity = 2131563661;
    public static final int updateTableHotelOverseasCity = 2131563662;
    public static final int updateTableIDCard = 2131563663;
    public static final int updateTableSubnetMask = 2131563664;
    public static final int updateTreeKeyValue = 2131563665;
    public static final int updateUrgentToNotice = 2131563666;
    public static final int updateUserInfo = 2131563667;
    public static final int updateVacationHotCityData = 2131563668;
    public static final int updateVacationTicketCityData = 2131563669;
    /**
     * The three all-lowercase update names restart after a gap of three, at 2131563672.
     * updatevacation_city_sgtData, at 2131563674, is the largest value in the table. That is
     * 15919973 below Integer.MAX_VALUE (2147483647), so every id fits in a plain int with no
     * overflow.
     */
    public static final int updatedestinationcity = 2131563672;
    public static final int updatedestinationdefaultcity = 2131563673;
    public static final int updatevacation_city_sgtData = 2131563674;

    /**
     * This explicit public no-argument constructor has an empty body. The class declares no
     * instance fields, so an instance carries no state. Every id is reached through the class
     * name, for example ShareResourceIds.share_sdk_copy, whether or not any object is ever
     * created.
     */
    public ShareResourceIds() {
    }
}
