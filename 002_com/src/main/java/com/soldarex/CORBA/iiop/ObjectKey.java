/*
 * Turns an object key's raw bytes into an ObjectKey whose fields record either a decoded key or,
 * with foreign set, only the original bytes. read yields one of three results: a foreign key, null
 * for other recognized key types or unsupported versions, or a key whose fields are all decoded.
 * isEquivalent then compares two results, choosing raw bytes or decoded fields by the foreign
 * flag.
 */
package com.soldarex.CORBA.iiop;

/*
 * Parses the object key of an IOR. Keys whose bytes 1 to 3 are not "BEA"
 * are treated as foreign.
 *
 * Currently this class handles versions 1.0, 1.1, 1.2.
 */

class ObjectKey
{
    /* internal fields in the ObjectKey */
    boolean foreign;
    byte[] encoded_key;
    byte key_type;
    byte major;
    byte minor;
    byte OAID;
    String domain_id;
    int group_id;
    String interface_id;
    byte[] oid;
    static String[] adapter_path;


    final static int KeyOrb               = 1;
    final static int KeyIDLTuxedo         = 2;
    final static int KeyTunneledATMI      = 3;
    final static int KeyJolt              = 4;
    final static int KeyOTSImpl           = 5;
    final static int KeySecImpl           = 6;
    
    final static int KeyInitialRef        = 7;

    final static int KeyIceberg           = 8; 

    private ObjectKey() {
    }

    /**
     * Keys under four bytes, keys without the marker in bytes 1 to 3, type codes above KeyIceberg
     * and any decoding exception all give a foreign key. Other types and versions other than 1.0
     * to 1.2 give null; for example type 8, major 1, minor 3 returns null.
     */
    static ObjectKey read(org.omg.CORBA.ORB orb, byte[] oKey) {
	ObjectKey key = new ObjectKey();
	key.encoded_key = oKey;

	if (oKey.length < 4) {
	    key.foreign = true;
	    return key;
	}

	/*
	 * Bytes 1 to 3 of the key should be "BEA"
	 */

	if (!(oKey[1] == 'B' && oKey[2] == 'E' && oKey[3] == 'A')) {
	    key.foreign = true;
	    return key;
	}

	CDRInputStream iis = new CDRInputStream(orb, oKey, oKey.length);

	try {
	    iis.consumeEndian();

	    // Byte 0 is the byte-order marker, so reads restart at offset 4, past the three marker
	    // bytes.
	    iis.setOffset(4); //reset after endian "marker"
	    key.key_type = iis.read_octet();

	    if (key.key_type > KeyIceberg) {
		key.foreign = true;
		return key;
	    }
	    
	    if (key.key_type != KeyIceberg) {
		return null; //only Iceberg keys are parsed further
	    }
	    
	    /* read the s/c version major,minor */
	    
    	    key.major  = iis.read_octet();
	    key.minor  = iis.read_octet();
	    key.OAID   = iis.read_octet();
	    if(key.major != 1 || key.minor > 2) return null; //illegal version
	    key.domain_id = iis.read_string();
	    key.group_id  = iis.read_ulong();
	    key.interface_id = iis.read_string();
	    int len =  iis.read_ulong();
	    // The oid length may not exceed the whole key's length, which stops a corrupt ulong from
	    // sizing a huge array; a value read as negative is rejected too.
	    if (len < 0 || len > oKey.length)
		throw new org.omg.CORBA.MARSHAL();
	    key.oid = new byte[len];
	    iis.read_octet_array(key.oid, 0, len);

	    // OAID values 1 to 3 select a one-element adapter path and any other value clears it; the
	    // field is static, so each parse that gets this far replaces it for every key.
	    if(key.OAID == 1) {
		adapter_path = new String[1];
		adapter_path[0] = "tpfPOA";		
	    }
	    else if(key.OAID == 2) {
		adapter_path = new String[1];
		adapter_path[0] = "IFR";		
	    }
	    else if(key.OAID == 3) {
		adapter_path = new String[1];
		adapter_path[0] = "FF_POA";		
	    }
	    else adapter_path = null;

	    return key;
	} catch (Exception e) {
	    // Any decoding failure, including the MARSHAL above, leaves a foreign key whose raw bytes
	    // isEquivalent still compares.
	    key.foreign = true;
	    return key;
	}
    }

    /**
     * Two nulls are equal; a null and a non-null string are not.
     */
    private boolean compareStrings(String oidstr1, String oidstr2)
    {
	if(oidstr1 != null && oidstr2 == null) return false;
	if(oidstr1 == null && oidstr2 != null) return false;
	if(oidstr1 != null && !oidstr1.equals(oidstr2)) return false;
	return true;
    }
    /**
     * Parsed keys ignore encoded_key, so keys with equal fields match even when their bytes
     * differ.
     */
    boolean isEquivalent(ObjectKey obj) {
	if(obj == null) return false;
	if(obj.foreign != this.foreign) return false;
	if(foreign) {
	    if ((encoded_key == null) || (obj.encoded_key == null))
		return false;
	    if(encoded_key.length != obj.encoded_key.length)
		return false;
	    for(int i = 0; i < encoded_key.length; i++)
		if(encoded_key[i] != obj.encoded_key[i]) return false;
	    return true;
	}
	else {
	    if(key_type != obj.key_type) return false;
	    if(major != obj.major) return false;
	    if(minor != obj.minor) return false;
	    if(OAID != obj.OAID) return false;
	    if(!compareStrings(domain_id, obj.domain_id)) return false;
	    if(group_id != obj.group_id) return false;
	    if(!compareStrings(interface_id, obj.interface_id)) return false;
	    
	    if(oid == null && obj.oid != null) return false;
	    if(oid != null && obj.oid == null) return false;
	    if(oid != null) {
		if(oid.length != obj.oid.length) return false;
		for(int i = 0; i < oid.length; i++)
		    if(oid[i] != obj.oid[i]) return false;
		return true;
	    }
	    else return true;
	}
    }
}
