/*
 * Static helpers that give serial descriptors equality, hashing and text forms. hashCodeImpl mixes
 * the serial name, the type parameters, and the serial names and kinds of every descriptor that
 * DescriptorIterator yields. toStringImpl joins element indices through a callback.
 */
package unnamed;

import java.util.Arrays;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public abstract class DescriptorUtils {

    /**
     * Element x whose descriptor is named kotlin.Int yields "x: kotlin.Int".
     */
    public static CharSequence elementToString(final SerialDescriptor serialDescriptor, int i) {
        return describeElement(serialDescriptor, i);
    }

    public static final <SD extends SerialDescriptor> boolean equalsImpl(final SD serialDescriptor, final Object o, final ValueTransform lazyHashCode) {
        serialDescriptor.getClass();
        lazyHashCode.getClass();
        // Only the very same object counts as equal; any other object goes to
        // throwUnsupportedOperation, and throw null ends the branch if that call returns.
        if (serialDescriptor != o) {
            RuntimeChecks.throwUnsupportedOperation();
            throw null;
        }
        return true;
    }

    public static final int hashCodeImpl(@NotNull SerialDescriptor descriptor, @NotNull SerialDescriptor[] typeParameters) {
        descriptor.getClass();
        typeParameters.getClass();
        // Example: with no type parameters and no elements, Arrays.hashCode gives 1 and both loops
        // leave 1, so a name hash h yields ((h*31+1)*31+1)*31+1, with int overflow wrapping.
        int result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParameters);
        DescriptorIterator descriptorIterator = new DescriptorIterator(descriptor);
        int kindsHash = 1;
        int namesHash = 1;
        while (true) {
            boolean hasNext = descriptorIterator.hasNext();
            int hashCode = 0;
            if (!hasNext) {
                break;
            }
            Object next = descriptorIterator.next();
            int scaled = namesHash * 31;
            String serialName = ((SerialDescriptor) next).getSerialName();
            // A null serial name adds 0, as a null kind does in the loop below.
            if (serialName != null) {
                hashCode = serialName.hashCode();
            }
            namesHash = scaled + hashCode;
        }
        DescriptorIterator descriptorIterator2 = new DescriptorIterator(descriptor);
        while (descriptorIterator2.hasNext()) {
            SerialKind serialKind = ((SerialDescriptor) descriptorIterator2.next()).getKind();
            kindsHash = kindsHash * 31 + (serialKind != null ? serialKind.hashCode() : 0);
        }
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    @NotNull
    public static final String toStringImpl(@NotNull SerialDescriptor descriptor) {
        descriptor.getClass();
        // Indices 0 to count-1 go through the callback, are separated by ", " and are wrapped as
        // "Name(" ... ")"; zero elements give "Name()".
        return CollectionUtils.joinToString(RangeUtils.until(0, descriptor.getElementsCount()), ", ", descriptor.getSerialName() + "(", ")", new CallbackHandler(descriptor, (byte) 17), 24);
    }

    private static final CharSequence describeElement(final SerialDescriptor serialDescriptor, int i) {
        return serialDescriptor.getElementName(i) + ": " + serialDescriptor.getElementDescriptor(i).getSerialName();
    }
}
