/*
 * Value check that always passes, ignoring both arguments, so it never blocks the request.
 */
package ctrip.sender.system;

import ctrip.sender.Sender;

class LoadSender$7 implements Sender.CheckValueInterface {
  final LoadSender sender;

  LoadSender$7(LoadSender sender) {
    this.sender = sender;
  }
  
  @Override
  public boolean checkValue(String value, StringBuilder builder) {
    return true;
  }
}
