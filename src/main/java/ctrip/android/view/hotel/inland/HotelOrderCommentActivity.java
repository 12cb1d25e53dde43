/*
 * Fills one HotelCommentsSubmitCacheBean from several sources in a fixed order, builds the form in
 * code from it, and sends it on submit. Hotel and order ids come from the passed bean, then the
 * push JSON, then the plain extras, each later source overriding the earlier. The form takes its
 * starting ratings and text from the bean, and submitComment writes the widget values back before
 * the request. On success the bean's resultMessage is shown and the page closes.
 */
package ctrip.android.view.hotel.inland;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;

/**
 * The comment form for a hotel order. Opened from the comment list (with the page's cache bean),
 * from a hotel order push (its extra PARAM_PUSH_MSG_EXT names the hotel and order as
 * {"hid":..,"oid":..}) and from the boot screen after logging in (extras hid and oid). When only
 * the order is known, the order is looked up for its hotel first. The ratings and the text go to
 * the server with LoadSender.sendHotelCommentSubmit.
 */
public class HotelOrderCommentActivity extends CtripBaseActivityV2 {

    HotelCommentsSubmitCacheBean cacheBean;
    RatingBar ratingBar;
    RatingBar serviceRatingBar;
    RatingBar facilityRatingBar;
    EditText contentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PageCode = "hotel_inland_comment";
        super.onCreate(savedInstanceState);
        if (mViewData instanceof HotelCommentsSubmitCacheBean) {
            cacheBean = (HotelCommentsSubmitCacheBean) mViewData;
        } else {
            cacheBean = new HotelCommentsSubmitCacheBean();
        }
        Intent intent = getIntent();
        // A malformed push payload is logged and skipped, and the ids then come from the bean or
        // the extras. optInt gives 0 for a missing key, so a payload without hid sets the hotel id
        // to 0 even if the bean brought one.
        String pushExt = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
        if (!TextUtils.isEmpty(pushExt)) {
            try {
                JSONObject json = new JSONObject(pushExt);
                cacheBean.hotelIdComment = json.optInt("hid");
                cacheBean.orderId = json.optInt("oid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The plain extras win over the push payload because they are applied after it; hasExtra
        // keeps an absent extra from writing 0.
        if (intent.hasExtra("hid")) {
            cacheBean.hotelIdComment = intent.getIntExtra("hid", 0);
        }
        if (intent.hasExtra("oid")) {
            cacheBean.orderId = intent.getIntExtra("oid", 0);
        }
        // The form is built before any order lookup, so it reflects the bean as it is now; with no
        // hotel name the title falls back to the fixed text.
        setContentView(createForm());
        // Runs only with an order but no hotel, e.g. oid 123 and no hid. The order detail is
        // requested into the same bean with no success entry, so its result stays in the bean for
        // submitComment to send.
        if (cacheBean.hotelIdComment == 0 && cacheBean.orderId > 0) {
            SenderResultModel resultModel = LoadSender.getInstance().sendGetOrderDetail(cacheBean, (int) cacheBean.orderId, false);
            BusinessDialogHelper.sendBusiness(new BussinessSendModelBuilder(resultModel).setShowProcess(true).setShowError(true).build(), null, this);
        }
    }

    private View createForm() {
        int padding = DensityUtil.dipToPixel(15.0F);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(cacheBean.hotelNameComment) ? "酒店点评" : cacheBean.hotelNameComment);
        form.addView(title);
        ratingBar = addRating(form, "总体评价", cacheBean.ratPoint);
        serviceRatingBar = addRating(form, "服务", cacheBean.servPoint);
        facilityRatingBar = addRating(form, "设施", cacheBean.faclPoint);
        contentInput = new EditText(this);
        contentInput.setHint("写下您的入住感受");
        contentInput.setMinLines(4);
        contentInput.setText(cacheBean.content);
        form.addView(contentInput);
        Button submitButton = new Button(this);
        submitButton.setText("提交点评");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
        form.addView(submitButton);
        return form;
    }

    private RatingBar addRating(LinearLayout form, String label, String point) {
        TextView labelView = new TextView(this);
        labelView.setText(label);
        form.addView(labelView);
        RatingBar bar = new RatingBar(this);
        // Five whole stars. The bean keeps points as text, parsed here: "4" gives 4 stars, and
        // empty or non-numeric text gives 0.
        bar.setNumStars(5);
        bar.setStepSize(1.0F);
        try {
            bar.setRating(Float.parseFloat(point));
        } catch (NumberFormatException e) {
            bar.setRating(0.0F);
        }
        // Wrap content keeps the bar at the width of its five stars rather than stretching it
        // across the form.
        form.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    final void submitComment() {
        // getRating returns a float, so the points go back as text such as "4.0", not "4".
        cacheBean.ratPoint = String.valueOf(ratingBar.getRating());
        cacheBean.servPoint = String.valueOf(serviceRatingBar.getRating());
        cacheBean.faclPoint = String.valueOf(facilityRatingBar.getRating());
        cacheBean.content = contentInput.getText().toString().trim();
        SenderResultModel resultModel = LoadSender.getInstance().sendHotelCommentSubmit(cacheBean);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel).setShowProcess(true).setShowError(true);
        builder.addActivityEntry(new ActivityEntry() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // The bean's resultMessage is shown only if it is non-empty; the page closes
                // either way.
                if (!TextUtils.isEmpty(cacheBean.resultMessage)) {
                    Toast.makeText(HotelOrderCommentActivity.this, cacheBean.resultMessage, Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
        BusinessDialogHelper.sendBusiness(builder.build(), null, this);
    }
}
