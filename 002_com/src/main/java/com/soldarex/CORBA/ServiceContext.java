package com.soldarex.CORBA;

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
        out.write_long(data.length);
        out.write_octet_array(data, 0, data.length);
    }
    
    public void read(InputStream in) throws SystemException {
        id = in.read_long();
        int len = in.read_long();
        data = new byte[len];
        in.read_octet_array(data, 0, len);
    }
}
