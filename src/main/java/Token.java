/**
 * Pairs token text with a byte code; id, start and end stay zero until assigned.
 */
public final class Token { 
  public String text;
  
  public byte   code;

  public int id;

  public int start;

  public int end;
  
  public Token(String text,byte code) {
    this.text = text;
    this.code = code;
  }
}
