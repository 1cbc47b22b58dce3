package COM.dradevo._52;

/**
 * An element of a linked list.
 */
final class Node {

  /**
   * There is no constructor, so new nodes start with zero fields and null links.
   */
  int gen;

  _1119 first;
    
  int arg;
    
  // this is the next element in the list
  Node next;
}
