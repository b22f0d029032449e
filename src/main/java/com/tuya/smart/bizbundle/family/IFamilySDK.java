package com.tuya.smart.bizbundle.family;

/**
 * Has no methods. It is the key named in FamilySDK's registration.
 */
public interface IFamilySDK {
}
