package ctrip.business.cache;

import android.os.Binder;

/**
 * 缓存基类
 *
 */
public class CacheBean extends Binder
{

}
