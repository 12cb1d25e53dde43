/*
 * Holds the form state of a hotel comment being written and submitted, plus lookup tables for
 * image tags. The constructor loads the default tag group, and refreshImgTag swaps in the hotel or
 * inn group. imageTag and imageTagIds are parallel lists, so getImageTagIdBy and
 * getImageTagValueBy translate between a tag name and its ID by their shared index.
 * cleanCommentDate resets the form fields between comments, and saveViewData hands the submit
 * results to a HotelCommentResultCacheBean saved under one fixed key.
 */
package ctrip.viewcache.myctrip;

import ctrip.business.hotel.model.HotelBasicItemSettingModel;
import ctrip.business.hotel.model.HotelCommentUploadImageInformationModel;
import ctrip.business.hotel.model.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.HotelCommentResultCacheBean;
import ctrip.viewcache.hotel.hotelCache.HotelModuleConfigManager;
import ctrip.viewcache.hotel.viewmodel.HotelCommentRuleViewModel;
import ctrip.viewcache.myctrip.viewmodel.CommentSubmitViewModel;
import ctrip.viewcache.util.HotelCommentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店点评页提交数据缓存类。
 */
public class HotelCommentsSubmitCacheBean extends TourActivityCache {
	/**
	 *  评论的酒店id
	 */
	public int hotelIdComment = 0;
	/**
	 *  订单号
	 */
	public long orderId = 0;
	/**
	 *  总体印象评分（Rat分值）
	 */
	public String ratPoint = "0.0";
	/**
	 *  RAAT分值
	 */
	public String raAtPoint = "0.0";
	/**
	 *  服务评分（服务分值）
	 */
	public String servPoint = "0.0";
	/**
	 *  设施评分（设施分值）
	 */
	public String faclPoint = "0.0";
	/**
	 *  评论主题
	 */
	public String subject = "";
	/**
	 *  评论内容
	 */
	public String content = "";
	/**
	 *  用户身份
	 */
	public CommentSubmitViewModel selectIdentity = null;
	/**
	 *  酒店名称
	 */
	public String hotelNameComment = "";
	/**
	 *  提交点评成功后的评论id
	 */
	public int commentId = 0;
	/**
	 *  点评酒店类型
	 */
	public int hotelDataType = 0;
	/**
	 *  点评返回缓存酒店cityId
	 */
	public int cityID = 0;
	/**
	 *  酒店id
	 */
	public int hotelId = 0;
	/**  点评成功后的返回提示信息  **/
	public String resultMessage = "";

    /**
     * 用于发送请求
     */
	public ArrayList<HotelCommentUploadImageInformationModel> imageInfoList = new ArrayList<HotelCommentUploadImageInformationModel>();
	
	/**
	 * Tag names, kept index-aligned with imageTagIds: the name at position i belongs to the ID at
	 * position i, and getCommentImageTag replaces both lists together.
	 */
	public ArrayList<String> imageTag =null;
	
	private ArrayList<Integer> imageTagIds = null;
	
	public HotelCommentRuleViewModel commentRuleModel = new HotelCommentRuleViewModel();
	
	/**
	 * Field initializers run before the constructor body, so this fixed list of seven identity
	 * options already exists when the constructor loads the tags.
	 */
	public ArrayList<CommentSubmitViewModel> userIdentityListForDisplay = getUserIdentityDataList();
	
	
	public HotelCommentsSubmitCacheBean() {
		getCommentImageTag(HotelCommentUtil.ImageTagGroupType_Default);
	}
	
	/**
	 * Rebuilds both tag lists from scratch from the first group whose groupType matches ignoring
	 * case, then stops. Items with an empty itemKey are skipped, and itemKey is parsed with
	 * Integer.valueOf, which throws NumberFormatException for non-numeric text. If no group
	 * matches, both lists end up empty and the lookups return their defaults.
	 */
	private void getCommentImageTag(String groupType){
		imageTag = new ArrayList<String>();
		imageTagIds = new ArrayList<Integer>();
		
		List<HotelModuleConfigSimpleGroupInformationModel> commentTag = HotelModuleConfigManager.getCommentsTagInfoModel();
		for (HotelModuleConfigSimpleGroupInformationModel groupModel : commentTag) {
			
			//选择一组评论标签才加入(酒店和客栈）
			if(groupType.equalsIgnoreCase(groupModel.groupType)){
				
				for (HotelBasicItemSettingModel itemModel : groupModel.groupItemsList) {
					
					if(!StringUtil.isEmpty(itemModel.itemKey)){
						
						imageTag.add(itemModel.itemName);
						imageTagIds.add(Integer.valueOf(itemModel.itemKey));
						
					}
				}
				
				//只加入一组评论标签
				break;
			}
		}
	}
	
    /**
     * 获取用户身份选项数据
     */
	private ArrayList<CommentSubmitViewModel> getUserIdentityDataList(){
		
        // Entries are added in display order, each with the same string as dataID and dataValue,
        // and 其他 comes last under 0.
        ArrayList<CommentSubmitViewModel> userIdentityDataList = new ArrayList<CommentSubmitViewModel>();
        CommentSubmitViewModel userIdentity = new CommentSubmitViewModel();
        userIdentity.dataID = "10";
        userIdentity.dataName = "商务出差";
        userIdentity.dataValue = "10";
        userIdentityDataList.add(userIdentity);

        userIdentity = new CommentSubmitViewModel();
        userIdentity.dataID = "40";
        userIdentity.dataName = "朋友出游";
        userIdentity.dataValue = "40";
        userIdentityDataList.add(userIdentity);

        userIdentity = new CommentSubmitViewModel();
        userIdentity.dataID = "70";
        userIdentity.dataName = "情侣出游";
        userIdentity.dataValue = "70";
        userIdentityDataList.add(userIdentity);


        userIdentity = new CommentSubmitViewModel();
        userIdentity.dataID = "30";
        userIdentity.dataName = "家庭亲子";
        userIdentity.dataValue = "30";
        userIdentityDataList.add(userIdentity);

        userIdentity = new CommentSubmitViewModel();
        userIdentity.dataID = "50";
        userIdentity.dataName = "独自旅行";
        userIdentity.dataValue = "50";
        userIdentityDataList.add(userIdentity);


        userIdentity = new CommentSubmitViewModel();
        userIdentity.dataID = "60";
        userIdentity.dataName = "代人预订";
        userIdentity.dataValue = "60";
        userIdentityDataList.add(userIdentity);


        userIdentity = new CommentSubmitViewModel();
        userIdentity.dataID = "0";
        userIdentity.dataName = "其他";
        userIdentity.dataValue = "0";
        userIdentityDataList.add(userIdentity);

        return userIdentityDataList;
    }


    /**
     * Resets the form for a new comment; imageInfoList, the tag lists and commentRuleModel keep
     * their contents, and userIdentityListForDisplay becomes an empty list rather than a fresh
     * getUserIdentityDataList result.
     */
    public void cleanCommentDate() {
        hotelIdComment = 0;
        orderId = 0;
        ratPoint = "0.0";
        raAtPoint = "0.0";
        servPoint = "0.0";
        faclPoint = "0.0";
        subject = "";
        content = "";
        userIdentityListForDisplay = new ArrayList<CommentSubmitViewModel>();
        selectIdentity = null;
        hotelNameComment = "";
        commentId = 0;
        hotelDataType = 0;
        cityID = 0;
        hotelId = 0;
        resultMessage = "";
    }
    
    public int getImageTagIdBy(String tag) {
    	int result = 0;
    	
    	if(imageTagIds != null && imageTag != null) {
    		// indexOf uses equals and gives the first match or -1; example: imageTag [A, B] with
    		// imageTagIds [3, 7] maps B to index 1 and returns 7, while an unknown tag returns 0.
    		int tagIndex = imageTag.indexOf(tag);
        	if(tagIndex >= 0 && tagIndex < imageTag.size()) {
        		result = imageTagIds.get(tagIndex).intValue();
        	}
    	}
    	return result;
    }
    
    public String getImageTagValueBy(int key) {
    	String result = "";
    	
    	if(imageTagIds != null && imageTag != null) {
    		// The key is boxed so indexOf compares with Integer.equals; with the lists above, 7
    		// returns B and an unknown key returns an empty string.
    		int tagIndex = imageTagIds.indexOf(Integer.valueOf(key));
        	if(tagIndex >= 0 && tagIndex < imageTagIds.size()) {
        		result = imageTag.get(tagIndex);
        	}
    	}
    	return result;
    }
    /**
     * @Description: 普通酒店图片标签和客栈不同
     * @param isHotel
     */
    public void refreshImgTag(boolean isHotel){
    	// The hotel and inn groups hold different tags, so this call replaces both lists and
    	// changes which names and IDs the lookups recognise.
    	if(isHotel){
    		getCommentImageTag(HotelCommentUtil.ImageTagGroupType_Hotel);
    	}else{
    		getCommentImageTag(HotelCommentUtil.ImageTagGroupType_Inn);
    	}
    	
    }

	@Override
	public void saveViewData(String key, TourActivityCache viewBean) {
		super.saveViewData(key, viewBean);
		// Runs after the parent save and only for this exact key with a
		// HotelCommentResultCacheBean; instanceof is false for null, so a null bean is skipped. It
		// copies the city, hotel type, hotel ID, result message, hotel name and comment ID for the
		// result page.
		if("hotel_inland_comment#hotel_ordercomment_result#hotel_inland_comment".equals(key)
				&& viewBean != null && viewBean instanceof HotelCommentResultCacheBean) {
			HotelCommentResultCacheBean commentResultCacheBean = (HotelCommentResultCacheBean) viewBean;
			commentResultCacheBean.cityID = cityID;
			commentResultCacheBean.hotelDataType = hotelDataType;
			commentResultCacheBean.hotelId = hotelId;
			commentResultCacheBean.mOrderCommitMsg = resultMessage;
			commentResultCacheBean.hotelName = hotelNameComment;
			commentResultCacheBean.commentId = commentId;
		}
	}
}
