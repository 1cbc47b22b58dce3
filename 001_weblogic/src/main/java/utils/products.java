/*
 * Builds an AWT window that lists the licensed products reported by a ProductSet, shows one
 * product's name, version, IP address, expiration and units, and lets the user run a connection
 * test suited to that product. The constructor sorts product names into three lists by their
 * prefix and suffix, and fills the CardLayout panel p2 with one card per kind of test. handleEvent
 * routes list selections to the *_ListSelect handlers, which fill the detail labels, show a card
 * and enable or disable the test button. testButton_Clicked then reads the selected name and calls
 * one of three test methods, which report their outcome only through the button's label.
 */
package utils;

import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextField;
import java.net.SocketException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import weblogic.common.T3Client;
import weblogic.common.internal.Product;
import weblogic.common.internal.ProductSet;

/**
 * Displays WebLogic products, version and expiration info
 */
public class products extends Frame {
	/**
	 * Supplies all product data: getProducts enumerates the names once in the constructor, and
	 * getProduct later looks a product up by a list item's text, so list items must hold the exact
	 * product names.
	 */
	ProductSet productSet = new ProductSet();
	Choice dbChoice;
	Label productLabel1;
	/**
	 * Holds names that start with "jdbc" and do not end with "T3".
	 */
	List productList1;
	Label productLabel2;
	/**
	 * Holds names that start with "jdbc" and end with "T3", plus names that start with "event" or
	 * "remote".
	 */
	List productList2;
	Label productLabel3;
	/**
	 * Holds every name that fits neither of the other two lists.
	 */
	List productList3;
	Button testButton;
	Label name;
	Label version;
	Label IPAddress;
	Label expiration;
	Label units;
	Label nameLabel;
	Label unitsLabel;
	Label expirationLabel;
	Label IPAddressLabel;
	Label versionLabel;
	Panel openingPanel;
	Label openingLabel; 
	Panel T3Test;
	/**
	 * Swaps the test cards by the keys "notestPanel", "openingPanel", "T3Test", "jdbcT3Test" and
	 * "jdbcT2Test". The handlers show cards by these strings, so they must match the keys passed
	 * to p2.add.
	 */
	Panel p2;
	Label t3URL;
	TextField t3url1;
	Panel jdbcT2Test;
	Label label1;
	Label label2;
	Label label3;
	/**
	 * username1, password1 and server1, with t2driver1 and t2url1, are the inputs that
	 * testT2DBPing reads.
	 */
	TextField username1;
	TextField password1;
	TextField server1;
	Label label6;
	TextField t2driver1;
	TextField t2url1;
	Label label5;
	Label label7; 
	Panel jdbcT3Test;
	Label label14;
	Label label8;
	Label label9;
	Label label10;
	/**
	 * username2, password2 and server2, with t2driver2, t2url2 and t3url2, are the inputs that
	 * testT3DBPing reads.
	 */
	TextField username2;
	TextField password2;
	TextField server2;
	Label label12;
	TextField t2driver2;
	TextField t2url2;
	Label label13;
	Label label15;
	TextField t3url2;
	List productList;
	MenuBar mainMenuBar;
	Menu menu1;
	Menu menu2;
	Menu menu3;
/**
 * Fills in the T3 JDBC driver class name and URL for the chosen database.
 */
void dbChoice_ChoiceSelect(Event e) {
	// e.arg carries the chosen item's text, which is matched by prefix below.
	String curitem = (String)e.arg;
	
	// Clearing both fields first matters for "User Defined", which matches no prefix. Without it,
	// that choice would keep the previous database's driver and URL instead of leaving the fields
	// empty for the user to fill in.
	t2driver2.setText("");
	t2url2.setText("");
	if (curitem.startsWith("Informix")) {
		t2driver2.setText("weblogic.jdbc.ifmx.Driver");
		t2url2.setText("jdbc:weblogic:informix");
	}
	if (curitem.startsWith("MS SQL Server")) {
		t2driver2.setText("weblogic.jdbc.dblib.Driver");
		t2url2.setText("jdbc:weblogic:mssqlserver");
	}
	if (curitem.startsWith("Sybase")) {
		t2driver2.setText("weblogic.jdbc.dblib.Driver");
		t2url2.setText("jdbc:weblogic:sybase");
	}
	if (curitem.startsWith("Oracle")) {
		t2driver2.setText("weblogic.jdbc.oci.Driver");
		t2url2.setText("jdbc:weblogic:oracle");
	}
}
/**
 * Fills the details for a 2-tier JDBC driver and shows the jdbcT2Test card.
 */
void productList1_ListSelect(Event e) {
	testButton.setLabel("Test Product");
	// Clearing the other two lists leaves only this selection for testButton_Clicked, which takes
	// the last list that has a selection.
	productList2.deselect(productList2.getSelectedIndex());
	productList3.deselect(productList3.getSelectedIndex());
	nameLabel.setText(((Product) productSet.getProduct(productList1.getSelectedItem())).getName());
	String name = ((Product) productSet.getProduct(productList1.getSelectedItem())).getName();
	nameLabel.setText(name);
	versionLabel.setText(((Product) productSet.getProduct(productList1.getSelectedItem())).getVersion());
	IPAddressLabel.setText(((Product) productSet.getProduct(productList1.getSelectedItem())).getIPAddress());
	expirationLabel.setText(((Product) productSet.getProduct(productList1.getSelectedItem())).getExpiration());
	int i = ((Product) productSet.getProduct(productList1.getSelectedItem())).getUnits();
	// getUnits returns -1 for no limit, so -1 shows "unlimited" and, for example, 5 shows "5".
	unitsLabel.setText((i==-1)?("unlimited"):(String.valueOf(i)));
	((CardLayout) p2.getLayout()).show(p2, "jdbcT2Test");
	p2.repaint();
	testButton.enable();
	// The driver and URL are chosen by the name's suffix. Unlike dbChoice_ChoiceSelect, the fields
	// are not cleared first, so a name that matches no suffix keeps whatever was typed there
	// before.
	if (name.endsWith("Informix")) {
		t2driver1.setText("weblogic.jdbc.ifmx.Driver");
		t2url1.setText("jdbc:weblogic:informix");
	}
	if (name.endsWith("MSSQLServer")) {
		t2driver1.setText("weblogic.jdbc.dblib.Driver");
		t2url1.setText("jdbc:weblogic:mssqlserver");
	}
	if (name.endsWith("Sybase")) {
		t2driver1.setText("weblogic.jdbc.dblib.Driver");
		t2url1.setText("jdbc:weblogic:sybase");
	}
	if (name.endsWith("Oracle")) {
		t2driver1.setText("weblogic.jdbc.oci.Driver");
		t2url1.setText("jdbc:weblogic:oracle");
	}
}
/**
 * Covers the server-side list. The constructor puts only "event", "remote" and jdbc…T3 names here,
 * so anything not starting with "remote" or "event" gets the JDBC T3 card.
 */
void productList2_ListSelect(Event e) {
	testButton.setLabel("Test Product");
	productList1.deselect(productList1.getSelectedIndex());
	productList3.deselect(productList3.getSelectedIndex());
	nameLabel.setText(((Product) productSet.getProduct(productList2.getSelectedItem())).getName());
	String name = ((Product) productSet.getProduct(productList2.getSelectedItem())).getName();
	nameLabel.setText(name);
	versionLabel.setText(((Product) productSet.getProduct(productList2.getSelectedItem())).getVersion());
	IPAddressLabel.setText(((Product) productSet.getProduct(productList2.getSelectedItem())).getIPAddress());
	expirationLabel.setText(((Product) productSet.getProduct(productList2.getSelectedItem())).getExpiration());
	int i = ((Product) productSet.getProduct(productList2.getSelectedItem())).getUnits();
	unitsLabel.setText((i==-1)?("unlimited"):(String.valueOf(i)));
	if (name.startsWith("remote") ||
		name.startsWith("event")) {
		// it's a T3 object
		((CardLayout) p2.getLayout()).show(p2, "T3Test");
		p2.repaint();
		testButton.enable();
	}
	else {
		// only other option is
		// JDBC T3
		((CardLayout) p2.getLayout()).show(p2, "jdbcT3Test");
		p2.repaint();
		testButton.enable();
	}
}
/**
 * The third list has no test, so this handler shows the notestPanel card and disables the button,
 * which stays disabled until a product in another list is chosen.
 */
void productList3_ListSelect(Event e) {
	productList1.deselect(productList1.getSelectedIndex());
	productList2.deselect(productList2.getSelectedIndex());
	testButton.setLabel("Test Product");
	nameLabel.setText(((Product) productSet.getProduct(productList3.getSelectedItem())).getName());

	String name = ((Product) productSet.getProduct(productList3.getSelectedItem())).getName();
	nameLabel.setText(name);
	versionLabel.setText(((Product) productSet.getProduct(productList3.getSelectedItem())).getVersion());
	IPAddressLabel.setText(((Product) productSet.getProduct(productList3.getSelectedItem())).getIPAddress());
	expirationLabel.setText(((Product) productSet.getProduct(productList3.getSelectedItem())).getExpiration());
	int i = ((Product) productSet.getProduct(productList3.getSelectedItem())).getUnits();
	unitsLabel.setText((i==-1)?("unlimited"):(String.valueOf(i)));
	((CardLayout) p2.getLayout()).show(p2, "notestPanel");
	p2.repaint();
	testButton.disable();

}
/**
 * With at most one list selected, the branches below act on that product. If nothing is selected,
 * testProduct stays empty and no test runs.
 */
void testButton_Clicked(Event e) {
	// whichever one of the lists are selected
	// will have a selected item. The last one
	// found will be the one we're going to choose
	String testProduct = "";
	if (productList1.getSelectedItem() != null) {
		testProduct = ((Product) productSet.getProduct(productList1.getSelectedItem())).getName();
	}
	if (productList2.getSelectedItem() != null) {
		testProduct = ((Product) productSet.getProduct(productList2.getSelectedItem())).getName();
	}
	if (productList3.getSelectedItem() != null) {
		testProduct = ((Product) productSet.getProduct(productList3.getSelectedItem())).getName();
	}

	// These prefix and suffix checks repeat the constructor's sorting. For example, "jdbc…T3"
	// leads to the T3 database test and "jdbc…" without the suffix leads to the 2-tier test, so
	// the two rules must be changed together.
	if (testProduct.startsWith("jdbc") && testProduct.endsWith("T3")) {
		// it's a JDBC T3 product
		testT3DBPing();
	}

	if (testProduct.startsWith("jdbc") && !testProduct.endsWith("T3")) {
		// it's a JDBC 2-tier driver
		testT2DBPing();
	}

	if (testProduct.startsWith("event") || testProduct.startsWith("remote")) {
		// it's a T3 object
		testT3Client();
	}

}
	/**
	 * Lays out three stacked rows: a left column with the product lists and details, the test-card
	 * panel p2, and a row holding the test button. It then fills the lists from productSet and
	 * installs the menu bar.
	 */
	public products()
	{
		super();
		
		// addNotify creates the native peer so that insets() returns the real frame borders; the
		// window is then sized to 640x480 plus those borders.
		addNotify();
		resize(insets().left + insets().right + 640,insets().top + insets().bottom + 480);
		p2 = new Panel();
		p2.setLayout(new CardLayout(0, 0));
		jdbcT2Test = new Panel();
		jdbcT2Test.setLayout(null);
		label1 = new Label("User Name:");
		label2 = new Label("Password:");
		label3 = new Label("Server:");
		username1 = new TextField();
		password1 = new TextField();
		server1 = new TextField();
		label6 = new Label("T2 Driver URL:");
		t2driver1 = new TextField();
		t2url1 = new TextField();
		label5 = new Label("T2 Driver Classname:");
		label7 = new Label("WebLogic T2 DB Ping",Label.CENTER);

		setTitle("products");



		Insets i = new Insets(5,5,5,5);
		GridBagLayout gb = new GridBagLayout();
		// Each top-level row uses gridwidth REMAINDER, so the rows stack vertically. leftCol and
		// p2 have weighty 5 and rightCol has 2, so extra height goes mostly to the first two rows.
		setLayout(gb);
		this.setBackground(Color.white);
		Panel leftCol = new Panel();
		p2 = new Panel();
		Panel rightCol = new Panel();

		GridBagConstraints c = new GridBagConstraints();
	
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 5;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.insets = i;
		gb.setConstraints(leftCol, c);
		gb.setConstraints(p2, c);
		
		GridBagConstraints c2 = new GridBagConstraints();
		c2.fill = GridBagConstraints.BOTH;
		c2.weightx = 1.0;
		c2.weighty = 2;
		c2.gridwidth = GridBagConstraints.REMAINDER;
		c2.insets = i;
		gb.setConstraints(rightCol, c2);

		GridBagLayout gb2 = new GridBagLayout();
		leftCol.setLayout(gb2);

		// left1 uses RELATIVE and left2 uses REMAINDER, which puts the product lists beside the
		// details panel.
		Panel left1 = new Panel();
		Panel left2 = new Panel();
		GridBagConstraints c3 = new GridBagConstraints();
		c3.weighty = 1;
		c3.weightx = 1;
		c3.fill = GridBagConstraints.BOTH;
		c3.insets = i;
		c3.gridwidth = GridBagConstraints.RELATIVE;
		gb2.setConstraints(left1, c3);

		GridBagConstraints c4 = new GridBagConstraints();
		c4.weighty = 1;
		c4.weightx = 1;
		c4.fill = GridBagConstraints.BOTH;
		c4.insets = i;
		c4.gridwidth = GridBagConstraints.REMAINDER;
		gb2.setConstraints(left2, c4);

		leftCol.add(left1);
		leftCol.add(left2);

		// c7 lays out labels and c8 lays out the fields next to them. GridBagLayout.setConstraints
		// stores a copy, so the later changes to c7.gridwidth and weighty affect only components
		// constrained after each change.
		GridBagConstraints c7 = new GridBagConstraints();
		c7.weighty = 1;
		c7.weightx = 1;
		c7.fill = GridBagConstraints.HORIZONTAL;
		c7.gridwidth = GridBagConstraints.RELATIVE;
		
		GridBagConstraints c8 = new GridBagConstraints();
		c8.weighty = 1;
		c8.weightx = 1;
		c8.fill = GridBagConstraints.HORIZONTAL;
		c8.gridwidth = GridBagConstraints.REMAINDER;

		productLabel1 = new Label("WebLogic JDBC 2-tier Drivers");
		productList1 = new List(0, false);
		productLabel2 = new Label("WebLogic Server Products");
		productList2 = new List(0, false);
		productLabel3 = new Label("Other Licensed WebLogic Products");
		productList3 = new List(0, false);
		
		GridBagLayout gb3 = new GridBagLayout();
		left1.setLayout(gb3);

		GridBagConstraints c5 = new GridBagConstraints();
		c5.weightx = 1;
		c5.weighty = 1;
		c5.fill = GridBagConstraints.BOTH;
		c5.gridwidth = GridBagConstraints.REMAINDER;
		c5.insets = i;

		c7.gridwidth = GridBagConstraints.REMAINDER;
		gb3.setConstraints(productLabel1, c7);
		gb3.setConstraints(productList1, c5);

		gb3.setConstraints(productLabel2, c7);
		gb3.setConstraints(productList2, c5);

		gb3.setConstraints(productLabel3, c7);
		gb3.setConstraints(productList3, c5);

		// If there are no products, a LicenseDialog is shown before the rest of the window is
		// built.
		final Enumeration products = productSet.getProducts();
		c7.gridwidth = GridBagConstraints.RELATIVE;
		if (!products.hasMoreElements()) new LicenseDialog(this, true).show();
		while (products.hasMoreElements()) {
			Product p = (Product)(products.nextElement());
			String pName = p.getName();
		
			// This is the sorting rule the handlers rely on. For example, "eventX" goes to
			// productList2, "jdbcX" (no T3 suffix) goes to productList1, and "fooX" goes to
			// productList3.
			if ((pName.startsWith("jdbc") && pName.endsWith("T3")) || pName.startsWith("event") || pName.startsWith("remote")) {
			
				productList2.addItem(pName);
			}
			else if (pName.startsWith("jdbc") && !pName.endsWith("T3")) {
			
				productList1.addItem(pName);
			}
			else {
				
				productList3.addItem(pName);
			}
		}

		left1.add(productLabel1);
		left1.add(productList1);
		left1.add(productLabel2);
		left1.add(productList2);
		left1.add(productLabel3);
		left1.add(productList3);

		GridBagLayout gb4 = new GridBagLayout();
		left2.setLayout(gb4);


		// This splash panel gives the user instructions above the detail labels.
		Panel splash = new Panel();
		splash.setBackground(Color.lightGray);
		GridBagLayout splayout = new GridBagLayout();
		splash.setLayout(splayout);
		Label splash1 = new Label("To view license and version information, select a WebLogic");
		Label splash2 = new Label("product from one of the listboxes to the left.");
		Label splash3 = new Label("");
		Label splash4 = new Label("To test server connections for 2-tier or multitier products:");
		Label splash5 = new Label("   1. Select a WebLogic Product from one of the listboxes");
		Label splash6 = new Label("   2. Enter the necessary information in the text boxes below");
		Label splash7 = new Label("   3. Click the \"Test Product\" button at the bottom");
		Label splash8 = new Label("The text on the button will show the results of the test.");
		
		
		c7.weighty = 0;
		c7.fill = GridBagConstraints.HORIZONTAL;
		c7.gridwidth = GridBagConstraints.REMAINDER;
		splayout.setConstraints(splash1, c7);
		splayout.setConstraints(splash2, c7);
		splayout.setConstraints(splash3, c7);
		splayout.setConstraints(splash4, c7);
		splayout.setConstraints(splash5, c7);
		splayout.setConstraints(splash6, c7);
		splayout.setConstraints(splash7, c7);
		splayout.setConstraints(splash8, c7);
		splash.add(splash1);
		splash.add(splash2);
		splash.add(splash3);
		splash.add(splash4);
		splash.add(splash5);
		splash.add(splash6);
		splash.add(splash7);
		splash.add(splash8);
		gb4.setConstraints(splash, c7);
		left2.add(splash);

		c7.gridwidth = GridBagConstraints.RELATIVE;
		c7.weighty = 1;

		this.name = new Label("Name:");
		// The padded text gives the name label a wider preferred width, so later names have room
		// before any product is chosen.
		nameLabel = new Label("                                         ");
		gb4.setConstraints(this.name, c7);
		left2.add(this.name);
		gb4.setConstraints(nameLabel, c8);
		left2.add(nameLabel);
		version = new Label("Version:");
		versionLabel = new Label("");
		gb4.setConstraints(version, c7);
		left2.add(version);
		gb4.setConstraints(versionLabel, c8);
		left2.add(versionLabel);
		IPAddress = new Label("IP Address:");
		IPAddressLabel = new Label("");
		gb4.setConstraints(IPAddress, c7);
		left2.add(IPAddress);
		gb4.setConstraints(IPAddressLabel, c8);
		left2.add(IPAddressLabel);
		expiration = new Label("Expiration:");
		expirationLabel = new Label("");
		gb4.setConstraints(expiration, c7);
		left2.add(expiration);
		gb4.setConstraints(expirationLabel, c8);
		left2.add(expirationLabel);
		units = new Label("Units:");
		unitsLabel = new Label("");
		gb4.setConstraints(units, c7);
		left2.add(units);
		gb4.setConstraints(unitsLabel, c8);
		left2.add(unitsLabel);

		CardLayout cl = new CardLayout();
		p2.setLayout(cl);

		openingPanel = new Panel();
		GridBagLayout gb5 = new GridBagLayout();
		openingPanel.setLayout(gb5);
		openingLabel = new Label("Select a product to test", Label.CENTER);
		openingLabel.setFont(new Font("Dialog", Font.BOLD, 24));
		GridBagConstraints c6 = new GridBagConstraints();
		c6.fill = GridBagConstraints.BOTH;
		gb5.setConstraints(openingLabel, c6);
		openingPanel.add(openingLabel);

		Panel notestPanel = new Panel();
		GridBagLayout gb5a = new GridBagLayout();
		notestPanel.setLayout(gb5a);
		Label notestLabel = new Label("No Test to Perform", Label.CENTER);
		notestLabel.setFont(new Font("Dialog", Font.BOLD, 24));
		gb5a.setConstraints(notestLabel, c6);
		notestPanel.add(notestLabel);
		
		// Panel for testing T3 products
		T3Test = new Panel();
		GridBagLayout gblo3 = new GridBagLayout();
		T3Test.setLayout(gblo3);
		t3URL = new Label("T3Server URL:");
		GridBagConstraints gbo6 = new GridBagConstraints();
		gbo6.fill = GridBagConstraints.BOTH;
		gbo6.weightx = 1.0;
		gbo6.insets = i;
		gblo3.setConstraints(t3URL, gbo6);
		t3url1 = new TextField();
		t3url1.setText("t3://localhost:7001/");
		GridBagConstraints gbo7 = new GridBagConstraints();
		gbo7.fill = GridBagConstraints.BOTH;
		gbo7.weightx = 3.0;
		gbo7.gridwidth = GridBagConstraints.REMAINDER;
		gbo7.insets = i;
		gblo3.setConstraints(t3url1, gbo7);
		T3Test.add(t3URL);
		T3Test.add(t3url1);

		// Panel for testing JDBC T3 products
		jdbcT3Test = new Panel();
		GridBagLayout gb7 = new GridBagLayout();
		jdbcT3Test.setLayout(gb7);

		Panel jdbcInfo = new Panel();
		GridBagConstraints gc4 = new GridBagConstraints();
		gc4.fill = GridBagConstraints.BOTH;
		gc4.weightx = 1;
		gc4.weighty = 1;
		gc4.insets = i;
		gb7.setConstraints(jdbcInfo, gc4);
		Panel reqInfo = new Panel();
		GridBagConstraints gc5 = new GridBagConstraints();
		gc5.fill = GridBagConstraints.BOTH;
		gc5.weightx = 1;
		gc5.weighty = 1;
		gc5.insets = i;
		gb7.setConstraints(reqInfo, gc5);
		GridBagLayout gb6 = new GridBagLayout();
		jdbcInfo.setLayout(gb6);
		label8 = new Label("Enter database user name:");
		username2 = new TextField();
		c7.gridwidth = GridBagConstraints.REMAINDER;
		gb6.setConstraints(label8, c7);
		jdbcInfo.add(label8);
		gb6.setConstraints(username2, c8);
		jdbcInfo.add(username2);
		label9 = new Label("Enter database password:");
		password2 = new TextField();
		gb6.setConstraints(label9, c7);
		jdbcInfo.add(label9);
		gb6.setConstraints(password2, c8);
		jdbcInfo.add(password2);
		label10 = new Label("Enter database server name:");
		server2 = new TextField();
		gb6.setConstraints(label10, c7);
		jdbcInfo.add(label10);
		gb6.setConstraints(server2, c8);
		jdbcInfo.add(server2);
		c7.gridwidth = GridBagConstraints.RELATIVE;


		GridBagLayout gb63 = new GridBagLayout();
		reqInfo.setLayout(gb63);

	
		label15 = new Label("T3Server URL:");
		t3url2 = new TextField();
		t3url2.setText("t3://localhost:7001/");

		gb63.setConstraints(label15, c7);
		reqInfo.add(label15);
		gb63.setConstraints(t3url2, c8);
		reqInfo.add(t3url2);

		Label label4 = new Label("Database:");
		dbChoice = new Choice();
		// "User Defined" is added first and is therefore the default choice. It fills in no driver
		// or URL.
		dbChoice.addItem("User Defined");
		dbChoice.addItem("Oracle");
		dbChoice.addItem("Sybase");
		dbChoice.addItem("Informix");
		dbChoice.addItem("MS SQL Server");
		gb63.setConstraints(label4, c7);
		reqInfo.add(label4);
		gb63.setConstraints(dbChoice, c8);
		reqInfo.add(dbChoice);
		label12 = new Label("T2 Driver Classname:");
		t2driver2 = new TextField();
		gb63.setConstraints(label12, c7);
		reqInfo.add(label12);
		gb63.setConstraints(t2driver2, c8);
		reqInfo.add(t2driver2);
		t2url2 = new TextField();
		label13 = new Label("T2 Driver URL:");
		gb63.setConstraints(label13, c7);
		reqInfo.add(label13);
		gb63.setConstraints(t2url2, c8);
		reqInfo.add(t2url2);
		jdbcT3Test.add(jdbcInfo);
		jdbcT3Test.add(reqInfo);

		// Panel for testing JDBC 2-tier products
		jdbcT2Test = new Panel();
		GridBagLayout gb74 = new GridBagLayout();
		jdbcT2Test.setLayout(gb74);

		Panel jdbcInfo1 = new Panel();
		GridBagConstraints gc6 = new GridBagConstraints();
		gc6.fill = GridBagConstraints.BOTH;
		gc6.weightx = 1;
		gc6.weighty = 1;
		gc6.insets = i;
		gb74.setConstraints(jdbcInfo1, gc6);
		Panel reqInfo1 = new Panel();
		GridBagConstraints gc7 = new GridBagConstraints();
		gc7.fill = GridBagConstraints.BOTH;
		gc7.weightx = 1;
		gc7.weighty = 1;
		gc7.insets = i;
		gb74.setConstraints(reqInfo1, gc7);
		GridBagLayout gb73 = new GridBagLayout();
		jdbcInfo1.setLayout(gb73);
		c7.gridwidth = GridBagConstraints.REMAINDER;
		label8 = new Label("Enter database user name:");
		username1 = new TextField();
		gb73.setConstraints(label8, c7);
		jdbcInfo1.add(label8);
		gb73.setConstraints(username1, c8);
		jdbcInfo1.add(username1);
		label9 = new Label("Enter database password:");
		password1 = new TextField();
		gb73.setConstraints(label9, c7);
		jdbcInfo1.add(label9);
		gb73.setConstraints(password1, c8);
		jdbcInfo1.add(password1);
		label10 = new Label("Enter database server name:");
		server1 = new TextField();
		gb73.setConstraints(label10, c7);
		jdbcInfo1.add(label10);
		gb73.setConstraints(server1, c8);
		jdbcInfo1.add(server1);
		c7.gridwidth = GridBagConstraints.RELATIVE;


		GridBagLayout gb75 = new GridBagLayout();
		reqInfo1.setLayout(gb75);
		c7.gridwidth = GridBagConstraints.REMAINDER;
		
		label12 = new Label("T2 Driver Classname:");
		t2driver1 = new TextField();
		gb75.setConstraints(label12, c7);
		reqInfo1.add(label12);
		gb75.setConstraints(t2driver1, c8);
		reqInfo1.add(t2driver1);
		t2url1 = new TextField();
		label13 = new Label("T2 Driver URL:");
		gb75.setConstraints(label13, c7);
		reqInfo1.add(label13);
		gb75.setConstraints(t2url1, c8);
		reqInfo1.add(t2url1);
		c7.gridwidth = GridBagConstraints.RELATIVE;
		jdbcT2Test.add(jdbcInfo1);
		jdbcT2Test.add(reqInfo1);
		
		// These card keys are the ones the list handlers pass to CardLayout.show.
		p2.add("notestPanel", notestPanel);
		p2.add("openingPanel", openingPanel);
		p2.add("T3Test", T3Test);
		p2.add("jdbcT3Test", jdbcT3Test);
		p2.add("jdbcT2Test", jdbcT2Test);
		
		// The window opens on the prompt card with the button disabled, so no test can run until a
		// list selection enables it.
		cl.show(p2, "openingPanel");
		testButton = new Button("Test Product");
		testButton.disable();
		GridBagLayout gb6a = new GridBagLayout();
		rightCol.setLayout(gb6a);
		GridBagConstraints c10 = new GridBagConstraints();
		// c2 was already copied into rightCol's constraints, so changing it here affects only the
		// button.
		c2.fill = GridBagConstraints.BOTH;
		c2.gridheight = 3;
		c2.insets = i;
		gb6a.setConstraints(testButton, c2);
		rightCol.add(testButton);

		// The order in which the rows are added is their top-to-bottom order in the frame.
		this.add(leftCol);
		this.add(p2);
		this.add(rightCol);
 
		// The menu labels must match the strings that action compares against.
		mainMenuBar = new MenuBar();
		menu1 = new Menu("File");
		menu1.add("Exit");
		mainMenuBar.add(menu1);
		menu2 = new Menu("Licenses");
		menu2.add("Show All");
		mainMenuBar.add(menu2);
		menu3 = new Menu("Help");
		mainMenuBar.setHelpMenu(menu3);
		menu3.add("About");
		menu3.add("Troubleshooting");
		menu3.add("T2 Database Tests");
		menu3.add("T3Server Tests");
		menu3.add("T3Server Database Tests");
		mainMenuBar.add(menu3);
		setMenuBar(this.mainMenuBar);
	}
	/**
	 * Builds the same window as the no-argument constructor, then replaces its title.
	 */
	public products(String title)
	{
		this();
		this.setTitle(title);
	}
	/**
	 * Overridden so that the frame appears near the upper-left
	 * of the screen when shown.
	 */
	public synchronized void show()
	{
		move(50, 50);
		super.show();
	}
	/**
	 * Exits on window close and dispatches list, choice and
	 * button events to their handlers.
	 */
	public boolean handleEvent(Event evt)
	{
		// Closing the window ends the whole JVM, so the return after System.exit is never reached.
		switch (evt.id)
		{
			case Event.WINDOW_DESTROY:
			{
				hide();	// Hide the Frame
				dispose();	// tell windowing system to free resources
				System.exit(0);
				return true;
			}
		}
		// Each matched event is consumed by returning true. Everything else goes to the
		// superclass.
		if (evt.target == productList1 && evt.id == Event.LIST_SELECT)
		{
			productList1_ListSelect(evt);
			return true;
		}
		if (evt.target == productList2 && evt.id == Event.LIST_SELECT)
		{
			productList2_ListSelect(evt);
			return true;
		}
		if (evt.target == productList3 && evt.id == Event.LIST_SELECT)
		{
			productList3_ListSelect(evt);
			return true;
		}
		if (evt.target == dbChoice && evt.id == Event.ACTION_EVENT)
		{
			dbChoice_ChoiceSelect(evt);
			return true;
		}
		if (evt.target == testButton && evt.id == Event.ACTION_EVENT)
		{
			testButton_Clicked(evt);
			return true;
		}

		// when all else fails, let the AWT handle the event.
		return super.handleEvent(evt);
	}
	/**
	 * Handles MenuItems, when the user clicks a
	 * menu selection.
	 *
	 * @param evt  the event that occurred
	 * @param what the parameter for this event
	 */
	public boolean action(Event evt, Object what)
	{
		// Only MenuItem actions are handled here. Labels are compared case-insensitively, and an
		// unmatched label falls through to super.action.
		if (evt.target instanceof MenuItem)
		{
			String label = (String) what;
			if (label.equalsIgnoreCase("About")) {
				About_Action(evt);
				return true;
			}
			if (label.equalsIgnoreCase("Exit")) {
				Exit_Action(evt);
				return true;
			}
			if (label.equalsIgnoreCase("Show All")) {
				new LicenseDialog(this, false).show();
				return true;
			}
			if (label.equalsIgnoreCase("Troubleshooting")) {
				new HelpDialogs("trouble", this, false).show();
				return true;
			}
			if (label.equalsIgnoreCase("T2 Database Tests")) {
				new HelpDialogs("t2dbtests", this, false).show();
				return true;
			}
			if (label.equalsIgnoreCase("T3Server Tests")) {
				new HelpDialogs("t3tests", this, false).show();
				return true;
			}
			if (label.equalsIgnoreCase("T3Server Database Tests")) {
				new HelpDialogs("t3dbtests", this, false).show();
				return true;
			}
		}
		return super.action(evt, what);
	}

	/**
	 * Opens the About dialog for the Help menu's About item.
	 */
	void About_Action(Event e) {
		new AboutDialog(this, false).show();
	}
	/**
	 * Exit shows a QuitDialog instead of exiting directly.
	 */
	void Exit_Action(Event e) {
		new QuitDialog(this, false).show();
	}

	/**
	 * Entry point that builds the window and shows it through the overridden show.
	 */
	public static void main(String[] args)
	{
		(new products()).show();
	}

	/**
	 * Connects a T3Client to the URL in t3url2, then asks DriverManager for "jdbc:weblogic:t3",
	 * passing that client, the login properties, and the driver and URL the server should use. The
	 * button is disabled and relabeled while the test runs, and the result is reported by the
	 * label: "Success!", "Login failed" for SQLException, "No Server" for SocketException, and
	 * "Test Failed" otherwise.
	 */
	public void testT3DBPing() {
		testButton.disable();
		testButton.setLabel("Testing...");
		String name = null;
		String password = null;
		String server = null;
		String driver = null;
		String url = null;
		String thinUrl = null;
		Connection dbPing = null;
		T3Client testing = null;
		

		name = username2.getText();
		password = password2.getText();
		server = server2.getText();

		driver = t2driver2.getText();
		url = t2url2.getText();
		thinUrl = t3url2.getText();
		try {
			testing = new T3Client(thinUrl);
			testing.connect();
			// Properties extends Hashtable, so this cast always succeeds, and the login entries
			// are stored through put.
			Hashtable query = (Hashtable) (new Properties());
			query.put("user", name);
			query.put("password", password);
			query.put("server", server);

			Properties t3m = new Properties();
			t3m.put("weblogic.t3", testing);      
			t3m.put("weblogic.t3.dbprops", query);      
			t3m.put("weblogic.t3.driver", driver);      
			t3m.put("weblogic.t3.url", url);      
		
			// The driver class is loaded and instantiated before getConnection is called.
			Class dClass = Class.forName("weblogic.jdbc.t3.Driver");
			dClass.newInstance();
			dbPing = DriverManager.getConnection("jdbc:weblogic:t3", t3m);
			testButton.setLabel("Success!");
		}
		catch (SQLException s) {
			testButton.setLabel("Login failed");
		}
		catch (SocketException s) {
			testButton.setLabel("No Server");
		}
		catch (Throwable t) {

			testButton.setLabel("Test Failed");
		}
		finally {
			// If an earlier step failed, dbPing or testing may still be null. The exception from
			// close or disconnect is then caught and ignored, and the second cleanup still runs.
			try {
				dbPing.close();
				}
				catch (Exception except) {
				
			}
			try {
				testing.disconnect();
				}
				catch (Exception except_2) {
			
			}
		
		}
		// Runs after every outcome, so the button is enabled again for another try.
		testButton.enable();
	}
	/**
	 * Loads the driver class named in t2driver1 and connects to the URL in t2url1, using the user,
	 * password and server as connection properties. Specific failures are caught before Throwable:
	 * ClassNotFoundException for a wrong class name, and UnsatisfiedLinkError when the native
	 * library cannot be loaded.
	 */
	public void testT2DBPing() {
		testButton.disable();
		testButton.setLabel("Testing...");
		String name = null;
		String password = null;
		String server = null;
		String driver = null;
		String url = null;
		Connection dbPing = null;
		

		name = username1.getText();
		password = password1.getText();
		server = server1.getText();

		driver = t2driver1.getText();
		url = t2url1.getText();
		try {
			Properties query = new Properties();
			query.put("user", name);
			query.put("password", password);
			query.put("server", server);
			Class dClass = Class.forName(driver);
			dClass.newInstance();
			dbPing = DriverManager.getConnection(url, query);
			testButton.setLabel("Success!");
		}
		catch (SQLException s) {

			testButton.setLabel("Login failed");
		}
		catch (UnsatisfiedLinkError ule) {

			testButton.setLabel("DLL Not Found");
		}
		catch (ClassNotFoundException cfe) {

			testButton.setLabel("No Driver Found");
		}
		catch (Throwable t) {
			// Only unexpected failures print a stack trace; the others just set the label.
			t.printStackTrace();
			testButton.setLabel("Test Failed");
		}
		finally {
			try {
				// If the connection was never made, dbPing is null, and the exception from close
				// is caught and ignored.
				dbPing.close();
				}
				catch (Exception except) {
				
			}
			
		
		}
		testButton.enable();
	}

	/**
	 * Only connects to the URL in t3url1 and disconnects again. A SocketException is reported as
	 * "No Server", and any other failure as "Test Failed".
	 */
	public void testT3Client()
	{
		testButton.disable();
		testButton.setLabel("Testing...");
		String url = null;

		url = t3url1.getText();
		T3Client clientPing = null;
		try
		{
			clientPing = new T3Client(url);
			clientPing.connect();
			testButton.setLabel("Success!");
		}
		catch (SocketException s) {

			testButton.setLabel("No Server");
		}
		catch (Throwable t) {
			t.printStackTrace();
			testButton.setLabel("Test Failed");
		}
		finally {
			try {
				// If the T3Client constructor or connect failed, clientPing may be null or not
				// connected, and the exception from disconnect is ignored.
				clientPing.disconnect();
			}
			catch (Exception except) {

			}
		
		}
		testButton.enable();
	}
}
