package weblogic.iiop;

/**
 * Reads the header of a GIOP message.
 */
public class MessageHeaderUtils implements MessageHeaderConstants {

    /**
     * The length of the whole message, header included, from its header.
     */
    public static int getMsgLenth(byte[] header) {
        int size = 0;
        boolean little = (header[MSG_FLAGS_OFFSET] & 1) != 0;
        for (int i = 0; i < 4; i++) {
            int b = header[MSG_SIZE_OFFSET + (little ? 3 - i : i)] & 0xff;
            size = (size << 8) | b;
        }
        return MSG_HEADER_SIZE + size;
    }
}
