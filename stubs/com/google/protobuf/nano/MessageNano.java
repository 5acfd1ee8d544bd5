// Stand-in for the nano protobuf runtime (the served javanano lacks the lite interop that the
// generated messages call): the base of the nano messages, encoded through protobuf-javalite.
package com.google.protobuf.nano;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class MessageNano {
  /** The size last computed by getSerializedSize, or -1 before that. */
  protected volatile int cachedSize = -1;

  public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  public int getSerializedSize() {
    int size = computeSerializedSize();
    cachedSize = size;
    return size;
  }

  protected int computeSerializedSize() {
    return 0;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {}

  public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;

  public static byte[] toByteArray(MessageNano message) {
    byte[] result = new byte[message.getSerializedSize()];
    CodedOutputStream output = CodedOutputStream.newInstance(result);
    try {
      message.writeTo(new CodedOutputByteBufferNano(output));
    } catch (IOException e) {
      throw new IllegalStateException("Writing to a byte array threw an IOException", e);
    }
    output.checkNoSpaceLeft();
    return result;
  }

  public static <T extends MessageNano> T mergeFrom(T message, byte[] data)
      throws InvalidProtocolBufferNanoException {
    try {
      message.mergeFrom(new CodedInputByteBufferNano(data, 0, data.length));
      // Returns without the checkLastTagWas(0) test that javanano makes on where reading stopped.
      return message;
    } catch (InvalidProtocolBufferNanoException e) {
      // Nested messages have no depth limit in this stub, unlike javanano, which throws past 64
      // levels.
      throw e;
    } catch (IOException e) {
      // Other IOExceptions, such as protobuf-javalite's parse errors, are wrapped here; javanano
      // throws a RuntimeException in this branch.
      throw new InvalidProtocolBufferNanoException(e.getMessage(), e);
    }
  }

  /** A deep copy, made by writing the message and reading it into a new instance. */
  @SuppressWarnings("unchecked")
  public static <T extends MessageNano> T cloneUsingSerialization(T message) {
    try {
      return mergeFrom((T) message.getClass().getConstructor().newInstance(), toByteArray(message));
    } catch (ReflectiveOperationException | InvalidProtocolBufferNanoException e) {
      throw new IllegalStateException(e);
    }
  }
}
