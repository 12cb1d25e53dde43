/*
 * Builds the activity banner's display model from a tour-ticket record. It sets a title and a
 * price caption only when the record has a positive theoretical amount.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.basicModel.BasicTourTicketInformationModel;

public class HotelTourActivityModel extends ViewModel{
	public boolean hasActivity	= false;					//是否有当前活动
	public String activityTitle	= "";						//活动文描
	public String activityPirce	= "";						//活动价格 当前为¥800（已赠送¥300）
	
	/**
	 * 活动模型转换
	 * @return HotelTourActivityModel
	 */
    public static HotelTourActivityModel changeModel(BasicTourTicketInformationModel model)
    {
    	HotelTourActivityModel result = new HotelTourActivityModel();
        if (model != null) 
        {
            // Both a null record and a missing or non-positive theoryAmount leave hasActivity
            // false and both strings empty.
            if (model.theoryAmount != null && model.theoryAmount.priceValue > 0)
            {
                result.hasActivity = true;
                //活动标题
                result.activityTitle = model.aDTitle;
                
                //活动价格描述
                result.activityPirce = "￥" + model.theoryAmount.getPriceValueForDisplay();
                // The bracketed gift part is appended only when actualAmount is non-null and
                // positive; otherwise the caption is just the yen sign followed by the theoretical
                // amount.
                if (model.actualAmount != null && model.actualAmount.priceValue > 0)
                {
                	result.activityPirce += "(已赠送￥" +  model.actualAmount.getPriceValueForDisplay() + ")";
                }
            }
            else 
            {
            	result.hasActivity = false;
            }
        }
        else 
        {
        	result.hasActivity = false;
        }

        return result;
    }
}
