/*
 * Converts preview-space metering input into Camera.Area values for the legacy Camera API. A point
 * is scaled from preview pixels into a 2000-unit square centered on zero, then rotated by the
 * negated sensor-to-view offset. A region is only rounded to integer edges and paired with its
 * weight.
 */
package app.camera.focus;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.engine.offset.Axis;
import com.otaliastudios.cameraview.engine.offset.Reference;
import com.otaliastudios.cameraview.metering.MeteringTransform;
import com.otaliastudios.cameraview.size.Size;

public class CameraFocusMapper implements MeteringTransform<Camera.Area> {

    protected static final CameraLogger LOG = CameraLogger.create(CameraFocusMapper.class.getSimpleName());

    private final Size previewSize;
    private final int sensorOrientation;

    public CameraFocusMapper(Angles cameraInfo, Size previewSize) {
        // Negated so that the rotation applied to points runs opposite to the sensor-to-view
        // offset.
        this.sensorOrientation = -cameraInfo.offset(Reference.SENSOR, Reference.VIEW, Axis.ABSOLUTE);
        this.previewSize = previewSize;
    }

    // Scales a preview point into the -1000..1000 focus space and rotates it by the sensor offset.
    @Override
    public PointF transformMeteringPoint(PointF pointF) {
        float focusWidth = 2000;
        float focusHeight = 2000;
        float offsetWidth = -1000;
        float offsetHeight = -1000;
        PointF point = new PointF();
        // With a preview width of 1000, x = 250 gives 250 / 1000 * 2000 - 1000 = -500, and the
        // preview center maps to 0.
        point.x = pointF.x / previewSize.getWidth() * focusWidth + offsetWidth;
        point.y = pointF.y / previewSize.getHeight() * focusHeight + offsetHeight;
        PointF rotated = new PointF();
        double rotation = sensorOrientation * Math.PI / 180;
        // Standard 2D rotation by the angle in radians. With sensorOrientation -90, cos is 0 and
        // sin is -1, so (x, y) becomes (y, -x), apart from a tiny float residue.
        rotated.x = (float) (Math.cos(rotation) * point.x - Math.sin(rotation) * point.y);
        rotated.y = (float) (Math.sin(rotation) * point.x + Math.cos(rotation) * point.y);
        LOG.i("scaled:", point, "rotated:", rotated);
        return rotated;
    }

    @Override
    public Camera.Area transformMeteringRegion(RectF focusRect, int weight) {
        Rect focusArea = new Rect();
        // Each edge is rounded to the nearest integer, and no scaling or clamping is done here.
        focusRect.round(focusArea);
        return new Camera.Area(focusArea, weight);
    }
}
