-- Tables of ctrip_traininfo.db (see ctrip.business.orm.DbOpenHelper and UpgradeTrainDbTransaction).
CREATE TABLE IF NOT EXISTS TrainMap(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, train_no VARCHAR, train_code VARCHAR, date VARCHAR);
CREATE TABLE IF NOT EXISTS TrainStationHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, train_no VARCHAR, station_json VARCHAR);
CREATE TABLE IF NOT EXISTS train_station(stationID integer PRIMARY KEY, stationName varchar, pinYin varchar, pinYinHead varchar, ctripCityID integer, cityName varchar, teleCode varchar, stationDesc varchar, stationFlag varchar, stationValue varchar);
CREATE TABLE IF NOT EXISTS dict_config(dictID INTEGER PRIMARY KEY AUTOINCREMENT, dictType TEXT, dictCode TEXT, dictValue TEXT, dictDesc TEXT, dictSeq TEXT);
