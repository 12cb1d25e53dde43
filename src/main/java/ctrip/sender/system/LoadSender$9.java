/*
 * Same rule as the other version check: passes only when dataVersion is 0 or more and flag is
 * non-zero; a negative version adds a message to the builder, flag 0 fails silently.
 */
package ctrip.sender.system;

import ctrip.sender.Sender;

class LoadSender$9 implements Sender.CheckValueInterface {
  final LoadSender sender;
  final int dataVersion;
  final int flag;

  LoadSender$9(LoadSender sender, int dataVersion, int flag) {
    this.sender = sender;
    this.dataVersion = dataVersion;
    this.flag = flag;
  }
  
  @Override
  public boolean checkValue(String value, StringBuilder builder) {
    boolean bool = false;
    if (this.dataVersion < 0) {
      builder.append("dataVersion can't be < 0!");
      return bool;
    } 
    if (this.flag != 0)
      bool = true; 
    return bool;
  }
}
