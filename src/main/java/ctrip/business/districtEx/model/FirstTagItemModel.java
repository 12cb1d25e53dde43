/*
 * Models a first-level tag holding an id, a name and a list of second-level tags. Unlike the flat
 * models, clone must also copy the list, so the copy and the source do not share one ArrayList.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//交通标签结构
public class FirstTagItemModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public FirstTagItemModel ( )
	{
		this.realServiceCode = "22011201";
	}
	
	//复制函数
	@Override
	public FirstTagItemModel clone ( )
	{
		FirstTagItemModel  obj = null ;
		
		try 
		{
			obj = (FirstTagItemModel)super.clone ( );
			// super.clone leaves both objects pointing at the same list; replacing it with the
			// cloned list keeps edits to one from showing in the other.
			obj.secondTagList = BeanListCloner.cloneBeans ( 
					secondTagList );
		}
		catch ( Exception exp )
		{
			ExceptionLogger.logException ( "Exception" , exp ) ;
		}//end of catch
		
		return obj ;
	}//end of clone
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 0 
			)
	public int 				tagId = 0;                   //标签ID
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				tagName = "";                //标签名称
	
	/**
	 * A List field whose serverType names the element type; it starts as an empty list, not null.
	 */
	@SerializeField ( 
			serverType = "SecondTagItem" , 
			type = SerializeType.List , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 2 
			)
	public ArrayList < SecondTagItemModel > secondTagList = 
			new ArrayList < SecondTagItemModel > ( );  //二级标签列表
}
