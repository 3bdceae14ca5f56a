/*
 * Carries part of a pickup-order response as a map from string keys to lists of OrderList; the
 * getter and setter store and return the same map unchanged.
 */
package com.alratec.scavenger.api.apiResponse.PickupOrderDetails;

import java.util.ArrayList;
import java.util.Map;

public class ItemsPickupOrder {

    private Map<String, ArrayList<OrderList>> arrayListMap;

    public Map<String, ArrayList<OrderList>> getArrayListMap() {
        return arrayListMap;
    }

    public void setArrayListMap(Map<String, ArrayList<OrderList>> arrayListMap) {
        this.arrayListMap = arrayListMap;
    }
}
