/*
 * Holds a community's layout as nested lists. A Partition keeps Tenement items, and each Tenement
 * keeps Unit items. A Unit keeps no list of its own, so the tree stops there. Room is a separate
 * holder nested in Unit for the rooms fetched for one unit. Each level carries just an id and a
 * name.
 */
package com.zenrevo.daas.network.response;

import java.util.List;

/**
 * One partition of a community (/community/building), down to its rooms: partition, tenement
 * (building), unit, room. Each level keeps the next one in items.
 */
public class Partition {
    private long id;
    private String name;
    /**
     * The getter returns the stored list itself. A null list means no tenements were filled in, so
     * code walking the tree must check for it.
     */
    private List<Tenement> items;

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

    public List<Tenement> getItems() {
        return items;
    }

    public void setItems(List<Tenement> items) {
        this.items = items;
    }

    public static class Tenement {
        private long id;
        private String name;
        private List<Unit> items;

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

        public List<Unit> getItems() {
            return items;
        }

        public void setItems(List<Unit> items) {
            this.items = items;
        }

        /**
         * A unit's rooms come from /community/unit-rooms, one request per unit.
         */
        public static class Unit {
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

            /**
             * A Room is built apart from the tree, because no field of Unit points to it. Rooms
             * must therefore be kept alongside the Unit they were fetched for.
             */
            public static class Room {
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
    }
}
