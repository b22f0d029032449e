/*
 * Carries one community for the client: its id, name, phone and card background, a property-menu
 * flag, open-door types, and a list of rooms. Each room may hold one resident, and each resident
 * has two begin/end terms. The classes nest three levels: AccessRooms inside this class, Resident
 * inside AccessRooms and VaildTerm inside Resident. Each inner instance keeps a hidden reference
 * to the one enclosing it, so serializing a VaildTerm also writes the Resident, room and community
 * around it. Every field starts at its Java default except AccessRooms.isSelect.
 */
package com.zenrevo.daas.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder with no checks. AccessRooms, Resident and VaildTerm are non-static inner classes,
 * so each one needs an instance of the class that encloses it to be created, for example outer.new
 * AccessRooms(). All are Serializable, as the home page caches them.
 */
public class MyCommunityResponse implements Serializable {

    /*
        居民 NORMAL_RESIDENT
        房主 ROOM_HOLDER
        虚拟住客  VIRTUAL_RESIDENT
     */

    public static final String NORMAL_RESIDENT = "NORMAL_RESIDENT";
    /**
     * NORMAL_RESIDENT above and these two each equal their own name. Resident.type is a free
     * String, so nothing in this class ties it to one of the three values.
     */
    public static final String ROOM_HOLDER = "ROOM_HOLDER";
    public static final String VIRTUAL_RESIDENT = "VIRTUAL_RESIDENT";

    /*
        小区id
     */
    private long id;

    /*
        小区名
     */
    private String name;

    /*
        物业电话
     */
    private String phone;

    /*
        小区背景图
     */
    private String cardBg;

    /*
        房间列表
     */
    private List<AccessRooms> accessRooms;

    private boolean showPropertyMenu;

    /**
     * Null until set, not an empty list. The setter keeps the caller's list and the getter returns
     * that same list, so changes made through either reference are seen by both.
     */
    private List<String> openDoorType;

    public List<String> getOpenDoorType() {
        return openDoorType;
    }

    public void setOpenDoorType(List<String> openDoorType) {
        this.openDoorType = openDoorType;
    }

    public List<AccessRooms> getAccessRooms() {
        return accessRooms;
    }

    public void setAccessRooms(List<AccessRooms> accessRooms) {
        this.accessRooms = accessRooms;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardBg() {
        return cardBg;
    }

    public void setCardBg(String cardBg) {
        this.cardBg = cardBg;
    }

    public boolean isShowPropertyMenu() {
        return showPropertyMenu;
    }

    public void setShowPropertyMenu(boolean showPropertyMenu) {
        this.showPropertyMenu = showPropertyMenu;
    }

    /**
     * One entry of accessRooms. When built outside this class as response.new AccessRooms(), it
     * stays tied to that response object even if it is added to another response's list.
     */
    public class AccessRooms implements Serializable {

        /*
            房间id
         */
        private long id;

        /*
            房间名
         */
        private String name;

        /*
            小区名
         */
        private String community;

        /*
            分区
         */
        private String partition;
        /*
            幢号
         */
        private String tenement;
        /*
            单元
         */
        private String unit;

        /**
         * Integer rather than int, so a count missing from the data stays null, and unboxing it
         * straight into an int throws NullPointerException. virtualResidentCount below behaves the
         * same way.
         */
        private Integer normalResidentCount;

        private Integer virtualResidentCount;

        private int communityIndex;

        private int idCollection;

        /**
         * Null until set; a room holds at most one Resident.
         */
        private Resident resident;

        /*
            视频通有效期，未开通时为空
         */
        private String videoTerm;

        /**
         * Starts true, so a new room counts as selected until setSelect(false). With the getter
         * isSelect() and the setter setSelect, the JavaBeans property is named select, not
         * isSelect.
         */
        private boolean isSelect = true;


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

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getPartition() {
            return partition;
        }

        public void setPartition(String partition) {
            this.partition = partition;
        }

        public String getTenement() {
            return tenement;
        }

        public void setTenement(String tenement) {
            this.tenement = tenement;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public Integer getNormalResidentCount() {
            return normalResidentCount;
        }

        public void setNormalResidentCount(Integer normalResidentCount) {
            this.normalResidentCount = normalResidentCount;
        }

        public Integer getVirtualResidentCount() {
            return virtualResidentCount;
        }

        public void setVirtualResidentCount(Integer virtualResidentCount) {
            this.virtualResidentCount = virtualResidentCount;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getCommunityIndex() {
            return communityIndex;
        }

        public void setCommunityIndex(int communityIndex) {
            this.communityIndex = communityIndex;
        }

        public int getIdCollection() {
            return idCollection;
        }

        public void setIdCollection(int idCollection) {
            this.idCollection = idCollection;
        }

        public Resident getResident() {
            return resident;
        }

        public String getVideoTerm() {
            return videoTerm;
        }

        public void setVideoTerm(String videoTerm) {
            this.videoTerm = videoTerm;
        }

        public void setResident(Resident resident) {
            this.resident = resident;
        }

        /**
         * Needs a room to create, as room.new Resident(). status is a plain int and type a free
         * String, and neither is checked against the constants above.
         */
        public class Resident implements Serializable {
            private String faceTerm;
            private long id;
            private int status;
            private String type;
            /**
             * vaildDate and vaildTime are separate VaildTerm objects, and either may be null while
             * the other is set.
             */
            private VaildTerm vaildDate;
            private VaildTerm vaildTime;

            public String getFaceTerm() {
                return faceTerm;
            }

            public void setFaceTerm(String faceTerm) {
                this.faceTerm = faceTerm;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public VaildTerm getVaildDate() {
                return vaildDate;
            }

            public void setVaildDate(VaildTerm vaildDate) {
                this.vaildDate = vaildDate;
            }

            public VaildTerm getVaildTime() {
                return vaildTime;
            }

            public void setVaildTime(VaildTerm vaildTime) {
                this.vaildTime = vaildTime;
            }

            /**
             * Needs a Resident to create, as resident.new VaildTerm(). begin and end are raw
             * strings, so nothing here parses them or checks that begin comes before end.
             */
            public class VaildTerm implements Serializable {
                private String begin;
                private String end;

                public String getBegin() {
                    return begin;
                }

                public void setBegin(String begin) {
                    this.begin = begin;
                }

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }
            }

        }


    }
}
