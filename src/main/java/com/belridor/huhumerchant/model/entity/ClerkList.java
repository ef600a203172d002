/*
 * Holds a list of PersonInfo entries behind a getter and setter; the list reference is stored and
 * returned as is, and is null until set.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.List;

public class ClerkList {

    /**
     * clerkId : 2
     * clerkStatus : 1
     * clerkType : 1
     * clerkName : 店员
     * clerkSex : 1
     * age : 23
     * editPerm : 0|0|0|0|0|0
     */

    private List<PersonInfo> clerkList;

    public List<PersonInfo> getClerkList() {
        return clerkList;
    }

    public void setClerkList(List<PersonInfo> clerkList) {
        this.clerkList = clerkList;
    }
}
