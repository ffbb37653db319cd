 /**
  * write wraps a byte in a Segment; commit then appends that segment to elements.
  */
 public class ElementPacker {
     private ElementList elements = new ElementList();
     protected Segment segment;

      public final void commit() {
         elements.elements.addElement(segment);
     }

      public final void write(byte b) {
         this.segment = new Segment(b);
     }
 }
