/*
 * Describes Workspace to bean builders. It exposes three properties, with mode and workspaceScope
 * edited through choice editors. It also lists three methods, getWorkspace, getValue(String) and
 * setValue(String, Object), and gives icons at two sizes. When reflection fails, properties come
 * back null and methods come back as an empty array, with the stack trace printed.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

public class WorkspaceBeanInfo extends WebLogicBeanBeanInfo implements BeanInfo {

    protected Class beanClass() {
        return Workspace.class;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] results = null;
        try {
            // The name must match the getWorkspaceScope/setWorkspaceScope pair, because
            // PropertyDescriptor finds the accessors by naming convention and throws if they are
            // missing.
            PropertyDescriptor scope  = new PropertyDescriptor("workspaceScope", beanClass());
            scope.setPropertyEditorClass(WorkspaceScopeEditor.class);

            PropertyDescriptor mode  = new PropertyDescriptor("mode", beanClass());
            mode.setPropertyEditorClass(WorkspaceModeEditor.class);

            PropertyDescriptor name  = new PropertyDescriptor("workspaceName", beanClass());
            results = new PropertyDescriptor[] { mode, name, scope };
        } catch (Exception e) {
            e.printStackTrace();
            // Under the BeanInfo convention, a null result tells the introspector to fall back to
            // automatic analysis of the class.
            results = null;    
        }
        return results;
    }

    public MethodDescriptor[] getMethodDescriptors()  {
        MethodDescriptor[] result = {} ;

        try {

            // getMethod matches exact parameter types, which picks the keyed getValue(String) over
            // the no-argument getValue.
            MethodDescriptor getWorkspace = new MethodDescriptor( Workspace.class.getMethod(
                "getWorkspace",
                new Class[] {String.class, int.class }));

            MethodDescriptor getValue = new MethodDescriptor( Workspace.class.getMethod(
                "getValue",
                new Class[] {String.class}));

            MethodDescriptor setValue = new MethodDescriptor( Workspace.class.getMethod(
                "setValue",
                new Class[] {String.class, Object.class}));

            result = new MethodDescriptor[] {getWorkspace, getValue, setValue};
	        
        } catch(java.lang.NoSuchMethodException methEx)  {
            methEx.printStackTrace();
            // If any one method is missing, none are described.
            return new MethodDescriptor[] {};
        }

        return result;
    }


    public Image getIcon(int iconType) {
      // Only the 16 and 32 pixel color icons exist; monochrome requests return null.
      switch(iconType) {
        case BeanInfo.ICON_COLOR_16x16:
            return loadImage ("/weblogic/graphics/beanlib/workspace16.gif");

        case BeanInfo.ICON_COLOR_32x32:
            return loadImage ("/weblogic/graphics/beanlib/workspace32.gif");
      }
      return null;
   }
}
