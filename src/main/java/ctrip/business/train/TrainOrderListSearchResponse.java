/*
 * Carries the reply to the order list request: a total count and a list of order item models, both
 * optional for serialization. The constructor sets the same service code as the request bean.
 * clone takes a superclass copy and then replaces that copy's list with the result of
 * BeanListCloner.cloneBeans.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.OrderItemInforModel;

import java.util.ArrayList;

public class TrainOrderListSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int orderTotal = 0;

  @SerializeField(format="", index=1, length=0, require=false, serverType="OrderItemInfor", type=SerializeType.List)
  public ArrayList<OrderItemInforModel> orderItemInforList = new ArrayList<>();

  @Override
  public TrainOrderListSearchResponse clone()
  {
    TrainOrderListSearchResponse response = null;
    try
    {
      response = (TrainOrderListSearchResponse)super.clone();
      // If cloneBeans throws, response already holds the superclass copy, so that copy is returned
      // with the list reference it carried over rather than null.
      response.orderItemInforList = BeanListCloner.cloneBeans(this.orderItemInforList);
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return response;
  }

  public TrainOrderListSearchResponse()
  {
    this.realServiceCode = "25101001";
  }
}
