// Test host's stand-in for OpenCV's Android bitmap bridge: the library's own Utils calls native code that only its
// Android build has (the JVM build of the same OpenCV, openpnp's, lacks it), so tests copy the pixels in Java.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/** Copies pixels between an ARGB_8888 Bitmap and an 8-bit RGBA Mat, as the library's Utils does on a device. */
public final class Utils {
	private Utils() {
	}

	public static void bitmapToMat(Bitmap bitmap, Mat mat) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		byte[] rgba = new byte[pixels.length * 4];
		for (int i = 0; i < pixels.length; i++) {
			rgba[4 * i] = (byte) (pixels[i] >> 16);
			rgba[4 * i + 1] = (byte) (pixels[i] >> 8);
			rgba[4 * i + 2] = (byte) pixels[i];
			rgba[4 * i + 3] = (byte) (pixels[i] >>> 24);
		}
		mat.create(height, width, CvType.CV_8UC4);
		mat.put(0, 0, rgba);
	}

	public static void matToBitmap(Mat mat, Bitmap bitmap) {
		Mat rgbaMat = mat;
		if (mat.channels() == 1) {
			rgbaMat = new Mat();
			Imgproc.cvtColor(mat, rgbaMat, Imgproc.COLOR_GRAY2RGBA);
		} else if (mat.channels() == 3) {
			rgbaMat = new Mat();
			Imgproc.cvtColor(mat, rgbaMat, Imgproc.COLOR_RGB2RGBA);
		}
		int width = rgbaMat.cols();
		int height = rgbaMat.rows();
		byte[] rgba = new byte[width * height * 4];
		rgbaMat.get(0, 0, rgba);
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = (rgba[4 * i + 3] & 0xff) << 24 | (rgba[4 * i] & 0xff) << 16 | (rgba[4 * i + 1] & 0xff) << 8 | (rgba[4 * i + 2] & 0xff);
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	}
}
