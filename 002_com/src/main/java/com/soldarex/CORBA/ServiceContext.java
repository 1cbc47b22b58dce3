/*
 * Holds a service context as an integer id plus opaque bytes. write emits the id, the byte count
 * and the bytes, and read consumes them in that same order.
 */
package com.soldarex.CORBA;

import java.util.Arrays;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class ServiceContext {
    
    private int id;
    private byte[] data;
    
    public ServiceContext() { }
    
    public ServiceContext(int id, byte[] data) {
        this.id = id;
        this.data = data;
    }
    
    public int getId() {
        return id;
    }
    
    public byte[] getContextData() {
        return data;
    }
    
    public void write(OutputStream out) throws SystemException {
        out.write_long(id);
        // write expects data to be set, either through the two-argument constructor or by read.
        out.write_long(data.length);
        out.write_octet_array(data, 0, data.length);
    }
    
    public void read(InputStream in) throws SystemException {
        id = in.read_long();
        int len = in.read_long();
        if (len < 0)
            throw new MARSHAL("Invalid service context length: " + len);
        // The buffer starts at no more than 4096 bytes and doubles only as bytes arrive; len 10000
        // grows 4096, 8192, then 10000.
        data = new byte[Math.min(len, 4096)];
        int off = 0;
        while (off < len) {
            if (off == data.length)
                data = Arrays.copyOf(data, (int) Math.min((long) len, 2L * data.length));
            int n = data.length - off;
            in.read_octet_array(data, off, n);
            off += n;
        }
    }
}
