/*
 * Add, query and delete stored IData records, each call using one IData's key and type.
 */
package ctrip.sender.destination.core.tempdata;

import ctrip.sender.destination.core.entity.IData;

import java.util.List;

public interface ITempDataDao {

    public boolean addItem(IData data);

    public List<IData> getData(IData data);

    public boolean removeItem(IData data);

}
