/*
 * Lists four vacation city list types. Each carries a name, a Chinese description and an int bit
 * value equal to the matching VacationFlags constant. findVacationCity passes getValue() to its
 * query as the vacation type.
 */
package ctrip.business.database.model;

import ctrip.business.enumclass.IEnum;

public enum VacationDBTypeEnum implements IEnum
{
	VACATIONGROUP_DEPARTCITYLIST("VACATIONGROUP_DEPARTCITYLIST","团队游出发城市",1024),
	VACATIONGROUP_ARRIVECITYLIST("VACATIONGROUP_ARRIVECITYLIST","团队游目的地城市",64),
	VACATIONNEARBY_CITYLIST("VACATIONNEARBY_CITYLIST","周边短途城市",2048),
	VACATIONCRUISE_CITYLIST("VACATIONCRUISE_CITYLIST","邮轮出发城市",8192);
	
	public String name;
	public String dis;
	public int value;
	private VacationDBTypeEnum(String name,String dis,int value)
	{
		this.name = name;
		this.dis = dis;
		this.value = value;		
	}
	@Override
	public int getValue()
	{
		return this.value;
	}
	/**
	 * value lives on the shared enum constant, so setValue changes it for every later user of that
	 * constant.
	 */
	@Override
	public void setValue(int value)
	{
		this.value = value;
	}
}
