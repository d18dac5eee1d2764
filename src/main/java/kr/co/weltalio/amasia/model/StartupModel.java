/*
 * A serializable holder for settings loaded at app start. These include the current version,
 * maintenance and force-update flags, pin counts, a currency value, restriction lists, queue
 * settings and a payment key. It has only getters and no constructor that takes values, so its
 * fields come entirely from whatever populates the private fields.
 */
package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 *
 * 앱 시작시 불러오는 정보를 담음.
 * 최신 버전, styleInfo 등
 *
 */
public class StartupModel  implements Serializable {

    private String currentVersion, maintenanceInfo, newDayPin, starInfo,
                    styleInfo, masterIds, pinInfo, rewardEvent, restrictIds,
                    restrictWords, platform, amqp, paymentKey;
    /**
     * Numeric settings stay 0 until filled.
     */
    private int dayPin, dayPinGlobal, currency;
    /**
     * Both flags start false, so a source that omits them means no maintenance and no forced
     * update.
     */
    private boolean maintenance = false, forceUpdate = false;

    public String getAmqp() { return amqp; }
    public int getCurrency() {
        return currency;
    }
    public String getCurrentVersion() {
        return currentVersion;
    }
    public int getDayPin() {
        return dayPin;
    }
    public int getDayPinGlobal() {
        return dayPinGlobal;
    }
    public String getMaintenenceInfo() {
        return maintenanceInfo;
    }
    public String getMasterIds() {
        return masterIds;
    }
    public String getNewDayPin() {
        return newDayPin;
    }
    public String getPaymentKey() {
        return paymentKey;
    }
    public String getPinInfo() {
        return pinInfo;
    }
    public String getPlatform() {
        return platform;
    }
    public String getRestrictIds() {
        return restrictIds;
    }
    public String getRestrictWords() {
        return restrictWords;
    }
    public String getRewardEvent() {return rewardEvent; }
    public String getStarInfo() {
        return starInfo;
    }
    public String getStyleInfo() {
        return styleInfo;
    }

    public boolean isForceUpdate() { return forceUpdate; }
    public boolean isMaintenence() {
        return maintenance;
    }
}
