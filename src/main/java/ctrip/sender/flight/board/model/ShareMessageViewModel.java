/*
 * Plain holder for a share message's title, body and trailing URL; unlike the other models here,
 * it does not extend ViewModel.
 */
package ctrip.sender.flight.board.model;

/**
 * 分享消息ViewModel
 *
 */
public class ShareMessageViewModel {
	/**
	 * 分享消息标题内容
	 */
	public String shareTitle = "";
	/**
	 * 分享消息正文内容
	 */
	public String shareContent = "";
	/**
	 * 分享消息后附带的URL
	 */
	public String shareURL = "";
	
	public ShareMessageViewModel(){
		
	}
}
