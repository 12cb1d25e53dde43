/*
 * Joins two to five strings into one SpannableStringBuilder and gives each piece its own
 * TextAppearanceSpan, built from a style resource id, over that piece's character range. Each
 * build method uses the running lengths of the joined pieces as span boundaries. It skips the span
 * for any empty piece, so no zero-length span is set. All of them rely on the Context given to the
 * constructor and return null when it is null.
 */
package ctrip.android.view.train;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

public class TrainSpannableBuilder{
	/**
	 * Used to resolve the style resources; when it is null, every build method returns null.
	 */
	private Context context = null;

	public TrainSpannableBuilder(Context context)
	{
		this.context = context;
	}

	/**
	 * Example: primary "¥" and secondary "120" give "¥120", with primaryStyle over [0,1) and
	 * secondaryStyle over [1,4). A null primary throws on length(), while a null secondary becomes
	 * the text "null" through concatenation.
	 */
	public SpannableStringBuilder buildTwoPartText(String primary,String secondary,int primaryStyle,int secondaryStyle)
	{
		SpannableStringBuilder retText = null;

		String fullText = primary+secondary;
		int primaryLen = primary.length();
		int totalLen = fullText.length();

		if (context != null) {
			retText = new SpannableStringBuilder(fullText);

			// Spans are exclusive at both ends, so text inserted later at either edge does not
			// take on the style.
			if(primaryLen != 0)
				retText.setSpan(new TextAppearanceSpan(context, primaryStyle), 0, primaryLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Equal lengths mean secondary is empty, so it gets no span.
			if(totalLen != primaryLen)
				retText.setSpan(new TextAppearanceSpan(context, secondaryStyle), primaryLen, totalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return retText;
	}

	public SpannableStringBuilder buildThreePartText(String primary,String secondary,String tertiary,int primaryStyle,int secondaryStyle,int tertiaryStyle)
	{
		SpannableStringBuilder retText = null;

		String fullText = primary+secondary+tertiary;
		int primaryLen = primary.length();
		// Prefix lengths mark the span boundaries; "a", "bc", "d" give boundaries 1, 3 and 4.
		int primarySecondaryLen = (primary+secondary).length();
		int totalLen = fullText.length();

		if (context != null) {
			retText = new SpannableStringBuilder(fullText);

			if(primaryLen != 0)
				retText.setSpan(new TextAppearanceSpan(context, primaryStyle), 0, primaryLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// An empty secondary leaves the two boundaries equal and its span is skipped, while
			// tertiary still starts at the correct offset.
			if(primaryLen != primarySecondaryLen)
				retText.setSpan(new TextAppearanceSpan(context, secondaryStyle), primaryLen, primarySecondaryLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(primarySecondaryLen != totalLen)
				retText.setSpan(new TextAppearanceSpan(context, tertiaryStyle), primarySecondaryLen, totalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return retText;
	}

	/**
	 * The same scheme with four pieces; the boundaries part1Len, part12Len, part123Len and
	 * totalLen never decrease, and each empty piece is skipped.
	 */
	public SpannableStringBuilder buildFourPartText(String part1,String part2,String part3,String part4,int part1Style,int part2Style,int part3Style,int part4Style)
	{
		SpannableStringBuilder retText = null;

		String fullText = part1+part2+part3+part4;
		int part1Len = part1.length();
		int part12Len = (part1+part2).length();
		int part123Len = (part1+part2+part3).length();
		int totalLen = fullText.length();

		if (context != null) {
			retText = new SpannableStringBuilder(fullText);

			if(part1Len != 0)
				retText.setSpan(new TextAppearanceSpan(context, part1Style), 0, part1Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(part1Len != part12Len)
				retText.setSpan(new TextAppearanceSpan(context, part2Style), part1Len, part12Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(part12Len != part123Len)
				retText.setSpan(new TextAppearanceSpan(context, part3Style), part12Len, part123Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(part123Len  != totalLen)
				retText.setSpan(new TextAppearanceSpan(context, part4Style), part123Len , totalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return retText;
	}

	/**
	 * Five pieces; for "1", "", "23", "4", "5" the boundaries are 1, 1, 3, 4 and 5, and part2 gets
	 * no span.
	 */
	public SpannableStringBuilder buildFivePartText(String part1,String part2,String part3,String part4, String part5, int part1Style,int part2Style,int part3Style,int part4Style, int part5Style)
	{
		SpannableStringBuilder retText = null;

		String fullText = part1+part2+part3+part4+part5;
		int part1Len = part1.length();
		int part12Len = (part1+part2).length();
		int part123Len = (part1+part2+part3).length();
		int part1234Len = (part1+part2+part3+part4).length();
		int totalLen = fullText.length();

		if (context != null) {
			retText = new SpannableStringBuilder(fullText);

			if(part1Len != 0)
				retText.setSpan(new TextAppearanceSpan(context, part1Style), 0, part1Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(part1Len != part12Len)
				retText.setSpan(new TextAppearanceSpan(context, part2Style), part1Len, part12Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(part12Len != part123Len)
				retText.setSpan(new TextAppearanceSpan(context, part3Style), part12Len, part123Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(part123Len != part1234Len)
				retText.setSpan(new TextAppearanceSpan(context, part4Style), part123Len , part1234Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(part1234Len  != totalLen)
				retText.setSpan(new TextAppearanceSpan(context, part5Style), part1234Len , totalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return retText;
	}
}
