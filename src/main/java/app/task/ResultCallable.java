/*
 * Maps an integer code to one of four shared INSTANCE result values. call returns the same value
 * that resolve gives.
 */
package app.task;

import app.config.ResultProvider;

import result.EmptyResult;
import result.ErrorResult;
import result.LoadingResult;
import result.SuccessResult;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int index;

    public ResultCallable(int index) {
        this.index = index;
    }

    /**
     * Code 1 gives success, 2 gives error and 3 gives empty. Any other code, including 0 or a
     * negative number, gives loading.
     */
    public final ResultProvider resolve() {
        return switch (index) {
            case 1 -> SuccessResult.INSTANCE;
            case 2 -> ErrorResult.INSTANCE;
            case 3 -> EmptyResult.INSTANCE;
            default -> LoadingResult.INSTANCE;
        };
    }

    @Override
    public final Object call() {
        return switch (index) {
            case 1 -> resolve();
            case 2 -> resolve();
            case 3 -> resolve();
            default -> resolve();
        };
    }
}
