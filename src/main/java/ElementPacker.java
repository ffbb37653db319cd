 /**
  * Only the most recent write is kept, so committing twice adds the same segment twice.
  */
 public class ElementPacker {
     private ElementList elements = ElementList.create();
     protected Segment segment;

      public final void commit() {
         elements.items.addElement(segment);
     }

      public final void write(byte b) {
         this.segment = new Segment(b);
     }
 }
