/*
 * Builds the startup request. It carries the service version, the device id, an optional device
 * token, and a flag bitmask that chooses which parts the reply should contain. It also carries an
 * optional screen resolution model and a DPI flag. The flag bits are summed: 1 + 4 + 64 = 69 asks
 * for the version check, the server time and the ad list together. Clone copies the bean, then
 * gives the copy its own ScreenResolutionModel.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.ScreenResolutionModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 其他-启动接口
 *Service code :95002001
 * 
 */
public class OtherUpdateCheckRequest extends CtripBusinessBean implements Cloneable
{
	/* 服务版本号(int) */
	@SerializeField(length = 0, type = SerializeType.Int4, format = "", index = 0, require = true, serverType = "")
	public int serviceVersion = 0;

	/* 硬件唯一编号 */
	@SerializeField(length = 0, type = SerializeType.Dynamic, format = "", index = 1, require = true, serverType = "")
	public String uUID = "";

	/* 设备token(为安卓和M7平台设置) */
	@SerializeField(length = 0, type = SerializeType.Dynamic, format = "", index = 2, require = false, serverType = "")
	public String deviceToken = "";

	/* 条件标记：1: 检测版本;2: 获得服务端IP地址;4: 获得服务端时间;8: 更新DeviceToken;16:获得国际机票查询超时时间(单位为秒);32:获取高铁预定时间(单位为天);64: 获取广告List;128:获取语音提示语JSON;256：获取车型图片List */
	@SerializeField(length = 10, type = SerializeType.Default, format = "1: 检测版本;2: 获得服务端IP地址;4: 获得服务端时间;8: 更新DeviceToken;16:获得国际机票查询超时时间(单位为秒);32:获取高铁预定时间(单位为天);64: 获取广告List;128:获取语音提示语JSON;256：获取车型图片List", index = 3, require = true, serverType = "Int32")
	public int flag = 0;

	/* 屏幕分辨率 */
	@SerializeField(length = 0, type = SerializeType.NullableClass, format = "", index = 4, require = false, serverType = "ScreenResolution")
	public ScreenResolutionModel screenResolutionModel = new ScreenResolutionModel();

	/* 屏幕分辨率对应标志 */
	@SerializeField(length = 0, type = SerializeType.Int4, format = "1: 对应分辨率为240x320;2: 对应分辨率为320x480;3: 对应分辨率为480x800;4: 对应分辨率为720x1230;5: 对应分辨率为720x1230", index = 5, require = false, serverType = "")
	public int screenDPIFlag = 0;

	public OtherUpdateCheckRequest()
	{
		// Every startup request is tagged with this code from construction;
		// OtherUpdateCheckResponse sets the same one.
		this.realServiceCode = "95002001";
	}

	@Override
	public OtherUpdateCheckRequest clone()
	{
		OtherUpdateCheckRequest object = null;
		try
		{
			object = (OtherUpdateCheckRequest) super.clone();
			// A null screenResolutionModel stays null in the copy. A non-null one is replaced by
			// its own clone() so the copy does not keep the original's reference.
			if (screenResolutionModel != null)
				object.screenResolutionModel = screenResolutionModel.clone();
		}
		catch (Exception e)
		{
			// Failures are logged and yield null.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
