/*
 * Request body for createFamilys: name, owner, place name and coordinates.
 */
package com.zenrevo.daas.guard.apiTest;

public class FamilyParam {
    public String name;
    public String ownerName;
    public String geoName;
    public double lon;
    public double lat;
}
