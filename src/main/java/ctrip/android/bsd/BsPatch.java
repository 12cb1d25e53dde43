/*
 * Applies a bsdiff patch with the jbsdiff library: both inputs are read fully into memory, the
 * result is streamed into the new file, and the outcome is reported as 0 or -1.
 */
package ctrip.android.bsd;

import io.sigpipe.jbsdiff.Patch;

import ctrip.foundation.util.FileStore;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * bspatch in Java (jbsdiff), in place of the native BsdJNI library: builds the new file from the
 * old file and a bsdiff patch.
 */
public class BsPatch {

  /** Writes newFile from oldFile and patchFile; 0 when it succeeded, -1 when it did not. */
  public static int bspatch(String oldFile, String patchFile, String newFile) {
    OutputStream out = null;
    try {
      byte[] oldBytes = FileStore.readBytes(oldFile);
      byte[] patchBytes = FileStore.readBytes(patchFile);
      // A null read gives -1 before the new file is opened.
      if (oldBytes == null || patchBytes == null) {
        return -1;
      }
      out = new FileOutputStream(newFile);
      Patch.patch(oldBytes, patchBytes, out);
      return 0;
    } catch (Exception e) {
      // Any exception from reading, opening or patching is printed and mapped to -1, so callers
      // only see the status code.
      e.printStackTrace();
      return -1;
    } finally {
      if (out != null) {
        try {
          // Closed in finally so the output is flushed and released on both success and failure.
          out.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
