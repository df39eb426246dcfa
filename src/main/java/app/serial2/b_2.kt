/*
 * Joins the write contract i_2 and the read contract a_2.
 */
package app.serial2

interface b_2<T> : i_2<T>, a_2<T>
