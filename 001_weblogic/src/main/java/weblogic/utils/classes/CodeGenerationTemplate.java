package weblogic.utils.classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Expands templates. In a template, @name stands for the text that the
 * public method name() of the generator returns (a String, taking no
 * arguments); a method may itself parse further rules. Where no such method
 * exists the text is left as it is. A template file holds named rules, each
 * between the lines "@start rule: name" and "@end rule: name".
 */
public class CodeGenerationTemplate {

  public String parse(String template) {
    return parse(template, false);
  }

  /**
   * With isCmd, an '@' that starts a line (as in "@echo off") is left alone.
   */
  public String parse(String template, boolean isCmd) {
    try {
      return expand(this, template, isCmd);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot expand template: " + e);
    }
  }

  public static String expand(Object gen, String text, boolean isCmd) throws Exception {
    StringBuffer sb = new StringBuffer();
    int i = 0, n = text.length();
    while (i < n) {
      int at = text.indexOf('@', i);
      if (at < 0) {
        sb.append(text.substring(i));
        break;
      }
      sb.append(text.substring(i, at));
      int end = at + 1;
      while (end < n && Character.isJavaIdentifierPart(text.charAt(end))) end++;
      Method m = null;
      if (!isCmd || (at > 0 && text.charAt(at - 1) != '\n')) {
        // the longest name that a method answers to
        for (; end > at + 1 && (m = rule(gen, text.substring(at + 1, end))) == null; end--);
      }
      if (m == null) {
        sb.append('@');
        i = at + 1;
        continue;
      }
      try {
        Object o = m.invoke(gen, new Object[0]);
        if (o != null) sb.append(o);
      } catch (InvocationTargetException e) {
        Throwable t = e.getTargetException();
        if (t instanceof Exception) throw (Exception) t;
        throw (Error) t;
      }
      i = end;
    }
    return sb.toString();
  }

  private static Method rule(Object gen, String name) {
    try {
      Method m = gen.getClass().getMethod(name, new Class[0]);
      if (m.getReturnType() != String.class) return null;
      m.setAccessible(true);
      return m;
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Reads the rules of a template file into target, by name.
   */
  protected void processProductionRules(BufferedReader in, Hashtable target) throws IOException {
    readRules(in, target);
  }

  public static void readRules(BufferedReader in, Hashtable target) throws IOException {
    String line;
    StringBuffer rule = null;
    while ((line = in.readLine()) != null) {
      if (line.startsWith("@end rule: ") && rule != null) {
        target.put(ruleName(line), rule.toString());
        rule = null;
      }
      if (rule != null) rule.append(line + "\n");
      if (line.startsWith("@start rule: ")) rule = new StringBuffer();
    }
  }

  protected String getRuleName(String line) {
    return ruleName(line);
  }

  private static String ruleName(String line) {
    StringTokenizer st = new StringTokenizer(line, " ");
    try {
      st.nextToken();
      st.nextToken();
      return st.nextToken();
    } catch (Exception e) {
      throw new Error("Invalid configuration file: " + line);
    }
  }
}
