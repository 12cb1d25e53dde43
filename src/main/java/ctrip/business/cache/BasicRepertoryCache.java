/*
 * A generic map cache. Each of get, put, contains, remove and clear holds the map's lock, so one
 * call is atomic, but contains followed by get takes the lock twice.
 */
package ctrip.business.cache;

import java.util.HashMap;

public class BasicRepertoryCache<Key> extends CacheBean 
{
	private HashMap<Key, Object> attributeMap = new HashMap<Key, Object>(16);
	
	public void clear() {
		synchronized(attributeMap)
		{
			attributeMap.clear();
		}
	}
	
	public boolean contains(Key key) {
		synchronized(attributeMap)
		{
			return attributeMap.containsKey(key);
		}
	}
	
	public Object get(Key key)
	{
		synchronized(attributeMap)
		{
			Object temp = null;
			// Returns null both for an absent key and for a key that was stored with null.
			if (attributeMap.containsKey(key))
				temp = attributeMap.get(key);
			return temp;
		}
	}

	public void put(Key key,Object value)
	{
		synchronized(attributeMap)
		{
			attributeMap.put(key, value);
		}
	}

	public void remove(Key key)
	{
		synchronized(attributeMap)
		{
			if (attributeMap.containsKey(key))
				attributeMap.remove(key);
		}
	}
}
