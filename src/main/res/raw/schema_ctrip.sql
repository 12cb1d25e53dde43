-- Tables of ctrip.db, the base data the app syncs from the server (see ctrip.business.orm.DbOpenHelper).
-- One row per synced list: its stored version and whether it has to be synced again.
CREATE TABLE IF NOT EXISTS cityListVersion (versionKey TEXT PRIMARY KEY, listname TEXT DEFAULT '', version TEXT DEFAULT '0', serverVersion TEXT DEFAULT '0', isNeedUpdate INTEGER DEFAULT 1, updateTime INTEGER DEFAULT 0);
INSERT OR IGNORE INTO cityListVersion (versionKey) VALUES ('1'), ('2'), ('3'), ('4'), ('5'), ('6'), ('8'), ('9'), ('10'), ('11'), ('12'), ('14'), ('16'), ('17'), ('18'), ('19'), ('21'), ('22'), ('23'), ('24'), ('101'), ('102'), ('111'), ('112');
CREATE TABLE IF NOT EXISTS userSetting (option TEXT PRIMARY KEY, option_value TEXT DEFAULT '');
-- Domestic flight cities, one row per airport (OtherAirportCityDataSynchronizeModel).
CREATE TABLE IF NOT EXISTS flight_city (airportCityDataId INTEGER DEFAULT 0, cityID INTEGER DEFAULT 0, cityName TEXT DEFAULT '', cityNameEN TEXT DEFAULT '', cityNamePY TEXT DEFAULT '', cityNameJP TEXT DEFAULT '', cityCode TEXT DEFAULT '', airportCode TEXT DEFAULT '', airportName TEXT DEFAULT '', firstLetter TEXT DEFAULT '', countryID INTEGER DEFAULT 0, countryName TEXT DEFAULT '', flag INTEGER DEFAULT 0, weightFlag INTEGER DEFAULT 0, latitude TEXT DEFAULT '', longitude TEXT DEFAULT '', hotFlag TEXT DEFAULT '', cityAirportName TEXT DEFAULT '');
