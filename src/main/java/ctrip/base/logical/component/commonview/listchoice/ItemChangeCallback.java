/*
 * Callback that is handed the new item whenever a choice changes.
 */
package ctrip.base.logical.component.commonview.listchoice;

public interface ItemChangeCallback<T> {
    public void onChanged(T item);
}
