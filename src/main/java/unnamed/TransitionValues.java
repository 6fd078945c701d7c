/*
 * Pairs a view with a map of captured values keyed by name and a list of transitions. Equality
 * needs the very same view object and equal maps; the transition list takes no part in equals or
 * hashCode.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {
  public final HashMap values = new HashMap<String, Object>();
  
  public final ArrayList transitions = new ArrayList();
  
  public final View view;
  
  public TransitionValues(View view) {
    this.view = view;
  }
  
  public final boolean equals(Object other) {
    if (other instanceof TransitionValues) {
      TransitionValues transitionValues = (TransitionValues)other;
      if (this.view == transitionValues.view && this.values.equals(transitionValues.values))
        return true; 
    } 
    return false;
  }
  
  public final int hashCode() {
    return this.values.hashCode() + this.view.hashCode() * 31;
  }
  
  public final String toString() {
    String text = StringFormatter.startBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view).append("\n").toString() + "    values:";
    HashMap<String, Object> hashMap = this.values;
    // Appends one indented key: value line per entry, in HashMap iteration order, which is
    // unspecified.
    for (String key : hashMap.keySet())
      text = (new StringBuilder(text)).append("    ").append(key).append(": ").append(hashMap.get(key)).append("\n").toString(); 
    return text;
  }
}
