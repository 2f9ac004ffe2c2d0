/*
 * Writes bitmaps to JPEG files in the Constant.CAMARE_PATH directory, and shrinks large photos
 * read from a file path before writing them. The path-based makeTempFile first reads only the
 * image size and works out a sample factor. It then decodes again from a fresh stream and passes
 * the bitmap to the three-argument makeTempFile at quality 100, under a random UUID name. Write
 * failures are printed and give a null File instead of an exception.
 */
package net.garvilin.seabuy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * @description 截图工具类
 */
public class CropUtil {
	/**
	 * Closes whichever streams are non-null; if closing the input stream throws, the exception is
	 * printed and the output stream is not closed.
	 */
	public static void closeIO(InputStream iStream, OutputStream oStream) {
		try {
			if (iStream != null) {
				iStream.close();
			}

			if (oStream != null) {
				oStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compresses the bitmap in memory at quality 90, then writes it under nameKey, creating the
	 * directory if missing. It returns null for a null bitmap, a write error or an empty file, and
	 * leaves the bitmap for the caller to recycle.
	 */
	public static File makeTempFile(Bitmap photo, String nameKey) {
		File bFile = null;
		if (photo != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 90, baos);
			byte[] tempData = baos.toByteArray();

			File tmpFile = new File(Constant.CAMARE_PATH);
			if (!tmpFile.exists()) {
				tmpFile.mkdirs();
			}

			bFile = new File(tmpFile, nameKey);

			FileOutputStream out = null;
			try {
				out = new FileOutputStream(bFile);

				out.write(tempData);
				out.flush();
				// A zero-length file becomes null, so callers only receive files with content.
				if (!bFile.exists() || bFile.length() <= 0) {
					bFile = null;
				}

			} catch (Exception e) {
				e.printStackTrace();
				bFile = null;
			} finally {
				closeIO(null, out);
			}
		}
		return bFile;
	}
	
	public static File makeTempFile(String srcPath) {
		File result = null;
		FileInputStream fStream = null;
		try {
			fStream = new FileInputStream(srcPath);

			// 解析图像处理
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			// The first pass decodes only the bounds, so no pixels are allocated; that pass
			// consumes the stream, which is why the file is opened again below.
			newOpts.inJustDecodeBounds = true;

			BitmapFactory.decodeStream(fStream, null, newOpts);
			newOpts.inJustDecodeBounds = false;

			int w = newOpts.outWidth;
			int h = newOpts.outHeight;
			float hh = 1280f;

			float ww = 720f;

			int be = 1;

			// The longer side is divided by its limit and truncated, e.g. 3000x2000 gives 3000/720
			// = 4.16, so 4. A square image, or one within its limits, keeps 1.
			if (w > h && w > ww) {
				be = (int) (newOpts.outWidth / ww);
			} else if (w < h && h > hh) {
				be = (int) (newOpts.outHeight / hh);
			}

			if (be <= 0)
				be = 1;

			newOpts.inSampleSize = be;

			FileInputStream decodeStream = new FileInputStream(srcPath);
			Bitmap bitmap1 = BitmapFactory.decodeStream(decodeStream, null, newOpts);
			closeIO(decodeStream, null);

			// The three-argument overload recycles bitmap1 after writing it, so the bitmap must
			// not be touched after this call.
			result = CropUtil.makeTempFile(bitmap1, UUID.randomUUID().toString(), 100);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fStream != null) {
				try {
					fStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
	
	/**
	 * 图片按比例大小压缩方法
	 * 
	 * @param image
	 *            （根据Bitmap图片压缩）
	 * @return
	 */
	private static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		int options = 100;

		while (baos.toByteArray().length / 1024 > 700) {
			options -= 3;

			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

		return bitmap;
	}

	/**
	 * Like the two-argument version but with a caller-chosen JPEG quality. It recycles photo in
	 * finally whether or not the write succeeded, so callers must not draw it afterwards.
	 */
	public static File makeTempFile(Bitmap photo, String nameKey, int quality) {
		File bFile = null;
		if (photo != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			byte[] tempData = baos.toByteArray();

			File tmpFile = new File(Constant.CAMARE_PATH);
			if (!tmpFile.exists()) {
				tmpFile.mkdirs();
			}

			bFile = new File(tmpFile, nameKey);

			FileOutputStream out = null;
			try {
				out = new FileOutputStream(bFile);

				out.write(tempData);
				out.flush();
				if (!bFile.exists() || bFile.length() <= 0) {
					bFile = null;
				}

			} catch (Exception e) {
				e.printStackTrace();
				bFile = null;
			} finally {
				imageRecycle(photo);
				closeIO(null, out);
			}
		}
		return bFile;
	}

	/**
	 * 回收图片
	 * 
	 * @param bitmap
	 *            要回收的图片
	 */
	public static void imageRecycle(Bitmap bitmap) {
		// Skips null or already recycled bitmaps, so calling it twice on the same bitmap does
		// nothing the second time.
		if (null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
