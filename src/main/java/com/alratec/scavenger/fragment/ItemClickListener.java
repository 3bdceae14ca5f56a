/*
 * Callback contract that reports a clicked view together with its position.
 */
package com.alratec.scavenger.fragment;

import android.view.View;

public interface ItemClickListener {
    void onclick(View view, int position);
}
