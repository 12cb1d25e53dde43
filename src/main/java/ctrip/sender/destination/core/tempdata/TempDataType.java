/*
 * Record type names, each kept in the public typeName field, e.g. journalTag holds "JOURNAL_TAG".
 */
package ctrip.sender.destination.core.tempdata;

public enum TempDataType {
    type4OfflineJournal("OFFLINE_JOURNAL"),
    userDefinelocation("USER_DEFINE_LOCATION"),
    journalTag("JOURNAL_TAG");
    
    public String typeName;
    
    private TempDataType(String typeName){
        this.typeName=typeName;
    }
}
