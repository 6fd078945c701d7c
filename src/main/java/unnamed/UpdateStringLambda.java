/*
 * Suspend lambda that takes a String and stores it on the owning AdHolder: kind 0 sets primaryText
 * and every other kind sets secondaryText. invoke creates a fresh copy through create with the
 * same kind and owner, holding the string in value. It then runs invokeSuspend on that copy, which
 * completes without suspending and returns Unit.
 */
package unnamed;

public final class UpdateStringLambda extends SuspendLambda implements BinaryInvoker {
    public Object value;
    public final byte kind;
    public final AdHolder owner;

    public UpdateStringLambda(AdHolder adHolder, kotlin.coroutines.Continuation continuation2, byte b) {
        // Arity 2 covers the string argument and the continuation.
        super(2, continuation2);
        kind = b;
        owner = adHolder;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        switch (kind) {
            case 0:
                // A fresh instance per call keeps each string in its own value field, so
                // concurrent invocations do not overwrite one another.
                UpdateStringLambda updateStringLambda = new UpdateStringLambda(owner, continuation2, (byte) 0);
                updateStringLambda.value = obj;
                return updateStringLambda;
            default:
                UpdateStringLambda updateStringLambda2 = new UpdateStringLambda(owner, continuation2, (byte) 1);
                updateStringLambda2.value = obj;
                return updateStringLambda2;
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The copy's return value is discarded, and Unit is returned directly.
                Unit unit = Unit.INSTANCE;
                ((UpdateStringLambda) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                ((UpdateStringLambda) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit2);
                return unit2;
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                // A failed Result is rethrown before any text is written.
                ResultKt.throwOnFailure(obj);
                AdHolder adHolder = owner;
                adHolder.primaryText = (String) value;
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                AdHolder adHolder2 = owner;
                adHolder2.secondaryText = (String) value;
                return Unit.INSTANCE;
        }
    }
}
