/*
 * Operations an action may run inside one transaction, each chosen by statement name; executeSql
 * takes no parameters.
 */
package ctrip.business.orm;

/**
 * What an IAction may do inside the transaction that DbAccess.executeAction opens: run named
 * statements with a bean or a map as their parameters. A failure is thrown as an unchecked
 * exception, so the whole action is rolled back.
 */
public interface IAccessor {
	void insertData(String sqlName, Object param);

	void updateData(String sqlName, Object param);

	void deleteData(String sqlName, Object param);

	void executeSql(String sqlName);
}
