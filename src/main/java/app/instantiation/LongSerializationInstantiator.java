/*
 * Works like the int variant, but looks up ObjectStreamClass.newInstance(Class, long) and a long
 * constructor id for Object.class. Both are resolved once in the constructor and reused by every
 * newInstance call, which builds a MediaMuxer without calling its constructor. Any failure is
 * rethrown as ObjenesisException.
 */
package app.instantiation;

import android.media.MediaMuxer;

import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import instantiator.Instantiator;
import org.objenesis.ObjenesisException;

/** Creates instances without running their constructor, through ObjectStreamClass's hidden newInstance with a long constructor id. */
public final class LongSerializationInstantiator<T> implements Instantiator<T> {
    public final Method newInstanceMethod;
    public final Class<T> targetClass;
    public final Long constructorId;

    public LongSerializationInstantiator() {
        // Set to MediaMuxer whatever T is, so the cast in newInstance checks against MediaMuxer.
        this.targetClass = (Class<T>) MediaMuxer.class;
        try {
            Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class,
                    long.class);
            newInstanceMethod.setAccessible(true);
            this.newInstanceMethod = newInstanceMethod;
        } catch (RuntimeException e) {
            throw new ObjenesisException(e);
        } catch (NoSuchMethodException e) {
            throw new ObjenesisException(e);
        }

        try {
            Method getConstructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId",
                    Class.class);
            getConstructorIdMethod.setAccessible(true);
            // If getConstructorId returns an Integer rather than a Long, this cast throws
            // ClassCastException, which the RuntimeException catch turns into ObjenesisException.
            this.constructorId = (Long) getConstructorIdMethod.invoke(null, Object.class);
        } catch (RuntimeException e) {
            throw new ObjenesisException(e);
        } catch (NoSuchMethodException e) {
            throw new ObjenesisException(e);
        } catch (IllegalAccessException e) {
            throw new ObjenesisException(e);
        } catch (InvocationTargetException e) {
            throw new ObjenesisException(e);
        }
    }

    @Override
    public T newInstance() {
        try {
            // A null receiver makes this a static call. Any failure, including the final cast, is
            // wrapped in ObjenesisException.
            return this.targetClass.cast(this.newInstanceMethod.invoke(null, this.targetClass, this.constructorId));
        } catch (Exception e) {
            throw new ObjenesisException(e);
        }
    }
}
