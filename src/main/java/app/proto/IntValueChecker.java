package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class IntValueChecker implements zzeh {
    public static final IntValueChecker INSTANCE = new IntValueChecker();

    // Only the numbers 0, 1 and 2 are known values.
    @Override
    public final boolean zza(int number) {
        int value;
        switch (number) {
            case 0: value = 1; break;
            case 1: value = 2; break;
            case 2: value = 3; break;
            default: value = 0; break;
        }
        return value != 0;
    }
}
