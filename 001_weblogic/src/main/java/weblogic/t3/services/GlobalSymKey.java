/*
 * Composite category-and-name key for Globals. equals compares both strings, and hashCode XORs
 * their hashes with a null part counting as 0, so equal keys hash alike. toString renders
 * category::name.
 */
package weblogic.t3.services;

public class GlobalSymKey {

String category;
String name;
public String category () {return category;}
public String category (String cat) {
	category = cat;
	return category;
}
public String name () {return name;}
public String name (String nm) {
	name = nm;
	return name;
}
public GlobalSymKey (String c, String n)
{
	category = c;
	name = n;
}
public boolean equals(Object obj) {
	GlobalSymKey gsk = (GlobalSymKey) obj;
	return gsk.category.equals(category) && gsk.name.equals(name);
}
public int hashCode() {
	int hc1 = 0;
	int hc2 = 0;
	if (category != null) hc1 = category.hashCode();
	if (name != null) hc2 = name.hashCode();
	return hc1 ^ hc2;
}
public String toString() {
	return category + "::" + name;
}

}
