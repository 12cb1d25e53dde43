/*
 * Shows the push messages of one followed flight in a plain list built in code. Above the list are
 * a title with the flight number and a hint that shows when there are no messages. The flight
 * comes from the intent and its messages are read from the local database. Each message is
 * preceded by its formatted update time on its own line. All of the flight's messages are then
 * marked read in the database before the list is drawn.
 */
package ctrip.android.view.flight.showboard;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.FocusFlightMessageModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;

/**
 * 关注航班的消息列表：详情页以 "message_showboard_model" 传入关注航班，列出它的推送消息，看过后记为已读
 */
public class ShowBoardMessageListActivity extends CtripBaseActivityV2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "flight_board_message";
		FocusFlightModel focusFlightModel = getIntent() == null ? null : (FocusFlightModel) getIntent().getSerializableExtra("message_showboard_model");
		ArrayList<String> messages = new ArrayList<String>();
		if (focusFlightModel != null) {
			for (FocusFlightMessageModel message : FlightDBUtils.focusMessageListGetAllListByFocusFlight(focusFlightModel)) {
				String time = DateUtil.formatCalendar(DateUtil.toCalendar(message.lastUpdateDate), 4);
				// An empty formatted time leaves the message text alone instead of starting it
				// with a blank line.
				messages.add(time.length() > 0 ? time + "\n" + message.messageStr : message.messageStr);
			}
			// Messages are marked read only after they were copied into the list, so this screen
			// still shows all of them.
			FlightDBUtils.focusMessageListUpdatetoRead(focusFlightModel);
		}

		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		TextView titleView = new TextView(this);
		// Converts 12dp to pixels by screen density, so a density of 2 gives 24px.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		titleView.setPadding(padding, padding, padding, padding);
		// Without a flight, or without its flight data, the title format is filled with an empty
		// string.
		titleView.setText(focusFlightModel != null && focusFlightModel.flightVarModel != null
				? getString(R.string.flight_board_message_title_fmt, focusFlightModel.flightVarModel.flightNo)
				: getString(R.string.flight_board_message_title_fmt, ""));
		content.addView(titleView);
		TextView emptyView = new TextView(this);
		emptyView.setPadding(padding, padding, padding, padding);
		emptyView.setText(R.string.flight_board_message_empty);
		content.addView(emptyView);
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages));
		// With an empty view set, the list hides itself and shows the hint whenever the adapter is
		// empty. That is why the hint was added to the layout as well.
		listView.setEmptyView(emptyView);
		content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(content);
	}
}
