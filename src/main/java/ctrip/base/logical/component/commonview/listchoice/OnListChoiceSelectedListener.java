/*
 * Callback for the item picked in a choice list; ListChoiceFragment calls it after onItemSelected.
 */
package ctrip.base.logical.component.commonview.listchoice;

/**
 * 在选择列表中选中一项
 */
public interface OnListChoiceSelectedListener<T> {

    void onSelected(T item);
}
