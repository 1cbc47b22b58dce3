package weblogic.utils.http;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.List;

import weblogic.utils.StringUtils;

/**
 * A map of parameters that allows several values for the same key.
 * <p>
 * A normal {@link java.util.Hashtable} allows you to do the following:
 *
 * <p>
 * hashtable.put("key", "value1");
 * hashtable.put("key", "value2");
 * <p>
 *
 * What actually gets put in to QueryParams is:
 *
 * <ul>
 * <li>key: [value1, value2] </li>
 * </ul>
 *
 */
public class QueryParams extends HashMap {

    public Object prepend(Object k, Object v) {
        List l = (List) super.get(k);
        Object ret = null;
        if (l==null) {
          l = new ArrayList();
          super.put(k, l);
        }
        l.add(0, v);
        if (l.size()>1) {
          ret = l.get(1);
        }
        return ret;
    }

    public Object put(Object k, Object v) {
        List l = (List) super.get(k);
        Object ret = null;
        if (l==null) {
          l = new ArrayList();
          super.put(k, l);
        }
        l.add(v);
        if (l.size()>1) {
          ret = l.get(0);
        }
        return ret;
    }

    public String getValue(Object key){
      String[] a = getValues(key);
      String s = null;
      if (a!= null)
        s = a[0];
      return s;
    }

    public String[] getValues(Object k){
      List l = null;
      int size = 0;
      try{
        l = (List) super.get(k);
      } catch (NullPointerException noList) {
        return null;
      }
      try {
        size = l.size();
      } catch (NullPointerException noElements) {
        return null;
      }
      String retArr[] = new String[size];
      return (String[]) l.toArray(retArr);
    }

    public Object get(Object k) {
      List l = null;
      int size = 0;
      try{
            l = (List) super.get(k);
      } catch (NullPointerException noList) {
        return null;
      }
      try {
            size = l.size();
      } catch (NullPointerException noElements) {
        return null;
      }
      String retArr[] = new String[size];
      retArr = (String[]) l.toArray(retArr);
      return StringUtils.join( retArr, "," );
    }
}
