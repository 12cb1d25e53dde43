package ctrip.android.view.destination.dest.subject;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.k_2;

import java.util.List;

@SuppressWarnings("unchecked")
class SubjectPagerAdapter extends k_2 {
    final SubjectTabFragment fragment;
    private final List<SubjectType> subjectTypes;

    @SuppressWarnings("unchecked")
    public SubjectPagerAdapter(SubjectTabFragment fragment, FragmentManager fm, List subjectTypes) {
        super(fm);
        this.fragment = fragment;
        this.subjectTypes = subjectTypes;
    }

    /**
     * Each call asks the owning tab fragment to build a new page for the subject type at this
     * position.
     */
    public Fragment a(int position) {
        SubjectType subjectType = subjectTypes.get(position);
        return fragment.createSubjectFragment(subjectType);
    }

    @Override
    public int b() {
        return subjectTypes.size();
    }

    @Override
    public CharSequence c(int position) {
        SubjectType subjectType = subjectTypes.get(position);
        return subjectType.getPageTitle();
    }
}
