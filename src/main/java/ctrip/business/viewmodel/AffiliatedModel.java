/*
 * A serializable business bean carrying the ID card model taken from a person.
 */
package ctrip.business.viewmodel;

import ctrip.business.CtripBusinessBean;

public class AffiliatedModel extends CtripBusinessBean {

	private static final long serialVersionUID = -1134652773664508043L;

	public IDCardChildModel identifier = null;
	
	public AffiliatedModel(PersonModel person){
		// A null person leaves identifier null. Otherwise the person's card object is shared, not
		// copied.
		if(person != null){
			identifier = person.idCardChildModel;
		}
	}
}
