/*
 * Request bean for the client-log add call: a required service version plus a required list of
 * OtherClientLogModel entries, empty by default. The constructor sets the service code that
 * OtherClientLogAddResponse also sets. clone copies through the inherited clone, then replaces the
 * list field with the result of BeanListCloner.cloneBeans.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherClientLogModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 添加用户日志信息
 * @sever OtherClientLogAdd
*/
public class OtherClientLogAddRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=4,index=0,format="",type=SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 请求用户日志信息
	 * @serverType OtherClientLog
	*/
	@SerializeField(serverType="OtherClientLog",require=true,length=0,index=1,format="",type=SerializeType.List)
	public ArrayList<OtherClientLogModel> clientLogList = new ArrayList<OtherClientLogModel>();
	
	public OtherClientLogAddRequest(){
		// OtherClientLogAddResponse sets this same value in its constructor.
		realServiceCode="95000201";
	}
	 
	@Override
	public OtherClientLogAddRequest clone() {
		OtherClientLogAddRequest object = null;
		try {
			object = (OtherClientLogAddRequest) super.clone();
	 		// This runs only after super.clone has succeeded. If cloneBeans throws, the copy
	 		// already made is still returned, keeping the list reference that super.clone left in
	 		// it.
	 		object.clientLogList = BeanListCloner.cloneBeans(clientLogList);  
	 	}catch(Exception e){
			// The failure is logged, not rethrown, so a caller gets null when super.clone fails.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
