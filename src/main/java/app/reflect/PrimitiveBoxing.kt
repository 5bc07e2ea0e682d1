/*
 * Returns the Java class behind a KClass, replacing void and each of the eight primitive types
 * with its boxed wrapper class.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the Java class of this [KClass], giving the wrapper class in place of a primitive type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    // The cast assumes the class-backed KClass from the Kotlin runtime, whose jClass is the
    // primitive class for types like Int.
    val result : Class<T> = (this as ClassBasedDeclarationContainer).jClass as Class<T>
    // Example: Int::class gives int here and returns Integer, while String::class falls through
    // unchanged.
    return when (result) {
        Void.TYPE -> Void::class.java
        Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
        Character.TYPE -> Character::class.java
        Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
        Short::class.javaPrimitiveType -> Short::class.javaObjectType
        Integer.TYPE -> Integer::class.java
        Float::class.javaPrimitiveType -> Float::class.javaObjectType
        Long::class.javaPrimitiveType -> Long::class.javaObjectType
        Double::class.javaPrimitiveType -> Double::class.javaObjectType
        else -> result
    } as Class<T>
}
