package weblogic.iiop;

/**
 * Layout of the header of a GIOP message: the magic "GIOP", version, flags (bit 0: little
 * endian), message type and the size of the body that follows the header.
 */
public interface MessageHeaderConstants {
    int MSG_HEADER_SIZE = 12;
    int MSG_FLAGS_OFFSET = 6;
    int MSG_TYPE_OFFSET = 7;
    int MSG_SIZE_OFFSET = 8;
}
