package COM.dradevo._144;

import COM.dradevo._12._1715;

/**
 * This interface stands for an iterator that specifically works
 * with RepPublishedTableDescriptors.
 */
public interface RepTableDescriptorIterator extends _1715 {

    /**
        Return the next _2356 in the iteration.
    */
  public _2356 getRepTableDescriptor();

}
