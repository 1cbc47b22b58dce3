/*
 * A serializec generator that reads its production rules from the utils/wldbser.j resource and
 * produces database column-name cases for a class's fields. column_names skips transient, static
 * and final fields and emits Java source lines of the form case n: return "name";. Fields that
 * writeLookup maps to Object take two consecutive columns, nameTable and nameID. main runs the
 * inherited generate(String[]) and exits with 1 when failed is set, otherwise 0.
 */
package utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;

public class dbserializec extends serializec{

  /**
   * This no-argument generate does nothing; main calls the overload that takes the argument array.
   */
  public void generate(){
  }
  public static void main(String argv[]){
    dbserializec gen = new dbserializec();
    gen.generate(argv);
    System.exit(gen.failed ? 1 : 0);
  }
  protected void readConfiguration(boolean decl_only) throws IOException{
    String wlser_file = "utils/wldbser.j";   
    ClassLoader cl = getClass().getClassLoader();
    // The rules file is read through the system class loader, so it must be on the system
    // classpath. A missing resource gives a null stream, which InputStreamReader rejects.
    BufferedReader wlser = new BufferedReader(new InputStreamReader(
                                                              ClassLoader.getSystemResourceAsStream(wlser_file)));
    // The rules go into the wlser field, not the local reader of the same name.
    processProductionRules(wlser,this.wlser);
    wlser.close();
  }

  public String column_names(){
    // generate column definitions.
    StringBuffer   col_ids = new StringBuffer();
    int columnNum=0;
    for(int k = 0; k < fields.length; k++){
      // skip transient, static and final fields
      if(Modifier.isTransient(fields[k].getModifiers())) continue;
      if(Modifier.isStatic(fields[k].getModifiers())) continue;
      if(Modifier.isFinal(fields[k].getModifiers())) continue;

      String  var_name = fields[k].getName();
      Class   field_clazz =  fields[k].getType();
      String  var_clazz = expandArrayClass(field_clazz.getName());
      // array is true exactly when expandArrayClass returns a name different from the raw class
      // name.
      boolean   array = !field_clazz.getName().equals(var_clazz);
      Object ovar = null;
      String  wls_supported = writeLookup(var_clazz);
      // OK, anything that gets mapped to an ID we'll need two columns for..

      if(wls_supported.equals("Object")){
        // A trial instance shows whether the type can be built. On any error ovar stays null, and
        // such a non-array field gets no column and does not advance columnNum.
        try{  ovar = field_clazz.newInstance(); }catch (Throwable e){ }
        if( ovar == null && array == false) continue;
        // For a field named addr at column 0, this emits case 0 returning "addrTable" and case 1
        // returning "addrID", so the next field starts at 2.
        col_ids.append(new StringBuffer("    case ").append(columnNum++).append(":\n").toString());
        col_ids.append(new StringBuffer("      return \"").append(var_name).append("Table\";\n").toString());
        col_ids.append(new StringBuffer("    case ").append(columnNum++).append(":\n").toString());
        col_ids.append(new StringBuffer("      return \"").append(var_name).append("ID\";\n").toString());
      }else{
        col_ids.append(new StringBuffer("    case ").append(columnNum++).append(":\n").toString());
        col_ids.append(new StringBuffer("      return \"").append(var_name).append("\";\n").toString());          
      }

    }
    return col_ids.toString();
  }
}
