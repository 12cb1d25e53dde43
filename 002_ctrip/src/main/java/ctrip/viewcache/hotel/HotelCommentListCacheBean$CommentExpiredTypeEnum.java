package ctrip.viewcache.hotel;

/**
 * 切换过期条件（新开业/一年未更新/正常）
 */
public enum HotelCommentListCacheBean$CommentExpiredTypeEnum {
    /**
     * Default tab, used whenever another page opens the comment list.
     */
    CommentNormal,  // 正常
    AutomaticallyExpire, // 一年未更新
    NewOpen // 新开业

}
