package weblogic.t3.srvr.httplog;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The field list of an Extended Log Format file ("#Fields: date time cs-method ..."), in the
 * order the fields are written on each line.
 */
public class LogFormat {

    private Vector fields = new Vector();

    public LogFormat(String fieldList) {
        StringTokenizer st = new StringTokenizer(fieldList, " \t");
        while (st.hasMoreTokens())
            fields.addElement(new LogField(st.nextToken()));
    }

    public int countFields() {
        return fields.size();
    }

    public LogField getFieldAt(int i) {
        return (LogField) fields.elementAt(i);
    }
}
