/*
 * Holds a key and two values that collided on it, and turns them into an IllegalArgumentException
 * naming the key with each value.
 */
package unnamed;

public final class EntryConflict {
  public final Object key;
  
  public final Object firstValue;
  
  public final Object secondValue;
  
  public EntryConflict(Object paramObject1, Object paramObject2, Object paramObject3) {
    this.key = paramObject1;
    this.firstValue = paramObject2;
    this.secondValue = paramObject3;
  }
  
  public final IllegalArgumentException newDuplicateKeyException() {
    Object object1 = this.key;
    // String.valueOf renders a null key or value as "null", so null parts still print; the builder
    // capacity is only a size estimate from the four lengths.
    String str1 = String.valueOf(object1);
    String str2 = String.valueOf(this.firstValue);
    String str3 = String.valueOf(object1);
    String str4 = String.valueOf(this.secondValue);
    int i = GrowthPolicy.calculateCapacity(str1.length(), 33, str2.length(), 5, str3.length()) + 1 + str4.length();
    StringBuilder builder = new StringBuilder(i);
    StringUtil.appendToString(builder, "Multiple entries with same key: ", str1, "=", str2);
    return new IllegalArgumentException(StringAppender.appendAndToString(builder, " and ", str3, "=", str4));
  }
}
