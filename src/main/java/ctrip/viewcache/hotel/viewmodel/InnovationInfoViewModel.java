/*
 * Carries an optional promotional entry with its link and two titles. clean() restores every field
 * to its initial value, and clone() relies on the base copy.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

public class InnovationInfoViewModel extends ViewModel {
	public boolean	hasInnovation		= false;		//是否有创新信息
	public String	innovationURL		= "";			//创新信息跳转url
	public String	innovationTitle		= "";			//创新信息标题
	public String	innovationSubTitle	= "";			//创新信息副标题
	
	@Override
	public void clean() {
		super.clean();
		hasInnovation = false;
		innovationURL = "";
		innovationTitle = "";
		innovationSubTitle = "";
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		InnovationInfoViewModel cloneObj = null;
		cloneObj = (InnovationInfoViewModel) super.clone();
		return cloneObj;
	}
}
