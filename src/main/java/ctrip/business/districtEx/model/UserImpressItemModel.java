/*
 * Represents one user impression entry: tag, text, publish time, nickname, title, time, an image
 * count and a list of picture items, serialized at indexes 0 to 7. clone first copies the object
 * through the superclass, then sets imageList from BeanListCloner.cloneBeans applied to this
 * instance's list.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class UserImpressItemModel extends CtripBusinessBean implements Cloneable
{
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String tag = "";
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String introduce = "";
  /**
   * The pattern yyyyMMddHHmmss is 14 characters long, matching length 14, and the time is kept as
   * a String in that digit form rather than parsed.
   */
  @SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
  public String publishTime = "";
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String nickName = "";
  /**
   * imageCount is a separate serialized field and is not computed from imageList.size() anywhere
   * in this class.
   */
  @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int imageCount = 0;
  @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
  public ArrayList<DistrictPictrueItemModel> imageList = new ArrayList<>();
  @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String title = "";
  @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String time = "";
  
  public UserImpressItemModel()
  {
    this.realServiceCode = "22012401";
  }
  
  @Override
  public UserImpressItemModel clone()
  {
    UserImpressItemModel result = null;
    try
    {
      result = (UserImpressItemModel)super.clone();
      // This runs after result is already assigned. If cloneBeans throws, the catch logs the
      // exception and returns the non-null result, with imageList as super.clone left it.
      result.imageList = BeanListCloner.cloneBeans(this.imageList);
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
