/*
 * Empty class implementing Huawei's install referrer state listener interface.
 */
package app.adid;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

public final class HuaweiInstallReferrerListener implements InstallReferrerStateListener {

}
