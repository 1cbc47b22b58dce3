package COM.dradevo._31;

import COM.dradevo._88._531;
import COM.dradevo._88._835;
import COM.dradevo._88._972;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Reads instructions.properties from the package of a given class. Each key maps to an
 * instruction's text, and an optional key.kind entry names a static int field of _835 that gives
 * the instruction's kind.
 */
public class InstructionProperties implements _531{
    Properties props;
    
    /** The class with static fields for instruction categories */
    private static final Class INSTRUCTION_CLASS = new _835("").getClass();

    /** Constructor - finds the properties file next to the specified
     * subclass of _835.
     * @param s the name of the subclass of _835 which you want to use
     * to find the properties file.
     */
    public InstructionProperties(String s) throws _972{
        Class c;
        
        try {
            // Class.forName also initializes the named class. The properties file is then looked
            // up relative to that class's package, not this one's.
            c = Class.forName(s);
        }catch (ClassNotFoundException cnfe){ 
            throw _972.missingClass(s);
        } 
        load(c);
    }
        
    /** Constructor - finds the properties file next to the specified
     * subclass of _835.
     * @param o an object of the subclass of _835 which you want to use
     * to find the properties file.
     */
    public InstructionProperties(Object o) throws _972{
        load(o.getClass());
    }

    /** Loads instructions.properties from next to the given class */
    private void load(Class c) throws _972{
        InputStream is;
        
        String fileName = "instructions.properties";
        is = c.getResourceAsStream(fileName);
        
        if (is == null)
            throw _972.missingFile(); 

        props = new Properties();
        
        try {    
            props.load(is);
        } catch (IOException ioe){
            throw _972.fileIO(ioe.getMessage());
        } finally {
            try { is.close(); } catch (IOException ce){}
        }
    }
    
    /** Method to retrieve the instruction bound to the specified name. 
     * @param s the bound name
     */ 
    public _835 getInstruction(String s){
        String instr = props.getProperty(s);
        String kind = props.getProperty(s + ".kind");
        
        // A null result means the name is unbound. A name without a .kind entry gets _835's
        // single-argument constructor.
        if (instr == null)  
        	return null;
        if (kind == null) 
            return new _835(instr);
        
        int kindInt = 0;
        // Convert the kindString to kindInt - determining the static
        // value in the _835 class named kindString.
        try{
            // For a static field the object argument is ignored. An unknown or non-public field
            // name leaves kindInt at 0.
            kindInt = INSTRUCTION_CLASS.getField(kind).getInt(INSTRUCTION_CLASS);
        }catch (NoSuchFieldException nsfe){
        }catch (IllegalAccessException iae){} 
        
        return new _835(instr, kindInt);
    }
    
    /** Method to retrieve all the instructions of the specified type.
     * @param  kind one of the static kind identifiers from the _835
     * class.
     */ 
    public Hashtable getAllOfKind(int kind){
        Hashtable table = new Hashtable();
        
        Enumeration e = props.propertyNames();
        while (e.hasMoreElements()){
            // Every key is visited, including the .kind keys themselves. Since each key exists,
            // getInstruction never returns null here.
            String name = (String)e.nextElement();
            
            _835 instruction = getInstruction (name);

            if (instruction.getKind() == kind){
                table.put (name, instruction.getText());
            }
        }
        return table;
    }   
}
