/*
 * Single-method listener that is handed the chosen entity of type T.
 */
package ctrip.android.view.destination.transport.callback;

public interface SelectionCallback<T> {
  public void onItemChosen(T entity);
}
