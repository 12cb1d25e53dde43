package ctrip.android.bsd;

import io.sigpipe.jbsdiff.Patch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * bspatch in Java (jbsdiff), in place of the native BsdJNI library: builds the new file from the
 * old file and a bsdiff patch.
 */
public class BsPatch {

  /** Writes newFile from oldFile and patchFile; 0 when it succeeded, -1 when it did not. */
  public static int bspatch(String oldFile, String patchFile, String newFile) {
    OutputStream out = null;
    try {
      byte[] oldBytes = readAllBytes(new File(oldFile));
      byte[] patchBytes = readAllBytes(new File(patchFile));
      out = new FileOutputStream(newFile);
      Patch.patch(oldBytes, patchBytes, out);
      return 0;
    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  private static byte[] readAllBytes(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      byte[] chunk = new byte[8192];
      int n;
      while ((n = in.read(chunk)) != -1) {
        buf.write(chunk, 0, n);
      }
      return buf.toByteArray();
    } finally {
      in.close();
    }
  }
}
