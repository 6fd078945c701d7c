/*
 * Pairs a target class with an annotation type so the pair can act as a map or set key, with the
 * Unqualified class marking the case of no annotation. Equality and hashing use both fields, and
 * toString prints the annotation only when it is not Unqualified.
 */
package unnamed;

public final class AnnotatedClassKey {
    public final Class annotationType;
    public final Class targetClass;

    public AnnotatedClassKey(Class annotationType, Class targetClass) {
        this.annotationType = annotationType;
        this.targetClass = targetClass;
    }

    /**
     * Builds a key with the Unqualified marker, so it equals only other unqualified keys for the
     * same class.
     */
    public static AnnotatedClassKey of(Class targetClass) {
        return new AnnotatedClassKey(Unqualified.class, targetClass);
    }

    @Override
    public String toString() {
        Class targetClass = this.targetClass;
        Class annotationType = this.annotationType;
        if (annotationType == Unqualified.class) {
            return targetClass.getName();
        }
        return "@" + annotationType.getName() + " " + targetClass.getName();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AnnotatedClassKey annotatedClassKey = (AnnotatedClassKey) object;
        return this.targetClass.equals(annotatedClassKey.targetClass) && this.annotationType.equals(annotatedClassKey.annotationType);
    }

    public int hashCode() {
        // Computes targetClass*31 + annotationType, using the same two fields that equals
        // compares.
        return this.annotationType.hashCode() + (this.targetClass.hashCode() * 31);
    }
}
