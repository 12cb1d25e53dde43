/*
 * Carries an innovation flag together with a URL, a title and an optional subtitle, all as
 * annotated fields for the serializer. Clone logs and returns null if super.clone throws.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class InnovationModel extends ctrip.business.CtripBusinessBean implements
		Cloneable {
	@SerializeField(require = true, type = SerializeType.Boolean, index = 0, length = 0, serverType = "", format = "")
	public boolean hasInnovation = false;

	/**
	 * URL and title are marked required whatever hasInnovation holds. Until they are set they keep
	 * their empty-string defaults.
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 1, length = 0, serverType = "", format = "")
	public String innovationURL = "";

	@SerializeField(require = true, type = SerializeType.Dynamic, index = 2, length = 0, serverType = "", format = "")
	public String innovationTitle = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 3, length = 0, serverType = "", format = "")
	public String innovationSubTitle = "";

	@Override
	public InnovationModel clone() {
		InnovationModel _r = null;
		try {
			// All four fields are a boolean or Strings, so nothing is replaced after super.clone.
			_r = (InnovationModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public InnovationModel() {
		realServiceCode = "15100102";
	}

}
