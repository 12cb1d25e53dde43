/*
 * Holds the views of one choice-list row, built in ListChoiceAdapter.getView and kept as the row's
 * tag, together with the adapter that made it.
 */
package ctrip.base.logical.component.commonview.listchoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 选择列表一行的 view：名称、选中标记、分隔线
 */
public class ListChoiceViewHolder {
    public final ListChoiceAdapter<?> adapter;
    public TextView nameText;
    public ImageView checkIcon;
    public View divider;

    public ListChoiceViewHolder(ListChoiceAdapter<?> adapter) {
        this.adapter = adapter;
    }
}
