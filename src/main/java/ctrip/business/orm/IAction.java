/*
 * One piece of database work, given the accessor for its transaction.
 */
package ctrip.business.orm;

/**
 * A unit of database work run in one transaction by DbAccess.executeAction.
 */
public interface IAction {
	void execute(IAccessor platform);
}
