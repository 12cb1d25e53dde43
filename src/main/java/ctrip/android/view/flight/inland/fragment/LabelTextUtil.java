/*
 * Converts label strings with simple HTML markup into styled text through Html.fromHtml, for
 * display in info bar labels.
 */
package ctrip.android.view.flight.inland.fragment;

import android.text.Html;

/**
 * Turns a formatted label string (which may carry simple HTML markup) into the text an info bar
 * label shows.
 */
class LabelTextUtil
{
	static CharSequence toLabelText(String text)
	{
		return Html.fromHtml(text);
	}
}
