/*
 * Response bean for the same service code as DistrictDetailSearchRequest. It holds a district's
 * image total and image list, sight items, must-play items, themes, special subjects, a flag, an
 * extension string and a city id. All five lists start empty rather than null. clone copies each
 * list through BeanListCloner, so the copy does not share those list objects with the original.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.DistrictImageItemModel;
import ctrip.business.district.model.DistrictMustPlayItemModel;
import ctrip.business.district.model.DistrictSightItemModel;
import ctrip.business.district.model.DistrictThemeItemModel;
import ctrip.business.district.model.SpecialSubjectItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictDetailSearchResponse extends CtripBusinessBean  implements Cloneable
{
	public DistrictDetailSearchResponse()
	{
		this.realServiceCode = "21000101";
	}

		@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int districtImageTotal = 0;
		
		/**
		 * districtImageTotal is a separate count from this list's size.
		 */
		@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictImageItem", type = SerializeType.List)
		public ArrayList<DistrictImageItemModel> districtImageList = new ArrayList<DistrictImageItemModel>();
		
		@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DistrictSightItem", type = SerializeType.List)
		public ArrayList<DistrictSightItemModel> districtItemList = new ArrayList<DistrictSightItemModel>();
		
		@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DistrictMustPlayItem", type = SerializeType.List)
		public ArrayList<DistrictMustPlayItemModel> mustPlayList = new ArrayList<DistrictMustPlayItemModel>();
		
		@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DistrictThemeItem", type = SerializeType.List)
		public ArrayList<DistrictThemeItemModel> themeList = new ArrayList<DistrictThemeItemModel>();
		
		@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "SpecialSubjectItem", type = SerializeType.List)
		public ArrayList<SpecialSubjectItemModel> specialSubjectList = new ArrayList<SpecialSubjectItemModel>();
		
		@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int flag = 0;
		
		@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		public String extension = "";
		
		/**
		 * cityId has the highest index, 8, and is declared after flag and extension.
		 */
		@SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int cityId = 0;
	

	
    @Override
	public DistrictDetailSearchResponse clone() {
        DistrictDetailSearchResponse clone = null;
        try {
            // The lists are copied one after another. If one copy throws, it and the lists after
            // it stay shared with the original in the returned object.
            clone = (DistrictDetailSearchResponse) super.clone();
            clone.districtImageList = BeanListCloner.cloneBeans(this.districtImageList);          
            clone.districtItemList = BeanListCloner.cloneBeans(this.districtItemList);                      
            clone.mustPlayList = BeanListCloner.cloneBeans(this.mustPlayList);          
            clone.themeList = BeanListCloner.cloneBeans(this.themeList); 
            clone.specialSubjectList = BeanListCloner.cloneBeans(this.specialSubjectList);
        } catch (Exception ex) {
            // If super.clone itself throws, clone is still null here and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return clone;
    }
}
