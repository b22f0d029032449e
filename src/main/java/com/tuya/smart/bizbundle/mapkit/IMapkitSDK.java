/*
 * Empty interface that MapkitSDK implements and names in its service annotation.
 */
package com.tuya.smart.bizbundle.mapkit;

public interface IMapkitSDK {
}
