// Stands in for Google Play services Maps' BitmapDescriptor (play-services-maps): a marker icon, either a
// bitmap or the default pin in a hue. getBitmap and getHue let a host read the icon back.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The icon's bitmap, or null for a default pin. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The default pin's hue, or NaN for a bitmap. */
    public float getHue() {
        return hue;
    }
}
