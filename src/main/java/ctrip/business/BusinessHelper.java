/*
 * Declares a final class with no members, so it holds no state or behavior.
 */
package ctrip.business;

public final class BusinessHelper
{
}
