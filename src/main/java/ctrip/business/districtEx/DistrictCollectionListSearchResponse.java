/*
 * Holds one page of a collection-list reply under service code 22000901: a total count, a list of
 * CollectionItemModel entries, a flag and an extension. Its clone is the only one in this group
 * that replaces a field after super.clone(), passing collectionList to BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.CollectionItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * collectionList starts as an empty ArrayList rather than null.
 */
public class DistrictCollectionListSearchResponse extends CtripBusinessBean implements Cloneable{
   	//收藏夹数量
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int totalCount=0;
   	//收藏列表
	@SerializeField(format="",index=1,length=0,require=false,serverType="CollectionItem",type=SerializeType.List)
	 public ArrayList<CollectionItemModel> collectionList=new ArrayList<CollectionItemModel>();
   	//Flag
	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictCollectionListSearchResponse(){
	   realServiceCode = "22000901";
	}
    
    @Override
    public DistrictCollectionListSearchResponse clone(){
    	DistrictCollectionListSearchResponse cloneObj = null;
		try{
	    	    cloneObj= (DistrictCollectionListSearchResponse)super.clone();
	    	  
	    	    // This runs after cloneObj is assigned, so if cloneBeans throws, the catch logs
	    	    // it. The copy is still returned, with collectionList as super.clone() left it.
	    	    cloneObj.collectionList= BeanListCloner.cloneBeans(collectionList);
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
