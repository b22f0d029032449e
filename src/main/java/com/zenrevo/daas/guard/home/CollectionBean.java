package com.zenrevo.daas.guard.home;

import java.io.Serializable;

/**
 * Favourite resource entry. All four fields are public strings, resType included.
 */
public class CollectionBean implements Serializable {

    /**
     * resId : 111
     * resType : 1
     * iconUrl : iconUrl
     * name : name
     */

    public String resId;
    public String resType;
    public String iconUrl;
    public String name;
}
