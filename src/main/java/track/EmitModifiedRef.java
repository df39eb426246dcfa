/*
 * A Kotlin function reference bound to a TrackDataRepository. Calling it casts the two arguments
 * and passes them to emitModified, and it returns Unit as a Function2 must.
 */
package track;

import app.spectrum.visual.AudioTrackState;
import app.track.TrackDataRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference {@code repository::emitModified} as the caption row binding builds it: an
 * edit of the new caption is reported to the repository's emitModified.
 */
public class EmitModifiedRef extends FunctionReferenceImpl implements Function2 {

    public EmitModifiedRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * A receiver or arguments of other types make these casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object state, Object key) {
        ((TrackDataRepository) getBoundReceiver()).emitModified((AudioTrackState) state, (String) key);
        return Unit.INSTANCE;
    }
}
