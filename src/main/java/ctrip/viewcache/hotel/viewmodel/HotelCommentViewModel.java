/*
 * Builds display rows for hotel user comments from server comment details. changeModel copies the
 * text fields and converts attached images through HotelCommentImageViewModel.changeModel. It also
 * picks the order-type label from the display settings and marks comments already voted useful,
 * using the history kept by HotelCacheableDB. CommentType separates comment rows from SplitBar
 * rows, and changeModel only produces NormalComment rows.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.hotel.model.CommentDetailModel;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.util.HotelCommentUtil.HotelModuleConfigGetter;

import java.util.ArrayList;
import java.util.Set;

public class HotelCommentViewModel extends ViewModel{
	public enum CommentType{
		NormalComment,
		SplitBar
	}
	
	public CommentType							commentType 	= CommentType.NormalComment;
	public String 													nickName 			= ""; 
	public String 													createDate 			= ""; 
	public String 													custPoint 			= ""; 
	public String 													content 			= ""; 
	public String 													identityRemark 		= ""; 
	public String 													statusRemark 		= ""; 
	public String 													roomName 			= ""; 
	public ArrayList<HotelCommentImageViewModel> 	imageInfosList 		= new ArrayList<HotelCommentImageViewModel>();
	public String 													displayCommentOrderType= ""; 	// 根据点评类型查询得到的描述,当切换点评类型之后需要更新这个值
	public int 														commentOrderType 	= 0; 		//攻略点评类型
	public int 														commentId 			= 0; 		// 点评id
	public int 														usefulCount 		= 0;		// 有用点评的总数量
	public boolean 													isUseful 			= false;	// 当前点评是否有用
	
	/**
	 * clean and clone add nothing to what ViewModel already does.
	 */
	@Override
	public void clean() {
		super.clean();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	public static ArrayList<HotelCommentViewModel> changeModel(ArrayList<CommentDetailModel> commentList,HotelModuleConfigGetter config){
		
		ArrayList<HotelCommentViewModel> commentViewList = new ArrayList<HotelCommentViewModel>() ;
		// The useful-vote history is read once per call and shared by every comment in the list.
		Set<String> usefulCommentHistory = HotelCacheableDB.instance().getUsefulCommentHistory();
		for(CommentDetailModel model : commentList){
			// Null entries are skipped, so the result can be shorter than the input.
			if(model != null){				
				HotelCommentViewModel viewModel = new HotelCommentViewModel();
				viewModel.commentType = CommentType.NormalComment;
				viewModel.nickName = model.nickName;
				viewModel.createDate = model.createDate;
				viewModel.custPoint = model.custPoint;
				viewModel.content = model.content;
				viewModel.identityRemark = model.identityText;
				// The status remark is shown only for status 2; for any other status the field
				// keeps its empty default.
				if (model.status == 2) {
					viewModel.statusRemark = model.statusRemark;
	            }
				viewModel.roomName = model.roomName;
				
				viewModel.imageInfosList = HotelCommentImageViewModel.changeModel(model.imageInfosList, config);
				
				viewModel.commentOrderType = model.commentOrderType;
				// Takes the value of the first setting whose itemType is 1. If there is none,
				// displayCommentOrderType stays empty.
				for(BasicItemSettingModel itemModel : model.displaySettingsList){
					if(itemModel.itemType == 1){
						viewModel.displayCommentOrderType	= itemModel.itemValue;
						break;
					}
				}
				viewModel.commentId = model.commentId;
				viewModel.usefulCount = model.usefulCount;
				
				// The history holds IDs as strings, so commentId 123 is looked up as "123". An ID
				// not in the history leaves isUseful false.
				int commentId = model.commentId;
				if(usefulCommentHistory.contains(String.valueOf(commentId))){
					viewModel.isUseful = true;
				}
				
				commentViewList.add(viewModel);
			}
		}		
		return commentViewList; 
	}
}
