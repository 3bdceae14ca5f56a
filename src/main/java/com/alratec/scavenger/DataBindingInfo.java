/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.alratec.scavenger;

public class DataBindingInfo {
}
