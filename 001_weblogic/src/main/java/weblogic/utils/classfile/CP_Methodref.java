/*
 * Marks a CP_MemberType as a method reference by setting tag 10.
 */
package weblogic.utils.classfile;

public class CP_Methodref extends CP_MemberType {

   public CP_Methodref () {
      tag = 10;
   }

}
