/*
 * Each outcome is its own abstract method, so an implementing screen must supply all three even if
 * it handles only one.
 */
package ctrip.android.activity.callback;

/**
 * Told by the login pages how a sign-in ended: a member login, a non-member (order lookup) login,
 * or a new registration; the flag says whether it succeeded.
 */
public interface LoginCallBack {
  void onMemberLoginSuccess(boolean memberLoginResult);

  void onNonMemberLogin(boolean nonMemberLoginResult);

  void onRegisterSuccess(boolean registResult);
}
