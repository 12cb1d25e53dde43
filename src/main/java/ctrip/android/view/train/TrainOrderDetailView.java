/*
 * Builds a read-only detail panel for one train order by inflating a fixed layout and filling its
 * info bars from a TrainOrderDetailCacheBean, all inside the constructor. Each section reads
 * fields of the bean, then sets the bar's text and visibility: payment, refund, package with its
 * postal address, ticket delivery, sleeper tip and coupon. Data is bound only once, so later
 * changes to the bean are not reflected unless a new view is built. setScrollClick lets the host
 * attach a touch listener to the content area after construction.
 */
package ctrip.android.view.train;

import ctrip.android.view.R;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.train.util.Train6Util;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.business.handle.PriceType;
import ctrip.business.train.model.DeliveryInformationModel;
import ctrip.business.train.model.PostInfoModel;
import ctrip.business.train.model.TrainOrderDetailItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.PubFun;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;
import ctrip.viewcache.train.viewmodels.TrainSalePackageDetailViewModel;

public class TrainOrderDetailView extends LinearLayout {

	private Context context;
	private TrainOrderDetailCacheBean orderDetail;
	
	private View rootView;
	private View contentView;
	
	private LinearLayout infoContainer;
	
	/**
	 * Some sections depend on each other: the refund flag from the refund section is reused later
	 * to decide the sleeper tip. The bean must be non-null, and its travelPayAmount, couponPrice
	 * and trainOrderDetailItemList (with at least one item) must be present, because they are read
	 * without checks.
	 */
	public TrainOrderDetailView(Context context,TrainOrderDetailCacheBean orderDetailCacheBean) {
		super(context);
		
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		
		this.context = context;
		this.orderDetail = orderDetailCacheBean;
		// inflate with this as the root attaches the layout to this LinearLayout and returns the
		// root, so rootView is this view itself.
		rootView = inflate(context, R.layout.train_orderdetail_allinformation_view, this);
		contentView = rootView.findViewById(R.id.train_order_detail_content);
		infoContainer = (LinearLayout)contentView.findViewById(R.id.train_order_detail_container);
		
		((CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_orderid)).setValueText(orderDetail.orderIdForDetail+"");
		((CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_orderdate)).setValueText(DateUtil.formatDate(orderDetail.orderDate,7));
		((CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_contact_mobilephone)).setValueText(orderDetail.contactMobilephone);

		//支付信息(支付类型)
		CtripCommonInfoBar infoBar = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_payinfo);
		// The bar text is the payment type name, three spaces, then the price label, a space, the
		// money sign and the amount; a zero amount leaves only the name and its trailing spaces.
		PriceType travelPayAmount = orderDetail.travelPayAmount;
		String paymentTypeName = orderDetail.paymentTypeName;
		String price = "";
		// A non-positive amount leaves price empty, so no amount is shown at all.
		if (travelPayAmount.priceValue>0) {
			price = PubFun.getMyString(context, R.string.payment_price)+ " " +
					PubFun.getMyString(context, R.string.sign_money)+travelPayAmount.getPriceValueForDisplay();
		}
		if (!StringUtil.isEmpty(paymentTypeName)) {
			// The three-space gap is added whenever a name exists, even if price turns out empty.
			paymentTypeName += "   ";
		}
		
		// The bar is hidden only when both the name and the price text are empty.
		if (StringUtil.isEmpty(paymentTypeName) && StringUtil.isEmpty(price)) {
			infoBar.setVisibility(View.GONE);
		} else {
			infoBar.setVisibility(View.VISIBLE);
			infoBar.setValueText(paymentTypeName+price);
		}

		//退款
		CtripCommonInfoBar refundInfoBar = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_refundAmount);
		String refundAmount = orderDetail.refundAmount;
		boolean isRefund = false;
		// A refund counts only when the amount string is non-empty and not exactly "0"; for
		// example "0.00" is not equal to "0" and so still counts as a refund.
		if (!StringUtil.isEmpty(refundAmount)&&!refundAmount.equalsIgnoreCase("0")) {
			isRefund = true;
		}
		if (isRefund) {
			refundInfoBar.setVisibility(View.VISIBLE);
			refundInfoBar.setValueText("退款:"+PubFun.getMyString(
					context, R.string.sign_money)+refundAmount);
		} else {
			refundInfoBar.setVisibility(View.GONE);
		}
		
		//套餐
		CtripCommonInfoBar packageInfoBar = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_package);
		CtripCommonInfoBar deliveryInfoBar  = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_delivery);
		// The delivery bar starts hidden and is shown only inside the package branch, when an
		// invoice is needed and a postal address exists.
		deliveryInfoBar.setVisibility(View.GONE);
		TrainSalePackageDetailViewModel salesPackageInfo = orderDetail.salesPackageInfoViewModel;
		if (salesPackageInfo == null) { // 没有购买套餐
			packageInfoBar.setVisibility(View.GONE);
		} else {
			packageInfoBar.setVisibility(View.VISIBLE);

			// The package count is passengers times purchase count, with any purchase count below
			// 1 treated as 1; 3 passengers with purchaseCount "2" give 6, and with "0" give 3.
			int passengerNumber = orderDetail.trainPassengerItemList.size();
			int purchaseCount = StringUtil.toInt(salesPackageInfo.purchaseCount);
			purchaseCount = (purchaseCount < 1)?1:purchaseCount;			// 套餐数量
			int tiepeiNumber = passengerNumber*purchaseCount;
			String tiepeiPrice = "";
			if (salesPackageInfo.productPrice.priceValue > 0) {
				tiepeiPrice = PubFun.getMyString(context, R.string.sign_money)+salesPackageInfo.productPrice.getPriceValueForDisplay();
			}
			// The text is the product name, the optional money-signed price, the formatted count
			// string and then the unit suffix.
			String tiepeiInfo = salesPackageInfo.productName + tiepeiPrice
					+ getResources().getString(R.string.train_order_details_nums, tiepeiNumber) + "份";

			packageInfoBar.setValueText(tiepeiInfo);
			DeliveryInformationModel delivery = orderDetail.deliveryModel;
			boolean isNeedInvoice = orderDetail.isNeedInvoice;
			
			if (isNeedInvoice && delivery != null && delivery.postInfoModel != null && !StringUtil.isEmpty(delivery.postInfoModel.addresseeName)) {
				PostInfoModel postInfo = delivery.postInfoModel;
				postInfo.addresseeName = StringUtil.isEmpty(postInfo.addresseeName)?orderDetail.contactName:postInfo.addresseeName;
				// The address block needs a postal address; the name and address go on separate
				// lines and are passed with the zip code and colours to
				// Train6Util.buildHighlightText.
				if (!StringUtil.isEmpty(postInfo.postAddress)) {
					String deliveryText = postInfo.addresseeName+"\n" + postInfo.postAddress+"\n";
					SpannableStringBuilder buildHighlightText = Train6Util.buildHighlightText(
							context, deliveryText, postInfo.postZipCode, R.color.train_optional, 
								R.color.train_optional);
					deliveryInfoBar.setValueText(buildHighlightText);
					deliveryInfoBar.setVisibility(View.VISIBLE);
				}
			}
		}
		
		DeliveryInformationModel deliveryModel = orderDetail.deliveryModel;
		CtripCommonInfoBar bComfirmInfo  = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_pickup_title);
		CtripCommonInfoBar bPickAddr  = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_pickup_address);
		CtripCommonInfoBar bPickNo  = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_pickup_code);
		
		// All three pickup bars start hidden and are shown only for delivery-ticket orders.
		bComfirmInfo.setVisibility(View.GONE);
		bPickAddr.setVisibility(View.GONE);
		bPickNo.setVisibility(View.GONE);
		// deliveryModel is read here without a null check, so a delivery-ticket order must carry a
		// delivery model.
		if (orderDetail.isDeliveryTicket()) {
			// The money sign, ship fee and logistics remark are joined with no separators.
			bComfirmInfo.setValueText(PubFun.getMyString(context, R.string.sign_money)+deliveryModel.shipFee+deliveryModel.logisticsRemark);
			bComfirmInfo.setVisibility(View.VISIBLE);
			bPickNo.setVisibility(View.VISIBLE);
			
			String ticketDeliveryInfo = deliveryModel.shipAddressDetail;
			if (!StringUtil.isEmpty(ticketDeliveryInfo)) {
				String tickgetDeliveryText = orderDetail.contactName+"\n";
				SpannableStringBuilder buildHighlightText = Train6Util.buildHighlightText(
						context, tickgetDeliveryText, ticketDeliveryInfo, R.color.train_optional, R.color.train_optional);
				bPickAddr.setValueText(buildHighlightText);
				bPickAddr.setVisibility(View.VISIBLE);
			}
			// The text is a fixed 5 per ticket times the total quantity; totalQuantity 2 gives
			// "5元X2张".
			bPickNo.setValueText("5元X"+orderDetail.totalQuantity + "张");
		}
		
		//卧铺
		TrainOrderDetailItemModel itemModel = orderDetail.trainOrderDetailItemList.get(0);
		TextView bTipsSleeper = (TextView)infoContainer.findViewById(R.id.id_textview_sleepertips);
		// Only the first order item's seat type decides the tip, which shows for sleeper seats
		// unless isDirect equals 1.
		boolean isSleeperSeat = Train6Util.isSleeperSeat(itemModel.seatTypeName);
		bTipsSleeper.setVisibility((isSleeperSeat && orderDetail.isDirect != 1) ? View.VISIBLE : View.GONE);
		// When there is a refund and the sleeper tip is hidden, the same TextView shows the refund
		// sleeper text instead, so the refund text never replaces a visible sleeper tip.
		if (isRefund && bTipsSleeper.getVisibility() == View.GONE) {
			bTipsSleeper.setVisibility(View.VISIBLE);
			bTipsSleeper.setText(PubFun.getMyString(
					context, R.string.train_refund_sleeper_tips));
		}
		
		CtripCommonInfoBar bcouponCode = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_couponcode);
		CtripCommonInfoBar bcouponPrice = (CtripCommonInfoBar)infoContainer.findViewById(R.id.id_content_info_couponprice);
		// The coupon bars are only ever made visible here; an empty code or zero price leaves
		// whatever visibility the layout gave them.
		if (!StringUtil.isEmpty(orderDetail.couponCode)) {
			bcouponCode.setValueText(orderDetail.couponCode);
			bcouponCode.setVisibility(View.VISIBLE);
		}
		
		if (orderDetail.couponPrice.priceValue>0) {
			bcouponPrice.setValueText(PubFun.getMyString(context, R.string.sign_money)+orderDetail.couponPrice.getPriceValueForDisplay());
			bcouponPrice.setVisibility(View.VISIBLE);
		}
 	}

	/**
	 * The listener goes on the content view, not on this outer layout; it may be set at any time
	 * after construction.
	 */
	public void setScrollClick(OnTouchListener touchListener){
		contentView.setOnTouchListener(touchListener);
	}
	
}
