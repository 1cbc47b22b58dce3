package weblogic.ui.hypergraph.hyperdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

import weblogic.common.managedobject.TreeDef;
import weblogic.utils.I18nString;

public class HyperGraphTest {

  /** A tree node of the given name and children. */
  private static TreeDef node(final String name, final TreeDef... children) {
    return (TreeDef) Proxy.newProxyInstance(TreeDef.class.getClassLoader(), new Class[] { TreeDef.class },
        new InvocationHandler() {
          public Object invoke(Object proxy, Method m, Object[] args) {
            if (m.getName().equals("getChildNodes")) return children;
            if (m.getName().equals("getNodeDisplayName")) return I18nString.create(name, name);
            if (m.getName().equals("equals")) return proxy == args[0];
            if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (m.getReturnType() == boolean.class) return false;
            return null;
          }
        });
  }

  /** Two branches that each hold a child of the same name keep their own children, and the root holds the tree. */
  @Test
  public void childrenStayUnderTheirOwnParentWhenNamesRepeat() throws Exception {
    TreeDef tree = node("server", node("A", node("General")), node("B", node("General", node("Leaf"))));
    HyperGraph g = new HyperGraph(false);
    g.populate(tree);
    HyperNode root = g.getRootNode();
    assertSame(tree, root.getObject());
    HyperNode a = (HyperNode) root.getChildren().elementAt(0);
    HyperNode b = (HyperNode) root.getChildren().elementAt(1);
    assertNull(((HyperNode) a.getChildren().elementAt(0)).getChildren());
    HyperNode general = (HyperNode) b.getChildren().elementAt(0);
    assertEquals(1, general.getNumberChildren());
    assertEquals("Leaf", ((HyperNode) general.getChildren().elementAt(0)).getName());
  }
}
