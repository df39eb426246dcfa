package hiltflags;

/** Hilt's FragmentGetContextFix under this name: see {@link contexts.ContextUtils}. */
public class ContextUtils extends contexts.ContextUtils {}
