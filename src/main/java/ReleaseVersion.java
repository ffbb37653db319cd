/**
 * Holds a major and minor version number plus offset, size and byte data, which callers fill in.
 */
public final class ReleaseVersion
{
    public short major;
    
    public short minor;
    
    public int offset;
    
    public int size;
    
    public byte[] data;
    
    
    public ReleaseVersion()
    {
        
    }
    
    public ReleaseVersion(short major, short minor)
    {
        this.major = major;
        this.minor = minor;
        }
    
}
