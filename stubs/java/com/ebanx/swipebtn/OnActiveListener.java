// Stands in for ebanx's OnActiveListener (com.ebanx:swipe-button, not served).
package com.ebanx.swipebtn;

public interface OnActiveListener {
    void onActive();
}
