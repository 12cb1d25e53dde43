/*
 * A LinearLayout that shows order process information: a title, then one header line and one
 * content line per message block. The constructor inflates the layout and posts refreshTask to the
 * handler. That task sends a message, and handleMessage calls fillContent, so the content is built
 * on a later loop pass after the constructor returns. The close button forwards to detailListener,
 * which must be set through setOnDetailItemClickListener before the first tap.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.R;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.business.hotel.model.HotelMessageBlockModel;
import ctrip.business.hotel.model.OrderProcessInformationModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

public class OrderProcessInfoView extends LinearLayout {
    public OnDetailItemClickListener detailListener;
    /**
     * Bound to the looper of the thread that builds the view. Any message, whatever its fields,
     * triggers fillContent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            fillContent();
        }
    };
    private Context context;
    private CtripBaseDialogFragment dialogFragment;
    private ImageView closeButton;
    private View rootView;
    private LinearLayout messageContainer;
    private TextView titleText;
    private OrderProcessInformationModel processInfo;
    private ProcessInfoRefreshTask refreshTask = new ProcessInfoRefreshTask(this);
    private android.view.View.OnClickListener closeClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // There is no null check, so detailListener must already be set when the button is
            // tapped.
            detailListener.onDetailItemClick();
        }
    };

    public OrderProcessInfoView(Context context, OrderProcessInformationModel model) {
        super(context);
        this.context = context;
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.process_info_view, null);
        this.titleText = (TextView) this.rootView.findViewById(R.id.order_submit_process_info_title);
        this.messageContainer = (LinearLayout) this.rootView.findViewById(R.id.order_submit_process_info_content);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.process_info_disappear);
        this.closeButton.setOnClickListener(this.closeClickListener);
        this.processInfo = model;
        // Posting defers fillContent until the constructor has returned and the view is queued on
        // the handler's thread.
        this.handler.post(this.refreshTask);
        addView(this.rootView);
    }

    final void fillContent() {
        this.titleText.setText(this.processInfo.title);
        // messageList must be non-null. If it is empty, only the title is set and no lines are
        // added.
        int len = this.processInfo.messageList.size();
        int textPadding = DensityUtil.dipToPixel(4.0f);
        int topPadding = DensityUtil.dipToPixel(11.0f);
        for (int i = 0; i < len; i++) {
            HotelMessageBlockModel blockModel = this.processInfo.messageList.get(i);
            // The same params object is shared by every added TextView.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            TextView title = new TextView(this.context);
            title.setTextAppearance(this.context, R.style.process_info_header_text);
            title.setGravity(Gravity.CENTER_VERTICAL);
            // A null block still adds two TextViews: an empty title and empty content.
            if (blockModel != null) {
                title.setText(blockModel.messageTitle);
            }
            title.setPadding(0, topPadding, 0, 0);
            title.setLayoutParams(params);
            TextView content = new TextView(this.context);
            content.setTextAppearance(this.context, R.style.common_font_13_color_303030);
            content.setGravity(Gravity.CENTER_VERTICAL);
            String sbContent = blockModel != null ? blockModel.messageContent : "";
            if (!StringUtil.isEmpty(sbContent)) {
                // Each dash becomes an arrow separator, for example "A-B" becomes "A >  B". Empty
                // or null content is left as is.
                sbContent = sbContent.replace("-", " >  ");
            }
            content.setText(sbContent);
            content.setPadding(0, textPadding, 0, 0);
            content.setLayoutParams(params);
            this.messageContainer.addView(title);
            this.messageContainer.addView(content);
        }
        // Removes any run of refreshTask that is still queued. Messages already sent are not
        // affected.
        this.handler.removeCallbacks(this.refreshTask);
    }

    public void setBaseDialogFragment(CtripBaseDialogFragment baseDialogFragment) {
        this.dialogFragment = baseDialogFragment;
    }

    public void setOnDetailItemClickListener(OnDetailItemClickListener listener) {
        this.detailListener = listener;
    }
}
