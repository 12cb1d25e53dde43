/*
 * Holds one ticket item's fields as public values defaulting to 0, false or an empty string, each
 * tagged with a SerializeField descriptor giving its position (indexes 0 through 14 with no gaps),
 * server type and length. The constructor sets a fixed realServiceCode on every new instance.
 * clone returns the copy made by the superclass clone, or null after logging if that call throws.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TicketDetailItemModel extends CtripBusinessBean implements Cloneable
{
  @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int ticketId = 0;
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String ticketName = "";
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String currency = "";
  @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isRequirePerson = false;
  /**
   * Money amounts are kept as strings rather than numbers. This field and the other three Decimal
   * fields share the pattern 0.## and length 12.
   */
  @SerializeField(format = "0.##", index = 4, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
  public String price = "";
  @SerializeField(format = "0.##", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
  public String salePrice = "";
  @SerializeField(format = "0.##", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
  public String restorePrice = "";
  /**
   * promotionType declares length 4, while the other Int32 fields declare length 10.
   */
  @SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
  public int promotionType = 0;
  @SerializeField(format = "", index = 8, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isNeedCard = false;
  @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int maxBookCount = 0;
  @SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int minBookCount = 0;
  @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String ticketRemark = "";
  @SerializeField(format = "", index = 12, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isMobileDiscount = false;
  @SerializeField(format = "0.##", index = 13, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
  public String mobileDiscountMoney = "";
  @SerializeField(format = "", index = 14, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isTodayEnter = false;
  
  public TicketDetailItemModel()
  {
    this.realServiceCode = "22007101";
  }
  
  @Override
  public TicketDetailItemModel clone()
  {
    // Starts as null, so a failed super.clone leaves the method returning null, and callers must
    // check for it.
    TicketDetailItemModel result = null;
    try
    {
      result = (TicketDetailItemModel)super.clone();
    }
    catch (Exception e)
    {
      // The exception is only logged here and not rethrown, so the caller sees a null result
      // instead of an exception.
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
