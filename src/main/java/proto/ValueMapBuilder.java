package proto;

public final class ValueMapBuilder extends com.google.protobuf.f0_2 {
    public ValueMapBuilder() {
        super(ValueMap.getDefaultInstance());
    }

    public final void putValue(Value value, String key) {
        key.getClass();
        value.getClass();
        g();
        ValueMap.mutableMap((ValueMap) this.b).put(key, value);
    }
}
