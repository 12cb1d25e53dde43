package ctrip.sender.system;

import ctrip.sender.Sender;

class SystemSender$1 implements Sender.CheckValueInterface {
  final SystemSender sender;

  SystemSender$1(SystemSender sender) {
    this.sender = sender;
  }

  @Override
  public boolean checkValue(String value, StringBuilder builder) {
    // No checks; sending client logs is always allowed.
    return true;
  }
}
