/*
 * Adds nothing to CtripImageViewFillScroll: both constructors pass straight to its constructors,
 * so loading callbacks and scale-type rules are inherited unchanged.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 逻辑和功能均与CtripImageViewFillScroll一致。
 */
public class CtripImageViewFillScrollForExtend extends CtripImageViewFillScroll {

	public CtripImageViewFillScrollForExtend(Context context) {
		super(context);
	}

	public CtripImageViewFillScrollForExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
