/*
 * Orders card rows by ascending DataSort, using comparisons instead of subtraction so the result
 * cannot overflow.
 */
package ctrip.business.pay;

import ctrip.business.pay.model.CardTableModel;

import java.util.Comparator;

public class SortByDataSort implements Comparator<CardTableModel> {
    @Override
    public int compare(CardTableModel lhs, CardTableModel rhs) {
        return lhs.DataSort < rhs.DataSort ? -1 : (lhs.DataSort == rhs.DataSort ? 0 : 1);
    }
}
