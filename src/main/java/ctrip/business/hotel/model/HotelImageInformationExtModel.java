/*
 * Represents one entry in an image list. It holds a long image id, an optional title, an Int10
 * category and a list of HotelImageDetailBaseInformationModel variants. clone() copies the bean
 * and then replaces the list with BeanListCloner's result on the original list.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 图片列表项扩展
 * 
 */
public class HotelImageInformationExtModel extends CtripBusinessBean implements Cloneable {


	/**
	 * The service code is set after super(), so it replaces any value the base constructor stored.
	 */
	public HotelImageInformationExtModel() {
		super();
		this.realServiceCode = "15101601";
	}



	/* HTL节点 */
	/** 图片ID */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long imageID = 0;

	/** 图片标题 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String imageTitle = "";

	/** 图片类型 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int imageCategory = 0;

	/** 图片列表 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "HotelImageDetailBaseInformation", type = SerializeType.List)
	public ArrayList<HotelImageDetailBaseInformationModel> imageItemsList = new ArrayList<HotelImageDetailBaseInformationModel>();


	/**
	 * Only imageItemsList gets extra handling here; the id, title and category are copied as
	 * super.clone() leaves them.
	 */
	@Override
	public HotelImageInformationExtModel clone() {
		HotelImageInformationExtModel cloneBean = null;
		try {
			cloneBean = (HotelImageInformationExtModel) super.clone();
			// Replaces the list reference copied by super.clone(). If this throws, the catch logs
			// it and the copy is returned with the old list reference.
			cloneBean.imageItemsList = BeanListCloner.cloneBeans(imageItemsList);
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
