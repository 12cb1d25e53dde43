/*
 * Describes a travel-journal author: two id strings, a photo address, a nickname and a login-type
 * number, at SerializeField indexes 0 to 4. clone returns a field copy, or null after logging an
 * exception.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//游记作者信息结构
public class JournalAuthorModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public JournalAuthorModel ( )
	{
		// Every instance carries this fixed inherited code.
		this.realServiceCode = "22003901";
	}
	
	//复制函数
	@Override
	public JournalAuthorModel clone ( )
	{
		JournalAuthorModel  obj = null ;
		
		try 
		{
			obj = (JournalAuthorModel)super.clone ( );
		}
		catch ( Exception exp )
		{
			ExceptionLogger.logException ( "Exception" , exp ) ;
			obj = null ;
		}//end of catch
		
		return obj ;
	}//end of clone
	
	/**
	 * Both userId and ctripUid are Strings, not ints, so they hold their values as text.
	 */
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 0 
			)
	public String 				userId = "";     //游记作者身份标识
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				ctripUid = "";   //游记作者ID
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 2 
			)
	public String 				coverImg = "";    //游记作者照片
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 3 
			)
	public String 				nickName = "";    //游记作者昵称
	
	/**
	 * The login method number declares length 4; the code gives no list of its values.
	 */
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 4 , 
			require = false , 
			index = 4 
			)
	public int 				gsType = 0;                 //登陆方式
}
