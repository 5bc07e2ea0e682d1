package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the Java class of this [KClass], giving the wrapper class in place of a primitive type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    // For Int::class, jClass is the primitive int class, so the when maps each primitive TYPE to
    // its wrapper. For example, Int::class gives java.lang.Integer.
    val result : Class<T> = (this as ClassBasedDeclarationContainer).jClass as Class<T>
    return when (result) {
        Void.TYPE -> java.lang.Void::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        Character.TYPE -> java.lang.Character::class.java
        java.lang.Byte.TYPE -> java.lang.Byte::class.java
        java.lang.Short.TYPE -> java.lang.Short::class.java
        Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        else -> result
    } as Class<T>
}
