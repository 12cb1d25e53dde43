/*
 * View model with three string fields that default to empty strings. Its clean, clone and
 * isValidate overrides only delegate to ViewModel.
 */
package ctrip.viewcache.myctrip.viewmodel;

import ctrip.business.ViewModel;

/**
 * 点评中心 -> 我要点评 接口model
 */
public class CommentSubmitViewModel extends ViewModel{

	//点评主体
	public String dataID = "";
	public String dataName = "";
	public String dataValue = "";
	 
	@Override
	public void clean() {
		super.clean();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean isValidate() {
		return super.isValidate();
	}
}
