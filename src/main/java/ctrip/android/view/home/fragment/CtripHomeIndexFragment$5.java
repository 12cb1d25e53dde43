/*
 * Background loader that reads the home page's ad URLs from the database into the shared
 * HomeCacheBean. A null result is replaced with an empty list, so this loader never leaves the
 * field null. It returns null as its data, and the fragment's onLoadFinished then resets the
 * banner.
 */
package ctrip.android.view.home.fragment;

import android.content.Context;

import ctrip.android.activity.task.CtripTaskLoader;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.viewcache.home.HomeCacheBean;

import java.util.ArrayList;

class CtripHomeIndexFragment$5 extends CtripTaskLoader<Object>
{

    CtripHomeIndexFragment$5(CtripHomeIndexFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public Object onLoad(int id)
    {
        HomeCacheBean bean = HomeCacheBean.getInstance();
        bean.adListFromDataBase = DatabaseAccess.getAdUrls(BasicPageTypeEnum.Home);
        if(bean.adListFromDataBase == null)
            bean.adListFromDataBase = new ArrayList<>();
        return null;
    }

    final CtripHomeIndexFragment fragment;
}
