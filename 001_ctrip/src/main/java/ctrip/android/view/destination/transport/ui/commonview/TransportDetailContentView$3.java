package ctrip.android.view.destination.transport.ui.commonview;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Link-colored span that keeps the blue color but removes the underline it normally draws.
 */
class TransportDetailContentView$3 extends UnderlineSpan
{
	final TransportDetailContentView owner;


	TransportDetailContentView$3(TransportDetailContentView transportdetailcontentview)
	{
		super();
		owner = transportdetailcontentview;
	}


	@Override
	public void updateDrawState(TextPaint textpaint)
	{
		textpaint.setColor(Color.parseColor("#099FDE"));
		textpaint.setUnderlineText(false);
	}
}
