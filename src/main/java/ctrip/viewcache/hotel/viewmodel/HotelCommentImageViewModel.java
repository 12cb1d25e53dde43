/*
 * Turns a list of hotel image records into view models, one per record and in the same order. Each
 * keeps the record's title and a category mapped through the passed config getter. It also picks
 * one small and one large image detail by type.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.HotelImageDetailBaseInformationModel;
import ctrip.business.hotel.model.HotelImageInformationExtModel;
import ctrip.viewcache.util.HotelCommentUtil.HotelModuleConfigGetter;

import java.util.ArrayList;

public class HotelCommentImageViewModel extends ViewModel{
	/**
	 * These are the imageType values that select the small and large slot. A detail with any other
	 * value is ignored.
	 */
	private final static int IMAGE_TYPE_SMALL 	= 1;
	private final static int IMAGE_TYPE_LARGE	= 2;
	
	public String												imageTitle 			= "";			// 图片名称		
	public String												imageCatogory		= "";			// 图片类型		
	public HotelImageDetailBaseInformationModel	smallImage 			= new HotelImageDetailBaseInformationModel();				// 小图		
	public HotelImageDetailBaseInformationModel largeImage 			= new HotelImageDetailBaseInformationModel();				// 大图		
	
	/**
	 * The config getter is asked once per record to translate that record's category.
	 */
	public static 	ArrayList<HotelCommentImageViewModel> changeModel(ArrayList<HotelImageInformationExtModel> imageInformationModelList,HotelModuleConfigGetter config){
		
		ArrayList<HotelCommentImageViewModel> viewModelList = new ArrayList<HotelCommentImageViewModel>();
		
		for(HotelImageInformationExtModel imageInfoModel : imageInformationModelList){
			
			HotelCommentImageViewModel viewModel = new HotelCommentImageViewModel();
			viewModel.imageTitle = imageInfoModel.imageTitle;
			viewModel.imageCatogory = config.retriveImageCategory(imageInfoModel.imageCategory);
			// Each detail overwrites the slot for its type, so if a record holds two small images
			// the later one wins. A slot with no matching detail keeps its empty default model.
			for(HotelImageDetailBaseInformationModel imagBase : imageInfoModel.imageItemsList){
				switch (imagBase.imageType) {
					case IMAGE_TYPE_SMALL:
						viewModel.smallImage = imagBase;
						break;
					case IMAGE_TYPE_LARGE:
						viewModel.largeImage = imagBase;
					default:
						break;
				}
			}
			viewModelList.add(viewModel);
		}	
		
		return viewModelList;
	}
}
