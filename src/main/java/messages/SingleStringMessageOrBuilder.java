package messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by SingleStringMessage and its Builder.
 */
public interface SingleStringMessageOrBuilder extends MessageLiteOrBuilder {
}
