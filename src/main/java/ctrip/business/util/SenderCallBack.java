/*
 * Hooks SenderTask calls per request result; returning false from senderSuccess or senderFail
 * stops the remaining requests.
 */
package ctrip.business.util;

public abstract  class SenderCallBack{
	
	abstract  public boolean senderSuccess(SenderTask task,int index);
	
	abstract  public boolean senderFail(SenderTask task,int index);
	
	public  boolean excutePage(){
		return false;
	}
	
	public int computeChildServiceCount(SenderTask task){
		return 0;
	}
	
	public  void senderChildService(SenderTask task){
	}

}
