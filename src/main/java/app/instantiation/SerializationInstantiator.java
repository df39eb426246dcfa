/*
 * Creates MediaMuxer objects without calling a MediaMuxer constructor, through the hidden static
 * ObjectInputStream.newInstance(Class, Class). The constructor resolves that method once, and each
 * newInstance call reuses it.
 */
package app.instantiation;

import android.media.MediaMuxer;

import java.io.ObjectInputStream;
import java.lang.reflect.Method;

import instantiator.Instantiator;
import org.objenesis.ObjenesisException;

/** Creates instances without running their constructor, through ObjectInputStream's hidden newInstance. */
public final class SerializationInstantiator<T> implements Instantiator<T> {
    public final Method newInstanceMethod;
    public final Class<T> targetClass;

    public SerializationInstantiator() {
        // Set to MediaMuxer whatever T is.
        this.targetClass = (Class<T>) MediaMuxer.class;
        try {
            Method newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class,
                    Class.class);
            newInstanceMethod.setAccessible(true);
            this.newInstanceMethod = newInstanceMethod;
        } catch (RuntimeException e) {
            throw new ObjenesisException(e);
        } catch (NoSuchMethodException e) {
            throw new ObjenesisException(e);
        }
    }

    @Override
    public T newInstance() {
        try {
            // No constructor id is looked up here. Object.class goes in as the second Class
            // argument, and any failure is wrapped in ObjenesisException.
            return targetClass.cast(newInstanceMethod.invoke(null, this.targetClass, Object.class));
        } catch (Exception e) {
            throw new ObjenesisException(e);
        }
    }
}
