package com.calverex.smart.plugin.tunilocationmanager.bean;

/**
 * Result of one location fix. Fields that the fix or the geocoder does not provide stay null.
 */
public class LocationCB {

    public Double accuracy;//精确度
    public String address;// 详细地址
    public Double altitude;// 海拔
    public String cityName;
    public String countryCode; // 国家代码
    public String countryName; //国家名称
    public String district;// 区域名称
    public Double horizontalAccuracy; // 水平精度
    public Double latitude;
    public Double longitude;
    public String postalCode; // 邮政编码
    public String province;//省份名称
    public Double speed;// 运动时速度(m/s)
    public String streetName;// 街道
    public Double verticalAccuracy;// 垂直精度
}
