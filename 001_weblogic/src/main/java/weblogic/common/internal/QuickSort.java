package weblogic.common.internal;

/**
 * Sorts arrays of Strings or of Sortables in place, in ascending order.
 */
public final class QuickSort {

    private QuickSort() {}

    public static void sort(String[] a) {
	sort(a, 0, a.length - 1);
    }

    public static void sort(Sortable[] a) {
	sort(a, 0, a.length - 1);
    }

    /** Sorts a[lo] up to and with a[hi]. */
    public static void sort(Object[] a, int lo, int hi) {
	while (lo < hi) {
	    Object pivot = a[(lo + hi) >>> 1];
	    int i = lo, j = hi;
	    while (i <= j) {
		while (compare(a[i], pivot) < 0) i++;
		while (compare(a[j], pivot) > 0) j--;
		if (i <= j) {
		    Object t = a[i]; a[i] = a[j]; a[j] = t;
		    i++; j--;
		}
	    }
	    // recurse into the smaller part, loop on the larger
	    if (j - lo < hi - i) {
		sort(a, lo, j);
		lo = i;
	    } else {
		sort(a, i, hi);
		hi = j;
	    }
	}
    }

    private static int compare(Object x, Object y) {
	if (x instanceof Sortable) return ((Sortable)x).compareTo((Sortable)y);
	return ((String)x).compareTo((String)y);
    }
}
