package ctrip.sender.destination.help;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DestFileUtil {
	
	/**
	 * 将输入流信息写到文件中
	 */
	public File inputToFile(String filePath, String fileName,InputStream inputStream){
		File file = null;
		OutputStream ops = null;
		try {
			file = createFile(filePath, fileName);
			
			// Overwrites any existing file of that name; createFile having failed still leaves
			// this to throw IOException and null is then returned.
			ops = new FileOutputStream(file);
			// Copies in 1024-byte chunks until read returns -1. The input stream is never closed
			// here, so the caller still owns it.
			byte[] bs = new byte[1024];
			int length = -1;
			while ((length = inputStream.read(bs)) != -1) {
				ops.write(bs, 0, length);
			}
			ops.flush();
		} catch (IOException e) {
			e.printStackTrace();
			// A partly written file is deleted, so callers get either a complete file or null.
			if (file != null) {
				file.delete();
			}
			file = null;
		}finally{
			
			try {
				if (ops != null) {
					ops.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}
	
	/**
	 * 根据路径和文件名，创建文件
	 */
	public File createFile(String path,String fileName){
		
		
		File file = new File(path, fileName);
		// An IOException here is only logged, and the File object is returned even if nothing was
		// created on disk.
		try {
			if(!file.getParentFile().exists()){
				file.getParentFile().mkdirs();
			}

			if(!file.exists()){
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}
	
    public static final String ITINERARY_PIC = "Itinerary_Pic";
	
	
	public static boolean isFileExist(String fullPath){
		return new File(fullPath).exists();
	}
	
	/**
	 * 删除文件
	 * @param fullPath
	 * @return ture 表示删除成功
	 */
	public static boolean delFile(String fullPath){
		File file = new File(fullPath);
		// Returns false both when the path is missing and when the delete fails.
		if (!file.exists()) {
			return false;
		}
		
		return file.delete();
	}
	
	/**
	 * 获取文件名，过滤特殊符号
	 */
	public static String getFileName(String fullPath) {
		String filename = "";
		if(null != fullPath && !"".equals(fullPath)){
			filename = fullPath;
			// lastIndexOf gives -1 when there is no '/', so pos is 0 and the whole input is
			// returned unchanged and untrimmed. For example, "a/b?c.jpg" gives "b_c.jpg".
			int pos = fullPath.lastIndexOf("/") + 1;
			if (pos != 0) {
				filename = fullPath.substring(pos);
				if (filename.contains("?")) {
					filename = filename.replace("?", "_");
				}
				filename =  filename.trim();
			}
		}
		return filename;
	}
	public static String getImgUrl(String imgPath){
		// Paths shorter than five characters are treated as empty and give "".
		if(StringUtil.isEmpty(imgPath) || imgPath.length()<5){
			return "";
		}else{
			String prefixStr = imgPath.substring(0, 4);
			if(prefixStr.equalsIgnoreCase("http")){
				String path = PathUtil.getLocalImagePath(imgPath);
				if(new File(path).exists()){
					imgPath = "file:///"+path;
				}
			}else {
				String path = PathUtil.getLocalImagePath(imgPath);
				if(new File(path).exists()){
					imgPath = "file:///"+path;
				}else{
					// With no local copy, a non-http path is taken as a local path and prefixed as
					// it is.
					imgPath = "file:///"+imgPath;
				}
			}
		}
		
		return imgPath;
	}
	public static String getPhotoFileName() {
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}
	
	public static Bitmap cutBitmap(Bitmap bitmap,Rect r,Bitmap.Config newBitmapConfig){

		 int w = r.width();
		 int h = r.height();
		 // The new bitmap is exactly r's size, and the region r is drawn into it at the origin,
		 // giving a crop of the source.
		 Bitmap newBitmap = Bitmap.createBitmap(w, h, newBitmapConfig);
		 Canvas canvas = new Canvas(newBitmap);       
		 Rect dst = new Rect();            
		 dst.set(0, 0, w, h);                                
		 canvas.drawBitmap(bitmap, r, dst, null);  
		 return newBitmap;
		
	}
	
}
