package com.tuya.smart.bizbundle.mediakit;

/**
 * Has no methods. It is the key named in MediakitSDK's registration.
 */
public interface IMediakitSDK {
}
