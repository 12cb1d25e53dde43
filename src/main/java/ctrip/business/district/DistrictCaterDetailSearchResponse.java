/*
 * Response bean for the same service code as DistrictCaterDetailSearchRequest. It holds a
 * caterer's name, district, image count and URLs, position, cost, scores, cooking styles, an
 * overall rating, a rating model, one comment model and a list of content items. Annotation
 * indexes run 0 to 20 in declaration order, and no field is required. clone copies the two nested
 * models through their own clone methods and copies the content list through BeanListCloner, so
 * the copy does not share those objects with the original.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.CaterContentItemModel;
import ctrip.business.district.model.CaterRateItemModel;
import ctrip.business.district.model.CommentItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictCaterDetailSearchResponse extends CtripBusinessBean  implements Cloneable
{
	public DistrictCaterDetailSearchResponse()
	{
		this.realServiceCode = "21010201";
	}

		@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int caterId = 0;
		
		@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		public String caterName = "";
		
		@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int districtId = 0;
		
		@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		public String districtName = "";
		
		@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int imageTotal = 0;
		
		@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		public String imageUrls = "";
		
		/**
		 * Latitude and longitude are Decimal on the server but held as String. The "#0.000000"
		 * pattern asks for six decimal places, e.g. 31.2 as "31.200000".
		 */
		@SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
		public String latitude = "";
		
		@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
		public String longitude = "";
		
		/**
		 * This field and the other Double-typed ones (averageCost, taste, service, environment)
		 * are kept as String with no format pattern and length 12.
		 */
		@SerializeField(format = "", index = 8, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
		public String recommend = "";
		
		/**
		 * currency is a Default-type string with length 8, unlike the name fields, which are
		 * Dynamic with length 0.
		 */
		@SerializeField(format = "", index = 9, length = 8, require = false, serverType = "String", type = SerializeType.Default)
		public String currency = "";
		
		@SerializeField(format = "", index = 10, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
		public String averageCost = "";
		
		@SerializeField(format = "", index = 11, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
		public String taste = "";
		
		@SerializeField(format = "", index = 12, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
		public String service = "";
		
		@SerializeField(format = "", index = 13, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
		public String environment = "";
		
		@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		public String cookingStyles = "";
		
		/**
		 * allRating uses the "#0.0" pattern, one decimal place, e.g. 4 as "4.0".
		 */
		@SerializeField(format = "#0.0", index = 15, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
		public String allRating = "";
		
		@SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int commentCount = 0;
		
		@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "CaterRateItem", type = SerializeType.Class)
		public CaterRateItemModel caterRatingModel = new CaterRateItemModel();
		
		@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "CommentItem", type = SerializeType.Class)
		public CommentItemModel commentModel = new CommentItemModel();
		
		@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "CaterContentItem", type = SerializeType.List)
		public ArrayList<CaterContentItemModel> caterContentItemList = new ArrayList<CaterContentItemModel>();
		
		@SerializeField(format = "", index = 20, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int flag = 0;
	

	
    @Override
	public DistrictCaterDetailSearchResponse clone() {
        DistrictCaterDetailSearchResponse clone = null;
        try {
            clone = (DistrictCaterDetailSearchResponse) super.clone();
            
            // A nested model that is null stays null in the copy, because super.clone copies the
            // reference and no nested clone is made.
            if(this.caterRatingModel!=null){
            	clone.caterRatingModel = this.caterRatingModel.clone();
            }
            
            if(this.commentModel!=null){
            	clone.commentModel = this.commentModel.clone();
            }
            clone.caterContentItemList = BeanListCloner.cloneBeans(this.caterContentItemList);          
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return clone;
    }
}
