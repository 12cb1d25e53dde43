/*
 * Receives one lookup's start, its failure as a ResponseModel, or its typed result with the total
 * count.
 */
package ctrip.android.view.destination.poi.list.service.contract;

import ctrip.business.viewmodel.ResponseModel;

public interface SearchCallback<T> {
    void onStart();

    void onFailure(ResponseModel errorInfo);

    void onSuccess(T result, int totalCount);
}
