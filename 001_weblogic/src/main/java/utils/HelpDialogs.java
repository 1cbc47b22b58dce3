/*
 * Builds a modal or modeless help window whose title and read-only text are chosen by a key string
 * passed to the constructor. A large monospaced text area sits above a full-width OK button. Each
 * of the four known keys fills the text from fixed lines; any other key leaves the area empty and
 * the title unset. show() centres the window over its parent, and closing it or pressing OK only
 * hides it, so an instance can be reused.
 */
package utils;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextArea;

class HelpDialogs extends Dialog
{

    Label label1;
    Button okButton;

    void okButton_Clicked(Event e)
    {
        hide();
    }

    public HelpDialogs(String helpType, Frame frame, boolean modal)
    {
        super(frame, modal);
        addNotify();

        GridBagLayout gridbag = new GridBagLayout();
        setLayout(gridbag);
        
        GridBagConstraints c = new GridBagConstraints();

        // One constraints object serves both components; setConstraints stores a copy, so changing
        // weighty later does not alter the text area's entry. REMAINDER ends the row after each
        // component, stacking them vertically, and BOTH with weightx 1 stretches each across the
        // full width.
        c.weightx = 1.0;
        c.fill = c.BOTH;
        c.gridwidth = c.REMAINDER;
        
        // The size stays at 640 by 480 because setResizable(false) below stops the user from
        // changing it.
        resize(640, 480);

	TextArea text = new TextArea();
	text.setEditable(false);

	// The row weights 20 and 1 split extra height between the text area and the button, so nearly
	// all growth beyond the preferred sizes goes to the text.
	c.weighty = 20.0;
        gridbag.setConstraints(text, c);
        // A fixed-width font keeps the hand-broken lines and the indented steps aligned.
        text.setFont(new Font("Courier",Font.PLAIN,12));
        add(text);
	
        okButton = new Button("OK");
	c.weighty = 1.0;
        gridbag.setConstraints(okButton, c);
        add(okButton);
	
        setResizable(false);

	// The key checks are separate ifs, but the keys are distinct, so at most one block runs; a
	// null helpType throws NullPointerException here.
	if (helpType.equals("trouble"))
	{
	    setTitle("Troubleshooting License Problems");
	    // Each line ends in its own newline, so the text area shows the breaks exactly as written.
	    text.appendText("Your WebLogic license is based on the IP address of your machine. To view\n");
	    text.appendText("all the licenses installed on your machine, select \"Show all\" from the\n");
	    text.appendText("Licenses menu. Compare the IP address of your machine shown at the top of\n");
	    text.appendText("the display with the IP address listed with the license entries. Most\n");
	    text.appendText("problems with licenses are due to having requested license keys for the\n");
	    text.appendText("wrong IP address.\n");
	    text.appendText("\n");
	    text.appendText("If you are using DHCP or a dynamically assigned IP address, please send\n");
	    text.appendText("email to support@vendor.example with the first 3 places of your IP address.\n");
	    text.appendText("For example, for the IP address \"203.0.113.xxx\", email us with \"203.0.113\". \n");
	}
	
	// Key t2dbtests explains how to test direct database connections, with one numbered procedure
	// per supported database.
	if (helpType.equals("t2dbtests"))
	{
	    setTitle("Testing connections to a database with a jdbcKona 2-tier driver");
	    text.appendText("You can test your connection to a database using one of WebLogic's 2-tier\n");
	    text.appendText("drivers by filling in your database information.\n");                         
	    text.appendText("\n");
	    text.appendText("For jdbcKona/Oracle:\n");	
	    text.appendText("  1. Enter username and password for your Oracle DBMS\n");                        
	    text.appendText("  2. Enter the name of your Oracle DBMS (like 'DEMO')\n");                       
	    text.appendText("  3. Click the Test Product button. Results will appear on the button.\n");       
	    text.appendText("\n");
	    text.appendText("There is more information on connecting with jdbcKona/Oracle at:\n");
	    text.appendText("  http://www.vendor.example/docs/classdocs/API_joci.html#connect\n");
	    text.appendText("\n");
	    text.appendText("For jdbcKona/Sybase and jdbcKona/MSSQLServer:\n");                            
	    text.appendText("  1. Enter username and password for your DBMS\n");				   
	    text.appendText("  2. Enter the server and database of your DBMS (like 'mach2:mydb')\n");          
	    text.appendText("If you do not supply a server name (like 'mach2'), the system will look for\n");  
	    text.appendText("an environment variable (DSQUERY for Sybase).\n");                                
	    text.appendText("  3. Click the Test Product button. Results will appear on the button.\n");    
	    text.appendText("\n");					
	    text.appendText("There is more information on connecting with jdbcKona/Sybase and\n");             
	    text.appendText("jdbcKona/MSSQLServer at:\n");	
	    text.appendText("  http://www.vendor.example/docs/classdocs/API_jdblib.html#connect\n");
	    text.appendText("\n");					
	    text.appendText("For jdbcKona/Informix:\n");
	    text.appendText("  1. Before you attempt to connect, you must set the environment variables\n");  
	    text.appendText("INFORMIXDIR and INFORMIXSERVER.\n");  
	    text.appendText("  2. Then, enter username and password for your Informix DBMS\n");            
	    text.appendText("  3. Enter the server and database of your DBMS (like 'db@myserver')\n");     
	    text.appendText("  4. Click the Test Product button. Results will appear on the button.\n");  
	    text.appendText("\n");
	    text.appendText("There is more information on connecting with jdbcKona/Informix at:\n");    	  
	    text.appendText("  http://www.vendor.example/docs/classdocs/API_jinf.html#C1\n");  
	}
	
	// Key t3tests explains that a server must be configured and running before the product
	// connection tests.
	if (helpType.equals("t3tests"))
	{
	    setTitle("Testing T3Server product connections");
	    text.appendText("To test connections with WebLogic products (JdbcT3, EventT3,\n");                  
	    text.appendText("and RemoteT3), you must have a T3Server \n");   
	    text.appendText("running on your machine.\n");   
	    text.appendText("\n");			
	    text.appendText("Before you can use WebLogic, you must edit the weblogic.properties file\n");      
	    text.appendText("in the \"weblogic/\" distribution directory to set a port number and admin\n");    
	    text.appendText("password.\n");                                                                    
	    text.appendText("\n");
	    text.appendText("Then start WebLogic. There is more information on running WebLogic at:\n");      
	    text.appendText("\n");
	    text.appendText("   http://www.vendor.example/docs/admindocs/index.html\n");
	}	    
	
	// Key t3dbtests lists the steps for the database test that goes through the running server,
	// building on the direct-connection test.
	if (helpType.equals("t3dbtests"))
	{
	    setTitle("Testing a database connection with JdbcT3");
	    text.appendText("JdbcT3 uses a 2-tier database driver for the connection from the\n");            
	    text.appendText("T3Server to the DBMS. You should test your 2-tier connection first. You\n");   
	    text.appendText("will use some of the same information for testing your connection with\n");    
	    text.appendText("JdbcT3. Refer to the instructions on connecting with a 2-tier jdbcKona\n");    
	    text.appendText("driver for the appropriate database for steps 1-2:\n");                             
	    text.appendText("\n");
	    text.appendText("  1. Enter username and password for your DBMS.\n");
	    text.appendText("  2. Enter the server (and database name) of your DBMS.\n");
	    text.appendText("  3. Set WebLogic URL to the server name and port. WebLogic must be\n");
	    text.appendText("running.\n");
	    text.appendText("  4. Select the appropriate DBMS from the dropdown list. If you are using\n");
	    text.appendText("another 2-tier driver for a database that does not appear in the list,\n");
	    text.appendText("select \"User Defined\" and type in the classname and URL of the 2-tier\n");
	    text.appendText("driver in the spaces below.\n");
	    text.appendText("  5. Click the Test Product button.\n");
	}	    
	
    }

    public HelpDialogs(String helpType, Frame frame, String title, boolean modal)
    {
        // The caller's title replaces the one set by the key's block, since this runs after the
        // delegated constructor finishes.
        this(helpType, frame, modal);
        setTitle(title);
    }

    public synchronized void show()
    {
        Rectangle r1 = getParent().bounds();
        Rectangle r2 = bounds();

        // Places the dialog's top-left corner so its centre matches the parent's; a 640-wide
        // dialog over a 1024-wide parent at x 0 lands at x 192.
        move(r1.x + (r1.width - r2.width) / 2,
                r1.y + (r1.height - r2.height) / 2);
        super.show();
    }

    public boolean handleEvent(Event e)
    {
        // The close box is handled here and reported as consumed, so the event goes no further.
        if (e.id == Event.WINDOW_DESTROY)
        {
            hide(); // Hide dialog
            return true;
        }
        // An OK click hides the dialog but still passes the event to the superclass, unlike the
        // close case.
        if (e.target == okButton && e.id == Event.ACTION_EVENT)
        {
            okButton_Clicked(e);
        }
        return super.handleEvent(e);
    }

}
