/*
 * Emits one instruction into the given _669's chunk, reports stack depths of one, and resolves its
 * VM type name from its Java type name on demand.
 */
package COM.dradevo._61;

class _895 extends _665 {
    private String javaTypeName;

    private String vmTypeName;

    private _892 vmTypeSource;

    public int giveCode(_624 conglom, _669 p) {
        return p.getMyChunk().addInstr((short) 1);
    }

    public int maxStack() {
        return 1;
    }

    public int finalStack() {
        return 1;
    }

    public short vmTypeId() {
        return 7;
    }

    public String vmType() {
        // The name from vmTypeSource is cached on the first call; a null result is not cached, so
        // the source is asked again on the next call.
        if (vmTypeName == null)
            vmTypeName = vmTypeSource.vmType(javaTypeName);
        return vmTypeName;
    }

    public String javaType() {
        return javaTypeName;
    }

    _895(String javaname, _892 source) {
        javaTypeName = javaname;
        vmTypeSource = source;
    }
}
