// Stands in for Google Play services Maps' UiSettings (play-services-maps). The stand-in map shows no
// controls and takes no gestures, so these settings have nothing to act on.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
