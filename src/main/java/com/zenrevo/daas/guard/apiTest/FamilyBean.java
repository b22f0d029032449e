/*
 * Holds one family as the family endpoints return it, and lets it travel between Android
 * components by parceling or by Java serialization. The public fields and the setters change the
 * same state. writeToParcel and the Parcel constructor must write and read fields in the same
 * order, and CREATOR links that constructor to the platform's unparceling.
 */
package com.zenrevo.daas.guard.apiTest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Both interfaces are implemented, so an instance can go into an Intent extra either as a
 * Parcelable or as a Serializable.
 */
public class FamilyBean implements Parcelable, Serializable {

    public String familyId;
    public String name;
    public String clientId;
    public String geoName;
    public double lon;
    public double lat;
    public String status;
    public String role;
    private long tuyaFamilyId;
    private List<MemberBean> memberList;
    private int homeStatus;
    /**
     * writeToParcel does not write this field, so an instance rebuilt from a Parcel always has it
     * null.
     */
    private FamilHomeBean familHomeBean;
    /**
     * Reads fields in the same order writeToParcel writes them: four strings, two doubles, two
     * strings, an int, the member list, then the long. Adding or moving a field on only one side
     * shifts every later read onto the wrong bytes.
     */
    protected FamilyBean(Parcel in) {
        familyId = in.readString();
        name = in.readString();
        clientId = in.readString();
        geoName = in.readString();
        lon = in.readDouble();
        lat = in.readDouble();
        status = in.readString();
        role = in.readString();
        homeStatus=in.readInt();
        // Rebuilds each element with MemberBean.CREATOR. A list written as null by writeTypedList
        // comes back null, not empty.
        memberList = in.createTypedArrayList(MemberBean.CREATOR);
        tuyaFamilyId = in.readLong();
    }

    /**
     * Gives an empty instance for callers that fill it through setters or public fields: objects
     * start null and numbers start at zero.
     */
    public FamilyBean() {

    }
    public FamilHomeBean getFamilHomeBean() {
        return familHomeBean;
    }

    public void setFamilHomeBean(FamilHomeBean familHomeBean) {
        this.familHomeBean = familHomeBean;
    }
    public long getTuyaFamilyId() {
        return tuyaFamilyId;
    }

    public void setTuyaFamilyId(long tuyaFamilyId) {
        this.tuyaFamilyId = tuyaFamilyId;
    }
    public List<MemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberBean> memberList) {
        this.memberList = memberList;
    }
    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getHomeStatus() {
        return homeStatus;
    }

    public void setHomeStatus(int homeStatus) {
        this.homeStatus = homeStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(familyId);
        dest.writeString(name);
        dest.writeString(clientId);
        dest.writeString(geoName);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeString(status);
        dest.writeString(role);
        dest.writeInt(homeStatus);
        // For a null list this writes -1, so the reader can restore null. Otherwise it writes the
        // size and then each element through that element's own writeToParcel.
        dest.writeTypedList(memberList);
        dest.writeLong(tuyaFamilyId);
    }
    /**
     * Android finds this static field by its name to unparcel the class. createFromParcel simply
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<FamilyBean> CREATOR = new Creator<FamilyBean>() {
        @Override
        public FamilyBean createFromParcel(Parcel in) {
            return new FamilyBean(in);
        }

        @Override
        public FamilyBean[] newArray(int size) {
            // Only allocates an array of the given size, filled with nulls, for the platform to
            // fill.
            return new FamilyBean[size];
        }
    };
}
