package launcher.d3d.launcher.userevent.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface LauncherLogExtensions {

  /**
   * Message without known fields; every field read from the input is skipped as unknown.
   */
  public static final class LauncherEventExtension extends MessageNano {
    public LauncherEventExtension() {
      super();
      // -1 marks the serialized size as not yet computed.
      cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      // Reading stops at tag 0, the end of input, or when parseUnknownField returns false on an
      // end-group tag, so nothing past this message's group is consumed.
      do {
        tag = input.readTag();
      } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
      return this;
    }
  }

  /**
   * Message without known fields; every field read from the input is skipped as unknown.
   */
  public static final class TargetExtension extends MessageNano {
    public TargetExtension() {
      super();
      cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      // Same loop: stops at end of input or an end-group tag.
      do {
        tag = input.readTag();
      } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
      return this;
    }
  }
}
