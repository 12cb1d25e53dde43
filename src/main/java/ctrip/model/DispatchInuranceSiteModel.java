/*
 * Declares an empty class with no fields or methods.
 */
package ctrip.model;

public class DispatchInuranceSiteModel {
}
