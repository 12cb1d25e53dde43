/*
 * Generic title-and-text entry with a segment number and note type;
 * TakeOffAndLandingStateViewModel uses two of them for its take-off and landing text.
 */
package ctrip.sender.flight.board.model;

import ctrip.business.ViewModel;

/**
 * 基础描述型信息页面视图ViewModel，主要包括机票改签通知、行程备注、航线及飞行信息等显示页
 *
 */
public class BasicDescriptionViewModel extends ViewModel{
	/**
	 * 标题
	 */
	public String title = "";
	/**
	 * 内容
	 */
	public String description = "";
	/**
	 * 段落号
	 */
	public int segmentNo = 0;
	/**
	 * 备注类型
	 */
	public int noteType = 0;
	
	public BasicDescriptionViewModel(){
		
	}
	
}
