/*
 * Converts an array of nano protobuf messages to and from one byte array. toBytes serializes each
 * message to its own byte array and writes the resulting array of arrays with Java object
 * serialization. fromBytes reads that array back, builds an empty message with the class's public
 * no-argument constructor for each entry and merges the entry's bytes into it. The caller must
 * pass the same message class that produced the bytes, since the wire data carries no type.
 */
package com.google.android.instantapps.common;

import com.google.android.instantapps.util.FileUtil;
import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

/**
 * A wrapper around an array of {@link MessageNano} objects that can be converted to and from
 * bytes.
 */
public class MessageNanoArray<T extends MessageNano> {

  public static <T extends MessageNano> MessageNanoArray<T> fromMessages(T[] messages) {
    return new MessageNanoArray<T>(messages);
  }

  /**
   * The constructor is looked up once, before any reading, so a class without a public no-argument
   * constructor fails fast with IllegalArgumentException.
   */
  public static <T extends MessageNano> MessageNanoArray<T> fromBytes(byte[] bytes, Class<T> clazz) {

    Constructor<T> constructor;
    try {
      constructor = clazz.getConstructor();
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException("class must have a public, default constructor");
    }

    byte[][] data;

    ObjectInputStream inputStream = null;
    try {
      inputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
      // A stream whose object is not a byte[][] fails here with ClassCastException, which the
      // catch clauses above do not wrap.
      data = (byte[][]) inputStream.readObject();
    } catch (IOException | ClassNotFoundException e) {
      throw new RuntimeException("failed to deserialize bytes", e);
    } finally {
      FileUtil.closeQuietly(inputStream);
    }

    // Array.newInstance creates a real array of the given class, so getMessages can return a typed
    // T[]; an empty outer array yields an empty message array.
    @SuppressWarnings("unchecked")
    T[] messages = (T[]) Array.newInstance(clazz, data.length);

    for (int i = 0; i < data.length; i++) {
      try {
        // Each entry gets a fresh instance; a merge failure for any entry aborts the whole
        // conversion.
        messages[i] = MessageNano.mergeFrom(constructor.newInstance(), data[i]);
      } catch (Exception e) {
        throw new RuntimeException("failed to create message array", e);
      }
    }

    return fromMessages(messages);
  }

  private final T[] messages;

  private MessageNanoArray(T[] messages) {
    this.messages = messages;
  }

  public T[] getMessages() {
    return messages;
  }

  public byte[] toBytes() {
    // For two messages, this is a byte[2][] whose rows hold each message's own encoding, so
    // message boundaries survive serialization.
    byte[][] data = new byte[messages.length][];
    for (int i = 0; i < messages.length; i++) {
      data[i] = MessageNano.toByteArray(messages[i]);
    }

    ObjectOutputStream outputStream = null;
    try {
      ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
      outputStream = new ObjectOutputStream(byteOutput);
      outputStream.writeObject(data);

      return byteOutput.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException("unable to serialize messages", e);
    } finally {
      FileUtil.closeQuietly(outputStream);
    }
  }
}
