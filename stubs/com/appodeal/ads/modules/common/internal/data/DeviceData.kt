// Stand-in for the Appodeal SDK's internal device, app and user data sources.
package com.appodeal.ads.modules.common.internal.data

import android.content.Context

interface DeviceData {
    fun getSupportedAbis(): Array<String>
    fun getBatteryLevel(context: Context): Float
    fun getBootTime(): Long
    fun getBrandName(): String
    fun getConnectionType(context: Context): String
    fun getModelName(): String
    fun getTotalFreeRam(context: Context): Long
    fun getStorageFree(): Long
    fun getDeviceLanguage(): String
    fun getLowRamMemoryStatus(context: Context): Boolean
    fun getAppRamSize(context: Context): Long
    fun getModelId(): String
    fun getDeviceName(context: Context): String
    fun isConnected(): Boolean
    fun isDeviceEmulator(): Boolean
    fun getStorageSize(): Long
    fun getTimeZone(): String
}

interface UserPersonalData {
    fun getIfa(): String?
}

interface ApplicationData
