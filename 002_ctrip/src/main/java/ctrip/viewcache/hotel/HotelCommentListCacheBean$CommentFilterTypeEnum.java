package ctrip.viewcache.hotel;

/**
 * 过滤条件
 */
public enum HotelCommentListCacheBean$CommentFilterTypeEnum {
    /**
     * Default filter, also the cache key when no other filter bit applies.
     */
    ALL, // 全部
    Recommend, // 推荐
    NotRecommended, // 不推荐
    HasImage // 带图

}
