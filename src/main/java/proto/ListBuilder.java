package proto;

public final class ListBuilder extends com.google.protobuf.f0_2 {
    public ListBuilder() {
        super(ListValue.getDefaultInstance());
    }
}
