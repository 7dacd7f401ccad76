// Stand-in for protobuf's MessageLite: serialized form.
package proto;

public interface Message {
    byte[] toByteArray();
}
