/*
 * Holds a single string constant naming the JWT token key.
 */
package com.alratec.scavenger.api;

public class ApiConstant {
    public static final String KEY_JWT_TOKEN = "KEY-JWT-TOKEN";
}
