/*
 * Holds the small and large image URLs and a description for an aircraft-type picture.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.ViewModel;

/**
 * 国际机票机型图
 * 
 */
public class CraftImageViewModel extends ViewModel {
    
    public String smallImgUrl = "";// 小图Url
    public String largeImgeUrl = "";// 大图Url
    public String imgDesc = "";// 图片描述
    
}
