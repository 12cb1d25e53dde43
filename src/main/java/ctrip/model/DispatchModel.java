/*
 * Records the delivery choice for an order: the chosen delivery type and activity, the address and
 * date/time for each mode (EMS, send to address, city pickup, airport pickup), and the chosen
 * fees. clone starts from ViewModel's clone, then replaces the six address models with their own
 * clone() results and rebuilds both fee objects from priceValue. The activity list, invoice model
 * and selected activity are not touched by clone, so they stay as super.clone left them. Any
 * exception during cloning is logged.
 */
package ctrip.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.LogUtil;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.sender.flight.inland.model.InvoiceInfoViewModel;
import ctrip.viewcache.util.DispatchActivityModel;

import java.util.ArrayList;

public class DispatchModel extends ViewModel implements Cloneable{
    private static final long serialVersionUID = -5998687344021306790L;
    public boolean isSendForFree = false;// 是否有免费配送的配送活动
    public ArrayList<DispatchActivityModel> dispatchActivityList = new ArrayList<DispatchActivityModel>();
    public EFlightDeliveryType selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
    public CustomerAddressItemModel emsAddressModel = new CustomerAddressItemModel();// ems地址实体
    public PriceType selectEMSFee = new PriceType();
    public CustomerAddressItemModel postAddressModel = new CustomerAddressItemModel();// 在配送单的临时地址
    public String timeCitySend = "";
    public String dateCitySend = "";
    public DispatchAddressModel sendCanton = new DispatchAddressModel();
    public CustomerAddressItemModel sendAddressModel = new CustomerAddressItemModel();
    public PriceType selectSendFee = new PriceType();
    public String timeCityGet = "";
    public String dateCityGet = "";
    public DispatchAddressModel cityGetAddress = new DispatchAddressModel();
    public String timeAirGet = "";
    public String dateAirGet = "";
    public DispatchAddressModel airGetAddress = new DispatchAddressModel();
    public InvoiceInfoViewModel invoiceInfoViewModel = new InvoiceInfoViewModel();
    public DispatchActivityModel	selectDispatchActivity = new DispatchActivityModel();
    @Override
    public DispatchModel clone() {
        DispatchModel result = null;
        try {
            result = (DispatchModel) super.clone();
            // These placeholders are used only where a field of the original is null, so a null
            // address field becomes an empty model in the copy instead of staying null.
            CustomerAddressItemModel emptyCustomerAddressItemModel = new CustomerAddressItemModel();
            DispatchAddressModel emptyDispatchAddressModel = new DispatchAddressModel();
            CustomerAddressItemModel emptySendAddressModel = new CustomerAddressItemModel();
            DispatchAddressModel emptyCityGetAddress = new DispatchAddressModel();
            DispatchAddressModel emptyAirGetAddress = new DispatchAddressModel();
            CustomerAddressItemModel emptyEmsAddressModel = new CustomerAddressItemModel();

            CustomerAddressItemModel postAddressCopy = (this.postAddressModel != null) ? this.postAddressModel
                    .clone() : emptyCustomerAddressItemModel;
            // DispatchAddressModel.clone returns null if its own super.clone fails, so this copy,
            // like the city and airport copies, can still be null.
            DispatchAddressModel sendCantonCopy = (this.sendCanton != null) ? this.sendCanton.clone()
                    : emptyDispatchAddressModel;
            CustomerAddressItemModel sendAddressCopy = (this.sendAddressModel != null) ? this.sendAddressModel.clone()
                    : emptySendAddressModel;
            DispatchAddressModel cityGetAddressCopy = (this.cityGetAddress != null) ? this.cityGetAddress.clone()
                    : emptyCityGetAddress;
            DispatchAddressModel airGetAddressCopy = (this.airGetAddress != null) ? this.airGetAddress.clone()
                    : emptyAirGetAddress;

            CustomerAddressItemModel emsAddressCopy = (this.emsAddressModel != null) ? this.emsAddressModel.clone()
                    : emptyEmsAddressModel;

            result.airGetAddress = airGetAddressCopy;
            result.cityGetAddress = cityGetAddressCopy;
            result.postAddressModel = postAddressCopy;
            result.sendAddressModel = sendAddressCopy;
            result.sendCanton = sendCantonCopy;
            result.emsAddressModel = emsAddressCopy;

            // Only priceValue is carried into a new PriceType. A null fee is left as super.clone
            // set it.
            if (this.selectEMSFee != null) {
                // 应修改为使用克隆方法填充
                result.selectEMSFee = new PriceType(this.selectEMSFee.priceValue);
            }
            // The send fee is handled the same way as the EMS fee.
            if (this.selectSendFee != null) {
                result.selectSendFee = new PriceType(this.selectSendFee.priceValue);
            }
        } catch (Exception e) {
            // If super.clone itself failed, result stays null. If a later step throws, the partly
            // filled copy is still returned, with only the fields set before the exception.
            LogUtil.d("Exception", e);
        }
        return result;
    }
}
