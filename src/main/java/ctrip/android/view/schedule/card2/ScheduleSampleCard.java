/*
 * Shows a placeholder sample card for one order sub-business type and, when its action view is
 * tapped, opens the matching booking entry point. inflateView reuses a convertView or inflates
 * travel_schedule_samples_layout, and decorate looks up that layout's ids, so decorate needs a
 * view built from that layout. decorate chooses the image, label, button text and icon from
 * orderModel.subBizType, hides the card for any other type, tags the action view with the order
 * and registers this card as its click listener. onItemClick reads that tag back and hands it to
 * getDisplayName, which logs an action code and navigates for the same type codes. initViews and
 * fillData are empty, so all view setup happens in decorate.
 */
package ctrip.android.view.schedule.card2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.local.LocalHomeLauncher;
import ctrip.android.view.flight.FlightActivityProvider;
import ctrip.android.view.h5.url.H5ScheduleURL;
import ctrip.android.view.h5.url.H5TravelURL;
import ctrip.android.view.h5.url.H5UseCarURL;
import ctrip.android.view.hotel.HotelSearchHelper;
import ctrip.android.view.schedule.card.BaseScheduleCard;
import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.util.TraceLog;
import ctrip.android.view.schedule.widget.ScheduleTagWidget;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;

/**
 * orderModel, host, inflater and cardWidget are not declared here and come from BaseScheduleCard.
 */
public class ScheduleSampleCard extends BaseScheduleCard {

    /**
     * Stores the order and host that decorate and getDisplayName read later; neither is
     * null-checked.
     */
    public ScheduleSampleCard(TravelOrderInformationModel orderModel,
                              ScheduleCardHost host) {
        this.orderModel = orderModel;
        this.host = host;
    }


    /**
     * Returns nothing and only navigates, choosing the target from the given order's subBizType.
     * The order comes from the action view's tag, which decorate set to this card's own
     * orderModel, so both switches see the same type.
     */
    private void getDisplayName(TravelOrderInformationModel orderModel) {
        H5JumpModel.H5JumpModelBuilder builder;
        H5JumpModel model;
        // 201 to 205, 207 and 208 navigate, one case for each type that decorate renders.
        switch (orderModel.subBizType) {
            case 201:
                CtripActionLogUtil.logCode("c_go_flight_insearch");
                executeActivity(host,
                        FlightActivityProvider.getInstance().getFlightInquireActivityClass().getName());
                break;
            case 202:
                CtripActionLogUtil.logCode("c_go_hotel_insearch");
                executeActivity(
                        host,
                        HotelSearchHelper
                                .getSearchActivityName());
                break;
            case 203:
                CtripActionLogUtil.logCode("c_go_train_insearch");
                executeActivity(host,
                        TrainInquireActivity.class.getCanonicalName());
                break;
            case 204:
                CtripActionLogUtil.logCode("c_go_car_insearch");
                // Car opens an H5 page rather than an activity: the builder gets type "car",
                // modelType 4 and the from-home car page type, and openH5 shows it through the
                // host.
                builder = new H5JumpModel.H5JumpModelBuilder();
                builder.type = "car";
                builder.modelType = 4;
                builder.mCarPageType = H5UseCarURL.eH5CarType.H5CarType_FromHome;
                builder.modelType = 4;
                model = builder.creator();
                openH5(host, model);
                break;
            case 205:
                CtripActionLogUtil.logCode("c_go_ticket_insearch");
                // Ticket follows the car pattern with type "ticket", the from-home ticket travel
                // action and modelType 6.
                builder = new H5JumpModel.H5JumpModelBuilder();
                builder.type = "ticket";
                builder.mTravelActionType = H5TravelURL.eH5TravelURLType.H5TravelURLType_Ticket_FromHome;
                builder.modelType = 6;
                model = builder.creator();
                openH5(host, model);

                break;
            case 207:
                // Unlike the other cases, the URL is built from the order itself with the
                // team-tour schedule type, and it is opened as a plain link.
                String url = H5ScheduleURL.getScheduleUrl(H5ScheduleURL.eH5ScheduleURLType.H5ScheduleURLType_TeamTour, orderModel);
                openLinkDefault(host, url);
                break;
            case 208:
                // Starts the local home page from the host's fragment, passing that fragment's
                // activity as well.
                LocalHomeLauncher.start(host.getFragment(), host.getFragment().getActivity());
                break;
            // Any other code, such as 206, does nothing, which matches decorate hiding cards of
            // those types.
            default:
                break;
        }
    }

    @Override
    protected View inflateView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {

            setEnabled(true);
            TraceLog.logDebug("getView::creat ScheduleSimpleCardImpl View!!!!");
            view = inflater.inflate(R.layout.travel_schedule_samples_layout,
                    parent, false);
        } else {
            setEnabled(false);
        }
        return view;
    }

    @Override
    protected void decorate(View convertView) {
        // A new ScheduleTagWidget is made on every call; it carries only the business type and
        // becomes the root view's tag at the end.
        cardWidget = new ScheduleTagWidget();
        ImageView imageView = (ImageView) convertView.findViewById(R.id.travel_schedule_sample_image);
        TextView product = (TextView) convertView.findViewById(R.id.travel_schedule_sample_text);
        View action = convertView.findViewById(R.id.travel_schedule_sample_action);
        View actionIcon = convertView.findViewById(R.id.travel_schedule_sample_action_icon);
        TextView actionText = (TextView) convertView.findViewById(R.id.travel_schedule_sample_action_text);
        // Each known type sets all four views together. For example, 203 gets the train image, the
        // train label, the train button text and the train icon.
        switch (orderModel.subBizType) {
            case 201:
                imageView.setImageResource(R.drawable.image_example_plane);
                product.setText(R.string.travel_schedule_sample_flight);
                actionText.setText(R.string.travel_schedule_sample_button_flight);
                actionIcon.setBackgroundResource(R.drawable.travel_schedule_sample_flight_icon);
                break;
            case 202:
                imageView.setImageResource(R.drawable.image_example_hotel);
                product.setText(R.string.travel_schedule_sample_hotel);
                actionText.setText(R.string.travel_schedule_sample_button_hotel);
                actionIcon.setBackgroundResource(R.drawable.travel_schedule_sample_hotel_icon);
                break;
            case 203:
                imageView.setImageResource(R.drawable.image_example_train);
                product.setText(R.string.travel_schedule_sample_train);
                actionText.setText(R.string.travel_schedule_sample_button_train);
                actionIcon.setBackgroundResource(R.drawable.travel_schedule_sample_train_icon);
                break;
            case 204:
                imageView.setImageResource(R.drawable.image_example_car);
                product.setText(R.string.travel_schedule_sample_car);
                actionText.setText(R.string.travel_schedule_sample_button_car);
                actionIcon.setBackgroundResource(R.drawable.travel_schedule_sample_car_icon);
                break;
            case 205:
                imageView.setImageResource(R.drawable.image_example_ticket);
                product.setText(R.string.travel_schedule_sample_ticket);
                actionText.setText(R.string.travel_schedule_sample_button_ticket);
                actionIcon.setBackgroundResource(R.drawable.travel_schedule_sample_ticket_icon);
                break;
            case 207:
                imageView.setImageResource(R.drawable.image_example_package);
                product.setText(R.string.travel_schedule_sample_package);
                actionText.setText(R.string.travel_schedule_sample_button_package);
                actionIcon.setBackgroundResource(R.drawable.travel_schedule_sample_package_icon);
                break;
            case 208:
                imageView.setImageResource(R.drawable.image_example_ttd);
                product.setText(R.string.travel_schedule_sample_ttd);
                actionText.setText(R.string.travel_schedule_sample_button_ttd);
                actionIcon.setBackgroundResource(R.drawable.travel_schedule_sample_ttd_icon);
                break;
            default:
                // 未知类型隐藏
                convertView.setVisibility(View.GONE);
                break;
        }

        // The tag and listener are set for every type, hidden ones included, so a tap always has
        // the order available to onItemClick.
        action.setTag(orderModel);
        action.setOnClickListener(this);
        cardWidget.setBusinessType(orderModel.businessType);
        // The root view's tag holds the widget, not the order; only the action view carries the
        // order.
        convertView.setTag(cardWidget);
    }

    @Override
    protected void initViews(View convertView) {
        // 样卡不需要初始化其他视图
    }

    @Override
    protected void fillData(View convertView) {
        // 样卡数据在 decorate 中已设置
    }

    @Override
    public void onItemClick(View v) {
        // Only the action view's id reacts. The instanceof check also rejects a null or foreign
        // tag before the cast.
        switch (v.getId()) {
            case R.id.travel_schedule_sample_action:
                if (v.getTag() instanceof TravelOrderInformationModel) {
                    getDisplayName((TravelOrderInformationModel) v.getTag());
                }
                break;
            default:
                break;
        }
    }

}
