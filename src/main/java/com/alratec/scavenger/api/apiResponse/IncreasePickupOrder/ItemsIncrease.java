/*
 * Holds part of a deserialized response as a map from string keys to lists of PaperCartons; the
 * getter and setter pass the same map reference through.
 */
package com.alratec.scavenger.api.apiResponse.IncreasePickupOrder;

import java.util.ArrayList;
import java.util.Map;

public class ItemsIncrease {

    private Map<String, ArrayList<PaperCartons>> arrayListMap;

    public Map<String, ArrayList<PaperCartons>> getArrayListMap() {
        return arrayListMap;
    }

    public void setArrayListMap(Map<String, ArrayList<PaperCartons>> arrayListMap) {
        this.arrayListMap = arrayListMap;
    }
}
