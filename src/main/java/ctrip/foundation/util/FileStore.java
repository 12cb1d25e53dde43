package ctrip.foundation.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Files of the app: {@link #rootPath} is the app's private data folder (set by AppInit),
 * {@link #sdRootPath} its folder on external storage (set at boot from the config). Both end in "/".
 */
public class FileStore {

    public static String rootPath = "";

    public static String sdRootPath = "";

    /** Writes the text (UTF-8) to the file, replacing it or appending to it. */
    public static boolean writeFile(String content, String path, boolean append) {
        OutputStreamWriter writer = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
            writer.write(content == null ? "" : content);
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(writer);
        }
    }

    /** Appends the text as a line: a line break follows unless the text already ends with one. */
    public static boolean appendFile(String content, String path) {
        String text = content == null ? "" : content;
        if (!text.endsWith("\n")) {
            text = text + "\n";
        }
        return writeFile(text, path, true);
    }

    /** The lines of the file; empty when it does not exist. */
    public static List<String> readLines(String path) {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return lines;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(reader);
        }
        return lines;
    }

    /** The bytes of the file; null when it can't be read. */
    public static byte[] readBytes(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /** The text of a file in the app's data folder; null when it can't be read. */
    public static String readFromFile(String fileName) {
        byte[] bytes = readBytes(rootPath + fileName);
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8").trim();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The text serialized in a file of the external folder; null when it can't be read or holds
     * anything but text. Other apps can write that folder, so no class named in the file is loaded:
     * serialized text names none.
     */
    public static Object readObject(String fileName) {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(sdRootPath + fileName)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException {
                    throw new InvalidClassException(desc.getName(), "only text is read");
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException {
                    throw new InvalidClassException("proxy", "only text is read");
                }
            };
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /** Deletes a file of the external folder. */
    public static boolean delete(String fileName) {
        return new File(sdRootPath + fileName).delete();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Copies everything from in to out; false when it fails. Closes neither. */
    public static boolean copyStream(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
