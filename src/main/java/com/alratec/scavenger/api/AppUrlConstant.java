/*
 * Holds the base URLs for the backend API and for the Google Maps web service.
 */
package com.alratec.scavenger.api;

public class AppUrlConstant {
    public static String BASE_URL = "https://prod.api.example/api/";  //Production
    public static String MAPS_BASE_URL = "https://maps.googleapis.com/maps/api/";
}
