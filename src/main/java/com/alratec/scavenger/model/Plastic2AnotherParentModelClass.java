/*
 * Pairs a section header title with its list of Plastic2ModelClass items. The constructor sets the
 * title, and getHeaderTitle returns it. The item list stays null until setAllItemsInSection is
 * called.
 */
package com.alratec.scavenger.model;

import java.util.ArrayList;

public class Plastic2AnotherParentModelClass {
    private String plastics;
    private ArrayList<Plastic2ModelClass> allItemsInSection;

    public Plastic2AnotherParentModelClass(String plastics) {
        this.plastics = plastics;
    }

    public String getHeaderTitle() {
        return plastics;
    }

    public void setHeaderTitle(String headerTitle) {
        this.plastics = headerTitle;
    }

    public ArrayList<Plastic2ModelClass> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<Plastic2ModelClass> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
