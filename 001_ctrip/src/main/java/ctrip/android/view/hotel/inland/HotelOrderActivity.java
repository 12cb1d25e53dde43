package ctrip.android.view.hotel.inland;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelOrderSender;
import ctrip.viewcache.hotel.HotelOrderCacheBean;

/**
 * The booking form of a hotel room. The detail page opens it with the HotelOrderCacheBean that its
 * room check filled (hotel, room, dates, rooms). The guest and contact phone are entered here and
 * the order goes to the server with HotelOrderSender.sendMakeHotelOrder; its number is shown when
 * the order is made.
 */
public class HotelOrderActivity extends CtripBaseActivityV2 {

    HotelOrderCacheBean cacheBean;
    EditText guestInput;
    EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PageCode = "hotel_inland_order";
        super.onCreate(savedInstanceState);
        if (mViewData instanceof HotelOrderCacheBean) {
            cacheBean = (HotelOrderCacheBean) mViewData;
        } else {
            cacheBean = new HotelOrderCacheBean();
        }
        setContentView(createForm());
    }

    private View createForm() {
        int padding = DensityUtil.dipToPixel(15.0F);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);
        scrollView.addView(form);
        addText(form, cacheBean.hotelName);
        if (cacheBean.selectRoomModel != null && cacheBean.selectRoomModel.roomBasicInfo != null) {
            addText(form, cacheBean.selectRoomModel.roomBasicInfo.roomName);
        }
        addText(form, cacheBean.checkInDate + " - " + cacheBean.checkOutDate);
        addText(form, "房间数 " + cacheBean.roomQuantity);
        guestInput = new EditText(this);
        guestInput.setHint("入住人");
        String memberName = cacheBean.getMemberCheckIn();
        if (!TextUtils.isEmpty(memberName)) {
            guestInput.setText(memberName);
        }
        form.addView(guestInput);
        phoneInput = new EditText(this);
        phoneInput.setHint("联系手机");
        phoneInput.setText(cacheBean.contactPhone);
        form.addView(phoneInput);
        Button submitButton = new Button(this);
        submitButton.setText("提交订单");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
        form.addView(submitButton);
        return scrollView;
    }

    private void addText(LinearLayout form, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        form.addView(textView);
    }

    final void submitOrder() {
        String guestName = guestInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(guestName) || TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请填写入住人和联系手机", Toast.LENGTH_SHORT).show();
            return;
        }
        PersonModel guest = new PersonModel();
        guest.nameCN = guestName;
        cacheBean.passengesNameList = new ArrayList<PersonModel>();
        cacheBean.passengesNameList.add(guest);
        cacheBean.contactPhone = phone;
        cacheBean.saveMemberCheckIn(guestName);
        SenderResultModel resultModel = HotelOrderSender.getInstance().sendMakeHotelOrder(cacheBean);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel).setShowProcess(true).setShowError(true);
        builder.addActivityEntry(new ActivityEntry() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                if (cacheBean.orderResultViewModel != null) {
                    Toast.makeText(HotelOrderActivity.this, "订单号 " + cacheBean.orderResultViewModel.orderID, Toast.LENGTH_LONG).show();
                }
                finish();
            }
        });
        BusinessDialogHelper.sendBusiness(builder.build(), null, this);
    }
}
