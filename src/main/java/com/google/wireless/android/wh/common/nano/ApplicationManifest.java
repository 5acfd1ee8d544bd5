/*
 * Holds an Android app manifest as a nano-style protobuf message, with repeated entries kept as
 * arrays and nested entries held as lite messages. clear sets every field to its default, and the
 * constructor relies on it. writeTo and computeSerializedSize walk the fields in the same order
 * and skip the same defaults and null elements, so a change to one must be mirrored in the other.
 * mergeFrom reads tags until end of input or an end-group tag: it appends repeated entries to the
 * existing arrays, merges singular messages into any present value, overwrites scalars, and hands
 * other tags to the superclass.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.wireless.android.wh.common.Activity;
import com.google.wireless.android.wh.common.Application;
import com.google.wireless.android.wh.common.ContentProvider;
import com.google.wireless.android.wh.common.Service;
import com.google.wireless.android.wh.common.StaticLibrary;
import com.google.wireless.android.wh.common.UsesFeature;
import com.google.wireless.android.wh.common.UsesPermission;
import com.google.wireless.android.wh.common.UsesSdk;
import com.google.wireless.android.wh.common.UsesSplit;
import com.google.wireless.android.wh.common.UsesStaticLibrary;

import java.io.IOException;

/**
 * Proto representation of an Android application.
 */
public final class ApplicationManifest extends ExtendableMessageNano<ApplicationManifest> {

  /**
   * From 'uses-permission' tags.
   */
  public UsesPermission[] usesPermission;
  /**
   * From 'uses-feature' tags.
   */
  public UsesFeature[] usesFeature;
  /**
   * From 'uses-sdk' tag.
   */
  public UsesSdk usesSdk;
  /**
   * From 'application' tag.
   */
  public Application application;
  /**
   * From 'activity' tags.
   */
  public Activity[] activity;
  /**
   * From 'service' tags.
   */
  public Service[] service;
  /**
   * From 'provider' tags.
   */
  public ContentProvider[] provider;
  /**
   * From 'versionCode' in manifest.
   */
  public int versionCode;
  /**
   * From 'versionName' in manifest.
   */
  public String versionName;
  /**
   * From 'uses-static-library' in manifest.
   */
  public UsesStaticLibrary[] usesStaticLibrary;
  /**
   * From 'static-library' in manifest.
   */
  public StaticLibrary[] staticLibrary;
  /**
   * From the split from the 'split' attribute of the 'manifest' element.
   */
  public String split;
  /**
   * From the usesSplit dependencies from the 'uses-split' elements of the 'manifest' element.
   */
  public UsesSplit[] usesSplit;

  /**
   * Delegates to clear so a new instance starts with empty arrays, empty strings, zero and null
   * messages rather than Java defaults.
   */
  public ApplicationManifest() {
    clear();
  }

  /**
   * Resets the message in place and returns it, so a cleared instance can be reused as the target
   * of mergeFrom without keeping old repeated entries.
   */
  public ApplicationManifest clear() {
    // Repeated fields get zero-length arrays rather than null, so callers can read their length
    // directly; the writers still check for null because the fields are public.
    usesPermission = new UsesPermission[0];
    usesFeature = new UsesFeature[0];
    // Singular message fields use null for absent, which writeTo and computeSerializedSize test
    // before emitting.
    usesSdk = null;
    application = null;
    activity = new Activity[0];
    service = new Service[0];
    provider = new ContentProvider[0];
    versionCode = 0;
    // Empty strings mean unset here: writeTo omits a string equal to "" and a versionCode of zero.
    versionName = "";
    usesStaticLibrary = new UsesStaticLibrary[0];
    staticLibrary = new StaticLibrary[0];
    split = "";
    usesSplit = new UsesSplit[0];
    // Drops any unknown tags kept by an earlier mergeFrom, so they are not written back out by
    // super.writeTo.
    unknownFieldData = null;
    // A cachedSize of -1 marks the serialized size as not yet computed, so the next size query
    // recomputes it from the reset fields.
    cachedSize = -1;
    return this;
  }

  /**
   * Emits the fields in ascending field number (3, 5, 9–19), with unknown fields last; nothing is
   * written for empty arrays, null messages, zero versionCode or empty strings.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each element of a repeated field is written as its own length-delimited record under the
    // same field number, here 3.
    if (usesPermission != null && usesPermission.length > 0) {
      for (int i = 0; i < usesPermission.length; i++) {
        com.google.wireless.android.wh.common.UsesPermission element = usesPermission[i];
        // Null slots inside an array are skipped silently, so an array {a, null, b} produces two
        // records.
        if (element != null) {
          output.writeMessageLite(3, element);
        }
      }
    }
    if (usesFeature != null && usesFeature.length > 0) {
      for (int i = 0; i < usesFeature.length; i++) {
        com.google.wireless.android.wh.common.UsesFeature element = usesFeature[i];
        if (element != null) {
          output.writeMessageLite(5, element);
        }
      }
    }
    // Written only when present; an Application with all default values is still written, because
    // only null counts as absent.
    if (application != null) {
      output.writeMessageLite(9, application);
    }
    if (activity != null && activity.length > 0) {
      for (int i = 0; i < activity.length; i++) {
        com.google.wireless.android.wh.common.Activity element = activity[i];
        if (element != null) {
          output.writeMessageLite(10, element);
        }
      }
    }
    if (service != null && service.length > 0) {
      for (int i = 0; i < service.length; i++) {
        com.google.wireless.android.wh.common.Service element = service[i];
        if (element != null) {
          output.writeMessageLite(11, element);
        }
      }
    }
    if (usesSdk != null) {
      output.writeMessageLite(12, usesSdk);
    }
    // A versionCode of zero is indistinguishable from unset and is never emitted; a negative value
    // is written as a ten-byte varint.
    if (versionCode != 0) {
      output.writeInt32(13, versionCode);
    }
    // versionName is skipped when null or empty, so after a round trip a null value reads back as
    // "".
    if (versionName != null && !versionName.equals("")) {
      output.writeString(14, versionName);
    }
    if (provider != null && provider.length > 0) {
      for (int i = 0; i < provider.length; i++) {
        com.google.wireless.android.wh.common.ContentProvider element = provider[i];
        if (element != null) {
          output.writeMessageLite(15, element);
        }
      }
    }
    if (usesStaticLibrary != null && usesStaticLibrary.length > 0) {
      for (int i = 0; i < usesStaticLibrary.length; i++) {
        com.google.wireless.android.wh.common.UsesStaticLibrary element = usesStaticLibrary[i];
        if (element != null) {
          output.writeMessageLite(16, element);
        }
      }
    }
    if (staticLibrary != null && staticLibrary.length > 0) {
      for (int i = 0; i < staticLibrary.length; i++) {
        com.google.wireless.android.wh.common.StaticLibrary element = staticLibrary[i];
        if (element != null) {
          output.writeMessageLite(17, element);
        }
      }
    }
    if (split != null && !split.equals("")) {
      output.writeString(18, split);
    }
    if (usesSplit != null && usesSplit.length > 0) {
      for (int i = 0; i < usesSplit.length; i++) {
        com.google.wireless.android.wh.common.UsesSplit element = usesSplit[i];
        if (element != null) {
          output.writeMessageLite(19, element);
        }
      }
    }
    // Unknown fields kept from parsing are appended after all known fields.
    super.writeTo(output);
  }

  /**
   * Must count exactly what writeTo writes, using the same null, zero and empty checks, or the
   * cached size will not match the bytes produced.
   */
  @Override
  protected int computeSerializedSize() {
    // Starts from the size of any stored unknown fields, which super.writeTo appends.
    int size = super.computeSerializedSize();
    if (usesPermission != null && usesPermission.length > 0) {
      for (int i = 0; i < usesPermission.length; i++) {
        com.google.wireless.android.wh.common.UsesPermission element = usesPermission[i];
        if (element != null) {
          // The message size includes the tag byte, the length varint and the nested message's own
          // encoded bytes.
          size += CodedOutputStream.computeMessageSize(3, element);
        }
      }
    }
    if (usesFeature != null && usesFeature.length > 0) {
      for (int i = 0; i < usesFeature.length; i++) {
        com.google.wireless.android.wh.common.UsesFeature element = usesFeature[i];
        if (element != null) {
          size += CodedOutputStream.computeMessageSize(5, element);
        }
      }
    }
    if (application != null) {
      size += CodedOutputStream.computeMessageSize(9, application);
    }
    if (activity != null && activity.length > 0) {
      for (int i = 0; i < activity.length; i++) {
        com.google.wireless.android.wh.common.Activity element = activity[i];
        if (element != null) {
          size += CodedOutputStream.computeMessageSize(10, element);
        }
      }
    }
    if (service != null && service.length > 0) {
      for (int i = 0; i < service.length; i++) {
        com.google.wireless.android.wh.common.Service element = service[i];
        if (element != null) {
          size += CodedOutputStream.computeMessageSize(11, element);
        }
      }
    }
    if (usesSdk != null) {
      size += CodedOutputStream.computeMessageSize(12, usesSdk);
    }
    if (versionCode != 0) {
      // For versionCode 300: tag 104 fits in one byte and 300 needs a two-byte varint, giving 3.
      size += CodedOutputByteBufferNano.computeInt32Size(13, versionCode);
    }
    if (versionName != null && !versionName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(14, versionName);
    }
    if (provider != null && provider.length > 0) {
      for (int i = 0; i < provider.length; i++) {
        com.google.wireless.android.wh.common.ContentProvider element = provider[i];
        if (element != null) {
          size += CodedOutputStream.computeMessageSize(15, element);
        }
      }
    }
    if (usesStaticLibrary != null && usesStaticLibrary.length > 0) {
      for (int i = 0; i < usesStaticLibrary.length; i++) {
        com.google.wireless.android.wh.common.UsesStaticLibrary element = usesStaticLibrary[i];
        if (element != null) {
          size += CodedOutputStream.computeMessageSize(16, element);
        }
      }
    }
    if (staticLibrary != null && staticLibrary.length > 0) {
      for (int i = 0; i < staticLibrary.length; i++) {
        com.google.wireless.android.wh.common.StaticLibrary element = staticLibrary[i];
        if (element != null) {
          size += CodedOutputStream.computeMessageSize(17, element);
        }
      }
    }
    // For split "abc": tag 146 needs two varint bytes, plus one length byte and three content
    // bytes, giving 6.
    if (split != null && !split.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(18, split);
    }
    if (usesSplit != null && usesSplit.length > 0) {
      for (int i = 0; i < usesSplit.length; i++) {
        com.google.wireless.android.wh.common.UsesSplit element = usesSplit[i];
        if (element != null) {
          size += CodedOutputStream.computeMessageSize(19, element);
        }
      }
    }
    // The total matches writeTo's output only while both methods keep the same field checks.
    return size;
  }

  /**
   * Merges encoded bytes into this instance rather than replacing it: repeated entries are
   * appended after existing ones, singular messages are merged, and scalars take the last value
   * read.
   */
  @Override
  public ApplicationManifest mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is the field number shifted left by three, OR'd with the wire type; for example
      // field 3 with length-delimited type 2 gives 26.
      int tag = input.readTag();
      switch (tag) {
        // readTag yields 0 at end of input, which ends the merge normally.
        case 0:
          return this;
        default: {
          // Unrecognised tags are kept for re-serialization; a false result, which comes from an
          // end-group tag, stops the merge there.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Field 3, usesPermission, length-delimited.
        case 26: {
          // Counts how many consecutive tag-26 records begin at the current position, the current
          // one included, so the count is at least one and the array grows once per run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          // Existing entries are kept: with two present and three new records, newArray has length
          // 5 and reading starts at index 2.
          int i = usesPermission == null ? 0 : usesPermission.length;
          com.google.wireless.android.wh.common.UsesPermission[] newArray =
              new com.google.wireless.android.wh.common.UsesPermission[i + arrayLength];
          if (i != 0) {
            System.arraycopy(usesPermission, 0, newArray, 0, i);
          }
          Parser<com.google.wireless.android.wh.common.UsesPermission> parser =
              UsesPermission.parser();
          // Reads every record of the run except the last, and consumes the repeated tag that
          // follows each one so that the next readMessageLite starts on the message bytes.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readMessageLite(parser);
            input.readTag();
          }
          // The last record is read without consuming a following tag, because the outer loop
          // reads the next tag itself.
          newArray[i] = input.readMessageLite(parser);
          usesPermission = newArray;
          break;
        }
        case 42: {
          // Field 5, usesFeature: appended in the same way as usesPermission.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = usesFeature == null ? 0 : usesFeature.length;
          com.google.wireless.android.wh.common.UsesFeature[] newArray =
              new com.google.wireless.android.wh.common.UsesFeature[i + arrayLength];
          if (i != 0) {
            System.arraycopy(usesFeature, 0, newArray, 0, i);
          }
          Parser<com.google.wireless.android.wh.common.UsesFeature> parser =
              UsesFeature.parser();
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readMessageLite(parser);
            input.readTag();
          }
          newArray[i] = input.readMessageLite(parser);
          usesFeature = newArray;
          break;
        }

        // Field 9, application, a singular message.
        case 74: {
          com.google.wireless.android.wh.common.Application message =
              input.readMessageLite(Application.parser());
          // The first occurrence is stored as read.
          if (application == null) {
            application = message;
          } else {
            // A later occurrence is merged into the earlier one through the builder, so fields set
            // in both take the later value, following lite-message merge rules.
            application = application.toBuilder().mergeFrom(message).build();
          }
          break;
        }
        case 82: {
          // Field 10, activity: same append-and-read pattern as the other repeated fields.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
          int i = activity == null ? 0 : activity.length;
          com.google.wireless.android.wh.common.Activity[] newArray =
              new com.google.wireless.android.wh.common.Activity[i + arrayLength];
          if (i != 0) {
            System.arraycopy(activity, 0, newArray, 0, i);
          }
          Parser<com.google.wireless.android.wh.common.Activity> parser =
              Activity.parser();
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readMessageLite(parser);
            input.readTag();
          }
          newArray[i] = input.readMessageLite(parser);
          activity = newArray;
          break;
        }
        case 90: {
          // Field 11, service, appended in the same way.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
          int i = service == null ? 0 : service.length;
          com.google.wireless.android.wh.common.Service[] newArray =
              new com.google.wireless.android.wh.common.Service[i + arrayLength];
          if (i != 0) {
            System.arraycopy(service, 0, newArray, 0, i);
          }
          Parser<com.google.wireless.android.wh.common.Service> parser =
              Service.parser();
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readMessageLite(parser);
            input.readTag();
          }
          newArray[i] = input.readMessageLite(parser);
          service = newArray;
          break;
        }

        // Field 12, usesSdk, is merged like application when it appears more than once.
        case 98: {
          com.google.wireless.android.wh.common.UsesSdk message =
              input.readMessageLite(UsesSdk.parser());
          if (usesSdk == null) {
            usesSdk = message;
          } else {
            usesSdk = usesSdk.toBuilder().mergeFrom(message).build();
          }
          break;
        }
        // Tag 104 is field 13 with varint type 0; a repeated occurrence overwrites the earlier
        // value.
        case 104: {
          versionCode = input.readInt32();
          break;
        }
        // Field 14, versionName; the last occurrence wins.
        case 114: {
          versionName = input.readString();
          break;
        }
        case 122: {
          // Field 15, provider, appended in the same way.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
          int i = provider == null ? 0 : provider.length;
          com.google.wireless.android.wh.common.ContentProvider[] newArray =
              new com.google.wireless.android.wh.common.ContentProvider[i + arrayLength];
          if (i != 0) {
            System.arraycopy(provider, 0, newArray, 0, i);
          }
          Parser<com.google.wireless.android.wh.common.ContentProvider> parser =
              ContentProvider.parser();
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readMessageLite(parser);
            input.readTag();
          }
          newArray[i] = input.readMessageLite(parser);
          provider = newArray;
          break;
        }

        case 130: {
          // Field 16, usesStaticLibrary, appended in the same way.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
          int i = usesStaticLibrary == null ? 0 : usesStaticLibrary.length;
          com.google.wireless.android.wh.common.UsesStaticLibrary[] newArray =
              new com.google.wireless.android.wh.common.UsesStaticLibrary[i + arrayLength];
          if (i != 0) {
            System.arraycopy(usesStaticLibrary, 0, newArray, 0, i);
          }
          Parser<com.google.wireless.android.wh.common.UsesStaticLibrary> parser =
              UsesStaticLibrary.parser();
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readMessageLite(parser);
            input.readTag();
          }
          newArray[i] = input.readMessageLite(parser);
          usesStaticLibrary = newArray;
          break;
        }
        case 138: {
          // Field 17, staticLibrary, appended in the same way.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
          int i = staticLibrary == null ? 0 : staticLibrary.length;
          com.google.wireless.android.wh.common.StaticLibrary[] newArray =
              new com.google.wireless.android.wh.common.StaticLibrary[i + arrayLength];
          if (i != 0) {
            System.arraycopy(staticLibrary, 0, newArray, 0, i);
          }
          Parser<com.google.wireless.android.wh.common.StaticLibrary> parser =
              StaticLibrary.parser();
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readMessageLite(parser);
            input.readTag();
          }
          newArray[i] = input.readMessageLite(parser);
          staticLibrary = newArray;
          break;
        }
        // Field 18, split; the last occurrence wins.
        case 146: {
          split = input.readString();
          break;
        }
        case 154: {
          // Field 19, usesSplit, appended in the same way.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
          int i = usesSplit == null ? 0 : usesSplit.length;
          com.google.wireless.android.wh.common.UsesSplit[] newArray =
              new com.google.wireless.android.wh.common.UsesSplit[i + arrayLength];
          if (i != 0) {
            System.arraycopy(usesSplit, 0, newArray, 0, i);
          }
          Parser<com.google.wireless.android.wh.common.UsesSplit> parser =
              UsesSplit.parser();
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readMessageLite(parser);
            input.readTag();
          }
          newArray[i] = input.readMessageLite(parser);
          usesSplit = newArray;
          break;
        }
      }
    }
  }
}
