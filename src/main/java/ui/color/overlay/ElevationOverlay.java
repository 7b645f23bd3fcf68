package ui.color.overlay;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

import com.calralia.drive.R;

/**
 * Implementation for applying an overlay to a surface color to indicate that is elevated above the
 * background.
 */
public class ElevationOverlay {

    /**
     * Alpha applied to the overlay color.
     */
    private static final int MIN_ELEVATION_FOR_OVERLAY = (int) Math.round(5.1D);

    private final boolean themeOverlayEnabled;
    /**
     * Layered over the surface by the elevation-derived fraction; the theme constructor fills it
     * from elevationOverlayColor.
     */
    private final int primaryColor;
    /**
     * Second layer, applied at the fixed alpha MIN_ELEVATION_FOR_OVERLAY, which is 5 from
     * Math.round(5.1). It is skipped when transparent. The theme constructor fills it from
     * elevationOverlayAccentColor.
     */
    private final int overlayColor;
    private final int surfaceColor;
    private final float displayDensity;

    /**
     * Constructor used to pass in the values for whether the elevation overlay is enabled, the
     * colors used for the overlay, the surface color of the view background and the display density.
     */
    public ElevationOverlay(
            boolean themeOverlayEnabled,
            int primaryColor,
            int overlayColor,
            int surfaceColor,
            float displayDensity) {
        this.themeOverlayEnabled = themeOverlayEnabled;
        this.primaryColor = primaryColor;
        this.overlayColor = overlayColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /** Constructor used when creating from the theme attributes. */
    public ElevationOverlay(Context context) {
        // Unresolved attributes fall back to false for the overlay flag and to color 0.
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the color with an overlay for the given elevation if the overlay is enabled and the
     * background is the surface color, otherwise the background color unchanged.
     */
    public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
        if (themeOverlayEnabled && isSurfaceColor(backgroundColor)) {
            return compositeOverlay(backgroundColor, elevation);
        }
        return backgroundColor;
    }

    /** Returns whether the theme overlay is enabled. */
    public boolean isThemeOverlayEnabled() {
        return themeOverlayEnabled;
    }

    private boolean isSurfaceColor(int color) {
        // The background alpha is forced to 255 before comparing, so a translucent surface
        // background still counts as the surface color.
        return (androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == surfaceColor);
    }

    /**
     * Calculates a new overlay color value that takes the resolved color and the given elevation and
     * returns the new color with the alpha applied.
     */
    public int compositeOverlay(int backgroundColor, float elevation) {
        float overlayAlphaFraction = overlayAlphaFraction(elevation);
        // Saved so the result keeps the caller's alpha, since the layering runs on an opaque copy.
        int backgroundAlpha = Color.alpha(backgroundColor);

        // The overlay is composited on a fully opaque background.
        backgroundColor = androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundColor, 255);

        int backgroundWithOverlay =
                MaterialColors.layer(backgroundColor, primaryColor, overlayAlphaFraction);

        // A zero fraction means no elevation or no usable density, so the accent layer is skipped
        // as well.
        if (overlayAlphaFraction > 0.0 && overlayColor != Color.TRANSPARENT) {
            // The overlay color is applied with a fixed alpha.
            int overlayColorWithAlpha =
                    androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, MIN_ELEVATION_FOR_OVERLAY);
            backgroundWithOverlay = MaterialColors.layer(backgroundWithOverlay, overlayColorWithAlpha);
        }

        return androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundWithOverlay, backgroundAlpha);
    }

    public float overlayAlphaFraction(float elevation) {
        if (displayDensity <= 0 || elevation <= 0) {
            // Density or elevation tell us nothing about alpha fraction.
            return 0f;
        }
        // Elevation is divided by density to get dp, so the same visual elevation gives the same
        // fraction on every screen.
        float dp = elevation / displayDensity;
        // Example: elevation 8 at density 2 gives 4 dp. ln(5) is about 1.609, so (4.5 * 1.609 + 2)
        // / 100 is about 0.092. The 1.0 cap only takes effect at very large elevations.
        return Math.min((4.5f * (float) Math.log1p(dp) + 2) / 100f, 1.0f);
    }
}
