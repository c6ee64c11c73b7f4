package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ProtoMessage extends zzed implements zzfp {
    private int bitField;
    private int kind;
    private String name = "";
    private String email = "";
    private String phone = "";

    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zzed.zzU(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static ProtoMessage getInstance() { return DEFAULT_INSTANCE; }

    // Unknown stored values map to 1.
    public final int getKind() {
        int value;
        switch (kind) {
            case 0: value = 1; break;
            case 1: value = 2; break;
            case 2: value = 3; break;
            default: value = 0; break;
        }
        return value == 0 ? 1 : value;
    }

    public final String getName() { return name; }
    public final String getPhone() { return phone; }
    public final String getEmail() { return email; }

    @Override
    public final Object zzg(int method, Object arg1, Object arg2) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return zzed.zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", IntValueChecker.INSTANCE, "", "", ""});
            case 3: return new ProtoMessage();
            case 4: return new ArtistReviewAdapter(10);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
