/*
 * Marks a CP_MemberType as an interface method reference with tag 11.
 */
package weblogic.utils.classfile;

public class CP_InterfaceMethodref extends CP_MemberType {

   public CP_InterfaceMethodref () {
      tag = 11;
   }

}
