/*
 * Process-wide symbol table reached through the single globalScope instance. Each call wraps the
 * pair in a new GlobalSymKey that matches by value. Hashtable synchronizes each call and rejects
 * null values.
 */
package weblogic.t3.services;

import java.util.Hashtable;

public class Globals {

static Globals globals = new Globals();
public static Globals globalScope() {return globals;}

Hashtable symtab = new Hashtable();

public Object get (String category, String name) {
	GlobalSymKey gsk = new GlobalSymKey(category,name);
	return symtab.get(gsk);
}

public Object put (String category, String name, Object value) {
	GlobalSymKey gsk = new GlobalSymKey(category,name);
	return symtab.put(gsk,value);
}

public Object remove (String category, String name) {
	GlobalSymKey gsk = new GlobalSymKey(category,name);
	return symtab.remove(gsk);
}


}
