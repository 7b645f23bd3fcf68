/*
 * Holds the camera's flash, facing and HDR choices, loads them from DriveSettings integer codes on
 * construction, and writes them back as codes in saveSettings. The codes are flash 1 OFF, 2 ON, 3
 * AUTO and 4 TORCH; HDR 1 ON and 2 OFF; facing 1 FRONT and 2 BACK. Loading maps any unknown code
 * to a fixed fallback, so a stored value always yields a valid enum.
 */
package app.ui.camera;

import kotlin.NoWhenBranchMatchedException;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import drive.settings.DriveSettings;

public final class CameraSettings {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * The getters throw UninitializedPropertyAccessException while a field is null, and the
     * setters reject null.
     */
    public Flash flash;
    public Facing facing;
    public Hdr hdr;

    public CameraSettings() {
        loadSettings();
    }

    private void loadSettings() {
        DriveSettings settings = DriveSettings.INSTANCE;

        // A missing key defaults to 1 (OFF), and any code outside 1 to 4 also falls back to OFF;
        // for example, 7 loads as OFF and is saved back as 1.
        int flashMode = settings.getInt("keyCameraFlash", 1);
        setFlash(flashMode != 1 ? flashMode != 2 ? flashMode != 3 ?
                flashMode != 4 ? Flash.OFF : Flash.TORCH : Flash.AUTO : Flash.ON : Flash.OFF);

        // The default 1 loads HDR as ON; every other code loads OFF.
        int hdrMode = settings.getInt("keyCameraHdr", 1);
        setHdr(hdrMode != 1 ? hdrMode != 2 ? Hdr.OFF : Hdr.OFF : Hdr.ON);

        // The default 2 loads BACK; only 1 selects FRONT.
        int facingMode = settings.getInt("keyCameraFacing", 2);
        setFacing(facingMode != 1 ? facingMode != 2 ? Facing.BACK : Facing.BACK : Facing.FRONT);
    }

    /**
     * A null field makes its getter throw before anything is written, so a partial save never
     * happens.
     */
    public final void saveSettings() {
        int facingCode;
        switch (getFacing()) {
            case FRONT: facingCode = 1; break;
            case BACK: facingCode = 2; break;
            default: throw new NoWhenBranchMatchedException();
        }

        int flashCode;
        switch (getFlash()) {
            case OFF: flashCode = 1; break;
            case ON: flashCode = 2; break;
            case AUTO: flashCode = 3; break;
            case TORCH: flashCode = 4; break;
            default: throw new NoWhenBranchMatchedException();
        }

        int hdrCode;
        switch (getHdr()) {
            case ON: hdrCode = 1; break;
            case OFF: hdrCode = 2; break;
            default: throw new NoWhenBranchMatchedException();
        }

        // The argument order is facing, flash, HDR, which differs from the load order.
        DriveSettings.INSTANCE.saveCameraSettings(facingCode, flashCode, hdrCode);
    }

    public final Facing getFacing() {
        Facing facing = this.facing;
        if (facing != null) return facing;

        Intrinsics.throwUninitializedPropertyAccessException("facing");
        return null;
    }

    public final Flash getFlash() {
        Flash flash = this.flash;
        if (flash != null) return flash;

        Intrinsics.throwUninitializedPropertyAccessException("flash");
        return null;
    }

    public final Hdr getHdr() {
        Hdr hdr = this.hdr;
        if (hdr != null) return hdr;

        Intrinsics.throwUninitializedPropertyAccessException("hdr");
        return null;
    }

    public final void setFacing(Facing cameraFacing) {
        Intrinsics.checkNotNullParameter(cameraFacing, "<set-?>");
        this.facing = cameraFacing;
    }

    public final void setFlash(Flash flashMode) {
        Intrinsics.checkNotNullParameter(flashMode, "<set-?>");
        this.flash = flashMode;
    }

    public final void setHdr(Hdr hdrMode) {
        Intrinsics.checkNotNullParameter(hdrMode, "<set-?>");
        this.hdr = hdrMode;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
