/*
 * Supplies the pages of a subject tab pager: each position maps to one SubjectType in the given
 * list, whose fragment is built by the owning SubjectTabFragment and whose title comes from the
 * type itself.
 */
package ctrip.android.view.destination.dest.subject;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

@SuppressWarnings("unchecked")
class SubjectPagerAdapter extends FragmentStatePagerAdapter {
    final SubjectTabFragment fragment;
    private final List<SubjectType> subjectTypes;

    @SuppressWarnings("unchecked")
    public SubjectPagerAdapter(SubjectTabFragment fragment, FragmentManager fm, List subjectTypes) {
        super(fm);
        this.fragment = fragment;
        // The list is stored by reference, so the count and positions follow any later change to
        // it.
        this.subjectTypes = subjectTypes;
    }

    public Fragment getItem(int position) {
        SubjectType subjectType = subjectTypes.get(position);
        return fragment.createSubjectFragment(subjectType);
    }

    @Override
    public int getCount() {
        return subjectTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        SubjectType subjectType = subjectTypes.get(position);
        return subjectType.getPageTitle();
    }
}
