/*
 * Field holder for a passenger row that also keeps a back reference to its adapter; the ticket
 * option listeners read its adult, child and baby check boxes so that checking one clears the
 * other two.
 */
package ctrip.android.view.flight.passenger;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches the views of one passenger row of {@link PassengerAdapter}, with the row's position.
 */
class PassengerViewHolder
{
	final PassengerAdapter adapter;

	int position;
	View passengerBar;
	View deleteView;
	TextView nameText;
	TextView idCardNameText;
	TextView idCardNoText;
	TextView firstCardNameText;
	TextView firstCardNumberText;
	TextView secondCardNameText;
	TextView secondCardNumberText;
	View ticketOptionsView;
	View adultOptionView;
	TextView adultText;
	CheckBox adultCheckBox;
	View childOptionView;
	CheckBox childCheckBox;
	TextView childText;
	TextView childRemarkText;
	View babyOptionView;
	CheckBox babyCheckBox;
	TextView babyText;
	TextView babyRemarkText;
	TextView ticketHintText;

	PassengerViewHolder(PassengerAdapter adapter)
	{
		this.adapter = adapter;
	}
}
