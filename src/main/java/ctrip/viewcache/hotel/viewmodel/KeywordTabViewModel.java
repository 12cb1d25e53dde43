/*
 * Describes one tab in a keyword-selection hierarchy, its child-tab flag, its root type, and the
 * city it belongs to. toString yields the tab's display name.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

public class KeywordTabViewModel extends ViewModel{

	public String currentTabType = "";	//当前的标签类型
	public String currentTabName = "";	//当前的标签显示名称
	public String currentTabId = "";	//当前的标签id
	public boolean hasNextTab = false;  //是否有下级标签
	public String rootTabType = "";		//所有子标签的根类型
	public int cityId = 0;				//对应的城市id，用于进入选择器需要使用
	
	@Override
	public String toString(){
		return currentTabName;
	}
}
