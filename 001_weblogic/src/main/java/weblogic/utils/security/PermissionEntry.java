/*
 * Holds one permission grant (class, target name, actions, signer) in public fields and writes it
 * as one policy-style line. equals compares all four fields null-safely.
 */
package weblogic.utils.security;

import java.io.PrintWriter;

public class PermissionEntry {
  public String permission;
  public String name;
  public String action;
  public String signedBy;

  public PermissionEntry() {}

  public PermissionEntry(String p, String n, String a) {
    this.permission = p;
    this.name = n;
    this.action = a;
  }

  /**
   * signedBy is left out, which still gives equal entries equal hashes; permission must be
   * non-null or this throws NullPointerException.
   */
  public int hashCode() {
    int hash = permission.hashCode();
    if (name != null) hash ^= name.hashCode();
    if (action != null) hash ^= action.hashCode();
    return hash;
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PermissionEntry)) return false;
    PermissionEntry op = (PermissionEntry) o;

    if (permission == null) {
      if (op.permission != null) return false;
    } else {
      if (!permission.equals(op.permission)) return false;
    }

    if (name == null) {
      if (op.name != null) return false;
    } else {
      if (!name.equals(op.name)) return false;
    }

    if (action == null) {
      if (op.action != null) return false;
    } else {
      if (!action.equals(op.action)) return false;
    }

    if (signedBy == null) {
      if (op.signedBy != null) return false;
    } else {
      if (!signedBy.equals(op.signedBy)) return false;
    }

    return true;
  }

  public void write(PrintWriter writer) {
    writer.print("permission ");
    writer.print(permission);
    if (name != null) {
      writer.print(" \"");
      // escape embedded quotes with a backslash
      if (name.indexOf("\"") != -1) {
        // Quotes are counted first so out is sized exactly: for name a"b, k is 1 and out holds
        // four chars, a\"b.
        int k=0;
        char [] c = name.toCharArray();
        for(int i=0; i< c.length; i++){
          if(c[i] =='\"')
           k=k+1;
        }
        char out[] = new char[c.length + k];

        for( int i=0, j=0;i<c.length;i++ ){
          if (c[i]!= '\"'){
            out[j++] = c[i];
          }else{
            out[j++] = '\\';
            out[j++] = c[i];
          }
        }
        // The escaped text replaces the field itself, so the entry keeps the escaped name after
        // writing.
        name = new String(out);
      }
      writer.print(name);
      writer.print('\"');
    }
    // Actions and signer are written only when set, giving for example: permission P "n", "a",
    // signedBy "s";
    if (action != null) {
      writer.print(", \"");
      writer.print(action);
      writer.print('\"');
    }
    if (signedBy != null) {
      writer.print(", signedBy \"");
      writer.print(signedBy);
      writer.print('\"');
    }
    writer.println(";");
  }
}
