/*
 * Holds one comment with its author ids and name, time and content, a reply's user name and
 * content, plus clientAuth and coverImgUrl, annotated for serialization at indexes 0 to 9. Two
 * fields are Int32 of length 10, commentTime is a DateTime, and the rest are Dynamic Strings.
 * clone() returns a copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJournalCommentItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictJournalCommentItemModel()
  {
    this.realServiceCode = "22004101";
  }
  
  /**
   * The first field is a String key, while commentUserId at index 1 is an Int32, so the two user
   * keys differ in type.
   */
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String ctripUid = "";
  
  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int commentUserId = 0;
  
  @SerializeField(format="", index=2, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int commentId = 0;
  
  @SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String commentUserName = "";
  
  /**
   * commentTime is kept as a String but declared a DateTime with the yyyyMMddHHmmss pattern, whose
   * parts take 4+2+2+2+2+2 = 14 characters, matching length 14.
   */
  @SerializeField(format="yyyyMMddHHmmss", index=4, length=14, require=false, serverType="DateTime", type=SerializeType.Default)
  public String commentTime = "";
  
  @SerializeField(format="", index=5, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String commentContent = "";
  
  @SerializeField(format="", index=6, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String answerUserName = "";
  
  @SerializeField(format="", index=7, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String answerContent = "";
  
  @SerializeField(format="", index=8, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String clientAuth = "";
  
  @SerializeField(format="", index=9, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String coverImgUrl = "";
  
  @Override
  public DistrictJournalCommentItemModel clone()
  {
    DistrictJournalCommentItemModel result = null;
    try
    {
      // Failures become a null result after logging.
      result = (DistrictJournalCommentItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
