package com.lorroza.htgl.module.ui.home.file;

import android.util.Log;

import app.gallery.CopyVideosTask;
import app.gallery.DeleteMediaVideoCoroutine;
import app.gallery.MediaCopier;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class PrivateSpaceSelectMediaVideoAct extends PrivateSpaceSelectMediaAct {
    @Override
    public final Object onMediaLoaded(List list, Continuation continuation) {
        Log.d("__debug_app", "deleteMediaData video, list:" + list);
        Object obj = BuildersKt.withContext(Dispatchers.getIO(), new DeleteMediaVideoCoroutine(list, this, null), continuation);
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadMediaItems(Continuation continuation) {
        return MediaCopier.instance.queryVideos(continuation);
    }

    @Override
    public final Object onSelectionChanged(List list, Continuation continuation) {
        Object obj = BuildersKt.withContext(Dispatchers.getIO(), new CopyVideosTask(list, null), continuation);
        if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            obj = Unit.INSTANCE;
        }
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
