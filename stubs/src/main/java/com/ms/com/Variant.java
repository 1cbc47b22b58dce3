/*
 * Stand-in for another JVM's COM bridge (its variant type; the Windows COM runtime cannot be had
 * here): a plain stand-in that holds one typed value. The type codes are those of
 * weblogic.com.Variant. Called members only.
 */
package com.ms.com;

public final class Variant {
    private short vt;
    private Object value;

    private void put(int vt, Object value) {
        this.vt = (short) vt;
        this.value = value;
    }

    public short getvt() { return vt; }

    public void putShort(short v) { put(2, new Short(v)); }
    public void putInt(int v) { put(3, new Integer(v)); }
    public void putFloat(float v) { put(4, new Float(v)); }
    public void putDouble(double v) { put(5, new Double(v)); }
    public void putCurrency(long v) { put(6, new Long(v)); }
    public void putDate(double v) { put(7, new Double(v)); }
    public void putString(String v) { put(8, v); }
    public void putError(int v) { put(10, new Integer(v)); }
    public void putBoolean(boolean v) { put(11, Boolean.valueOf(v)); }
    public void putObject(Object v) { put(13, v); }
    public void putByte(byte v) { put(17, new Byte(v)); }
    public void putVariantArray(Variant[] v) { put(8192 + 12, v); }

    public short getShort() { return ((Short) value).shortValue(); }
    public int getInt() { return ((Integer) value).intValue(); }
    public float getFloat() { return ((Float) value).floatValue(); }
    public double getDouble() { return ((Double) value).doubleValue(); }
    public long getCurrency() { return ((Long) value).longValue(); }
    public double getDate() { return ((Double) value).doubleValue(); }
    public String getString() { return (String) value; }
    public int getError() { return ((Integer) value).intValue(); }
    public boolean getBoolean() { return ((Boolean) value).booleanValue(); }
    public Object getObject() { return value; }
    public byte getByte() { return ((Byte) value).byteValue(); }
    public Variant[] getVariantArray() { return (Variant[]) value; }
    public Object toDispatch() { return value; }

    /* By reference the value is read the same way: this stand-in holds no references. */
    public short getShortRef() { return getShort(); }
    public int getIntRef() { return getInt(); }
    public float getFloatRef() { return getFloat(); }
    public double getDoubleRef() { return getDouble(); }
    public long getCurrencyRef() { return getCurrency(); }
    public double getDateRef() { return getDate(); }
    public String getStringRef() { return getString(); }
    public int getErrorRef() { return getError(); }
    public boolean getBooleanRef() { return getBoolean(); }
    public Object getObjectRef() { return getObject(); }
    public byte getByteRef() { return getByte(); }
    public Variant[] getVariantArrayRef() { return getVariantArray(); }
}
