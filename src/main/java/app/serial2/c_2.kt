/*
 * Marker annotation on classes and types, kept for runtime reflection.
 */
package app.serial2

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class c_2
