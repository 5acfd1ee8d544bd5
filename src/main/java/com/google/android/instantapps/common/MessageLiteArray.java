/*
 * Converts an array of protobuf lite messages into one byte array and back. toBytes turns each
 * message into its own byte array and writes the resulting byte[][] with Java object
 * serialization. fromBytes reads that byte[][] back through an ObjectInputStream limited to byte
 * array classes, then parses each element with the parser of a supplied default instance. Any
 * failure in either direction surfaces as a RuntimeException.
 */
package com.google.android.instantapps.common;

import com.google.protobuf.MessageLite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Array;

public class MessageLiteArray<T extends MessageLite> {
  private final T[] messages;

  public static <T extends MessageLite> MessageLiteArray<T> fromMessages(T[] messages) {
    return new MessageLiteArray<>(messages);
  }

  @SuppressWarnings("unchecked")
  public static <T extends MessageLite> MessageLiteArray<T> fromBytes(
      final byte[] bytes, final T defaultInstance) {
    byte[][] protos = null;

    ObjectInputStream ois = null;
    try {
      ois =
          new ObjectInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
              String name = desc.getName();
              // Only byte[][] and byte[] may be resolved, so any other class named in the stream
              // fails with InvalidClassException before it is loaded.
              if (!byte[][].class.getName().equals(name)
                  && !byte[].class.getName().equals(name)) {
                throw new InvalidClassException(name, "unexpected class in message array");
              }
              return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces)
                throws IOException, ClassNotFoundException {
              // Proxy classes are refused outright, since the expected stream holds nothing but
              // arrays.
              throw new InvalidClassException("unexpected proxy class in message array");
            }
          };
      protos = (byte[][]) ois.readObject();
    } catch (IOException | ClassNotFoundException e) {
      throw new RuntimeException("failed to deserialize bytes", e);
    } finally {
      closeQuietly(ois);
    }
    // readObject returns null when the stream holds a null reference, so that case is rejected
    // here too.
    if (protos == null) {
      throw new RuntimeException("failed to deserialize bytes");
    }

    // The array uses the runtime class of the default instance, so it matches T; three byte arrays
    // yield a three-element array of that message class.
    T[] messages = (T[]) Array.newInstance(defaultInstance.getClass(), protos.length);
    for (int i = 0; i < protos.length; i++) {
      try {
        // Each element must parse as the default instance's type, and the first one that fails
        // aborts the whole conversion.
        messages[i] = (T) defaultInstance.getParserForType().parseFrom(protos[i]);
      } catch (Exception e) {
        throw new RuntimeException("failed to create message array", e);
      }
    }
    return fromMessages(messages);
  }

  private MessageLiteArray(T[] messages) {
    this.messages = messages;
  }

  public T[] getMessages() {
    return messages;
  }

  public byte[] toBytes() {
    byte[][] protos = new byte[messages.length][];
    for (int i = 0; i < messages.length; i++) {
      protos[i] = messages[i].toByteArray();
    }
    ObjectOutputStream oos = null;
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(baos);
      // The whole byte[][] is written as one object, matching the single readObject call in
      // fromBytes, so message order and indexes are kept.
      oos.writeObject(protos);
      return baos.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException("unable to serialize messages", e);
    } finally {
      closeQuietly(oos);
    }
  }

  /**
   * Close errors are swallowed so they cannot replace the result or the exception already being
   * thrown.
   */
  private static void closeQuietly(Closeable c) {
    try {
      if (c != null) {
        c.close();
      }
    } catch (IOException e) {
    }
  }
}
