/*
 * A success always carries a non-null result, per @Nonnull; a failure may carry any Throwable.
 */
package app.remote;

import javax.annotation.Nonnull;

/** Receives the result of a remote request, or the error that ended it. */
public interface ResultListener {
    void onSuccess(@Nonnull Object result);

    void onFailure(Throwable e);
}
