package weblogic.db.oci;

import java.util.Calendar;
import java.util.Date;

/**
 *  DateHolder carries a date value to be bound, with the calendar whose
 *  time zone it is read in; a null calendar means the JVM's default zone.
 */

public final class DateHolder
{
    private Date date;
    private Calendar cal;

    public DateHolder(Date date, Calendar cal)
    {
        this.date = date;
        this.cal = cal;
    }

    public Date getDate()
    {
        return date;
    }

    public Calendar getCalendar()
    {
        return cal;
    }
}
