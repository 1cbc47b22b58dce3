package weblogic.com.gauge;

/**
 * A COM interface as a type library's Java form gives it, for comc's test.
 */
public interface IGauge {
  int getLevel();
  void setLevel(int level);
  IGauge twin();
  void link(IGauge other);
  Object tag();
  void mark(com.ms.com.Variant value);
}
