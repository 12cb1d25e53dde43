/*
 * Plain holder, not a ViewModel, for a recommended sub-class and its reference price. The
 * constructor creates the price object so it starts non-null.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.handle.PriceType;

public class RecommendClassModel
{
    // 显示推荐舱等信息
    public boolean isShowRecommendClassContent = false;
    // 推荐舱等信息
    public String recommendSubClassContent = "";
    // 子舱等号
    public int classGrade = 0;
    // 子舱等描述
    public int classForDisplay = 0;
    // 参考底价
    public PriceType price;
    // 子舱等
    public String subClass = "";
    
    public RecommendClassModel()
    {
        price = new PriceType();
    }
}
