/*
 * Groups PlasticsModelClass items under one header string passed to the constructor and read back
 * through getHeaderTitle. allItemsInSection has no default, so it returns null until the setter
 * supplies a list.
 */
package com.alratec.scavenger.model;

import java.util.ArrayList;

public class PlasticParentModelClass {
    private String plastics;
    private ArrayList<PlasticsModelClass> allItemsInSection;

    public PlasticParentModelClass(String plastics) {
        this.plastics = plastics;
    }

    public String getHeaderTitle() {
        return plastics;
    }

    public void setHeaderTitle(String headerTitle) {
        this.plastics = headerTitle;
    }

    public ArrayList<PlasticsModelClass> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<PlasticsModelClass> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
