/*
 * Holds a module type, an item ID, an image URL and display start and end times, all set to 0 or
 * empty strings by the constructor, and can copy itself through clone.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

public class URLViewModel extends ViewModel implements Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * 模块类型：0无模块,1酒店店,2旅游,3机票,4自主商旅,5预约服务 ,6礼品卡,7飞机任务活动
     */
    public int moduleType;
    /**
     * 酒店时：代表城市ID
     */
    public int item_ID;
    /**
     * 图片地址
     */
    public String image_URL;
    /**
     * 开始显示的时间
     */
    public String start_Time;
    /**
     * 结束显示的时间
     */
    public String end_Time;

    public URLViewModel() {
        moduleType = 0;
        item_ID = 0;
        image_URL = "";
        start_Time = "";
        end_Time = "";
    }

    /**
     * Returns super.clone() cast to this type; if CloneNotSupportedException is thrown it is only
     * logged and null comes back, so callers should check the result for null.
     */
    @Override
    public URLViewModel clone() {
        URLViewModel o = null;

        try {
            o = (URLViewModel) super.clone();
        } catch (CloneNotSupportedException e) {
            LogUtil.d("Exception", e);
        }
        return o;
    }

}
