/*
 * Checks that getJavaClass maps the Kotlin class of the primitive int to its wrapper, Integer, and
 * returns a non-primitive class such as String unchanged.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;

public class PrimitiveBoxingTest {

  @Test
  public void primitiveKClassGivesWrapperAndOtherClassesThemselves() {
    assertEquals(Integer.class, PrimitiveBoxingKt.getJavaClass(JvmClassMappingKt.getKotlinClass(int.class)));
    assertEquals(String.class, PrimitiveBoxingKt.getJavaClass(JvmClassMappingKt.getKotlinClass(String.class)));
  }
}
