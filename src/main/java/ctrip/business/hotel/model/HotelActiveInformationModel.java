/*
 * Holds one hotel's star class, licensed-star flag, coordinate list, opening and renovation years,
 * a facility bitmask and an optional URL, in the field order the SerializeField indices 0 through
 * 6 give. The facility field's format lists flags keyed by powers of two from 1 to 8388608, so a
 * value such as 5 sets the entries listed for 1 and 4. clone() copies the fields and then swaps in
 * a coordinate list produced separately from the original's.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.HotelStarTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelActiveInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 * HotelStarType	HotelStarType
	 */
	@SerializeField(format = "0=Level0=无星级;1=Level1=经济型;2=Level2=经济型;3=Level3=舒适型;4=Level4=高档型;5=Level5=豪华型",
		index = 0, length = 0, require = true, serverType = "HotelStarType",
		type = SerializeType.Enum)
	public HotelStarTypeEnum starEType = HotelStarTypeEnum.NULL;	
	/**
	 *  是否是有牌子的星级
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true,
		serverType = "", type = SerializeType.Boolean)
	public boolean isLicenseStar = false;	
	/**
	 *  坐标信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "BasicCoordinate",
		type = SerializeType.List)
	public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();	
	/**
	 *  成立年份
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true,
		serverType = "", type = SerializeType.Date)
	public String openYear = "";	
	/**
	 * Date-typed on the wire but held as a String, like openYear; the empty string is the default
	 * when nothing is set.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true,
		serverType = "", type = SerializeType.Date)
	public String fitmentYear = "";	
	/**
	 *  设备
	 */
	@SerializeField(format = "1 = 提供有线上网;;2 = 提供公共区域Wifi;;4 = 提供停车场;;8 = 提供餐厅;;16 = 提供游泳池;;32 = 提供健身房;;64 = 提供穿梭机场班车;;128 = 提供会议室;;256 = 提供班车服务;;512 = 提供24小时前台服务;;1024 = 提供给行李寄存;;2048 = 提供SPA;;4096 = 提供收费停车场;8192 = 提供免费停车场               16384 = 免费瓶装水;32768 = 免费洗漱用品;65536 = 免费地图;131072 = 24小时热水;262144 = 吹风机;524288 = 叫醒服务;1048576 = 无烟房                    2097152 = 独立卫生间                 4194304 = 接机站服务            8388608 = 接机服务         ;;",
		index = 5, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int facilityBitMap = 0;	
	/**
	 * The only field in this class with require = false, and the last index.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false,
		serverType = "", type = SerializeType.Dynamic)
	public String sosoUrl = "";
	/**
	 * Sets the inherited service code; HotelBasicImageModel and HotelBasicInfoEntityModel set the
	 * same value.
	 */
	public HotelActiveInformationModel()
    {
         this.realServiceCode = "15100202";
    }
	
    @Override
    public HotelActiveInformationModel clone()
    {
        HotelActiveInformationModel newObject =null;
        try
        {
            // Succeeds because the class implements Cloneable; each field is copied by reference.
            newObject =(HotelActiveInformationModel)super.clone();
			// Without this the copy would keep the original's coordinateItemList reference, so
			// adding to one list would show in the other.
			newObject.coordinateItemList = BeanListCloner.cloneBeans(this.coordinateItemList);
        }
        catch(Exception e)
        {
            // A failure is only logged, and the method then returns null.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
