/*
 * Base adapter for the choice lists. It keeps the row data and builds every row in code as a name
 * with a mark icon to its right, over a one-pixel divider. The row's parts are cached in a
 * ListChoiceViewHolder stored as the row's tag, and a subclass's bindView fills them. Row
 * clickability goes through isItemEnabled, which ListChoiceFragment also checks before it handles
 * a click.
 */
package ctrip.base.logical.component.commonview.listchoice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择列表的 adapter：子类按位置绑定一行；不可选的行（如分组标题）不可点
 */
public abstract class ListChoiceAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<T>();

    public void setItems(List<T> items) {
        // A null list is replaced by an empty one, so getCount and getItem never see null. A
        // non-null list is kept by reference, so later changes to it show after
        // notifyDataSetChanged.
        this.items = items != null ? items : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return isItemEnabled(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each row, which is what lets a subclass
        // turn single rows off.
        return false;
    }

    /**
     * By default every row can be picked; subclasses override this to disable rows.
     */
    protected boolean isItemEnabled(int position) {
        return true;
    }

    /**
     * 一行：名称、选中标记，下方分隔线
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ListChoiceViewHolder holder;
        // A recycled view already carries its holder as its tag, so the layout is only built when
        // convertView is null.
        if (view == null) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            LinearLayout line = new LinearLayout(parent.getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            holder = new ListChoiceViewHolder(this);
            holder.nameText = new TextView(parent.getContext());
            // Zero width with weight 1 lets the name fill whatever space the icon leaves.
            line.addView(holder.nameText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            holder.checkIcon = new ImageView(parent.getContext());
            holder.checkIcon.setImageResource(R.drawable.icon_arrow);
            line.addView(holder.checkIcon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.divider = new View(parent.getContext());
            holder.divider.setBackgroundColor(0xffdddddd);
            row.addView(holder.divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            view = row;
            view.setTag(holder);
        } else {
            holder = (ListChoiceViewHolder) view.getTag();
        }
        bindView(holder, position, view);
        return view;
    }

    public abstract void bindView(ListChoiceViewHolder viewHolder, int position, View view);
}
