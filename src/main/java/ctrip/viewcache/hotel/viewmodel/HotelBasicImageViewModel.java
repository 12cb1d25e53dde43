/*
 * Builds a display image from a HotelBasicImageModel, choosing the title by category and attaching
 * group-buy data only when asked to.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.HotelBasicImageModel;

public class HotelBasicImageViewModel extends ViewModel{
    //图片小地址
    public String smallUrl = "";

    //图片大地址
    public String largeUrl = "";

    //图片标题
    public String imageTitle = "";

    //图片来源
    public String sourceFrom = "";

    //是否是团购图片
    public boolean hasGrouponLabel = false;

    //团购的数据
    public RelateGrouponViewModel grouponProduct = new RelateGrouponViewModel();
	
	/**
	 * A null model returns all defaults. Category 6 uses sourceFrom as the title and leaves
	 * sourceFrom empty, while other categories copy both fields. Only category 4 with
	 * isShowGroupPrice true sets the label and stores relateGrouponViewModel, which may be null;
	 * otherwise the default empty RelateGrouponViewModel stays.
	 */
	public static HotelBasicImageViewModel changeModel(HotelBasicImageModel model,boolean isShowGroupPrice,RelateGrouponViewModel relateGrouponViewModel){
        HotelBasicImageViewModel viewModel = new HotelBasicImageViewModel();
        if (model != null) {
            viewModel.smallUrl = model.smallUrl;
            viewModel.largeUrl = model.largeUrl;
            if (model.categoryID == 6) {
                viewModel.imageTitle = model.sourceFrom;
            } else {
                viewModel.imageTitle = model.imageTitle;
                viewModel.sourceFrom = model.sourceFrom;
            }

            if (isShowGroupPrice && model.categoryID == 4) {
                viewModel.hasGrouponLabel = true;
                viewModel.grouponProduct = relateGrouponViewModel;
            } else {
                viewModel.hasGrouponLabel = false;
            }
        }
        return viewModel;
	}
}
