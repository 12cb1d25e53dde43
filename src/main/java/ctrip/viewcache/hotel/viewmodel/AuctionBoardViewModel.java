/*
 * View data for the auction board: a show flag, titles, original and recommended prices, start and
 * end times, two jump links and an item-present flag. Strings start empty and prices start as new
 * PriceType objects, but the two URLs start null.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class AuctionBoardViewModel extends ViewModel {
    /** 是否显示竞拍看板*/
    public boolean isShowBoard = false;

    /** 竞拍商品主标题*/
    public String mainTitle = "";

    /** 竞拍商品副标题*/
    public String subTitle = "";

    /** 竞拍商品原价**/
    public PriceType rawPrice = new PriceType();

    /** 推荐报价 */
    public PriceType recommendPrice = new PriceType();

    /** 竞拍开始时间**/
    public String startTime = "";

    /** 竞拍结束时间**/
    public String endTime = "";

    /** 竞拍商品跳转连接**/
    public String bookURL;

    /** 竞拍商品介绍跳转连接 */
    public String introURL;

    /** 是否存在竞拍商品 */
    public boolean hasInfo = false;

    /**
     * 清空信息
     */
    @Override
    public void clean(){
        // Only delegates to ViewModel.clean; no field declared here is reset by this class itself.
        super.clean();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
