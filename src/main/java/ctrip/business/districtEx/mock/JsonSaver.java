/*
 * Declares read and save; Mocker passes each generated object, the backup flag and the target
 * directory to save.
 */
package ctrip.business.districtEx.mock;

import java.io.InputStreamReader;

public class JsonSaver {

    public <T> T read(InputStreamReader streamReader, Class<T> clazz) {
        return null;
    }

    public void save(Object obj, boolean isBackup, String mainPath) {
    }
}
