/*
 * Callback that receives a chosen date as year, month and day.
 */
package com.alratec.scavenger.fragment;

public interface UpdateItemListener {
    void onPicked(int year, int month, int dayOfMonth);
}
