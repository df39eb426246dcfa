/*
 * Creates MediaMuxer objects without calling a MediaMuxer constructor, through the hidden static
 * ObjectStreamClass.newInstance(Class, int). The constructor looks up that method and the int id
 * that getConstructorId returns for Object.class, once. Each newInstance call then reuses both,
 * and any failure appears as ObjenesisException.
 */
package app.instantiation;

import android.media.MediaMuxer;

import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import instantiator.Instantiator;
import org.objenesis.ObjenesisException;

/** Creates instances without running their constructor, through ObjectStreamClass's hidden newInstance with an int constructor id. */
public final class IntSerializationInstantiator<T> implements Instantiator<T> {
    public final Method newInstanceMethod;
    public final Class<T> targetClass;
    public final Integer constructorId;

    public IntSerializationInstantiator() {
        // Set to MediaMuxer whatever T is, so the cast in newInstance checks against MediaMuxer.
        this.targetClass = (Class<T>) MediaMuxer.class;
        try {
            Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class,
                    int.class);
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
            // The null receiver calls the method as a static. If it returns anything other than an
            // Integer, the cast throws ClassCastException, and the RuntimeException catch wraps
            // it.
            this.constructorId = (Integer) getConstructorIdMethod.invoke(null, Object.class);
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
            // Passes the stored class and id. Any invocation, access or cast failure is rethrown
            // as ObjenesisException.
            return this.targetClass.cast(this.newInstanceMethod.invoke(null, this.targetClass, this.constructorId));
        } catch (Exception e) {
            throw new ObjenesisException(e);
        }
    }
}
