/*
 * Holds one policy entry: an integer type plus a title and content string, both empty by default;
 * clone adds no copying of its own.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

/**
 * 
 * 定义酒店单个政策信息类
 * 
 */
public class SinglePoliciesViewModel extends ViewModel {
	/* 政策类型 */
	public int itemType = 0;
	/* 政策标题 */
	public String itemTitle = "";
	/* 政策内容 */
	public String itemValue = "";

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
