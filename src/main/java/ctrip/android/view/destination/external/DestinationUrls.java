/*
 * Holds path templates for destination H5 pages and related web pages. Entries without a scheme
 * are bare paths, while those starting with http are complete URLs. The %s and %d placeholders are
 * filled by String.format.
 */
package ctrip.android.view.destination.external;

public class DestinationUrls {
    /**
     * The fields are public, static and not final, so any code can reassign them at runtime.
     */
    public static String zhoumoyouPath = "zhoumoyou/index.html";
    public static String asksPath = "destination/asks/index.html";
    public static String myAsksPath = "destination/asks/index.html#myasks-0.html";
    public static String youyouAsksPath = "destination/asks/index.html#youyouctripstar10000/%s.html";
    /**
     * %d needs an integer argument; String.format throws IllegalFormatConversionException when
     * given a String here.
     */
    public static String placePath = "destination/destination/~release~/html/app.html#place/%d";
    public static String journeyPath = "destination/journey/index.html#journeys/%s.html";
    public static String userPath = "destination/user/~release~/html/app.html";
    public static String userPagePath = "destination/user/~release~/html/app.html#%s";
    public static String userSettingPath = "destination/user/~release~/html/app.html#setting";
    public static String dangdirenServicePath = "http://m.travelapp.example/webapp/you/dangdiren/service/%s.html";
    public static String dangdirenPath = "http://m.travelapp.example/webapp/you/dangdiren/%s.html";
    public static String dangdirenPropagandaPath = "http://m.travelapp.example/webapp/you/dangdiren/propaganda/propaganda.html";
    public static String dangdirenHomePath = "http://m.travelapp.example/webapp/you/dangdiren/home";
    /**
     * Takes the address, the longitude and the latitude, in that order.
     */
    public static String nearbyTicketPath = "ticket/index.html#/dest/n-附近-0/s-tickets?radiusmax=50&target=ticket&address=%s&lon=%s&lat=%s&sort=1";
    public static String activityDestPath = "activity/index.html#/dest/t%s.html";
    public static String activityNearbyPath = "activity/index.html#/dest/n-n-0?address=%s&lon=%s&lat=%s";
    //生活旅程
    public static String lifeJourneyPath = "http://m.travelapp.example/you/lifejourney/entrance";
}
