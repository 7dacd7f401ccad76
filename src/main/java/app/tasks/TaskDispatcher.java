/*
 * Bundles many small callbacks into one class whose type field selects the branch each interface
 * method runs. It acts as a Task success listener and continuation, a mapper from cursors or
 * messages, a provider of named handler threads, a component factory for Firebase registrars and a
 * service client, a relay for playback open and close events, and a JSON parser for binary image
 * entries. Each instance is built with one type, which the methods only read. Types not matched
 * explicitly fall to each switch's default branch.
 */
package app.tasks;

import auth.TokenResult;

import callable.CallableResult;

import components.ComponentContainer;
import component.ComponentFactory;

import core.AppInstance;

import json.JsonParsers;

import lifecycle.Completion;

import mapping.Mapper;

import model.CachedDocument;

import optional.OptionalDependency;

import playback.PlaybackListener;

import proto.Message;

import region.RegionInfo;

import relay.Relay;

import report.BinaryImage;
import report.ReportEncoding;

import service.ServiceClient;
import service.TokenSource;

import app.persistence.Store;

import strings.Strings;

import inject.Provider;

import android.content.Context;
import android.database.Cursor;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.functions.FunctionsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import java.io.IOException;
import java.util.Map;

public final class TaskDispatcher implements TaskCallbacks.Callback, Store.Step, Continuation, Mapper, OnSuccessListener, Provider, SuccessContinuation, ComponentFactory, Relay, JsonParsers.Parser {
    /**
     * The same value means different things per method: for example, 2 maps a token result in
     * then(Task) but builds the Installations component in create.
     */
    public final int type;

    public TaskDispatcher(int type) {
        this.type = type;
    }

    /**
     * The dispatcher argument is not stored; only type is kept.
     */
    public TaskDispatcher(PlaybackListener.Dispatcher dispatcher, int type) {
        this.type = type;
    }

    /**
     * The task result must be a Completion, which is run at once.
     */
    @Override public final void onSuccess(Object result) {
        final Completion action = (Completion) result;
        action.complete();
    }
    /**
     * The fetch response is cast but not read; the result is always an already-completed task
     * holding null.
     */
    @Override public final Task then(Object result) {
        final com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) result;
        return Tasks.forResult(null);
    }

@Override
public final Object apply(Object responseBody) {
    // Type 4 reads the first column of the cursor's current row as a long, so the cursor must
    // already be positioned on a row. Every other type serializes a Message to bytes.
    switch (type) {
        case 4: {
            final Cursor cursor = (Cursor) responseBody;
            return cursor.getLong(0);
        }
        default:
            final Message message = (Message) responseBody;
            return message.toByteArray();
    }
}

    public final Object get() {
        // The thread name joins type with the queueing label through Strings.concat; the
        // HandlerThread is returned unstarted.
        return new HandlerThread(Strings.concat(type, "ExoPlayer:MediaCodecQueueingThread:"));
    }

@Override
public final Object then(Task task) throws FirebaseFirestoreException {
    switch (type) {
        // Type 2 unwraps the token from a successful result, and a failed task passes its
        // exception on as a failed task.
        case 2:
            return task.isSuccessful()
                    ? Tasks.forResult(((TokenResult) task.getResult()).getToken())
                    : Tasks.forException(task.getException());
        // Type 3 returns a found document, returns null for one known to be missing, and throws
        // UNAVAILABLE for any other cache state.
        case 3: {
            final CachedDocument document = (CachedDocument) task.getResult();
            if (!document.isFound()) {
                if (!document.isMissing()) {
                    // the cache cannot tell whether the document exists
                    String msg = "Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)";
                    throw new FirebaseFirestoreException(msg, FirebaseFirestoreException.Code.UNAVAILABLE);
                }
                return null;
            }
            return document;
        }
        // Other types read isLtdMode and countryCode from the callable result's map. A wrong type
        // or non-map data throws inside the try and is swallowed, so a RegionInfo is returned
        // either way.
        default: {
            final RegionInfo regionInfo = new RegionInfo();
            try {
                Map map = (Map) ((CallableResult) task.getResult()).data;
                regionInfo.ltdMode = (Boolean) map.get("isLtdMode");
                regionInfo.countryCode = (String) map.get("countryCode");
            } catch (Exception e) {
                // a malformed result leaves the fields unset
            }
            return regionInfo;
        }
    }
}

    @Override
    public final Object create(ComponentContainer container) {
        // Type 0 builds Functions and 2 builds Installations. Type 1 builds a ServiceClient from
        // the container's Context, the app key, a token source provider and a deferred optional
        // dependency. Anything else builds Performance.
        switch (type) {
            case 0:
                return FunctionsRegistrar.create(container);
            case 1:
                return new ServiceClient(container.get(Context.class), container.get(AppInstance.class).getKey(), container.getProvider(TokenSource.class), container.getDeferred(OptionalDependency.class));
            case 2:
                return FirebaseInstallationsRegistrar.create(container);
            default:
                return FirebasePerfRegistrar.create(container);
        }
    }

    @Override
public final void invoke(Object obj) {
    final PlaybackListener listener = (PlaybackListener) obj;
    // Type 0 signals opened; any other type signals closed.
    switch (type) {
        case 0:
            listener.onOpened();
            break;
        default:
            listener.onClosed();
    }
}


@Override
public final Object parse(JsonReader reader) throws IOException {
    final BinaryImage.Builder builder = new BinaryImage.Builder();
    // Reads exactly one JSON object; unknown keys are skipped so extra fields do not break
    // parsing.
    reader.beginObject();
    while (reader.hasNext()) {
        switch (reader.nextName()) {
            case "name":
                final String name = reader.nextString();
                // A null name is rejected before it reaches the builder.
                if (name == null) {
                    throw new NullPointerException("Null name");
                } else {
                    builder.name = name;
                }
                break;
            case "size":
                builder.size = reader.nextLong();
                break;
            case "uuid":
                // The uuid arrives as unwrapped Base64, is decoded to bytes, then turned into a
                // String with the report charset. Malformed Base64 makes Base64.decode throw
                // IllegalArgumentException.
                builder.uuid = new String(Base64.decode(reader.nextString(), Base64.NO_WRAP), ReportEncoding.CHARSET);
                break;
            case "baseAddress":
                builder.baseAddress = reader.nextLong();
                break;
            default:
                reader.skipValue();
        }
    }
    reader.endObject();
    // Keys absent from the JSON leave the builder's fields at their defaults.
    return builder.build();
}

}
