package app.ui.camera;

import runtime.NoMatch;

import capture.CameraFacing;
import capture.FlashMode;
import capture.HdrMode;

import internal.DefaultConstructorMarker;
import internal.Intrinsics;

import drive.settings.DriveSettings;

/**
 * Holds the camera flash, facing and HDR choices, loaded from DriveSettings on construction and
 * written back by saveSettings.
 */
public final class CameraSettings {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public FlashMode flash;
    public CameraFacing facing;
    public HdrMode hdr;

    public CameraSettings() {
        loadSettings();
    }

    private void loadSettings() {
        DriveSettings settings = DriveSettings.INSTANCE;

        // Stored codes: 1 OFF, 2 ON, 3 AUTO, 4 TORCH; unknown values fall back to OFF. Default 1
        // is OFF.
        int flashMode = settings.getInt("keyCameraFlash", 1);
        setFlash(flashMode != 1 ? flashMode != 2 ? flashMode != 3 ?
                flashMode != 4 ? FlashMode.OFF : FlashMode.TORCH : FlashMode.AUTO : FlashMode.ON : FlashMode.OFF);

        // Stored codes: 1 ON, 2 OFF; anything else is OFF. Default 1 turns HDR on.
        int hdrMode = settings.getInt("keyCameraHdr", 1);
        setHdr(hdrMode != 1 ? hdrMode != 2 ? HdrMode.OFF : HdrMode.OFF : HdrMode.ON);

        // Stored codes: 1 FRONT, 2 BACK; anything else is BACK. Default 2 is BACK.
        int facingMode = settings.getInt("keyCameraFacing", 2);
        setFacing(facingMode != 1 ? facingMode != 2 ? CameraFacing.BACK : CameraFacing.BACK : CameraFacing.FRONT);
    }

    /**
     * Writes the same codes loadSettings reads, so the two mappings must change together.
     */
    public final void saveSettings() {
        int facingCode;
        switch (getFacing()) {
            case FRONT: facingCode = 1; break;
            case BACK: facingCode = 2; break;
            default: throw new NoMatch();
        }

        int flashCode;
        switch (getFlash()) {
            case OFF: flashCode = 1; break;
            case ON: flashCode = 2; break;
            case AUTO: flashCode = 3; break;
            case TORCH: flashCode = 4; break;
            default: throw new NoMatch();
        }

        int hdrCode;
        switch (getHdr()) {
            case ON: hdrCode = 1; break;
            case OFF: hdrCode = 2; break;
            default: throw new NoMatch();
        }

        DriveSettings.INSTANCE.saveCameraSettings(facingCode, flashCode, hdrCode);
    }

    public final CameraFacing getFacing() {
        CameraFacing facing = this.facing;
        if (facing != null) return facing;

        Intrinsics.throwUninitializedPropertyAccessException("facing");
        return null;
    }

    public final FlashMode getFlash() {
        FlashMode flash = this.flash;
        if (flash != null) return flash;

        Intrinsics.throwUninitializedPropertyAccessException("flash");
        return null;
    }

    public final HdrMode getHdr() {
        HdrMode hdr = this.hdr;
        if (hdr != null) return hdr;

        Intrinsics.throwUninitializedPropertyAccessException("hdr");
        return null;
    }

    public final void setFacing(CameraFacing cameraFacing) {
        Intrinsics.checkNotNullParameter(cameraFacing, "<set-?>");
        this.facing = cameraFacing;
    }

    public final void setFlash(FlashMode flashMode) {
        Intrinsics.checkNotNullParameter(flashMode, "<set-?>");
        this.flash = flashMode;
    }

    public final void setHdr(HdrMode hdrMode) {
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
