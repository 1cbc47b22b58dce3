package weblogic.common.internal;

/**
 * An object that QuickSort can order: compareTo gives a negative number,
 * zero or a positive number as this one sorts before, with or after the
 * other.
 */
public interface Sortable {
    public int compareTo(Sortable other);
}
