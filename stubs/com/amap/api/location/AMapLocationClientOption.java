// Stands in for the AMap location SDK's AMapLocationClientOption.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy exists here; the SDK's enum also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {Hight_Accuracy}

    /** SignIn asks for a single fix. */
    public enum AMapLocationPurpose {SignIn}

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    AMapLocationPurpose purpose;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        this.purpose = purpose;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
