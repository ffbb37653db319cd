/**
 * Groups a header, row and cell byte arrays built by Buffers factories, plus a size.
 */
public final class Table {
    public Header header;
    public byte[][][] cells = Buffers.createCells();
    public byte[][] rows = Buffers.createRows();
    public int size;
}
