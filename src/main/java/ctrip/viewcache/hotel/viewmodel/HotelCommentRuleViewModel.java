package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelCommentRuleViewModel extends ViewModel{
	/*
	 参考Response的UserCommentStatus
	 0:不可评论
	 1:可评论
	 2:已评论
	 */
	public int 		userCommentStatus = -1;	// 点评状态 0:不可评论   1:可点评   2:已点评
	public long 	orderId = 0;						// 订单号
	public boolean 	isCanComment = false;	//点评提交时使用,是否可以点评
	public String displayMessage = "";			// 是否可点评描述
	
}
