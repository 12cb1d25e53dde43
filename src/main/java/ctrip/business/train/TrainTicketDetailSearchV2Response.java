/*
 * Carries the second form of the ticket detail reply, with all ten fields marked required:
 * bookable, sale delivery and coupon flags; prompt, message, slogan and alternative seat strings;
 * an Int4 flag; and a list of package info models. clone copies the bean through the superclass,
 * then replaces trainPackageInfoList with the result of BeanListCloner.cloneBeans. The other
 * fields are primitives or immutable strings, so the list is the only one handled separately. The
 * constructor uses the same service code as the V2 request.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.TrainPackageInfoTypeModel;

import java.util.ArrayList;

public class TrainTicketDetailSearchV2Response extends CtripBusinessBean
  implements Cloneable
{

  /**
   * Fields here use SerializeType.Boolean and Int4 with length 0, instead of Default plus a
   * serverType as in the first reply form.
   */
  @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Boolean)
  public boolean isBookable = false;

  @SerializeField(format="", index=1, length=0, require=true, serverType="", type=SerializeType.Boolean)
  public boolean isSaleDelivery = false;

  @SerializeField(format="", index=2, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String packagePrompt = "";

  @SerializeField(format="", index=3, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String resultMessage = "";

  @SerializeField(format="", index=4, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String slogan = "";

  @SerializeField(format="", index=5, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String alternativeSeat = "";

  @SerializeField(format="", index=6, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String alternativeSeatDesc = "";

  @SerializeField(format="", index=7, length=0, require=true, serverType="", type=SerializeType.Int4)
  public int flag = 0;

  @SerializeField(format="", index=8, length=0, require=true, serverType="", type=SerializeType.Boolean)
  public boolean isUseCoupon = false;

  @SerializeField(format="", index=9, length=0, require=true, serverType="TrainPackageInfoType", type=SerializeType.List)
  public ArrayList<TrainPackageInfoTypeModel> trainPackageInfoList = new ArrayList<>();

  @Override
  public TrainTicketDetailSearchV2Response clone()
  {
    TrainTicketDetailSearchV2Response response = null;
    try
    {
      response = (TrainTicketDetailSearchV2Response)super.clone();
      // Should this call throw, the copy from super.clone is still returned, holding the list
      // reference it carried over from this object.
      response.trainPackageInfoList = BeanListCloner.cloneBeans(this.trainPackageInfoList);
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return response;
  }

  public TrainTicketDetailSearchV2Response()
  {
    this.realServiceCode = "25100402";
  }
}
