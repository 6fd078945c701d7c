/*
 * Builds enum serializers. The annotated and marked variants fill an EnumTypeDescriptor with one
 * element per constant, push any per-entry annotations, and wrap the descriptor in
 * EnumValueSerializer. Only the annotated variant adds class annotations, and it adds them before
 * any element. The simple variant passes no descriptor at all.
 */
package unnamed

import kotlinx.serialization.KSerializer

public fun <T : Enum<T>> createAnnotatedEnumSerializer(
    serialName: String,
    values: Array<T>,
    names: Array<String?>,
    entryAnnotations: Array<Array<Annotation>>,
    classAnnotations: Array<Annotation>?
): KSerializer<T> {
    val descriptor: GeneratedDescriptor = EnumTypeDescriptor(serialName, values.size).apply {
        classAnnotations?.let { for (annotation in it) pushClassAnnotation(annotation) }

        values.forEachIndexed { index, value ->
            val elementName = names.getOrNull(index) ?: value.name
            addElement(elementName)

            // An entry's annotations are pushed only after its element has been added.
            entryAnnotations.getOrNull(index)?.let {
                for (annotation in it) pushAnnotation(annotation)
            }
        }
    }

    return EnumValueSerializer(serialName, values, descriptor)
}

public fun <T : Enum<T>> createMarkedEnumSerializer(
    serialName: String,
    values: Array<T>,
    names: Array<String?>,
    entryAnnotations: Array<Array<Annotation>>
): KSerializer<T> {
    val descriptor: GeneratedDescriptor = EnumTypeDescriptor(serialName, values.size).apply {
        values.forEachIndexed { index, value ->
            val elementName = names.getOrNull(index) ?: value.name
            addElement(elementName)

            entryAnnotations.getOrNull(index)?.let {
                for (annotation in it) pushAnnotation(annotation)
            }
        }
    }

    return EnumValueSerializer(serialName, values, descriptor)
}

public fun <T : Enum<T>> createSimpleEnumSerializer(
    serialName: String,
    values: Array<T>
): KSerializer<T> = EnumValueSerializer(serialName, values)
