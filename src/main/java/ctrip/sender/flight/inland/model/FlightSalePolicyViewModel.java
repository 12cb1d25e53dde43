/*
 * Turns a service-side policy detail bean into flat fields that describe which passenger types a
 * fare policy covers, which ID documents it accepts, its binding flag and its ticket counts.
 * setViewModelFromServiceModel fills these fields from the bean, and supportPolicyPriceType then
 * reads the three applicability flags to pick a single passenger type code.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPriceDetailInformationModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightSalePolicyViewModel extends ViewModel
{
    // 余票数量
    public int quantity = 0;
    // 最小购票张数
    public int minTicketCount = 0;
    // 去程无可预订反馈信息
    public String noGoTripSeatMsg = "";
    // 返程无可预订反馈信息
    public String noReturnTripSeatMsg = "";

    // 去程是否有低价可买【单程】
    public boolean goTripOWList = false;
    // 去程是否有低价可买【往返】
    public boolean goTripRTList = false;

    // 政策支持的证件
    public List<IDCardChildModel> supportIDList = new ArrayList<IDCardChildModel>();

    // 是否是打包捆绑政策
    public boolean isPackageBinding = false;

    // 是否适用成人
    public boolean isApplyAdult = false;
    // 是否适用儿童
    public boolean isApplyChild = false;
    // 是否适用婴儿
    public boolean isApplyBaby = false;
    // 成人票适用儿童
    public boolean isChildCanBuyAdultTIcket = false;
    // 成人票适用婴儿
    public boolean isBabyCanBuyAdultTicket = false;
    // 儿童票适用婴儿
    public boolean isBabyCanBuyChildTicket = false;

    public FlightSalePolicyViewModel()
    {
    }

    public void setViewModelFromServiceModel(CtripBusinessBean ctripBusinessBean)
    {
        // Any other bean type, and a policy whose salePolicyInfoModel is null, leave every field
        // at its current value.
        if (ctripBusinessBean instanceof FlightInlandPolicyDetailInformationModel)
        {
            FlightInlandPolicyDetailInformationModel salePolicyInfo = (FlightInlandPolicyDetailInformationModel) ctripBusinessBean;

            if (salePolicyInfo.salePolicyInfoModel != null)
            {
                quantity = salePolicyInfo.quantity;
                minTicketCount = salePolicyInfo.salePolicyInfoModel.minTicketCount;
                // 适用证件
                if (!StringUtil.emptyOrNull(salePolicyInfo.salePolicyInfoModel.cardTypes))
                {
                    // cardTypes is a comma-separated list of numeric ID codes. Each code with a
                    // matching database record is added with its code parsed into iDCardType, and
                    // codes without a record are skipped. Entries are appended, so a second call
                    // adds to the list rather than replacing it.
                    String[] array = salePolicyInfo.salePolicyInfoModel.cardTypes.split(",");

                    for (String str : array)
                    {
                        IDCardChildModel cardType = DatabaseAccess.getIdCardModelById(str);
                        if (cardType != null)
                        {
                            cardType.iDCardType = Integer.parseInt(str);
                            supportIDList.add(cardType);
                        }
                    }
                }

                isPackageBinding = salePolicyInfo.salePolicyInfoModel.isBinding;

                // Each price entry marks its passenger type as covered. If two entries share a
                // type, the later one sets the cross-type purchase flags. Passenger types other
                // than the three cases change nothing.
                for (FlightInlandPriceDetailInformationModel priceInfo : salePolicyInfo.priceList)
                {
                    switch (priceInfo.passengerType)
                    {
                        case Adult:
                            isApplyAdult = true;
                            //成人是否使用儿童票标识
                            isChildCanBuyAdultTIcket = priceInfo.isApplyChild;
                            //成人是否使用婴儿票标识
                            isBabyCanBuyAdultTicket = priceInfo.isApplyBaby;
                            break;
                        case Child:
                            isApplyChild = true;
                            //儿童是否使用婴儿票标识
                            isBabyCanBuyChildTicket = priceInfo.isApplyBaby;
                            break;
                        case Baby:
                            isApplyBaby = true;
                            break;
                    }
                }
            }
        }
    }

    /**
     * 处理旅客信息，适应什么类型的乘机人（成人、儿童、婴儿）
     * */
    public int supportPolicyPriceType()
    {
        // Adult takes priority over child, and child over baby. Adult and child both set gives 1,
        // child only gives 2, and baby only or no flag at all gives 3.
        if (isApplyAdult)
        {
            return 1;
        }
        else if (isApplyChild)
        {
            return 2;
        }
        else
        {
            return 3;
        }
    }
}
