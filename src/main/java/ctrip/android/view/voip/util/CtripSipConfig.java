/*
 * Every read opens the file afresh and every write replaces the whole file, so there is no cache
 * and the file on disk is the only copy of the settings. CtripSip.context must be set before the
 * first call, since every path is built from its files folder. Read and write errors are printed
 * and swallowed: a missing or unreadable file reads as empty, and a failed write gives the caller
 * no sign.
 */
package ctrip.android.view.voip.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The SIP settings files (ctrip_sip.properties for the account, ctrip_config.properties for the
 * engine), kept as properties files in the app's files folder (CtripSip.context).
 */
public class CtripSipConfig {

    private static CtripSipConfig instance;

    private CtripSipConfig() {
    }

    /**
     * Created lazily and synchronized so only one instance exists; the instance holds no state of
     * its own.
     */
    public static synchronized CtripSipConfig getInstance() {
        if (instance == null) {
            instance = new CtripSipConfig();
        }
        return instance;
    }

    private File getFile(String fileName) {
        // Resolved on every call from CtripSip.context, inside the app's private files folder.
        return new File(CtripSip.context.getFilesDir(), fileName);
    }

    private Properties load(String fileName) {
        Properties properties = new Properties();
        File file = getFile(fileName);
        // A file not yet written gives empty properties, so getValue returns null rather than
        // failing.
        if (file.exists()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                properties.load(in);
            } catch (IOException e) {
                // A read error keeps whatever was loaded before it and goes on; the caller can't
                // tell.
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        // The close error is dropped because the values have already been read.
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return properties;
    }

    private void save(String fileName, Properties properties) {
        OutputStream out = null;
        try {
            // FileOutputStream truncates the file, so a save replaces every value in it.
            out = new FileOutputStream(getFile(fileName));
            // The file name is written as the properties file's header comment.
            properties.store(out, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /** Writes the file anew with these values. */
    public void creatConfigFile(String fileName, HashMap<String, String> values) {
        Properties properties = new Properties();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Entries with a null key or value are skipped, since Properties refuses nulls.
            if (entry.getKey() != null && entry.getValue() != null) {
                properties.setProperty(entry.getKey(), entry.getValue());
            }
        }
        // Values not in the map are lost, unlike in updatePieces.
        save(fileName, properties);
    }

    /** Changes these values in the file and keeps the others. */
    public void updatePieces(String fileName, HashMap<String, String> values) {
        // Load, change, save: keys not in the map survive.
        Properties properties = load(fileName);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                // Null values are skipped, so an update can change a key but never delete it.
                properties.setProperty(entry.getKey(), entry.getValue());
            }
        }
        save(fileName, properties);
    }

    /** The value of key, or null when the file doesn't hold it. */
    public String getValue(String fileName, String key) {
        // Loads the whole file to read one key.
        return load(fileName).getProperty(key);
    }

    /** The values of keys; a key the file doesn't hold maps to null. */
    public HashMap<String, String> getValues(String fileName, ArrayList<String> keys) {
        Properties properties = load(fileName);
        HashMap<String, String> values = new HashMap<String, String>();
        // Every requested key appears in the result, so containsKey is true even for values the
        // file lacks.
        for (String key : keys) {
            values.put(key, properties.getProperty(key));
        }
        return values;
    }
}
