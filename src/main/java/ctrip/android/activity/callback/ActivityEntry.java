/*
 * Each event's default methods form a fixed chain, so the framework calls the first name while a
 * screen overrides any later one. For example, bussinessSuccess calls onSuccess, then
 * onBusinessSuccess, and so on to onSearchSucceeded. A screen that overrides onSuccess receives
 * the answer, and the later names are never reached unless it calls the default itself. When a
 * screen overrides two names of one group, only the earlier one receives the event.
 */
package ctrip.android.activity.callback;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * A screen's callback for one business request. The framework reports four events, always under
 * the first name of each group: bussinessStart when the request is sent, bussinessSuccess or
 * bussinessFail with the answer (the flag is true when the answer came from the cache), and
 * bussinessCancel when the request was cancelled. The screens override whichever of the other
 * names they were written with; each name hands on to the next one of its group, so the first
 * override met receives the event.
 */
public interface ActivityEntry {

  // ---- request sent ----
  default void bussinessStart(SenderResultModel senderResultModel) {
    onStart(senderResultModel);
  }

  default void onStart(SenderResultModel senderResultModel) {
    onSend(senderResultModel);
  }

  default void onSend(SenderResultModel senderResultModel) {
    onBusinessStart(senderResultModel);
  }

  default void onBusinessStart(SenderResultModel senderResultModel) {
    businessStart(senderResultModel);
  }

  default void businessStart(SenderResultModel senderResultModel) {
    // Despite its name, onResult belongs to the sent group and receives the SenderResultModel, not
    // an answer.
    onResult(senderResultModel);
  }

  default void onResult(SenderResultModel senderResultModel) {
    onSenderResult(senderResultModel);
  }

  default void onSenderResult(SenderResultModel senderResultModel) {
    onSenderStart(senderResultModel);
  }

  default void onSenderStart(SenderResultModel senderResultModel) {
    onSendStart(senderResultModel);
  }

  default void onSendStart(SenderResultModel senderResultModel) {
    onRequestStart(senderResultModel);
  }

  /** Last name of the "sent" group: a screen that does not override it has nothing to do. */
  default void onRequestStart(SenderResultModel senderResultModel) {
  }

  // ---- answer received ----
  default void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    // tag and isFromCache pass unchanged through all nine names of this group.
    onSuccess(tag, responseModel, isFromCache);
  }

  default void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onBusinessSuccess(tag, responseModel, isFromCache);
  }

  default void onBusinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    businessSuccess(tag, responseModel, isFromCache);
  }

  default void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onBussinessSuccess(tag, responseModel, isFromCache);
  }

  default void onBussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onSendSuccess(tag, responseModel, isFromCache);
  }

  default void onSendSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onRequestSuccess(tag, responseModel, isFromCache);
  }

  default void onRequestSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onResponse(tag, responseModel, isFromCache);
  }

  /**
   * This three-argument onResponse is in the success group, and the two-argument onResponse is in
   * the cancelled group, so overriding one never catches the other's events.
   */
  default void onResponse(String tag, ResponseModel responseModel, boolean isFromCache) {
    onSearchSucceeded(tag, responseModel, isFromCache);
  }

  /** Last name of the "answer" group: a screen that does not override it has nothing to do. */
  default void onSearchSucceeded(String tag, ResponseModel responseModel, boolean isFromCache) {
  }

  // ---- request failed ----
  default void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    // Mirrors the success group across ten names ending at onSearchFailed; a failure never reaches
    // a success name.
    onFail(tag, responseModel, isFromCache);
  }

  default void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onFailure(tag, responseModel, isFromCache);
  }

  default void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
    onFailed(tag, responseModel, isFromCache);
  }

  default void onFailed(String tag, ResponseModel responseModel, boolean isFromCache) {
    onBusinessFail(tag, responseModel, isFromCache);
  }

  default void onBusinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    businessFail(tag, responseModel, isFromCache);
  }

  default void businessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onBussinessFail(tag, responseModel, isFromCache);
  }

  default void onBussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onSendFail(tag, responseModel, isFromCache);
  }

  default void onSendFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onRequestFail(tag, responseModel, isFromCache);
  }

  default void onRequestFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onSearchFailed(tag, responseModel, isFromCache);
  }

  /** Last name of the "failed" group: a screen that does not override it has nothing to do. */
  default void onSearchFailed(String tag, ResponseModel responseModel, boolean isFromCache) {
  }

  // ---- request cancelled ----
  default void bussinessCancel(String tag, ResponseModel responseModel) {
    // Cancel carries no cache flag, and its chain ends at onError, so a screen overriding onError
    // also receives cancellations.
    onCancel(tag, responseModel);
  }

  default void onCancel(String tag, ResponseModel responseModel) {
    onBusinessCancel(tag, responseModel);
  }

  default void onBusinessCancel(String tag, ResponseModel responseModel) {
    businessCancel(tag, responseModel);
  }

  default void businessCancel(String tag, ResponseModel responseModel) {
    onResponse(tag, responseModel);
  }

  default void onResponse(String tag, ResponseModel responseModel) {
    onSendResponse(tag, responseModel);
  }

  default void onSendResponse(String tag, ResponseModel responseModel) {
    onRequestCancel(tag, responseModel);
  }

  default void onRequestCancel(String tag, ResponseModel responseModel) {
    onError(tag, responseModel);
  }

  /** Last name of the "cancelled" group: a screen that does not override it has nothing to do. */
  default void onError(String tag, ResponseModel responseModel) {
  }
}
