package ctrip.android.view.voip.util;

/**
 * Gets the result of the check: four values on success, or a fail or error.
 */
public abstract interface VoipNetworkCheckerTwo$VCheckServiceListener
{
  public abstract void onError(String message);
  
  public abstract void onFail();
  
  public abstract void onSuccess(double firstResult, double secondResult, double thirdResult, double fourthResult);
}
