/*
 * Keeps named values in a Hashtable that callers can also reach directly through the public field.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public final class PropertyStore
{	
	public Hashtable entries = new Hashtable();
	
	
	public final Object get(String key)
	{
		return entries.get(key);
	}
	
	
	public final void set(String key, Object value)
	{
		if (entries.containsKey(key))
			entries.remove(key);
		// Hashtable throws NullPointerException for a null key or value.
		entries.put(key, value);
	}
	
	
	public final void remove(Object key)
	{
		entries.remove(key);
	}


	public final Enumeration keys()
	{
		return entries.keys();
	}


	public final void clear()
	{
		entries.clear();
	}
}
