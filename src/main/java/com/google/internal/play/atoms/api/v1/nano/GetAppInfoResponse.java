/*
 * Carries an app-info response as a nano protocol buffer message. It holds a list of AtomInfo
 * records, app metadata strings, repeated Route and signature entries, nested manifest and
 * content-rating messages, and two numeric fields. writeTo, computeSerializedSize and mergeFrom
 * follow the same pattern as AtomInfo. Default-valued fields and null array elements are skipped
 * on output, and the size computation uses the same conditions so it matches the bytes written.
 * Parsing appends repeated entries to existing arrays, merges into existing nested messages, and
 * keeps unknown fields, which are written back after the known ones.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.wireless.android.wh.common.nano.ApplicationManifest;
import com.google.wireless.android.wh.common.nano.ContentRating;
import com.google.wireless.android.wh.common.nano.Route;

import java.io.IOException;

public final class GetAppInfoResponse extends ExtendableMessageNano<GetAppInfoResponse> {

  /**
   * Repeated field 1; each element is a full AtomInfo encoded as a length-delimited nested
   * message.
   */
  public AtomInfo[] atomInfo;

  public String atomsYaml;

  public String packageName;

  public String title;

  public String iconUrl;

  public Route[] route;

  /**
   * Repeated string field 7; null elements are ignored when writing and sizing.
   */
  public String[] signature;

  public ApplicationManifest manifest;

  /**
   * Written as int64 field 10 only when nonzero.
   */
  public long cacheMaxAgeMilliseconds;

  public String developerName;

  public String privacyPolicyUrl;

  public ContentRating contentRating;

  /**
   * Written as int32 field 15 only when nonzero, so 0 and absent cannot be told apart after a
   * round trip.
   */
  public int publishState;

  public GetAppInfoResponse() {
    clear();
  }

  public GetAppInfoResponse clear() {
    // Repeated fields start as shared empty arrays rather than null, and nested messages start as
    // null, meaning absent; cachedSize -1 forces the size to be recomputed.
    this.atomInfo = AtomInfo.emptyArray();
    this.atomsYaml = "";
    this.packageName = "";
    this.title = "";
    this.iconUrl = "";
    this.route = Route.emptyArray();
    this.signature = WireFormatNano.EMPTY_STRING_ARRAY;
    this.manifest = null;
    this.cacheMaxAgeMilliseconds = 0L;
    this.developerName = "";
    this.privacyPolicyUrl = "";
    this.contentRating = null;
    this.publishState = 0;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Each non-null element is written as its own field-1 entry in array order; a null slot is
    // dropped from the output, so the reader sees a shorter list.
    if (this.atomInfo != null && this.atomInfo.length > 0) {
      for (int i = 0; i < this.atomInfo.length; i++) {
        AtomInfo element = this.atomInfo[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.atomsYaml != null && !this.atomsYaml.equals("")) {
      output.writeString(2, this.atomsYaml);
    }
    if (this.packageName != null && !this.packageName.equals("")) {
      output.writeString(3, this.packageName);
    }
    if (this.title != null && !this.title.equals("")) {
      output.writeString(4, this.title);
    }
    if (this.iconUrl != null && !this.iconUrl.equals("")) {
      output.writeString(5, this.iconUrl);
    }
    if (this.route != null && this.route.length > 0) {
      for (int i = 0; i < this.route.length; i++) {
        Route element = this.route[i];
        if (element != null) {
          output.writeMessage(6, element);
        }
      }
    }
    if (this.signature != null && this.signature.length > 0) {
      for (int i = 0; i < this.signature.length; i++) {
        String element = this.signature[i];
        if (element != null) {
          output.writeString(7, element);
        }
      }
    }
    if (this.manifest != null) {
      output.writeMessage(8, this.manifest);
    }
    if (this.cacheMaxAgeMilliseconds != 0L) {
      output.writeInt64(10, this.cacheMaxAgeMilliseconds);
    }
    if (this.developerName != null && !this.developerName.equals("")) {
      output.writeString(12, this.developerName);
    }
    if (this.privacyPolicyUrl != null && !this.privacyPolicyUrl.equals("")) {
      output.writeString(13, this.privacyPolicyUrl);
    }
    if (this.contentRating != null) {
      output.writeMessage(14, this.contentRating);
    }
    if (this.publishState != 0) {
      output.writeInt32(15, this.publishState);
    }
    // Stored unknown fields are appended after all known fields.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // For each element, the message size includes the tag, the length prefix and the nested
    // message's own size.
    if (this.atomInfo != null && this.atomInfo.length > 0) {
      for (int i = 0; i < this.atomInfo.length; i++) {
        AtomInfo element = this.atomInfo[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.atomsYaml != null && !this.atomsYaml.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.atomsYaml);
    }
    if (this.packageName != null && !this.packageName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.packageName);
    }
    if (this.title != null && !this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
    }
    if (this.iconUrl != null && !this.iconUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.iconUrl);
    }
    if (this.route != null && this.route.length > 0) {
      for (int i = 0; i < this.route.length; i++) {
        Route element = this.route[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(6, element);
        }
      }
    }
    if (this.signature != null && this.signature.length > 0) {
      // Tag 58 fits in one varint byte, so each non-null string adds exactly one tag byte to its
      // length-prefixed size.
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.signature.length; i++) {
        String element = this.signature[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // one tag byte per non-null element
      size += 1 * dataCount;
    }
    if (this.manifest != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.manifest);
    }
    if (this.cacheMaxAgeMilliseconds != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(10, this.cacheMaxAgeMilliseconds);
    }
    if (this.developerName != null && !this.developerName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, this.developerName);
    }
    if (this.privacyPolicyUrl != null && !this.privacyPolicyUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.privacyPolicyUrl);
    }
    if (this.contentRating != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(14, this.contentRating);
    }
    if (this.publishState != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.publishState);
    }
    return size;
  }

  @Override
  public GetAppInfoResponse mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // A tag is field number times 8 plus wire type. 80 and 120 are varint fields 10 and 15, the
      // others are length-delimited, and 0 marks the end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of consecutive tag-10 entries and rewinds, so the whole run is read in
          // one pass into an array grown by that count. For example, one AtomInfo already present
          // and two on the wire give a three-slot array: slot 0 is copied and slots 1 and 2 are
          // parsed.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.atomInfo == null ? 0 : this.atomInfo.length;
          AtomInfo[] newArray = new AtomInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.atomInfo, 0, newArray, 0, i);
          }
          // After each element except the last, readTag consumes the next tag-10 marker; the tag
          // after the final element is read by the outer loop.
          for (; i < newArray.length - 1; i++) {
            // A fresh AtomInfo per element, so readMessage (which reads the length prefix and
            // parses that many bytes) fills it starting from cleared defaults.
            newArray[i] = new AtomInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new AtomInfo();
          input.readMessage(newArray[i]);
          this.atomInfo = newArray;
          break;
        }
        case 18: {
          this.atomsYaml = input.readString();
          break;
        }
        case 26: {
          this.packageName = input.readString();
          break;
        }
        case 34: {
          this.title = input.readString();
          break;
        }
        case 42: {
          this.iconUrl = input.readString();
          break;
        }
        case 50: {
          // The same run-based append as atomInfo, for Route messages under tag 50.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int i = this.route == null ? 0 : this.route.length;
          Route[] newArray = new Route[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.route, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Route();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new Route();
          input.readMessage(newArray[i]);
          this.route = newArray;
          break;
        }
        case 58: {
          // The string form of the same append: signature entries under tag 58 are read directly
          // with readString.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int i = this.signature == null ? 0 : this.signature.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.signature, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          newArray[i] = input.readString();
          this.signature = newArray;
          break;
        }
        case 66: {
          // Repeated manifest occurrences merge into one message rather than the last one winning;
          // contentRating below behaves the same way.
          if (this.manifest == null) {
            this.manifest = new ApplicationManifest();
          }
          input.readMessage(this.manifest);
          break;
        }
        case 80: {
          // A later occurrence of a scalar field overwrites the earlier value.
          this.cacheMaxAgeMilliseconds = input.readInt64();
          break;
        }
        case 98: {
          this.developerName = input.readString();
          break;
        }
        case 106: {
          this.privacyPolicyUrl = input.readString();
          break;
        }
        case 114: {
          if (this.contentRating == null) {
            this.contentRating = new ContentRating();
          }
          input.readMessage(this.contentRating);
          break;
        }
        case 120: {
          this.publishState = input.readInt32();
          break;
        }
        default: {
          // Unknown tags are stored so they can be written back; a false return ends parsing and
          // returns the message as read so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
