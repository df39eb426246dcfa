/*
 * Runtime annotation picking a b_2 class via with, defaulting to b_2.
 */
package app.serial2

import kotlin.reflect.KClass

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class h_2(val with: KClass<out b_2<*>> = b_2::class)
