/*
 * Extends BankSelectInfoBar with two text views placed around the inherited valueText.
 * underValueView sits under the name, and tagView can be moved by setmTagText between the name
 * column and the bar itself. Both start hidden, so callers set the text and then the visibility.
 * The arrow and icon are handled by the inherited setHasArrow and setLabelIcon.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.base.logical.component.widget.CtripTextView;

/**
 * 支付方式一栏：图标（或银行 logo）、支付方式名称、其下的卡号或说明、标签（名称右侧或下方），
 * 可更换时显示箭头
 */
public class PaySelectInfoBar extends BankSelectInfoBar {

    private CtripTextView underValueView;
    private CtripTextView tagView;

    public PaySelectInfoBar(Context context) {
        this(context, null);
    }

    public PaySelectInfoBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySelectInfoBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initChildViews() {
        // The parent's children must exist first, because the column is found through valueText's
        // parent.
        super.initChildViews();
        // 名称所在的竖列：名称、卡号/说明、银联提示
        LinearLayout column = (LinearLayout) this.valueText.getParent();
        underValueView = new CtripTextView(getContext());
        underValueView.setGravity(19);
        underValueView.setVisibility(View.GONE);
        // Index 1 puts this view directly under the name. The tag view added next goes to the end
        // of the column.
        column.addView(underValueView, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tagView = new CtripTextView(getContext());
        tagView.setGravity(19);
        tagView.setVisibility(View.GONE);
        column.addView(tagView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setmPayValueText(CharSequence text) {
        this.valueText.setText(text);
    }

    public void setmUnderValueText(CharSequence text) {
        underValueView.setText(text);
    }

    public void setmUnderValueTextVisibility(int visibility) {
        underValueView.setVisibility(visibility);
    }

    /**
     * @param descRight true 时标签放在名称一栏右侧（箭头之前），否则放在名称下方
     */
    public void setmTagText(CharSequence text, boolean descRight) {
        tagView.setText(text);
        ViewGroup parent = (ViewGroup) tagView.getParent();
        LinearLayout column = (LinearLayout) this.valueText.getParent();
        // Right-hand placement targets the bar itself; otherwise the target is the name column.
        ViewGroup target = descRight ? this : column;
        // The view moves only when it sits in the other container, so repeat calls with the same
        // flag just change the text. It is removed first because a view cannot be added while it
        // still has a parent.
        if (parent != target) {
            parent.removeView(tagView);
            if (descRight) {
                // 最后一个子 view 是箭头
                addView(tagView, getChildCount() - 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                column.addView(tagView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public void setmTagTextVisibility(int visibility) {
        tagView.setVisibility(visibility);
    }

    /**
     * 可以更换支付方式时显示箭头
     */
    public void setHasChange(boolean hasChange) {
        setHasArrow(hasChange);
    }

    /**
     * 以图标代替名称标签
     */
    public void setPayTypeIcon(Drawable drawable, int width, int height) {
        // Clearing the label text leaves only the icon set by setLabelIcon.
        this.labelText.setText("");
        setLabelIcon(drawable, width, height);
    }
}
