package messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by RecordMessage and its Builder.
 */
public interface RecordMessageOrBuilder extends MessageLiteOrBuilder {
}
