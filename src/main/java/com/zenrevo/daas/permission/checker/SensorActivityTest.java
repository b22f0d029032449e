/*
 * Checks whether step-detector sensor access works by registering and at once unregistering a
 * no-op listener. If that throws, the check still passes when the device lacks the step-detector
 * feature, so only a failure on hardware that has the sensor reports false.
 */
package com.zenrevo.daas.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class SensorActivityTest implements PermissionTest {

    private Context mContext;

    /**
     * One static no-op listener is shared by every instance; unregisterListener must receive this
     * same object to remove the registration made just before.
     */
    private static final SensorEventListener SENSOR_EVENT_LISTENER = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    SensorActivityTest(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean test() throws Throwable {
        SensorManager manager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        try {
            Sensor defaultSensor = manager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

            manager.registerListener(SENSOR_EVENT_LISTENER,defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
            manager.unregisterListener(SENSOR_EVENT_LISTENER,defaultSensor);
          return true;
        } catch (Throwable e) {
           // Any throwable, including a null manager or sensor, lands here; the result then
           // depends only on whether the feature exists.
           return !mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
        }
    }
}
