package ctrip.android.view.myctrip.fragment;

import ctrip.business.orm.DBProp;
import ctrip.business.orm.DbManage;

import java.util.HashMap;

final class SettingDbUpdateFragment$1
  extends HashMap<DbManage.DBType, DBProp>
{
  SettingDbUpdateFragment$1()
  {
    put(DbManage.DBType.ctripBusiness, new DBProp("ctrip.db", 1));
    put(DbManage.DBType.ctripUserInfo, new DBProp("ctrip_userinfo.db", 1));
  }
}
