public final class Quintet {
   public   short first;
   public   short second;
   public   short third;
   public   short fourth;
   public   short fifth;

   // The first argument fills the last field; the rest fill the others in order.
   public   Quintet(int fifth, int first, int second, int third, int fourth) {
      // Each int is narrowed to short, so values outside -32768..32767 wrap, e.g. 40000 becomes
      // -25536.
      this.fifth = (short) fifth;
      this.first = (short) first;
      this.second = (short) second;
      this.third = (short) third;
      this.fourth = (short) fourth;
   }
}
