/*
 * Empty class implementing the MIUI apps referrer state listener interface.
 */
package app.adid;

import com.miui.referrer.api.GetAppsReferrerStateListener;

public final class MiuiAppsReferrerListener implements GetAppsReferrerStateListener {

}
