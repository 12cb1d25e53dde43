/*
 * Request bean for fetching encryption keys. It carries a required service version and a required
 * key count, keyNumber, both Int32 and zero until set. The constructor sets the service code that
 * OtherEncryptionKeyGetResponse also uses, and clone relies on the inherited clone, logging any
 * failure.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取加密KEY
*/
public class OtherEncryptionKeyGetRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=4,index=0,format="",type=SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * key个数
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=4,index=1,format="",type=SerializeType.Default)
	public int keyNumber = 0;
	
	public OtherEncryptionKeyGetRequest(){
		realServiceCode="95003501";
	}
	 
	@Override
	public OtherEncryptionKeyGetRequest clone() {
		OtherEncryptionKeyGetRequest object = null;
		try {
			object = (OtherEncryptionKeyGetRequest) super.clone();
	 	}catch(Exception e){
			// After logging, the method returns null rather than a partial copy.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
