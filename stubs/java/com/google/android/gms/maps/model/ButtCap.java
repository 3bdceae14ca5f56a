// Stands in for Google Play services Maps' ButtCap (play-services-maps), a polyline end style.
package com.google.android.gms.maps.model;

public final class ButtCap {
}
