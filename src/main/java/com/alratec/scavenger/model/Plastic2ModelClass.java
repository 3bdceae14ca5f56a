/*
 * An empty class: no fields, methods or constructor, so instances carry no data.
 */
package com.alratec.scavenger.model;

public class Plastic2ModelClass {
}
