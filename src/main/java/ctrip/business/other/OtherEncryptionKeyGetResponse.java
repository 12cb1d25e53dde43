/*
 * Response bean for the encryption-key call, with three optional fields at indexes 0 to 2: bitMap,
 * key and iV. bitMap is held as a Java String, although its annotation declares an 8-byte Int64.
 * key and iV are typed ByteArray and stay null unless something fills them.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取加密KEY
*/
public class OtherEncryptionKeyGetResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * key标号
	 * @serverType Int64
	*/
	@SerializeField(serverType="Int64",require=false,length=8,index=0,format="",type=SerializeType.Default)
	public String bitMap = "";
	/**
	 * key
	 * @serverType Byte[]
	*/
	@SerializeField(serverType="Byte[]",require=false,length=0,index=1,format="",type=SerializeType.ByteArray)
	public byte[] key = null;
	/**
	 * IV
	 * @serverType Byte[]
	*/
	@SerializeField(serverType="Byte[]",require=false,length=0,index=2,format="",type=SerializeType.ByteArray)
	public byte[] iV = null;
	
	public OtherEncryptionKeyGetResponse(){
		realServiceCode="95003501";
	}
	 
	@Override
	public OtherEncryptionKeyGetResponse clone() {
		OtherEncryptionKeyGetResponse object = null;
		try {
			// Only the inherited clone runs. Unlike the list-holding response classes, no field is
			// reassigned afterward.
			object = (OtherEncryptionKeyGetResponse) super.clone();
	 	}catch(Exception e){
			// Null is returned when cloning fails.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
