/*
 * Copies configured fields from one cache object to another. readXmlRes fills a static map from
 * raw XML resources, where each ViewDataAction element, keyed by its FromCache, ToCache and Tag
 * attributes, gives a list of Item field pairs. copyCacheBeanPropBySave builds the same key from
 * its two caches' simple class names and the tag, reads the source fields with
 * BeanUtil.getModelMap and writes them into the target with BeanUtil.loadFromMap. The matching
 * resource must have been read first, or the copy only logs and returns.
 */
package ctrip.viewcache.save.utils;

import android.util.Log;

import ctrip.business.controller.BusinessController;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.save.model.ViewDataActionItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 页面跳转解析配置文件
 * 
 */
public class ViewDataActionUtils {

	/** 支持序列化对象集合**/
	private static Map<String, List<ViewDataActionItem>> mapViewDataAction = new HashMap<String, List<ViewDataActionItem>>();
	/** 文件解析DocumentBuilder对象 **/
	private static DocumentBuilder documentBuilder = null;

	/** ViewDataActionUtils类实例 **/
	private static ViewDataActionUtils utils = null;

	/**
	 * private 构造函数，初始化内部属性
	 */
	private ViewDataActionUtils() {
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			Log.e("ViewDataActionUtils", "ViewDataActionUtils() is error ");
		}
	}

	/**
	 * 获取ViewDataActionUtils单例
	 * 
	 * @return xmlUtils
	 */
	public static ViewDataActionUtils getInstance() {
		// Created lazily on the first call; the constructor is what sets the shared static
		// documentBuilder that readXmlRes parses with.
		if (utils == null) {
			utils = new ViewDataActionUtils();
		}
		return utils;
	}

	/**
	 * 获得序列化的key值
	 * 
	 * @param fromClass
	 * @param toClass
	 * @return
	 */
	private String getListKey(String fromClass, String toClass, String tag) {
		// For example, ("A", "B", "t") gives "A|B|t"; storing and lookup use this same format, so
		// the XML attributes must equal the caches' simple class names.
		return fromClass + "|" + toClass + "|" + tag;
	}

	/**
	 * 将fromCacheBean里面属性赋值到toCacheBean,这些属性配置在list中
	 * @param tag -
	 *            ViewDataAction节点的Tag值
	 * @param fromCache
	 * @param toCache
	 */
	public void copyCacheBeanPropBySave(String tag, TourActivityCache fromCache, TourActivityCache toCache) {

		//检查tag,fromCacheBean,toCacheBean的有效性
		if (StringUtil.isEmpty(tag)) {
			Log.e("ViewDataActionUtils:copyCacheBeanBySave", "the fromCache,toCache,tag is null or empty");
			return;
		}
		if (fromCache == null || toCache == null) {
			Log.e("ViewDataActionUtils:copyCacheBeanBySave", "the fromCacheBean,toCacheBean is empty");
			return;
		}
		//转换成fromType+"|"+toType
		String fromType = fromCache.getClass().getSimpleName();
		String toType = toCache.getClass().getSimpleName();
		String keyList = getListKey(fromType, toType, tag);

		//从配置中取出缓存Item
		List<ViewDataActionItem> listCacheItem = mapViewDataAction.get(keyList);
		// With no list, or an empty one, nothing is copied and toCache is left as it was.
		if (listCacheItem == null || listCacheItem.isEmpty()) {
			String logInfo = "this key[" + keyList + "] 没有配置 或者配置为空";
			LogUtil.e(logInfo);
			return;
		}

		Set<String> needCopyFields = new HashSet<String>();//toCache中所有需要赋值的字段
		Map<String, String> map_of_field = new HashMap<String, String>();//toCache字段key和fromCache字段属性的对应关系
		for (ViewDataActionItem item : listCacheItem) {
			//初始化from字段和字段映射map
			needCopyFields.add(item.itemFrom);
			// itemFrom names a field of fromCache and itemTo a field of toCache, so itemFrom "a"
			// with itemTo "b" copies fromCache.a into toCache.b; for two items with the same
			// itemTo, the last one's source wins.
			map_of_field.put(item.itemTo, item.itemFrom);
		}
		//取cacheBean对应的值
		Map<String, Object> mapModel = BeanUtil.getModelMap(fromCache, needCopyFields);
		//赋值对应的值到cacheBean中
		BeanUtil.loadFromMap(mapModel, new ClassInfo(toCache.getClass()), toCache, map_of_field);
	}

	/**
	 * 读取多个cacheBean跳转key值文件
	 * 
	 * @param ids
	 *            -- raw资源id数组
	 */
	public void readXmlRes(int[] ids) {
		if (ids == null)
			return;

		// Each resource is parsed on its own; a failure is logged, the loop moves on to the next
		// id, and entries already added stay.
		for (int resourceId : ids) {
			InputStream is = null;
			try {
				// 创建对象流        
				is = BusinessController.getApplication().getResources().openRawResource(resourceId);
				// 获取指定的xml文档
				Document document = documentBuilder.parse(is);
				//获取根节点
				Element element = document.getDocumentElement();
				//取ViewDataAction子节点
				NodeList nodeViewDataAction = element.getElementsByTagName("ViewDataAction");
				//遍历节点
				for (int i = 0; i < nodeViewDataAction.getLength(); i++) {
					//节点元素
					Element eleItemList = (Element) nodeViewDataAction.item(i);
					//返回对应的属性值
					String fromCache = eleItemList.getAttribute("FromCache");
					String toCache = eleItemList.getAttribute("ToCache");
					// A missing attribute reads as an empty string under DOM rules and still forms
					// a key such as "A||".
					String tag = eleItemList.getAttribute("Tag");

					//取出Item子节点
					List<ViewDataActionItem> listItems = new ArrayList<ViewDataActionItem>();
					// Matches Item elements at any depth below this ViewDataAction, not only
					// direct children.
					NodeList nodeItems = eleItemList.getElementsByTagName("Item");
					//遍历节点
					for (int j = 0; j < nodeItems.getLength(); j++) {
						Element eleItems = (Element) nodeItems.item(j);
						ViewDataActionItem item = new ViewDataActionItem();
						item.readFromXml(eleItems);
						listItems.add(item);
						LogUtil.d("ViewDataActionUtils:readXmlRes : " + item.toString());
					}

					//组装成key列表
					String listKey = getListKey(fromCache, toCache, tag);
					// A later node or resource with the same key replaces the earlier list instead
					// of merging into it.
					mapViewDataAction.put(listKey, listItems);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("ViewDataActionUtils", "readXmlRes is error");
			} finally {
				// Closes the stream whether parsing succeeded or failed.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
