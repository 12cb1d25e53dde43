/*
 * Single-method callback that receives one loaded entity of type T.
 */
package ctrip.android.view.destination.transport.callback;

public interface DataCallback<T> {

  void accept(T entity);
}
