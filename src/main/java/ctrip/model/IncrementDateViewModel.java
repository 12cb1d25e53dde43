/*
 * Holds the display name, detail text, increment type and reload flag for one item in an app-info
 * list. clone returns null, after logging, if the superclass clone throws.
 */
package ctrip.model;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

/**
 * @ClassName: IncrementDateViewModel
 * @Description: 应用信息显示的model类
 */
public class IncrementDateViewModel extends ViewModel{
	public String showItemName = "";	// 条目显示的名称
	public String showItemDetail = ""; 	// 条目显示的详细信息
	public int incrementType = 0; 		// 条目使用的IncrementType
	public Boolean isUpdateData = false; 	// 条目是否需要reload数据
	public IncrementDateViewModel clone(){
		IncrementDateViewModel model = null;
		try{
            model = (IncrementDateViewModel)super.clone();
        } catch (Exception e) {
        	LogUtil.d("Exception", e);
        }
        return model;
	}
}
