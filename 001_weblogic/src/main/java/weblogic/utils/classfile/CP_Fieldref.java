/*
 * Marks a CP_MemberType as a field reference by setting tag 9.
 */
package weblogic.utils.classfile;

public class CP_Fieldref extends CP_MemberType {

   public CP_Fieldref () {
      tag = 9;
   }

}
