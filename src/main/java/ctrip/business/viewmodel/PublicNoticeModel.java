/*
 * A customer notice with a read flag that decides whether the "NEW" icon is shown.
 * createPublicNoticeModel copies a plain notice item into this type.
 */
package ctrip.business.viewmodel;

import ctrip.business.system.model.CustomerNoticeItemModel;

public class PublicNoticeModel extends CustomerNoticeItemModel{
	/**
	 * Not copied by createPublicNoticeModel, so every converted notice starts unread and shows the
	 * NEW icon until setReaded(true) is called.
	 */
	private boolean isReaded = false;
	/**
	 * 是否新公告.如果是新的,需要用到NEW图标
	 * true:已读
	 * false:没读,显示NEW图标
	 */
	public boolean isReaded() {
		return isReaded;
	}
	public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
		
	}
	public PublicNoticeModel() {
		
	}
	/**
	 * 从CustomerNoticeItemModel转换成PublicNoticeModel
	 * @param noticeModel
	 * @return
	 */
	public static PublicNoticeModel createPublicNoticeModel(CustomerNoticeItemModel noticeModel){
    	// Copies eight notice fields one by one; any other field of the source is not carried
    	// over.
    	PublicNoticeModel pNoticeModel = new PublicNoticeModel();
    	pNoticeModel.noticeId = noticeModel.noticeId;
    	pNoticeModel.noticeType = noticeModel.noticeType;
    	pNoticeModel.noticeTitle = noticeModel.noticeTitle;
    	pNoticeModel.noticeBody = noticeModel.noticeBody;
    	pNoticeModel.noticePrior = noticeModel.noticePrior;
    	pNoticeModel.rotateInterval = noticeModel.rotateInterval;
    	pNoticeModel.startDate = noticeModel.startDate;
    	pNoticeModel.endDate = noticeModel.endDate;
    	return pNoticeModel;
    }
}
