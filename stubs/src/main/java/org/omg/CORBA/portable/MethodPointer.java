// Stand-in for the older ORB API's MethodPointer (org.omg.CORBA.portable), which the served omgapi
// lacks: written from the generated _sk_ skeletons that list their operations with it.
package org.omg.CORBA.portable;

/**
 * One operation of a skeleton: its IDL name, the interface it belongs to and its index there,
 * the two case labels of the skeleton's _execute.
 */
public class MethodPointer {
    public String method_name;
    public int interface_id;
    public int method_id;

    public MethodPointer(String method_name, int interface_id, int method_id) {
        this.method_name = method_name;
        this.interface_id = interface_id;
        this.method_id = method_id;
    }
}
