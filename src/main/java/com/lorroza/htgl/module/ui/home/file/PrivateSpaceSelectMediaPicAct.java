/*
 * Supplies the image variant of a media selection screen. loadMediaItems queries images through
 * MediaCopier, copyToPrivateSpace runs CopyPicturesTask on the IO dispatcher, and deleteOriginals
 * removes the chosen images, also on IO. Each method takes the caller's Continuation and returns
 * either the coroutine-suspended marker or a result.
 */
package com.lorroza.htgl.module.ui.home.file;

import android.util.Log;

import app.gallery.CopyPicturesTask;
import app.gallery.DeleteMediaPicCoroutineKt;
import app.gallery.MediaCopier;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class PrivateSpaceSelectMediaPicAct extends PrivateSpaceSelectMediaAct {
    @Override
    public final Object deleteOriginals(List list, Continuation continuation) {
        Log.d("__debug_app", "deleteMediaData pic, list:" + list);
        // The deletion runs inside withContext on the IO dispatcher and receives both the list and
        // this activity.
        Object obj = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> DeleteMediaPicCoroutineKt.deleteMediaPics(list, this, cont), continuation);
        // When withContext suspends it returns the suspended marker. That marker must be passed up
        // so the caller's continuation is resumed later instead of being treated as finished.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadMediaItems(Continuation continuation) {
        // Returns whatever queryImages returns, including the suspended marker if it suspends.
        return MediaCopier.INSTANCE.queryImages(continuation);
    }

    @Override
    public final Object copyToPrivateSpace(List list, Continuation continuation) {
        Object obj = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> {
            new CopyPicturesTask(list).run();
            return Unit.INSTANCE;
        }, continuation);
        // Any completed result is normalised to Unit, so only the suspended marker or Unit leaves
        // this method.
        if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            obj = Unit.INSTANCE;
        }
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
