package weblogic.xml.beans.generated;

import com.sun.java.util.collections.Map;

import java.io.File;
import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.ParserFactory;

import weblogic.xml.dtdc.BaseParser;
import weblogic.xml.dtdc.Handler;
import weblogic.xml.dtdc.NullHandler;

/**
 * WARNING: DO NOT EDIT THIS GENERATED FILE.
 * This class extends BaseParser with recursive descent parsing
 */
public class BeansParser extends BaseParser
{

  public static void main(String[] arg) throws Exception
  {
    try {
      Parser parser =
        ParserFactory.makeParser("weblogic.xml.beans.generated.BeansParser");

      parser.setDocumentHandler(new Handler("weblogic.xml.beans.generated", true));
      parser.parse(arg[0]);

    } catch (SAXParseException e) {
      System.out.println("Line: " + e.getLineNumber() +
                         " Column: " + e.getColumnNumber());
      throw e;
    }
  }

  public BeansParser()
  {
    htypes.put("class", "CDATA");
    htypes.put("collection", "CDATA");
    htypes.put("constraint", "CDATA");
    htypes.put("debug", "CDATA");
    htypes.put("default", "CDATA");
    htypes.put("input", "CDATA");
    htypes.put("key", "CDATA");
    htypes.put("map", "CDATA");
    htypes.put("max", "CDATA");
    htypes.put("min", "CDATA");
    htypes.put("name", "ID");
    htypes.put("notify", "ENUMERATION");
    htypes.put("package", "CDATA");
    htypes.put("query", "CDATA");
    htypes.put("type", "CDATA");
    htypes.put("version", "CDATA");

    names  = new String[16];
    types  = new String[16];
    values = new String[16];
  }

  public void
  parse(char[] data)
    throws SAXException
  {
    boolean done = false;
    int line = currentLine;

    if (dh == null) {

      /**
       * In the event that we're invoking parse directly,
       * we set up a dummy DocumentHandler for our start
       * and end document junk
       */
      dh = new NullHandler();
    }

    dh.setDocumentLocator(this);
    dh.startDocument();

    while (current != data.length && !done) {
      switch (data[current++]) {
      case '\n': nextLine(); break;
      case ' ':
      case '\t':
      case '\r':
        break;

      case '<':
        switch (data[current++]) {
        case '!':
          switch (data[current++]) {
          case '-':
            /* Comment */
            match(data, "-", "beans", line);
            eatComment(data);
            break;

          case 'D':
            /* doctype */
            match(data, "OCTYPE", "beans", line);
            while (data[current++] != '>') { }
            break;

          default:
            throw new SAXParseException("Could not parse: beans " +
                                        "starting at line " + line, this);
          }
          break;
               

        case 'b':
          /* beans */
          match(data, "eans", "beans", line);
          sendCharacters(data, "<beans".length());
          readBeans(data);
          break;

        case '?':
          /* xml header */
          match(data, "xml", "beans", line);
          while (data[current++] != '>') { }
          break;

        default:
          // back off before the < and enter the CDATA loop
          current -= 2;
          sendCharacters(data, 0);
          done = true;
          break;
        }
        break;

      default:
        if (startCharacterData == -1) startCharacterData = current - 1;
        break;						      
      }
    }

    if (done) {
      throw new SAXParseException("Could not parse (bad close tag): " +
                                  "starting at line " + line, this);
    }

    dh.endDocument();
  }


  public void readConstraint(char[] data) throws SAXException
  {
    int line = currentLine;

    try {
      reset();
      readConstraintAttributes(data);
      dh.startElement("constraint", this);

      for (boolean done = false; !done;) {


        switch (data[current++]) {
        case '\n': nextLine(); break;
        case ' ':
        case '\t':
        case '\r':
          break;
               
        case '&': handleEscapes(data); break;

        case '<': 
          switch (data[current++]) {
          case '!':
            switch (data[current++]) {
            case '-':
              /* Comment */
              match(data, "-", "constraint", line);
              eatComment(data);
              break;

            case '[':
              /* CDATA */
              match(data, "CDATA[", "constraint", line);
              handleCDATA(data);
              break;

            default:
              throw new SAXParseException("Could not parse: constraint " +
                                          "starting at line " + line, this);
            }
            break;

               
          /* Elements (closed tags) */
          case '/':
            /* constraint */
            try {
              match(data, "constraint>", "constraint", line);
              sendCharacters(data, "</constraint>".length());
              done = true;
            }
            catch (Exception e) {
              // back off before the < and enter the CDATA loop
              current -= 2;
              sendCharacters(data, 0);
              done = true;
            }
            break;

          default:
            // back off before the < and enter the CDATA loop
            current -= 2;
            sendCharacters(data, 0);
            done = true;
            break;
          }
          break;

        default:
          if (startCharacterData == -1) startCharacterData = current - 1;
          break;						      
        }
      }


      dh.endElement("constraint");
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException("constraint not closed, starts at line " +
                                  line, this);
    }	   	
  }
  public void readConstraintAttributes(char[] data) throws SAXException
  {
    int line = currentLine;

    boolean done     = false;
    boolean hasinput = false;
    boolean hasname  = false;

    while (!done) {
      switch (data[current++]) {
               
      /* whitespace */
      case '\n': currentLine++;
        lastLinePosition = current;
        break;
               
      case ' ':
      case '\t':
      case '\r':
        break;
        
      /* Attributes */
      case 'i':
        /* input */
        match(data, "nput", "constraint", line);
        String value0 = _readAttribute(data);
        hasinput = true;
        putAttribute("input", "CDATA", value0);
        break;

   
      case 'n':
        /* name */
        match(data, "ame", "constraint", line);
        String value1 = _readAttribute(data);
        hasname = true;
        if (ids.put(value1, this) != null) {
          throw new SAXParseException("Duplicate ID found: " + value1, this);
        }
        putAttribute("name", "ID", value1);
        break;


      case '>':
        done = true;
        break;

      default:
        throw new SAXParseException("Could not parse: constraint " +
                                    "starting at line " + line, this);
      }
    }

    if (!hasinput) {
      throw new SAXParseException("Required attribute input not found", this);
    }

    if (!hasname) {
      throw new SAXParseException("Required attribute name not found", this);
    }

  }
  public void readQuery(char[] data) throws SAXException
  {
    int line = currentLine;

    try {
      reset();
      readQueryAttributes(data);
      dh.startElement("query", this);

      for (boolean done = false; !done;) {


        switch (data[current++]) {
        case '\n': nextLine(); break;
        case ' ':
        case '\t':
        case '\r':
          break;
               
        case '&': handleEscapes(data); break;

        case '<': 
          switch (data[current++]) {
          case '!':
            switch (data[current++]) {
            case '-':
              /* Comment */
              match(data, "-", "query", line);
              eatComment(data);
              break;

            case '[':
              /* CDATA */
              match(data, "CDATA[", "query", line);
              handleCDATA(data);
              break;

            default:
              throw new SAXParseException("Could not parse: query " +
                                          "starting at line " + line, this);
            }
            break;

               
          /* Elements (closed tags) */
          case '/':
            /* query */
            try {
              match(data, "query>", "query", line);
              sendCharacters(data, "</query>".length());
              done = true;
            }
            catch (Exception e) {
              // back off before the < and enter the CDATA loop
              current -= 2;
              sendCharacters(data, 0);
              done = true;
            }
            break;

          default:
            // back off before the < and enter the CDATA loop
            current -= 2;
            sendCharacters(data, 0);
            done = true;
            break;
          }
          break;

        default:
          if (startCharacterData == -1) startCharacterData = current - 1;
          break;						      
        }
      }


      dh.endElement("query");
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException("query not closed, starts at line " +
                                  line, this);
    }	   	
  }
  public void readQueryAttributes(char[] data) throws SAXException
  {
    int line = currentLine;

    boolean done    = false;
    boolean hasname = false;

    while (!done) {
      switch (data[current++]) {
               
      /* whitespace */
      case '\n': currentLine++;
        lastLinePosition = current;
        break;
               
      case ' ':
      case '\t':
      case '\r':
        break;
        
      /* Attributes */
      case 'n':
        /* name */
        match(data, "ame", "query", line);
        String value0 = _readAttribute(data);
        hasname = true;
        if (ids.put(value0, this) != null) {
          throw new SAXParseException("Duplicate ID found: " + value0, this);
        }
        putAttribute("name", "ID", value0);
        break;


      case '>':
        done = true;
        break;

      default:
        throw new SAXParseException("Could not parse: query " +
                                    "starting at line " + line, this);
      }
    }

    if (!hasname) {
      throw new SAXParseException("Required attribute name not found", this);
    }

  }
  public void readProperty(char[] data) throws SAXException
  {
    int line = currentLine;

    try {
      reset();
      readPropertyAttributes(data);
      dh.startElement("property", this);

      for (boolean done = false; !done;) {

        done = true;
      }


      dh.endElement("property");
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException("property not closed, starts at line " +
                                  line, this);
    }	   	
  }
  public void readPropertyAttributes(char[] data) throws SAXException
  {
    int line = currentLine;

    boolean done    = false;
    boolean hastype = false;
    boolean hasname = false;

    while (!done) {
      switch (data[current++]) {
               
      /* whitespace */
      case '\n': currentLine++;
        lastLinePosition = current;
        break;
               
      case ' ':
      case '\t':
      case '\r':
        break;
        
      /* Attributes */
      case 'c':
        switch (data[current++]) {
        case 'o':
          switch (data[current++]) {
          case 'n':
            /* constraint */
            match(data, "straint", "property", line);
            putAttribute("constraint", "CDATA", _readAttribute(data));
            break;
   

          case 'l':
            /* collection */
            match(data, "lection", "property", line);
            putAttribute("collection", "CDATA", _readAttribute(data));
            break;
   

          default:
            throw new SAXParseException("Could not parse: property " +
                                        "starting at line " + line, this);
          }
          break;

   
        default:
          throw new SAXParseException("Could not parse: property " +
                                      "starting at line " + line, this);
        }
        break;

      case 'd':
        switch (data[current++]) {
        case 'e':
          switch (data[current++]) {
          case 'f':
            /* default */
            match(data, "ault", "property", line);
            putAttribute("default", "CDATA", _readAttribute(data));
            break;
   

          case 'b':
            /* debug */
            match(data, "ug", "property", line);
            String value0 = _readAttribute(data);
            if (!value0.equals("false")) {
              throw new SAXParseException("Not a valid attribute value: [" + value0 + "]", this);
            }
            putAttribute("debug", "CDATA", value0);
            break;
   

          default:
            throw new SAXParseException("Could not parse: property " +
                                        "starting at line " + line, this);
          }
          break;

   
        default:
          throw new SAXParseException("Could not parse: property " +
                                      "starting at line " + line, this);
        }
        break;

      case 'k':
        /* key */
        match(data, "ey", "property", line);
        putAttribute("key", "CDATA", _readAttribute(data));
        break;

   
      case 'm':
        switch (data[current++]) {
        case 'i':
          /* min */
          match(data, "n", "property", line);
          putAttribute("min", "CDATA", _readAttribute(data));
          break;
   

        case 'a':
          switch (data[current++]) {
          case 'x':
            /* max */
            putAttribute("max", "CDATA", _readAttribute(data));
            break;
   

          case 'p':
            /* map */
            putAttribute("map", "CDATA", _readAttribute(data));
            break;
   

          default:
            throw new SAXParseException("Could not parse: property " +
                                        "starting at line " + line, this);
          }
          break;

   
        default:
          throw new SAXParseException("Could not parse: property " +
                                      "starting at line " + line, this);
        }
        break;

      case 'n':
        switch (data[current++]) {
        case 'o':
          /* notify */
          match(data, "tify", "property", line);
          String value5 = _readAttribute(data);
          if (!(value5.equals("true") || value5.equals("false"))) {
            throw new SAXParseException("Not a valid attribute value: [" + value5 + "]", this);
          }
          putAttribute("notify", "ENUMERATION", value5);
          break;
   

        case 'a':
          /* name */
          match(data, "me", "property", line);
          String value6 = _readAttribute(data);
          hasname = true;
          if (ids.put(value6, this) != null) {
            throw new SAXParseException("Duplicate ID found: " + value6, this);
          }
          putAttribute("name", "ID", value6);
          break;
   

        default:
          throw new SAXParseException("Could not parse: property " +
                                      "starting at line " + line, this);
        }
        break;

   
      case 't':
        /* type */
        match(data, "ype", "property", line);
        String value8 = _readAttribute(data);
        hastype = true;
        putAttribute("type", "CDATA", value8);
        break;

   
      case 'q':
        /* query */
        match(data, "uery", "property", line);
        putAttribute("query", "CDATA", _readAttribute(data));
        break;

   
      case '/':
        try {
          match(data, ">", "property", line);
          done = true;
        }
        catch (Exception e) {
          current -= 2;
          sendCharacters(data, 0);
          done = true;
        }
        break;

      case '>':
        done = true;
        break;

      default:
        throw new SAXParseException("Could not parse: property " +
                                    "starting at line " + line, this);
      }
    }

    if (!hastype) {
      throw new SAXParseException("Required attribute type not found", this);
    }

    if (!hasname) {
      throw new SAXParseException("Required attribute name not found", this);
    }

  }
  public void readAlias(char[] data) throws SAXException
  {
    int line = currentLine;

    try {
      reset();
      readAliasAttributes(data);
      dh.startElement("alias", this);

      for (boolean done = false; !done;) {

        done = true;
      }


      dh.endElement("alias");
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException("alias not closed, starts at line " +
                                  line, this);
    }	   	
  }
  public void readAliasAttributes(char[] data) throws SAXException
  {
    int line = currentLine;

    boolean done     = false;
    boolean hasclass = false;
    boolean hasname  = false;

    while (!done) {
      switch (data[current++]) {
               
      /* whitespace */
      case '\n': currentLine++;
        lastLinePosition = current;
        break;
               
      case ' ':
      case '\t':
      case '\r':
        break;
        
      /* Attributes */
      case 'd':
        /* debug */
        match(data, "ebug", "alias", line);
        String value0 = _readAttribute(data);
        if (!value0.equals("false")) {
          throw new SAXParseException("Not a valid attribute value: [" + value0 + "]", this);
        }
        putAttribute("debug", "CDATA", value0);
        break;

   
      case 'c':
        /* class */
        match(data, "lass", "alias", line);
        String value1 = _readAttribute(data);
        hasclass = true;
        putAttribute("class", "CDATA", value1);
        break;

   
      case 'n':
        /* name */
        match(data, "ame", "alias", line);
        String value2 = _readAttribute(data);
        hasname = true;
        if (ids.put(value2, this) != null) {
          throw new SAXParseException("Duplicate ID found: " + value2, this);
        }
        putAttribute("name", "ID", value2);
        break;


      case '/':
        try {
          match(data, ">", "alias", line);
          done = true;
        }
        catch (Exception e) {
          current -= 2;
          sendCharacters(data, 0);
          done = true;
        }
        break;

      case '>':
        done = true;
        break;

      default:
        throw new SAXParseException("Could not parse: alias " +
                                    "starting at line " + line, this);
      }
    }

    if (!hasclass) {
      throw new SAXParseException("Required attribute class not found", this);
    }

    if (!hasname) {
      throw new SAXParseException("Required attribute name not found", this);
    }

  }
  public void readContainer(char[] data) throws SAXException
  {
    int line = currentLine;

    try {
      reset();
      readContainerAttributes(data);
      dh.startElement("container", this);

      for (boolean done = false; !done;) {


        switch (data[current++]) {
        case '\n': nextLine(); break;
        case ' ':
        case '\t':
        case '\r':
          break;
               
        case '&': handleEscapes(data); break;

        case '<': 
          switch (data[current++]) {
          case '!':
            switch (data[current++]) {
            case '-':
              /* Comment */
              match(data, "-", "container", line);
              eatComment(data);
              break;

            case '[':
              /* CDATA */
              match(data, "CDATA[", "container", line);
              handleCDATA(data);
              break;

            default:
              throw new SAXParseException("Could not parse: container " +
                                          "starting at line " + line, this);
            }
            break;

            
          /* Elements (open tags) */
          case 'c':
            /* container */
            match(data, "ontainer", "container", line);
            sendCharacters(data, "<container".length());
            readContainer(data);
            break;

          case 'p':
            /* property */
            match(data, "roperty", "container", line);
            sendCharacters(data, "<property".length());
            readProperty(data);
            break;

   
          /* Elements (closed tags) */
          case '/':
            /* container */
            try {
              match(data, "container>", "container", line);
              sendCharacters(data, "</container>".length());
              done = true;
            }
            catch (Exception e) {
              // back off before the < and enter the CDATA loop
              current -= 2;
              sendCharacters(data, 0);
              done = true;
            }
            break;

          default:
            // back off before the < and enter the CDATA loop
            current -= 2;
            sendCharacters(data, 0);
            done = true;
            break;
          }
          break;

        default:
          if (startCharacterData == -1) startCharacterData = current - 1;
          break;						      
        }
      }


      dh.endElement("container");
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException("container not closed, starts at line " +
                                  line, this);
    }	   	
  }
  public void readContainerAttributes(char[] data) throws SAXException
  {
    int line = currentLine;

    boolean done     = false;
    boolean hasclass = false;
    boolean hasname  = false;

    while (!done) {
      switch (data[current++]) {
               
      /* whitespace */
      case '\n': currentLine++;
        lastLinePosition = current;
        break;
               
      case ' ':
      case '\t':
      case '\r':
        break;
        
      /* Attributes */
      case 'c':
        /* class */
        match(data, "lass", "container", line);
        String value0 = _readAttribute(data);
        hasclass = true;
        putAttribute("class", "CDATA", value0);
        break;

   
      case 'd':
        /* debug */
        match(data, "ebug", "container", line);
        String value1 = _readAttribute(data);
        if (!value1.equals("false")) {
          throw new SAXParseException("Not a valid attribute value: [" + value1 + "]", this);
        }
        putAttribute("debug", "CDATA", value1);
        break;

   
      case 'n':
        /* name */
        match(data, "ame", "container", line);
        String value2 = _readAttribute(data);
        hasname = true;
        if (ids.put(value2, this) != null) {
          throw new SAXParseException("Duplicate ID found: " + value2, this);
        }
        putAttribute("name", "ID", value2);
        break;


      case '>':
        done = true;
        break;

      default:
        throw new SAXParseException("Could not parse: container " +
                                    "starting at line " + line, this);
      }
    }

    if (!hasclass) {
      throw new SAXParseException("Required attribute class not found", this);
    }

    if (!hasname) {
      throw new SAXParseException("Required attribute name not found", this);
    }

  }
  public void readBean(char[] data) throws SAXException
  {
    int line = currentLine;

    try {
      reset();
      readBeanAttributes(data);
      dh.startElement("bean", this);

      for (boolean done = false; !done;) {


        switch (data[current++]) {
        case '\n': nextLine(); break;
        case ' ':
        case '\t':
        case '\r':
          break;
               
        case '&': handleEscapes(data); break;

        case '<': 
          switch (data[current++]) {
          case '!':
            switch (data[current++]) {
            case '-':
              /* Comment */
              match(data, "-", "bean", line);
              eatComment(data);
              break;

            case '[':
              /* CDATA */
              match(data, "CDATA[", "bean", line);
              handleCDATA(data);
              break;

            default:
              throw new SAXParseException("Could not parse: bean " +
                                          "starting at line " + line, this);
            }
            break;

            
          /* Elements (open tags) */
          case 'p':
            /* property */
            match(data, "roperty", "bean", line);
            sendCharacters(data, "<property".length());
            readProperty(data);
            break;

   
          /* Elements (closed tags) */
          case '/':
            /* bean */
            try {
              match(data, "bean>", "bean", line);
              sendCharacters(data, "</bean>".length());
              done = true;
            }
            catch (Exception e) {
              // back off before the < and enter the CDATA loop
              current -= 2;
              sendCharacters(data, 0);
              done = true;
            }
            break;

          default:
            // back off before the < and enter the CDATA loop
            current -= 2;
            sendCharacters(data, 0);
            done = true;
            break;
          }
          break;

        default:
          if (startCharacterData == -1) startCharacterData = current - 1;
          break;						      
        }
      }


      dh.endElement("bean");
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException("bean not closed, starts at line " +
                                  line, this);
    }	   	
  }
  public void readBeanAttributes(char[] data) throws SAXException
  {
    int line = currentLine;

    boolean done     = false;
    boolean hasclass = false;
    boolean hasname  = false;

    while (!done) {
      switch (data[current++]) {
               
      /* whitespace */
      case '\n': currentLine++;
        lastLinePosition = current;
        break;
               
      case ' ':
      case '\t':
      case '\r':
        break;
        
      /* Attributes */
      case 'c':
        /* class */
        match(data, "lass", "bean", line);
        String value0 = _readAttribute(data);
        hasclass = true;
        putAttribute("class", "CDATA", value0);
        break;

   
      case 'd':
        /* debug */
        match(data, "ebug", "bean", line);
        String value1 = _readAttribute(data);
        if (!value1.equals("false")) {
          throw new SAXParseException("Not a valid attribute value: [" + value1 + "]", this);
        }
        putAttribute("debug", "CDATA", value1);
        break;

   
      case 'n':
        /* name */
        match(data, "ame", "bean", line);
        String value2 = _readAttribute(data);
        hasname = true;
        if (ids.put(value2, this) != null) {
          throw new SAXParseException("Duplicate ID found: " + value2, this);
        }
        putAttribute("name", "ID", value2);
        break;


      case '>':
        done = true;
        break;

      default:
        throw new SAXParseException("Could not parse: bean " +
                                    "starting at line " + line, this);
      }
    }

    if (!hasclass) {
      throw new SAXParseException("Required attribute class not found", this);
    }

    if (!hasname) {
      throw new SAXParseException("Required attribute name not found", this);
    }

  }
  public void readBeans(char[] data) throws SAXException
  {
    int line = currentLine;

    try {
      reset();
      readBeansAttributes(data);
      dh.startElement("beans", this);

      for (boolean done = false; !done;) {


        switch (data[current++]) {
        case '\n': nextLine(); break;
        case ' ':
        case '\t':
        case '\r':
          break;
               
        case '&': handleEscapes(data); break;

        case '<': 
          switch (data[current++]) {
          case '!':
            switch (data[current++]) {
            case '-':
              /* Comment */
              match(data, "-", "beans", line);
              eatComment(data);
              break;

            case '[':
              /* CDATA */
              match(data, "CDATA[", "beans", line);
              handleCDATA(data);
              break;

            default:
              throw new SAXParseException("Could not parse: beans " +
                                          "starting at line " + line, this);
            }
            break;

            
          /* Elements (open tags) */
          case 'b':
            /* bean */
            match(data, "ean", "beans", line);
            sendCharacters(data, "<bean".length());
            readBean(data);
            break;

          case 'a':
            /* alias */
            match(data, "lias", "beans", line);
            sendCharacters(data, "<alias".length());
            readAlias(data);
            break;

   
          case 'c':
            switch (data[current++]) {
            case 'o':
              switch (data[current++]) {
              case 'n':
                switch (data[current++]) {
                case 't':
                  /* container */
                  match(data, "ainer", "beans", line);
                  sendCharacters(data, "<container".length());
                  readContainer(data);
                  break;

   
                case 's':
                  /* constraint */
                  match(data, "traint", "beans", line);
                  sendCharacters(data, "<constraint".length());
                  readConstraint(data);
                  break;

   
                default:
                  throw new SAXParseException("Could not parse: beans " +
                                              "starting at line " + line, this);
                }
                break;

   
              default:
                throw new SAXParseException("Could not parse: beans " +
                                            "starting at line " + line, this);
              }
              break;

   
            default:
              throw new SAXParseException("Could not parse: beans " +
                                          "starting at line " + line, this);
            }
            break;

   
          case 'q':
            /* query */
            match(data, "uery", "beans", line);
            sendCharacters(data, "<query".length());
            readQuery(data);
            break;

   
          /* Elements (closed tags) */
          case '/':
            /* beans */
            try {
              match(data, "beans>", "beans", line);
              sendCharacters(data, "</beans>".length());
              done = true;
            }
            catch (Exception e) {
              // back off before the < and enter the CDATA loop
              current -= 2;
              sendCharacters(data, 0);
              done = true;
            }
            break;

          default:
            // back off before the < and enter the CDATA loop
            current -= 2;
            sendCharacters(data, 0);
            done = true;
            break;
          }
          break;

        default:
          if (startCharacterData == -1) startCharacterData = current - 1;
          break;						      
        }
      }


      dh.endElement("beans");
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException("beans not closed, starts at line " +
                                  line, this);
    }	   	
  }
  public void readBeansAttributes(char[] data) throws SAXException
  {
    int line = currentLine;

    boolean done    = false;

    while (!done) {
      switch (data[current++]) {
               
      /* whitespace */
      case '\n': currentLine++;
        lastLinePosition = current;
        break;
               
      case ' ':
      case '\t':
      case '\r':
        break;
        
      /* Attributes */
      case 'c':
        /* class */
        match(data, "lass", "beans", line);
        putAttribute("class", "CDATA", _readAttribute(data));
        break;

   
      case 'd':
        /* debug */
        match(data, "ebug", "beans", line);
        String value1 = _readAttribute(data);
        if (!value1.equals("false")) {
          throw new SAXParseException("Not a valid attribute value: [" + value1 + "]", this);
        }
        putAttribute("debug", "CDATA", value1);
        break;

   
      case 'p':
        /* package */
        match(data, "ackage", "beans", line);
        putAttribute("package", "CDATA", _readAttribute(data));
        break;

   
      case 'v':
        /* version */
        match(data, "ersion", "beans", line);
        String value3 = _readAttribute(data);
        if (!value3.equals("4.1")) {
          throw new SAXParseException("Not a valid attribute value: [" + value3 + "]", this);
        }
        putAttribute("version", "CDATA", value3);
        break;


      case '>':
        done = true;
        break;

      default:
        throw new SAXParseException("Could not parse: beans " +
                                    "starting at line " + line, this);
      }
    }

  }
  public static Beans makeBeans(String uri, Map m, boolean validate)
    throws IOException, SAXException  {

    Handler handler = new Handler(m, "weblogic.xml.beans.generated", validate);
    makeParser(handler).parse(uri);
    return (Beans)handler.getTopLevel();

  }

  public static Beans makeBeans(File file, Map m, boolean validate)
    throws IOException, SAXException {

    Handler handler = new Handler(m, "weblogic.xml.beans.generated", validate);
    makeParser(handler).parse(file);
    return (Beans)handler.getTopLevel();

  }

  public static Beans makeBeans(InputSource source, Map m, boolean validate)
    throws IOException, SAXException {

    Handler handler = new Handler(m, "weblogic.xml.beans.generated", validate);
    makeParser(handler).parse(source);
    return (Beans)handler.getTopLevel();

  }

  private static BeansParser makeParser(Handler handler) 
    throws IOException, SAXException {

    BeansParser parser = new BeansParser();
    parser.setDocumentHandler(handler);
    return parser;

  }
}
