/*
 * Wraps a map from string keys to lists of PaperCarton for a waste-bank response; the accessors
 * store and return the same map reference.
 */
package com.alratec.scavenger.api.apiResponse.SelectWasteBank;

import java.util.ArrayList;
import java.util.Map;

public class Items {

    private Map<String, ArrayList<PaperCarton>> arrayListMap;

    public Map<String, ArrayList<PaperCarton>> getArrayListMap() {
        return arrayListMap;
    }

    public void setArrayListMap(Map<String, ArrayList<PaperCarton>> arrayListMap) {
        this.arrayListMap = arrayListMap;
    }
}
