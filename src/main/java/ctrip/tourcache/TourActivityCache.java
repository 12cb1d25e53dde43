/*
 * Keeps a list of activity models in a cache bean and only ever reads back the first one. add
 * skips null models, and the getter returns a fresh empty model when the list is empty.
 * saveViewData copies cached data from another instance for a given key, choosing between two
 * helpers by the key's form.
 */
package ctrip.tourcache;

import ctrip.android.viewdata.CalendarDateSelectedListener;
import ctrip.business.cache.CacheBean;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.viewcache.save.utils.ViewDataActionUtils;

import java.util.ArrayList;

public class TourActivityCache extends CacheBean {
    protected ArrayList<BasicActivityInfoViewModel> tourActivityModelList = new ArrayList<BasicActivityInfoViewModel>();

    /**
     * Recreates the list if it has been set to null, so adding never fails on a missing list.
     */
    public void addTourActivityModel(BasicActivityInfoViewModel model) {
        if (tourActivityModelList == null)
            tourActivityModelList = new ArrayList<BasicActivityInfoViewModel>();
        if (model != null)
            tourActivityModelList.add(model);
    }

    /**
     * Never returns null: an empty or null list yields a new model, which is not stored in the
     * list.
     */
    public BasicActivityInfoViewModel getTourActivityModel() {
        if (tourActivityModelList != null && tourActivityModelList.size() > 0)
            return tourActivityModelList.get(0);
        else
            return new BasicActivityInfoViewModel();
    }

    /**
     * Recreates the list if it is null, then empties it, so the getter falls back to a new model
     * until add is called again.
     */
    public void resetTourActivityList() {
        if (tourActivityModelList == null)
            tourActivityModelList = new ArrayList<BasicActivityInfoViewModel>();
        tourActivityModelList.clear();
    }

    // Keys containing "#" are copied by a dedicated helper
    public void saveViewData(String key, TourActivityCache source) {
        // key must be non-null, because indexOf is called on it before either helper runs.
        if (key.indexOf("#") != -1) {
            CalendarDateSelectedListener.copyViewData(key, this, source);
        } else {
            ViewDataActionUtils.getInstance().copyCacheBeanPropBySave(key, this, source);
        }
    }
}
