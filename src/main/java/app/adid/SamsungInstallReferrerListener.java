package app.adid;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener;

/**
 * Carries no fields, so every instance behaves the same as any other.
 */
public final class SamsungInstallReferrerListener implements InstallReferrerStateListener {

}
