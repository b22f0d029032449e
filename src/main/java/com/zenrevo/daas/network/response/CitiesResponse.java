/*
 * Groups cities under one letter, each city an Item with an id and a name.
 */
package com.zenrevo.daas.network.response;

import java.util.List;

/**
 * One letter group of /config/cities.
 */
public class CitiesResponse {
    private String letter;
    /**
     * A null list stays null, because nothing here defaults it to empty, so code that iterates it
     * gets the null as is.
     */
    private List<Item> items;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One city.
     */
    public static class Item {
        /**
         * Item is static, so it can be built without a CitiesResponse instance.
         */
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
