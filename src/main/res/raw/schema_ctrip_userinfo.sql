-- Tables of ctrip_userinfo.db, the user's own settings and records (see ctrip.business.orm.DbOpenHelper).
CREATE TABLE IF NOT EXISTS userSetting (option TEXT PRIMARY KEY, option_value TEXT DEFAULT '');
