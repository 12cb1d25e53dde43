/*
 * Selects the category-1 entries from a hotel's additional-info list and converts each into a
 * display model with its ID, type, name, formatted price, currency and image. The public list
 * method does the filtering, and the private converter copies the fields one by one.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.overseas.model.HotelAdditionalInfoModel;

import java.util.ArrayList;

public class RelateGrouponViewModel extends ViewModel{
	public int category = 0;                  //产品类别
	public int productID = 0;                 //产品ID
	public int productType = 0;               //产品类型
	public String productName = "";                //产品名称
	public String productPriceStr = "";      //产品价格
	public String productCurrency = "";     //产品币种
	public String imageUrl = "";             //图片路径
	

    /**
     * A null record yields a model with only default values.
     */
    private static RelateGrouponViewModel transResponseModelToViewModel(HotelAdditionalInfoModel infoModel)
    {
    	RelateGrouponViewModel result = new RelateGrouponViewModel();
        if (infoModel != null) 
        {
            result.category = infoModel.category;
            result.productID = infoModel.iD;
            result.productType = infoModel.type;
            result.productName = infoModel.name;
            // The amount is stored as its display string, not as a PriceType.
            result.productPriceStr = infoModel.amount.getPriceValueForDisplay();
            result.productCurrency = infoModel.currency;
            result.imageUrl = infoModel.imageUrl;
        }

        return result;
    }
	
	/**
	 * A null or empty input returns an empty list rather than null.
	 */
	public static ArrayList<RelateGrouponViewModel> transResponseModelToViewModelList(ArrayList<HotelAdditionalInfoModel> infoModelArr) 
	{
		ArrayList<RelateGrouponViewModel> result = new ArrayList<RelateGrouponViewModel>();

		if (infoModelArr != null && infoModelArr.size() > 0) 
		{
			for (HotelAdditionalInfoModel model : infoModelArr) 
			{
				// Only non-null records with category 1 pass. For example, input categories [1, 2,
				// 1] produce two entries in their original order.
				if (model != null && model.category == 1) 
				{
					result.add(transResponseModelToViewModel(model));
				}
			}
		}

		return result;
	}
	
}
