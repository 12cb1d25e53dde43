package ctrip.android.view.voip.util;

/**
 * Parsed TCP reply; ip and port start empty and are filled for type 2 replies.
 */
public class VoipNetworkCheckerTwo$TCPResponseModel
{
  final VoipNetworkCheckerTwo checker;
  public int errorCount = 0;
  public String ip = "";
  public int lostCount = 0;
  public String port = "";
  public int type = 0;
  
  public VoipNetworkCheckerTwo$TCPResponseModel(VoipNetworkCheckerTwo checker, int type)
  {
    this.checker = checker;
    this.type = type;
  }
}
