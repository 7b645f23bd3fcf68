/*
 * Locates a document's four corners in a Bitmap using OpenCV. detectCorners shrinks the image to
 * 500 px high, converts its colour space and splits it into channels. It then runs findLargestQuad
 * on each channel and keeps the biggest quadrilateral found. The chosen points are scaled back to
 * bitmap coordinates and ordered top pair then bottom pair, each left to right. The method returns
 * null when no channel yields a quad.
 */
package vision.document;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class DocumentDetector {
    /**
     * Returns null when no contour in this channel passes the four-point, area and convexity
     * filter.
     */
    private final MatOfPoint findLargestQuad(final Mat mat) {
        // One Mat serves as both source and destination of every stage, so each step overwrites
        // the last.
        Mat edges = new Mat();
        Imgproc.GaussianBlur(mat, edges, new Size(5.0d, 5.0d), 0.0d);
        Imgproc.threshold(edges, edges, 0.0d, 255.0d, 8);
        // Pixels with a gradient above 200 become edges; pixels between 50 and 200 are kept only
        // when connected to such an edge.
        Imgproc.Canny(edges, edges, 50.0d, 200.0d);
        Imgproc.morphologyEx(edges, edges, 3, Mat.ones(new Size(5.0d, 5.0d), 0));
        ArrayList contours = new ArrayList();
        Imgproc.findContours(edges, contours, new Mat(), 1, 2);
        ArrayList approximated = new ArrayList(CollectionsKt.collectionSizeOrDefault(contours, 10));
        Iterator it = contours.iterator();
        // The loop first approximates every contour; once the iterator is exhausted, it filters,
        // picks the largest and returns from inside.
        while (true) {
            Object largest = null;
            if (!it.hasNext()) {
                // Keep only large convex quadrilaterals
                ArrayList quads = new ArrayList();
                for (Object candidate : approximated) {
                    MatOfPoint contour = (MatOfPoint) candidate;
                    // A point Mat's height is its point count, and the 1000 square px limit
                    // applies at the 500 px working scale.
                    if (contour.height() == 4 && Imgproc.contourArea(contour) > 1000.0d && Imgproc.isContourConvex(contour)) {
                        quads.add(candidate);
                    }
                }
                Iterator quadIterator = quads.iterator();
                if (quadIterator.hasNext()) {
                    largest = quadIterator.next();
                    if (quadIterator.hasNext()) {
                        double maxArea = Imgproc.contourArea((MatOfPoint) largest);
                        do {
                            Object next = quadIterator.next();
                            double area = Imgproc.contourArea((MatOfPoint) next);
                            // Only a strictly larger area replaces the current pick, so on a tie
                            // the earlier quad stays.
                            if (Double.compare(maxArea, area) < 0) {
                                largest = next;
                                maxArea = area;
                            }
                        } while (quadIterator.hasNext());
                    }
                }
                return (MatOfPoint) largest;
            }
            MatOfPoint contour = (MatOfPoint) it.next();
            MatOfPoint2f pointList2 = new MatOfPoint2f();
            Point[] points = contour.toArray();
            MatOfPoint2f pointList = new MatOfPoint2f(Arrays.copyOf(points, points.length));
            // The tolerance is 2% of the closed perimeter. A contour 1000 px around may shift up
            // to 20 px, so a slightly bent page edge collapses into one straight side.
            Imgproc.approxPolyDP(pointList, pointList2, Imgproc.arcLength(pointList, true) * 0.02d, true);
            Point[] approxPoints = pointList2.toArray();
            approximated.add(new MatOfPoint(Arrays.copyOf(approxPoints, approxPoints.length)));
        }
    }

    public final List<Point> detectCorners(Bitmap bitmap) {
        // Keeps the aspect ratio at 500 px height: a 1000×2000 bitmap becomes 250×500.
        double width = (bitmap.getWidth() * 500.0d) / bitmap.getHeight();
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        Imgproc.resize(mat, mat, new Size(width, 500.0d));
        Imgproc.cvtColor(mat, mat, 50);
        ArrayList channels = new ArrayList();
        // Each channel is searched on its own, so a page that stands out in any single channel can
        // still be found.
        Core.split(mat, channels);
        ArrayList quads = new ArrayList();
        for (Object channel : channels) {
            MatOfPoint quad = findLargestQuad((Mat) channel);
            if (quad != null) {
                quads.add(quad);
            }
        }
        Iterator it = quads.iterator();
        Object largest = null;
        if (it.hasNext()) {
            Object next = it.next();
            if (it.hasNext()) {
                double maxArea = Imgproc.contourArea((MatOfPoint) next);
                do {
                    Object candidate = it.next();
                    double area = Imgproc.contourArea((MatOfPoint) candidate);
                    if (Double.compare(maxArea, area) < 0) {
                        next = candidate;
                        maxArea = area;
                    }
                } while (it.hasNext());
            }
            largest = next;
        }
        MatOfPoint contour = (MatOfPoint) largest;
        List<Point> points;
        if (contour == null || (points = contour.toList()) == null) {
            return null;
        }
        // Scale the points back from the 500 px high working image
        ArrayList scaled = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        for (Point point : points) {
            // Both axes were shrunk by 500/height, so both scale back by height/500. With a 2000
            // px high bitmap, (100, 50) becomes (400, 200).
            scaled.add(new Point((point.x * bitmap.getHeight()) / 500.0d, (point.y * bitmap.getHeight()) / 500.0d));
        }
        List<Point> sortedByY = CollectionsKt.sortedWith(scaled, new Comparator() {
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues(((Point) first).y, ((Point) second).y);
            }
        });
        if (sortedByY == null) {
            return null;
        }
        // Every kept contour has exactly four points. After sorting by y, chunks of two are the
        // top and bottom pairs, and sorting each pair by x gives top-left, top-right, bottom-left,
        // bottom-right.
        List<List<Point>> rows = CollectionsKt.chunked(sortedByY, 2);
        if (rows == null) {
            return null;
        }
        ArrayList sortedRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (List<Point> row : rows) {
            sortedRows.add(CollectionsKt.sortedWith(row, new Comparator() {
                public final int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(((Point) first).x, ((Point) second).x);
                }
            }));
        }
        return CollectionsKt.flatten(sortedRows);
    }
}
