/*
 * Abstract base that implements c_2 and declares no members of its own.
 */
package ma;

public abstract class g_2 implements c_2 {}
