/**
 * Holds four shorts, each set from an int constructor argument.
 */
public final class Quartet {
   public   short first;
   public   short second;
   public   short third;
   public   short fourth;

   public   Quartet(int first, int second, int third, int fourth) {
      // Each cast keeps only the low 16 bits, so 70000 becomes 4464.
      this.first = (short) first;
      this.second = (short) second;
      this.third = (short) third;
      this.fourth = (short) fourth;
   }
}
