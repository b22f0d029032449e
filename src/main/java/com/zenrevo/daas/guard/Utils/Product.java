package com.zenrevo.daas.guard.Utils;

/**
 * Fields in an interface are implicitly public static final, so these product id strings are
 * compile-time constants usable in switch cases.
 */
public interface Product {

    String  AIOE67AZCPNVVXK5 = "aioe67azcpnvvxk5";  //机组 （风机，除湿机，排烟机） 全
    String  RI1M233APZLSTN7Y = "ri1m233apzlstn7y";  //排烟机控制面板
    String  PSSAB1DSGUU9XC89 = "zvpp3fqkqjojx54k";  //风机控制面板 排烟机面板
    String  EXZATGAS = "exzatgas";  //空气质量控制面板
    String  CSQCDFHO = "csqcdfho";  //湿度传感器
    String  K8XK5AVY = "k8xk5avy";  //ci 有线导轨主机
    String  JT6PY6DK = "jt6py6dk";  //ci无线模块
    String  WHEVZS9IMRTARUEV = "whevzs9imrtaruev";  //模块（开门锁，窗帘）
    String  PCXEXZAUKB9ZBFED = "pcxexzaukb9zbfed";  //PCXEXZAUKB9ZBFED CI导轨主机
    String  L4FVUA789VEK0E4R = "l4fvua789vek0e4r";  //socket插座
    String TVNQRKPBEYF9WANT = "tvnqrkpbeyf9want";   //除湿机控制面板
    String BPGJ56FQMJ9WJXIM = "bpgj56fqmj9wjxim";   //智能灯带
    String VGXPGG86 = "vgxpgg86";                   //灯
}
