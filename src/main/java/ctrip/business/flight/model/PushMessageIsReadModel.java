/*
 * Extends PushMessageModel with a read flag that starts false and is read and set through isReaded
 * and setReaded.
 */
package ctrip.business.flight.model;

public class PushMessageIsReadModel extends PushMessageModel{

	/** 是否已读 */
	private boolean isReaded = false;
	
	public PushMessageIsReadModel createPushMessageIsReadModel(PushMessageModel message){
		PushMessageIsReadModel pushMessage = new PushMessageIsReadModel();
		return pushMessage;
	}
	
	public boolean isReaded() {
		return isReaded;
	}
	
	public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
	}
	
}
