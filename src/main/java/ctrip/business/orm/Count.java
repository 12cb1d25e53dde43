/*
 * Holds the single integer a count query returns, filled from its "count" column.
 */
package ctrip.business.orm;

/**
 * Row model of a count query; the statement names its result column "count".
 */
public class Count {
	public int count;
}
