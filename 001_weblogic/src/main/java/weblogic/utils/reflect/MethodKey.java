package weblogic.utils.reflect;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Wraps a java.lang.reflect.Method so that methods are identified by
 * name, parameter types, return type and exception types only,
 * independent of the declaring class.
 *
 * @see java.lang.reflect.Method
 */
public class MethodKey
{
  /**
   * @see java.lang.reflect.Method
   */
  Method m;

  public MethodKey(Method m)
  {
    this.m = m;
  }

  /**
   *  Two methodKeys are equal if and only if their names are the same,
   *  their parameters are the same, their return types are the same,
   *  and their exceptions are the same. 
   *
   * @see java.lang.reflect.Method
   */
  public boolean equals(Object o)
  {
    // Any non-MethodKey argument ends in ClassCastException and is reported as unequal.
    try {
      Method fromo = ((MethodKey) o).m;

      if ( !m.getName().equals(fromo.getName()) 
      ) {
        return false;
      }

      // Class objects are compared by identity, so types must come from the same class loader.
      if ( (m.getReturnType() != fromo.getReturnType()) 
      ) {
        return false;
      }

      Class parms[] = m.getParameterTypes();
      Class fromoparms[] = fromo.getParameterTypes();

      if ( parms.length != fromoparms.length
      ) {
        return false;
      }

      for(int i = 0; i < parms.length; i++)
      {
        if (parms[i] != fromoparms[i]) {
          return false;
        }
      }

      Class exps[] = m.getExceptionTypes();
      Class fromoexps[] = fromo.getExceptionTypes();

      if ( exps.length != fromoexps.length) {
        return false;
      }

      // Exceptions are compared by position, so the same throws clause in a different order is not
      // equal.
      for(int i = 0; i < exps.length; i++)
      {
        if (exps[i] != fromoexps[i]) {
          return false;
        }
      }

      return true;
    }
    catch(ClassCastException cce) {
      return false;
    }
  }


  /**
   * @see java.lang.reflect.Method
   */
  public int hashCode()
  {
    // XOR ignores order, so keys equal under equals always hash alike; keys with reordered
    // exceptions also collide.
    int code = m.getName().hashCode() ^ m.getReturnType().hashCode();

    Class parms[] = m.getParameterTypes();
    for(int i = 0; i < parms.length; i++)
    {
      code ^= parms[i].hashCode();
    }

    Class exps[] = m.getExceptionTypes();
    for(int i = 0; i < exps.length; i++)
    {
      code ^= exps[i].hashCode();
    }

    return code;
  }

  /**
   * Leading space, then comma-separated names, e.g. {String, int} gives " java.lang.String, int";
   * an empty array gives "".
   */
  private String asString(Class clazz[])
  {
    if (clazz.length == 0) return "";

    StringBuffer sb = new StringBuffer(" ");
    for (int i = 0; i < clazz.length; i++)
    {
      sb = sb.append(clazz[i].getName());

      if (i < clazz.length - 1) {
        sb = sb.append(", ");
      }
    }

    return sb.toString();
  }

  /**
   * A String represenation of the Method. It is primarily
   * for human consumption.
   */
  public String toString()
  {
    Class exps[] = m.getExceptionTypes();
    Class parms[] = m.getParameterTypes();

    if ((exps.length == 0) && (parms.length == 0))
    {
      // The return type prints via Class.toString, e.g. "class java.lang.String", but "void" for a
      // void method.
      return Modifier.toString(m.getModifiers())+" "+m.getReturnType()+
        " "+m.getName()+"()";
    }
    else if((exps.length != 0) && (parms.length == 0))
    {
      return Modifier.toString(m.getModifiers())+" "+m.getReturnType()+
        " "+m.getName()+"() "+asString(m.getExceptionTypes());
    }
    else if ((exps.length == 0) && (parms.length != 0))
    {
      return Modifier.toString(m.getModifiers())+" "+m.getReturnType()+
        " "+m.getName()+"("+asString(m.getParameterTypes())+")";
    }

    return Modifier.toString(m.getModifiers())+" "+m.getReturnType()+" "
      +m.getName()+"("+asString(m.getParameterTypes())+") "
      +asString(m.getExceptionTypes());
  }
}
