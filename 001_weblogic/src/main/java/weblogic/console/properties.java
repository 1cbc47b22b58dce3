/*
 * Servlet for the console's right-hand frame: it finds a managed object in the session by the
 * "name" parameter, lists its sub-objects as links back to itself, and shows its properties as a
 * form. Each posted field whose text differs from the property's current text is applied through
 * setManagedPropertyValue before that row is drawn, so one request both saves edits and shows the
 * result. Each listed sub-object is put in the session under its display name, which lets its link
 * resolve on the next request. With no usable name, a splash image is drawn instead.
 */
package weblogic.console;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.html.AlignType;
import weblogic.html.AnchorElement;
import weblogic.html.FieldType;
import weblogic.html.FormElement;
import weblogic.html.ImageElement;
import weblogic.html.InputElement;
import weblogic.html.SelectElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableRowElement;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.StringUtils;
import weblogic.utils.model.I18nStringDef;

public class properties extends HttpServlet
{
    private boolean _verbose = false;
    private boolean _init = false;

    public synchronized void init(ServletConfig config)
      throws ServletException
    {
        if(_init) return;
        _init=true;

        super.init(config);
        String val;

        val = config.getInitParameter("verbose");
        if (val != null && val.equals("true")) _verbose = true;

         if (_verbose) log("param verbose initialized to: " + _verbose);
    }

       public void service(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletOutputStream out = response.getOutputStream();
        // The refresh meta tag sits inside an HTML comment, so browsers ignore it.
        out.print("\r\n"+
"<!--\r\n"+
"<meta http-equiv=\"refresh\" content=\"30; URL=properties?name=");
		// String.valueOf turns a missing parameter into the text "null", which the name check
		// below treats the same as no name.
		out.print(StringUtils.valueOf(URLEncoder.encode(String.valueOf(request.getParameter("name")))));
		out.print("\"/>\r\n"+
"-->\r\n"+
"<html>\r\n"+
"<head>\r\n"+
"<title>Properties</title>\r\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\r\n"+
"</head>\r\n"+
"\r\n"+
"<body bgcolor=\"#FFFFCC\">\r\n"+
"<b>\r\n");

// Any exception from lookup, property setting or rendering is handled by the catch at the end.
try {
	HttpSession session = request.getSession(true);

	String name = request.getParameter("name");
	// The literal "null" counts as absent, matching what an earlier page wrote for a missing name.
	if (name != null && name.equals("null")) name = null;


	// A name never stored gives null and the splash image; a stored value that is not a
	// ManagedObjectDef throws ClassCastException, handled by the catch.
	ManagedObjectDef obj = (name == null) ? null :
		(ManagedObjectDef)session.getValue(name);

                if (obj != null) {

                        BaseManagedObjectDef[] subObjects = obj.getManagedSubObjects(); 
                        
                        // The sub-object table appears only for a non-empty list, and null entries
                        // are skipped.
                        if (subObjects != null && subObjects.length != 0) {
 			  out.println("<P> Subobjects of "+obj.getInstanceDisplayName().getLocalizedString() + "<P>");

			TableElement table = new TableElement()
				.setBorder(0);

			for (int i = 0; i < subObjects.length; i++) {
                          if (subObjects[i] == null) continue;
                          String name2 = ((ManagedObjectDef)subObjects[i]).getInstanceDisplayName().getLocalizedString();
                          String icon = (String)((ManagedObjectDef)subObjects[i]).getIconRepresentation();
                          // Objects without their own icon get the generic managed-object image.
                          if (icon == null) {
				icon = "/weblogic/admin/images/managedObject.gif";
			  }

				table.addElement(
					new TableRowElement()
					.addElement(new TableDataElement(
						new ImageElement("/classes" +icon)
                                          ).setWidth("16")
					).addElement( new TableDataElement(
						new AnchorElement(response.encodeUrl("properties?name="+
							URLEncoder.encode(name2)),
						name2, "properties")
						)
					)
				);
                              // Registers the child so its link resolves next time; an existing
                              // entry with the same display name is replaced.
                              session.putValue(name2, subObjects[i]);
                        }


			table.output(out);
			
  }		


                      BaseManagedPropertyDef[] props = obj.getManagedProperties();
                      // Set when any plain-valued property is editable; it decides whether the
                      // form gets Reset and Submit buttons.
                      boolean hasChangeableProps = false;
                      if (props != null && props.length != 0) {
                     	 out.println("<P> Properties of "+obj.getInstanceDisplayName().getLocalizedString() + "<P>");
			TableElement table = new TableElement()
				.setBorder(2);

			table.addElement(
				new TableRowElement()
					.addElement( new TableDataElement("Key"))
					.addElement( new TableDataElement("Value"))
			)	;

                        // Each property becomes one row, whose label cell also names the form
                        // field that posts its value back.
                        for (int I = 0; I< props.length; I++) {
                          ManagedPropertyDef prop = (ManagedPropertyDef)props[I];
			  if (prop == null) continue;
                          I18nStringDef displayNameI18n = prop.getDisplayName();

                          // A property without a display name shows as "<unknown>", and that text
                          // also becomes its field name.
                          String displayName = (displayNameI18n == null) ? "<unknown>" : displayNameI18n.getLocalizedString();
                          Object value = prop.getValue();
				boolean modifiedStatus = false;
				boolean problemSettingValue = false;
                   
				// Fields are named by display name, so the same key reads the posted value; on a
				// plain GET it is null and nothing is changed.
				String origValue = request.getParameter(displayName);
				// Text form of the current value, used to compare with the posted text: strings as
				// is, a nested property by its value's toString, and null as the empty string.
				String valueStr =
			(value instanceof String) ? (String)value 
                                : ((value instanceof BaseManagedPropertyDef) ? 
				((BaseManagedPropertyDef)value).getValue().toString() :
				(value == null) ? "" : value.toString());
				// Only differing text is applied. Example: a current Integer 5 shows "5"; posting
				// "7" builds Integer("7") and sets it, while posting "5" changes nothing.
				if (origValue != null && !origValue.equals(valueStr)) {
					// The String class is looked up once and cached in stringClass. A type with no
					// String constructor raises NoSuchMethodException, which is not caught here
					// and goes to the outer handler.
					try {
						// build the new value through the current value's String constructor
						obj.setManagedPropertyValue(prop.getId(), 
				prop.getValue().getClass().getConstructor(
					(stringClass!=null?stringClass:(stringClass=classForName("java.lang.String")))
					).newInstance(origValue));
						// Reads the property again after setting, so the row shows the stored
						// value, not the posted text.
						prop = (ManagedPropertyDef) obj.getManagedProperty(prop.getId());
						value = prop.getValue();
						modifiedStatus = true;
					} catch(PropertyChangeException pce) {
						// A refused change, or a constructor that throws (as Integer does for
						// non-numeric text), marks the row red and rendering goes on.
						pce.printStackTrace();
						problemSettingValue = true;
					} catch(java.lang.reflect.InvocationTargetException ce) {
						ce.printStackTrace();
						problemSettingValue = true;
					}
				}

	                  // Array types are tested before Object[] because BaseManagedPropertyDef[]
	                  // and String[] are also Object[] and would otherwise take the generic
	                  // branch; tables such as Granted and Denied arrive here.
	                  if ((value instanceof BaseManagedPropertyDef[])) {
        	                TableElement rtTable = new TableElement()
                	                .setBorder(0);

                	  	    BaseManagedPropertyDef[] rtValue = (BaseManagedPropertyDef[])value;

	                          for (int J=0; J<rtValue.length; J++) {
        		                  // Each entry must be a ManagedPropertyDef with a display name
        		                  // and a value, and becomes one name/value row of the nested
        		                  // table.
        		                  ManagedPropertyDef subprop = (ManagedPropertyDef)rtValue[J];
                	          	  I18nStringDef nmTmp
				= subprop.getDisplayName();
	                          	  String name2 = nmTmp.getLocalizedString();
					  String val2 = subprop.getValue().toString();
        	                          rtTable.addElement(
                       		        	new TableRowElement()
	                                	.addElement(new TableDataElement(name2))
					 		.addElement(new TableDataElement(val2))
				        );
				}

				// Array rows carry three cells, name, nested table and help text, while the header
				// row names only Key and Value.
				table.addElement( 
					new TableRowElement()
						.addElement(new TableDataElement(displayName))
						.addElement(new TableDataElement(rtTable))
						.addElement(new TableDataElement(prop.getHelpString().getLocalizedString()))
				);
                               }
                             else if (value instanceof String[])
                             {
                                // Each string of the array becomes a one-cell row.
                                TableElement stringArrayTable = new TableElement()
                                        .setBorder(0);

 				String[] myTmpProped = (String[])value;

                                for (int J=0; J<myTmpProped.length; J++) {
		
					String val2 = myTmpProped[J];
                                        stringArrayTable.addElement(
                                                new TableRowElement()
                                                .addElement(new TableDataElement(val2))
                                        )       ;
                                }

                                        table.addElement(
                                                new TableRowElement()
                                                  .addElement(new TableDataElement(displayName))
                                                .addElement(new TableDataElement(stringArrayTable))
                                                .addElement(new TableDataElement(prop.getHelpString().getLocalizedString()))
                                        );

                              }

			else 

			if (value instanceof Object[])
			{
				// Other arrays show each element as text, converted the same way as the scalar
				// value.
				TableElement objArrayTable = new TableElement()
					.setBorder(0);

				Object[] myTmpPropedOB = (Object[])value;

				for (int j=0; j<myTmpPropedOB.length; j++) {
					Object datumOb = myTmpPropedOB[j];
					String datum = (datumOb instanceof String)? (String)datumOb : 
						(datumOb instanceof BaseManagedPropertyDef)?
						((BaseManagedPropertyDef)datumOb).getValue().toString()
						: ((datumOb == null) ? "" : datumOb.toString());
                                        objArrayTable.addElement(
                                                new TableRowElement()
                                                .addElement(new TableDataElement(datum)) 
                                        )       ;
                                }

				table.addElement(
                                	new TableRowElement()
                                  	.addElement(new TableDataElement(displayName))
					.addElement(new TableDataElement(objArrayTable))
					.addElement(new TableDataElement(prop.getHelpString().getLocalizedString()))
				);
			}
			else {
                          	// Recomputed because a successful set above may have replaced value.
                          	valueStr = (value instanceof String) ? (String)value 
                                : ((value instanceof BaseManagedPropertyDef) ? 
				((BaseManagedPropertyDef)value).getValue().toString() :
				(value == null) ? "" : value.toString());
				// Green marks a value just saved; red marks a posted value that could not be
				// applied.
				TableDataElement tmpElem = new TableDataElement(displayName);
				if (modifiedStatus) {
					tmpElem.setBgColor("green");
				}
				if (problemSettingValue) {
					tmpElem.setBgColor("red");
				}

                                  TableDataElement b;
				// ModifyType is a bit flag; the row is editable only when the ModifyChange bit is
				// set, otherwise it shows as plain text.
				if ((prop.getModifyType() & ModifyType.ModifyChange) != 0) {
					hasChangeableProps = true;
					// A Boolean gets a true/false choice preselected to the current value; the
					// posted "true" or "false" later goes through Boolean's String constructor.
					if (value instanceof Boolean) {
						SelectElement sel = new SelectElement(displayName);
						sel.addElement("true");
						sel.addElement("false");
						sel.selectElementByText(value.equals(Boolean.TRUE) ? "true": "false");
                                          	b = new TableDataElement(sel);
					} else {

				   	  InputElement ie = new InputElement(displayName, FieldType.text, valueStr);
					  ie.setOnBlur("submit");
                                          b = new TableDataElement(ie);
					}
			        } else {
                                  	b = new TableDataElement(valueStr);
				}
                          
                      	         table.addElement( 
					new TableRowElement()
						.addElement(tmpElem)
						.addElement(b)
						.addElement(new TableDataElement(prop.getHelpString().getLocalizedString()))
					);
                               }
                           }
              		  // The form posts back to this servlet with the same encoded name and targets
              		  // the "properties" frame, so a submit applies the edits and redraws this
              		  // page.
              		  FormElement form = new FormElement(response.encodeUrl("properties?name="+URLEncoder.encode(name)),
				"POST")
				.setTarget("properties")
                           .addElement(table);

			   if (hasChangeableProps) {
                            form.addElement(new InputElement("reset", FieldType.reset, "Reset"))
			   	.addElement(new InputElement("submit", FieldType.submit, "Submit"));
			   }
                          
			   form.output(out);
			   
                      }

		} else {
		  (new ImageElement("/classes/weblogic/graphics/splash.gif"))
			.setAlign(AlignType.center).output(out);
                }

 } catch (Exception ex) {
	// Once output is committed, the status can no longer change, so the error is logged and the
	// closing tags are still written; otherwise a 500 response carrying the stack trace text
	// replaces the page.
	if (response.isCommitted()) {
		log("error rendering properties", ex);
	} else {
		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, StackTraceUtils.throwable2StackTrace(ex));
		return;
	}
}
		out.print("\r\n"+
"</b> \r\n"+
"</body>\r\n"+
"</html>\r\n");
    }

     /**
      * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
      * inside an expression.
      */
     static Class classForName(String className) {
          try {
          return Class.forName(className);
          } catch(ClassNotFoundException cne) {
          throw new NoClassDefFoundError(cne.getMessage());
          }
     }

	/**
	 * Filled on the first edit and reused for later ones.
	 */
	static Class stringClass;

}
