package ctrip.android.view.flight.inland.fragment;

/**
 * The order page's name for the {@link RefreshCallback} that {@link FlightVerifyFragment} calls
 * when the typed verification code is submitted.
 */
interface VerifyCodeListener extends RefreshCallback
{
}
