package proto;

import com.google.protobuf.w2_2;

public abstract class MessageExtensions {
    public static final com.google.protobuf.b1_2 messageExtension = new com.google.protobuf.b1_2(w2_2.c, w2_2.MESSAGE, Value.getDefaultInstance());
}
