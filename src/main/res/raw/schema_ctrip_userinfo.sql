-- Tables of ctrip_userinfo.db, the user's own settings and records (see ctrip.business.orm.DbOpenHelper).
CREATE TABLE IF NOT EXISTS userSetting (option TEXT PRIMARY KEY, option_value TEXT DEFAULT '');
-- The user's records of the screens (DatabaseAccess.saveUserInfo, UserRecordUtil).
CREATE TABLE IF NOT EXISTS user_info (userid TEXT DEFAULT '', cacheBeanName TEXT DEFAULT '', item_key TEXT DEFAULT '', item_value TEXT DEFAULT '', PRIMARY KEY (userid, cacheBeanName, item_key));
-- Cities the user chose, per business type (DatabaseAccess.saveCityQueryHistory); seq orders them, newest highest.
CREATE TABLE IF NOT EXISTS city_query_history (business_type TEXT, cityDataID TEXT DEFAULT '', cityID TEXT DEFAULT '', cityName TEXT DEFAULT '', cityName_Combine TEXT DEFAULT '', cityNameEn TEXT DEFAULT '', countryEnum TEXT DEFAULT '', cityCode TEXT DEFAULT '', districtID TEXT DEFAULT '', stationID TEXT DEFAULT '', stationProperty TEXT DEFAULT '', airportCode TEXT DEFAULT '', airportName TEXT DEFAULT '', date TEXT DEFAULT '', seq INTEGER DEFAULT 0);
-- System parameters such as the server address (DatabaseAccess.getSystemParam).
CREATE TABLE IF NOT EXISTS system_param (paramName TEXT PRIMARY KEY, paramValue TEXT DEFAULT '', paramState TEXT DEFAULT '');
-- Hotels the user browsed (dataFor 1) and hotel queries (dataFor 2) (HotelDBUtils.saveHotelRecord).
CREATE TABLE IF NOT EXISTS hotel_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, dataFor INTEGER DEFAULT 0, cityID TEXT DEFAULT '', cityName TEXT DEFAULT '', districtID TEXT DEFAULT '', countryEnum TEXT DEFAULT '', isTaiwan TEXT DEFAULT '0', checkInDate TEXT DEFAULT '', checkOutDate TEXT DEFAULT '', locationInfo TEXT DEFAULT '', queryKeyValue TEXT DEFAULT '', queryDataType INTEGER DEFAULT -1, timeZone INTEGER DEFAULT -1, hotelID TEXT DEFAULT '', hotelName TEXT DEFAULT '', hotelAdditionType INTEGER DEFAULT 0, hotelDataType INTEGER DEFAULT 0, recordTime TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS hotel_comment_keyword (keyword TEXT PRIMARY KEY, count INTEGER DEFAULT 0, searchTime TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS hotel_comment_useful (commentID TEXT PRIMARY KEY, submitTime TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS hotel_module_config (moduleid TEXT PRIMARY KEY, version TEXT DEFAULT '', updatetime TEXT DEFAULT '', content TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS hotel_detail_cache (hotelID TEXT PRIMARY KEY, expireDate TEXT DEFAULT '', cacheData TEXT DEFAULT '');
-- Hotel orders booked on this device, until the day after their leave date (HotelOrderBusinessSender.refreshOrderStatus); flag 'T' once the order can be commented.
CREATE TABLE IF NOT EXISTS hotel_order (order_id TEXT PRIMARY KEY, leave_time TEXT DEFAULT '', flag TEXT DEFAULT 'F', submit TEXT DEFAULT '', last_level TEXT DEFAULT '');
-- Flights the user follows on the flight board (FlightDBUtils.getAllFocusFlights).
CREATE TABLE IF NOT EXISTS focus_flights (flight_no TEXT DEFAULT '', airlineCode TEXT DEFAULT '', airlineName TEXT DEFAULT '', depart_airport_code TEXT DEFAULT '', depart_plan_time TEXT DEFAULT '', depart_actual_time TEXT DEFAULT '', depart_terminal TEXT DEFAULT '', arrive_airport_code TEXT DEFAULT '', arrive_plan_time TEXT DEFAULT '', arrive_actual_time TEXT DEFAULT '', arrive_terminal TEXT DEFAULT '', status TEXT DEFAULT '', boardingGate TEXT DEFAULT '', boardingGateState TEXT DEFAULT '', date TEXT DEFAULT '', update_date TEXT DEFAULT '');
-- Messages about followed flights (FlightDBUtils.focusMessageList*), isread '1' once seen.
CREATE TABLE IF NOT EXISTS focus_message (flight_no TEXT DEFAULT '', depart_airport TEXT DEFAULT '', arrive_airport TEXT DEFAULT '', focus_date TEXT DEFAULT '', update_time TEXT DEFAULT '', message_str TEXT DEFAULT '', isread TEXT DEFAULT '0');
-- The airline card each passenger last used (FlightDBUtils.savePassengerAirlineCard).
CREATE TABLE IF NOT EXISTS passenger_airline_card (passengerID TEXT PRIMARY KEY, cardType TEXT DEFAULT '', cardName TEXT DEFAULT '', cardNumber TEXT DEFAULT '');
-- Schedule screens' offline values (ScheduleCityCache).
CREATE TABLE IF NOT EXISTS schedule_offlinecache (userId TEXT DEFAULT '', key TEXT DEFAULT '', val TEXT DEFAULT '', indexorder INTEGER DEFAULT 0);
-- How often the user opened each place of a trip's discovery list (UserCacheManager.saveDiscoveryPoiCount).
CREATE TABLE IF NOT EXISTS discovery_poi_count (userId TEXT DEFAULT '', smartTripId INTEGER DEFAULT 0, poiType INTEGER DEFAULT 0, clickedCount INTEGER DEFAULT 0, PRIMARY KEY (userId, smartTripId, poiType));
-- Notices, advertisements and urgent messages from the start's data sync (LoadSender.buildNoticeSuccess, DatabaseAccess.addPublicNotice), isRead 1 once shown.
CREATE TABLE IF NOT EXISTS public_notice (noticeId INTEGER PRIMARY KEY, noticeType INTEGER DEFAULT 0, noticeTitle TEXT DEFAULT '', noticeBody TEXT DEFAULT '', noticePrior INTEGER DEFAULT 0, rotateInterval INTEGER DEFAULT 0, startDate TEXT DEFAULT '', endDate TEXT DEFAULT '', businessType INTEGER DEFAULT 0, pageType INTEGER DEFAULT 0, position INTEGER DEFAULT 0, isRead INTEGER DEFAULT 0);
-- Low-price flight alerts this device follows (MyLowPriceFocusSender, FlightDBUtils: FlightAttentionAirLineInformationModel), one row per task; dates yyyyMMdd.
CREATE TABLE IF NOT EXISTS attention_airline (taskId INTEGER PRIMARY KEY, departCityCode TEXT DEFAULT '', arriveCityCode TEXT DEFAULT '', departCityName TEXT DEFAULT '', arriveCityName TEXT DEFAULT '', beginPushDate TEXT DEFAULT '', endPushDate TEXT DEFAULT '', beginPushTime TEXT DEFAULT '', endPushTime TEXT DEFAULT '', discoundRate TEXT DEFAULT '', standPrice TEXT DEFAULT '', mobilephone TEXT DEFAULT '', tileId TEXT DEFAULT '');
-- The low prices pushed for an alert's task (AttentionPushMessageInformationModel); isReaded 1 once seen.
CREATE TABLE IF NOT EXISTS attention_push_message (taskId INTEGER DEFAULT 0, userId TEXT DEFAULT '', price TEXT DEFAULT '', discoundRate TEXT DEFAULT '', departDate TEXT DEFAULT '', isReaded INTEGER DEFAULT 0);
-- SMS sent per order, flight orders and the user's logged operations (OtherClientLogModel's fields): read and
-- written only by statements named in ShareResourceIds, which no code runs.
CREATE TABLE IF NOT EXISTS order_sms (order_id TEXT PRIMARY KEY, sms_count INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS flight_order (order_id TEXT PRIMARY KEY, depart_time TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS user_operation (logType INTEGER DEFAULT 0, occurDate TEXT DEFAULT '', logCode TEXT DEFAULT '', description TEXT DEFAULT '');

-- What a fresh install starts with: the system parameters that the setting screens update (no server set yet), shake on home on, as CtripHomeActivity.shakeEnabled starts, and hotel order notices on (HotelMessagePushReceiver posts them only then).
INSERT OR IGNORE INTO system_param (paramName, paramValue, paramState) VALUES ('androidPhoneEnvIP', '', 'T'), ('androidPhoneEnvPort', '', 'T'), ('iphone_payment_server_Ip', '', 'T'), ('iphone_payment_server_Port', '', 'T'), ('phone_baffle_server_ip', '', 'T'), ('phone_baffle_server_port', '', 'T'), ('hybrid_dowurl_default', '', 'T');
INSERT OR IGNORE INTO userSetting (option, option_value) VALUES ('SETTING_ENABLE_HOTEL_SHAKE', 'T'), ('HOTEL_NOTIFY_SWITCH', 'T');
