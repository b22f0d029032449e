package com.tuya.smart.bizbundle.device_activator;

/**
 * Has no methods. It is the key named in Device_activatorSDK's registration.
 */
public interface IDevice_activatorSDK {
}
