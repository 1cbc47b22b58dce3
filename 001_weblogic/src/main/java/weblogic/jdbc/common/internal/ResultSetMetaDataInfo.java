package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Copy of one column's ResultSetMetaData, sent to the client in one reply. Each field name follows
 * the getter it copies.
 */
public class ResultSetMetaDataInfo implements WLSerializable {


	public boolean isautoincrement;
	public boolean iscasesensitive;
	public boolean issearchable;
	public boolean iscurrency;
	/**
	 * Holds the int from isNullable, or 0 when the driver threw.
	 */
	public int isnullable;
	public boolean issigned;
	public int getcolumndisplaysize;
	public String getcolumnlabel;
	public String getcolumnname;
	public String getschemaname;
	public int getprecision;
	public int getscale;
	public String gettablename;
	public String getcatalogname;
	public int getcolumntype;
	public String getcolumntypename;
	public boolean isreadonly;
	public boolean iswritable;
	public boolean isdefinitelywratable;
	public String getcolumnclassname;




	

	/**
	 * Clears only the String fields; primitive fields keep their values until the next readObject.
	 */
	public void 
	initialize()
	{
	
		this.getcolumnlabel = null;
		this.getcolumnname = null;
		this.getschemaname = null;
		this.gettablename = null;
		this.getcatalogname = null;
		this.getcolumntypename = null;
		this.getcolumnclassname = null;
		
	}


	public void 
	destroy()
	{
	
		this.getcolumnlabel = null;
		this.getcolumnname = null;
		this.getschemaname = null;
		this.gettablename = null;
		this.getcatalogname = null;
		this.getcolumntypename = null;
		this.getcolumnclassname = null;

	}


    
    /**
     * Field order must match writeObject exactly; a new field goes at the same position in both
     * methods.
     */
    public void 
    readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException 
    {



       this.isautoincrement = in.readBoolean();
       this.iscasesensitive = in.readBoolean();
       this.issearchable = in.readBoolean();
       this.iscurrency = in.readBoolean();
       this.isnullable = in.readInt();
       this.issigned = in.readBoolean();
       this.getcolumndisplaysize = in.readInt();
       this.getcolumnlabel = in.readString();
       this.getcolumnname = in.readString();
       this.getschemaname = in.readString();
       this.getprecision = in.readInt();
       this.getscale = in.readInt();
       this.gettablename = in.readString();
       this.getcatalogname = in.readString();
       this.getcolumntype = in.readInt();
       this.getcolumntypename = in.readString();
       this.isreadonly = in.readBoolean();
       this.iswritable = in.readBoolean();
       this.isdefinitelywratable = in.readBoolean();
       this.getcolumnclassname = in.readString();

    }


    /**
     * Wire order: four booleans, int, boolean, int, three strings, two ints, two strings, int,
     * string, three booleans, string.
     */
    public void 
    writeObject(WLObjectOutput out)
	throws IOException 
    {



       

		out.writeBoolean(this.isautoincrement);
		out.writeBoolean(this.iscasesensitive);
		out.writeBoolean(this.issearchable);
		out.writeBoolean(this.iscurrency);
		out.writeInt(this.isnullable);
		out.writeBoolean(this.issigned);
		out.writeInt(this.getcolumndisplaysize);
		out.writeString(this.getcolumnlabel);
		out.writeString(this.getcolumnname);
		out.writeString(this.getschemaname);
		out.writeInt(this.getprecision);
		out.writeInt(this.getscale);
		out.writeString(this.gettablename);
		out.writeString(this.getcatalogname);
		out.writeInt(this.getcolumntype);
		out.writeString(this.getcolumntypename);
		out.writeBoolean(this.isreadonly);
		out.writeBoolean(this.iswritable);
		out.writeBoolean(this.isdefinitelywratable);
		out.writeString(this.getcolumnclassname);
	}



}
