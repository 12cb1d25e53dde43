package ctrip.sender.commonality.httpsender.system;

/**
 * Told when the update check has answered, with whether the update is forced.
 */
public interface IAppUpdate {
	void callBack(boolean isNeedForceUpdate);
}
