/*
 * Owns one insertion-ordered LinkedHashMap per instance; the reference is final, but its contents
 * can change.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RegistryHolder 
{
		
	public final LinkedHashMap registry = new LinkedHashMap<>();
}
