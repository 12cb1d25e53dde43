/*
 * Holds one district note at serialization indexes 0 to 12, under service code 21010701. The
 * note's fields are its id, title, date, author, raw content bytes, keyword list, url, cover
 * image, comment count, state, two booleans and the district id. clone takes super.clone and then
 * replaces only the keyword list through BeanListCloner.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.NoteKeywordItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictNoteDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtNoteId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtNoteTitle = "";

    /**
     * The date is kept as a String, not a date type. The pattern yyyyMMddHHmmss has 14 characters
     * (4 for the year and 2 each for month, day, hour, minute and second), which matches the
     * length given.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String districtNoteDate = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtNoteAuthor = "";

    /**
     * The content uses the ByteArray kind and starts as null, unlike the String fields, which
     * start empty. Readers must therefore check for null before using it.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Byte[]", type = SerializeType.ByteArray)
    public byte[] districtNoteContent = null;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "NoteKeywordItem", type = SerializeType.List)
    public ArrayList<NoteKeywordItemModel> noteKeywordItemItemList = new ArrayList<>();

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";

    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    @SerializeField(format = "", index = 9, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalState = 0;

    /**
     * isLoved and hasCollection are the only Boolean fields here, each with length 1.
     */
    @SerializeField(format = "", index = 10, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isLoved = false;

    @SerializeField(format = "", index = 11, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCollection = false;

    @SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;


    public DistrictNoteDetailSearchResponse() {
        this.realServiceCode = "21010701";
    }

    @Override
    public DistrictNoteDetailSearchResponse clone() {
        DistrictNoteDetailSearchResponse myClone = null;
        try {
            myClone = (DistrictNoteDetailSearchResponse) super.clone();
            // Only the keyword list is rebuilt. districtNoteContent is not touched here, so the
            // copy holds whatever array reference super.clone gave it, and while the two objects
            // share an array, byte changes show through both.
            myClone.noteKeywordItemItemList = BeanListCloner.cloneBeans(this.noteKeywordItemItemList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
