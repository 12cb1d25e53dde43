/*
 * Activity that crops one image file, reports the result to its caller through setResult and
 * finishes at once. The image path and crop options come from intent extras. The crop is centred
 * and optionally scaled, then either returned as a bitmap extra or saved as a JPEG next to the
 * source. A missing path extra and an undecodable file both end it as cancelled.
 */
package ctrip.base.logical.picupload.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪图片：按 aspectX:aspectY 取图片中间最大的区域，有 outputX/outputY 且 scale 时缩放到该大小。
 * return-data 为 true 时把图片放在 "data" 里返回，否则写到原图旁的 crop_ 文件并返回其 "image-path"。
 */
public class CropImage extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra("image-path");
        Bitmap source = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (source == null)
        {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int aspectX = intent.getIntExtra("aspectX", 0);
        int aspectY = intent.getIntExtra("aspectY", 0);
        int outputX = intent.getIntExtra("outputX", 0);
        int outputY = intent.getIntExtra("outputY", 0);
        boolean scale = intent.getBooleanExtra("scale", true);

        int width = source.getWidth();
        int height = source.getHeight();
        // The wider dimension is cut to match the ratio, and an aspect value of 0 or less keeps
        // the whole image. For 4000x3000 at 1:1, 4000*1 > 3000*1, so width becomes 3000 and the
        // crop is 3000x3000.
        if (aspectX > 0 && aspectY > 0)
        {
            if (width * aspectY > height * aspectX)
            {
                width = height * aspectX / aspectY;
            }
            else
            {
                height = width * aspectY / aspectX;
            }
        }
        // This centres the crop: cutting 4000x3000 to 3000x3000 puts the left edge at
        // (4000-3000)/2 = 500 and the top edge at 0.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
            width, height);
        // Scaling needs both output sizes, and the result is stretched to exactly outputX by
        // outputY without keeping the ratio.
        if (scale && outputX > 0 && outputY > 0)
        {
            cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        }

        Intent result = new Intent();
        if (intent.getBooleanExtra("return-data", false))
        {
            result.putExtra("data", cropped);
            setResult(RESULT_OK, result);
        }
        else
        {
            File sourceFile = new File(imagePath);
            // The file is written beside the source as crop_ plus its name, so an earlier crop of
            // the same file is overwritten.
            File target = new File(sourceFile.getParentFile(), "crop_" + sourceFile.getName());
            try
            {
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                try
                {
                    // The result of compress is not checked, so only an IOException leads to a
                    // cancelled result.
                    cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                finally
                {
                    out.close();
                }
                result.putExtra("image-path", target.getAbsolutePath());
                setResult(RESULT_OK, result);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
