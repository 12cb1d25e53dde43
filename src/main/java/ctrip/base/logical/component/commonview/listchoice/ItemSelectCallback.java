/*
 * Callback that is handed the item the user has selected.
 */
package ctrip.base.logical.component.commonview.listchoice;

public interface ItemSelectCallback<T> {
    public void onSelected(T item);
}
