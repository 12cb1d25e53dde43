/*
 * Carries the ticket detail reply at indices 0 to 9: a bookable flag, lists of insurance and sale
 * package models, prompt and message strings, an int flag, and extension, slogan and alternative
 * seat text. Only salePackageList and packagePrompt are marked required. clone takes a superclass
 * copy, then replaces both lists with results of BeanListCloner.cloneBeans, insurance first and
 * packages second. The constructor shares the service code with TrainTicketDetailSearchRequest.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.TrainInsuranceModel;
import ctrip.business.train.model.TrainSalePackageInformationModel;

import java.util.ArrayList;

public class TrainTicketDetailSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  /**
   * length=1 here, against length=10 for the boolean in the ticket detail request, so the two
   * beans declare the same kind of value with different lengths.
   */
  @SerializeField(format="", index=0, length=1, require=false, serverType="Boolean", type=SerializeType.Default)
  public boolean bookable = false;

  @SerializeField(format="", index=1, length=0, require=false, serverType="TrainInsurance", type=SerializeType.List)
  public ArrayList<TrainInsuranceModel> insuranceList = new ArrayList<>();

  @SerializeField(format="", index=2, length=0, require=true, serverType="TrainSalePackageInformation", type=SerializeType.List)
  public ArrayList<TrainSalePackageInformationModel> salePackageList = new ArrayList<>();

  @SerializeField(format="", index=3, length=0, require=true, serverType="String", type=SerializeType.Dynamic)
  public String packagePrompt = "";

  @SerializeField(format="", index=4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String resultMessage = "";

  @SerializeField(format="", index=5, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=6, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  @SerializeField(format="", index=7, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String slogan = "";

  @SerializeField(format="", index=8, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String alternativeSeat = "";

  @SerializeField(format="", index=9, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String alternativeSeatDesc = "";

  @Override
  public TrainTicketDetailSearchResponse clone()
  {
    TrainTicketDetailSearchResponse response = null;
    try
    {
      response = (TrainTicketDetailSearchResponse)super.clone();
      response.insuranceList = BeanListCloner.cloneBeans(this.insuranceList);
      // If the insurance clone succeeded but this one throws, the returned copy has a replaced
      // insuranceList but still the salePackageList carried over by the superclass clone. Only a
      // failure in super.clone itself returns null.
      response.salePackageList = BeanListCloner.cloneBeans(this.salePackageList);
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return response;
  }

  public TrainTicketDetailSearchResponse()
  {
    this.realServiceCode = "25100401";
  }
}
