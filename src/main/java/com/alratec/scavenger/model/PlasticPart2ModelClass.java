/*
 * Holds three texts (title, body, tvone), an int counter and a selected flag, each exposed only
 * through a getter. With no setters or constructor, they keep null, 0 and false unless filled
 * reflectively, for example by a JSON library.
 */
package com.alratec.scavenger.model;

public class PlasticPart2ModelClass {

    private String title;
    private String body;
    private String tvone;
    private int counter;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getTvone() {
        return tvone;
    }

    public int getCounter() {
        return counter;
    }

    public boolean isSelected() {
        return selected;
    }
}
