/*
 * A value holder whose fields are set at construction; only the description can be replaced later.
 * HomeUnitView reads all of them through the getters.
 */
package ctrip.android.view.destination.gshome.view;

/**
 * What one card on the guide home shows: a cover image, a title, two lines of subtitles, a
 * description (simple html, e.g. coloured counts) and whether the card is marked as hot.
 */
public class UnitCardModel {

    private String imageUrl;
    private String title;
    private String subTitle;
    private String secondSubTitle;
    private String description;
    /**
     * HomeUnitView reads this to choose the colour of the card title.
     */
    private boolean hot;

    public UnitCardModel(String imageUrl, String title, String subTitle, String secondSubTitle, String description, boolean hot) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.secondSubTitle = secondSubTitle;
        this.description = description;
        this.hot = hot;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSecondSubTitle() {
        return secondSubTitle;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The only setter, so the description of a card can change while the other fields stay as
     * constructed.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isHot() {
        return hot;
    }
}
