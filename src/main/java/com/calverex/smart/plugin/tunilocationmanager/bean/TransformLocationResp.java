/*
 * Plain data holder pairing a latitude and longitude with place fields such as city, province,
 * district and postal code; it has no behaviour.
 */
package com.calverex.smart.plugin.tunilocationmanager.bean;

public class TransformLocationResp {
   public Double latitude;
   public Double longitude;
   public String cityName;
   public String countryName;
   public String countryCode;
   public String streetName;
   public String province;//省份名称
   public String district;//区县
   public String postalCode;// 邮政编码
   public String address;// 详细地址
}
