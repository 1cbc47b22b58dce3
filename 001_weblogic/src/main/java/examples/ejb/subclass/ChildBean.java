/*
 * Session bean subclass that overrides ParentBean's sayHello and adds childOnlyMethod, both
 * returning fixed strings.
 */
package examples.ejb.subclass;

public class ChildBean extends ParentBean
{
  public String childOnlyMethod()
  {
    return "ChildBean's childOnlyMethod called";
  }

  public String sayHello()
  {
    return "Hello from the ChildBean"; 
  }
}
