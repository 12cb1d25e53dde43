/*
 * Callback with two outcomes. onSuccess receives a typed entity plus a base view model, and
 * onResponse receives a status code and response model, which DetailFragment treats as a failure.
 */
package ctrip.android.view.destination.transport.callback;

import ctrip.android.view.destination.transport.model.TransportBaseViewModel;
import ctrip.business.viewmodel.ResponseModel;

public interface TransportCallback<T extends TransportBaseViewModel> {
  public void onSuccess(T entity, TransportBaseViewModel viewModel);

  public void onResponse(int statusCode, ResponseModel responseModel);
}
