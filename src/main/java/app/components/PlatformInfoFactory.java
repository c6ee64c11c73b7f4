/*
 * Component factory with two behaviours chosen by variant. With variant 0 it reads one platform
 * fact from the container's Context and returns it as a LibraryVersion under the stored name. With
 * any other variant it delegates to a ComponentRegistration's factory inside a system trace
 * section named by the stored name. The target's runtime type must match the variant, or the casts
 * in create throw ClassCastException.
 */
package app.components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import registry.ComponentContainer;
import registry.ComponentFactory;
import registry.ComponentRegistration;

import lookup.ComponentLookup;

public final class PlatformInfoFactory implements ComponentFactory {
    public final int variant;
    public final String name;
    /**
     * This is a VersionExtractor for variant 0 and a ComponentRegistration for every other
     * variant.
     */
    public final Object target;

    public PlatformInfoFactory(Object obj, String str, int i) {
        this.variant = i;
        this.name = str;
        this.target = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String str;
        String str2;
        String str3;
        switch (this.variant) {
            case 0:
                String str4 = this.name;
                VersionExtractor versionExtractor = (VersionExtractor) this.target;
                // The Context is looked up from the container on each create call, so the
                // container must provide a Context component.
                Context context = (Context) ((ComponentLookup) componentContainer).get(Context.class);
                switch (((androidx.camera.camera2.internal.compat.workaround.a_2) versionExtractor).a) {
                    case 21:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // This falls back to an empty string when no ApplicationInfo is available,
                        // because LibraryVersion rejects a null version.
                        str2 = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        return new LibraryVersion(str4, str2);
                    case 22:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        str3 = applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        return new LibraryVersion(str4, str3);
                    case 23:
                        // The first matching feature wins, in the order tv, watch, auto, embedded.
                        // The embedded check runs only on SDK 26 and above. A device matching none
                        // of them gets an empty string.
                        int i = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        } else {
                            str = "";
                        }
                        return new LibraryVersion(str4, str);
                    default:
                        // A null installer name maps to an empty version. Otherwise the name is
                        // passed through FirebaseCommonRegistrar.a before being stored.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str2 = FirebaseCommonRegistrar.a(installerPackageName);
                        } else {
                            str2 = "";
                        }
                        return new LibraryVersion(str4, str2);
                }
            default:
                String str6 = this.name;
                ComponentRegistration componentRegistration = (ComponentRegistration) this.target;
                try {
                    // The finally block ends the trace section even if the wrapped factory throws,
                    // which keeps beginSection and endSection balanced on this thread.
                    Trace.beginSection(str6);
                    return componentRegistration.factory.create(componentContainer);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
