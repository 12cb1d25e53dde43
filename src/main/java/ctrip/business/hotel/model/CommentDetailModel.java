/*
 * Holds one hotel review for serialization through the SerializeField annotation on each public
 * field. The annotation indexes run from 0 to 22 with no gaps, in declaration order. Each field
 * starts at zero, an empty string or an empty list, so none of them is null until something
 * assigns it. createDate is a fixed 14-character string whose pattern yyyyMMddHHmmss adds up as
 * 4+2+2+2+2+2 = 14. The five scores are decimal strings in the pattern #0.0, so 5 is written 5.0
 * and 4.5 stays 4.5. The constructor sets a fixed realServiceCode, and clone gives the copy
 * separate handling for its two lists.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 点评详情信息
 */
public class CommentDetailModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 订单ID
	 */
	@SerializeField(index = 0, type = SerializeType.Int20, require = true, length = 0, serverType = "", format = "")
	public long orderId = 0;
	/**
	 * 点评ID
	 */
	@SerializeField(index = 1, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "")
	public int commentId = 0;
	/**
	 * 点评用户昵称
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String nickName = "";
	/**
	 * 用户VIP等级
	 */
	@SerializeField(index = 3, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "10 = 金牌贵宾;;20 = 白金贵宾;;30 = 钻石贵宾;;-1 = 无等级;;其他 = 普通用户")
	public int vipGrade = 0;
	/**
	 * 点评时间
	 */
	@SerializeField(index = 4, type = SerializeType.Default, require = true, length = 14, serverType = "String", format = "yyyyMMddHHmmss")
	public String createDate = "";
	/**
	 * 总体评价
	 */
	@SerializeField(index = 5, type = SerializeType.Decimal, require = true, length = 8, serverType = "", format = "#0.0")
	public String custPoint = "";
	/**
	 * 位置评价
	 */
	@SerializeField(index = 6, type = SerializeType.Decimal, require = true, length = 8, serverType = "", format = "#0.0")
	public String ratPoint = "";
	/**
	 * 房间评价
	 */
	@SerializeField(index = 7, type = SerializeType.Decimal, require = true, length = 8, serverType = "", format = "#0.0")
	public String raAtPoint = "";
	/**
	 * 服务评价
	 */
	@SerializeField(index = 8, type = SerializeType.Decimal, require = true, length = 8, serverType = "", format = "#0.0")
	public String servicePoint = "";
	/**
	 * 设施评价
	 */
	@SerializeField(index = 9, type = SerializeType.Decimal, require = true, length = 8, serverType = "", format = "#0.0")
	public String faclPoint = "";
	/**
	 * 点评标题
	 */
	@SerializeField(index = 10, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String subject = "";
	/**
	 * 点评内容
	 */
	@SerializeField(index = 11, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String content = "";
	/**
	 * 点评出处
	 */
	@SerializeField(index = 12, type = SerializeType.Dynamic, require = false, length = 0, serverType = "", format = "")
	public String appName = "";
	/**
	 * 身份标记
	 */
	@SerializeField(index = 13, type = SerializeType.Dynamic, require = false, length = 0, serverType = "", format = "")
	public String identityText = "";
	/**
	 * 点评状态
	 */
	@SerializeField(index = 14, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "1 = 已认证;2 = 认证中;3 = 审核未通过")
	public int status = 0;
	/**
	 * 未通过原因
	 */
	@SerializeField(index = 15, type = SerializeType.Dynamic, require = false, length = 0, serverType = "", format = "")
	public String statusRemark = "";
	/**
	 * 点评来源 1.携程点评 2.惠评
	 */
	@SerializeField(index = 16, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "1 = 携程点评;2 = 惠评")
	public int sourceType = 0;
	/**
	 * 整体评价
	 */
	@SerializeField(index = 17, type = SerializeType.Int4, require = false, length = 0, serverType = "", format = "0 = 无点评不用展示;1 = 失望;2 = 勉强;3 = 不错;4 = 惊喜;5 = 超值")
	public int favoriteLevel = 0;
	/**
	 * 点评图片集合
	 */
	@SerializeField(index = 18, type = SerializeType.List, require = false, length = 0, serverType = "HotelImageInformationExt", format = "")
	public ArrayList<HotelImageInformationExtModel> imageInfosList = new ArrayList<HotelImageInformationExtModel>();
	/**
	 * 房型
	 */
	@SerializeField(index = 19, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String roomName = "";
	/**
	 * 点评展示设置集合
	 */
	@SerializeField(index = 20, type = SerializeType.List, require = false, length = 0, serverType = "BasicItemSetting", format = "")
	public ArrayList<BasicItemSettingModel> displaySettingsList = new ArrayList<BasicItemSettingModel>();
	
	/**
	 * 点评来源类型 0 正常点评  1 非会员点评  2 非订单点评  
	 */
	@SerializeField(index = 21, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "0=正常点评;1=非会员点评;2=非订单点评")
	public int commentOrderType = 0;
	
	/**
	 * 有用数
	 */
	@SerializeField(index = 22, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "")
	public int usefulCount = 0;

	/**
	 * Every new instance carries this same realServiceCode; the field itself is inherited from
	 * CtripBusinessBean.
	 */
	public CommentDetailModel() {
		this.realServiceCode = "15101601";
	}

	/**
	 * Returns a copy whose imageInfosList and displaySettingsList hold what
	 * BeanListCloner.cloneBeans returns for the original's lists, not the references super.clone
	 * carried over. Primitive fields are copied outright. Strings cannot change in place, so
	 * sharing them does not let one object alter the other.
	 */
	@Override
	public CommentDetailModel clone() {
		CommentDetailModel out = null;
		try {
			// super.clone has to run first because it produces the object that the next two lines
			// patch; if it throws, out stays null.
			out = (CommentDetailModel) super.clone();
			// The two list copies run in this order, so a failure here leaves both lists as
			// super.clone set them.
			out.imageInfosList = BeanListCloner.cloneBeans(imageInfosList);
			out.displaySettingsList = BeanListCloner.cloneBeans(displaySettingsList);
		} catch (Exception e) {
			// Failures are logged, not rethrown. If super.clone failed, null is returned. If a
			// later list copy failed, the partly patched copy is returned, and any list not yet
			// replaced still holds what super.clone put there.
			ExceptionLogger.logException("Exception", e);
		}
		// Callers must handle a null result, which comes only from a failed super.clone.
		return out;
	}
}
