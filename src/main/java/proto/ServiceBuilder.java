package proto;

public final class ServiceBuilder extends com.google.protobuf.f0_2 {
    public ServiceBuilder() {
        super(Service.getDefaultInstance());
    }
}
